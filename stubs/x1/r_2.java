// Stand-in for androidx.emoji2.text.TypefaceEmojiSpan under the name the code uses: the span of one emoji.
package x1;

public final class r_2 {
    private final q_2 rasterizer;

    public r_2(q_2 rasterizer) {
        this.rasterizer = rasterizer;
    }
}
