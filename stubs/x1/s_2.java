// Stand-in for androidx.emoji2.text.UnprecomputeTextOnModificationSpannable under the name the code uses.
package x1;

import android.text.Spannable;

public final class s_2 {
    private final Spannable text;

    public s_2(Spannable text) {
        this.text = text;
    }

    public void setSpan(Object span, int start, int end, int flags) {
        text.setSpan(span, start, end, flags);
    }
}
