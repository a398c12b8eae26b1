// Stand-in for androidx.emoji2.text.EmojiProcessor.EmojiProcessCallback under the name the code uses: b handleEmoji, a getResult.
package x1;

public interface l_2 {
    boolean b(CharSequence text, int start, int end, q_2 rasterizer);

    Object a();
}
