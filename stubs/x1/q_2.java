// Stand-in for androidx.emoji2.text.TypefaceEmojiRasterizer under the name the code uses: c holds its flag bits (4: drawn by the system).
package x1;

public final class q_2 {
    public int c;
}
