/*
 * Immutable holder for one fill choice: a label, detail text, hint and an extras map kept as
 * Object.
 */
package autofill;

import java.util.Map;

public final class FillEntry {
    public final String label;
    public final String detail;
    public final String hint;
    public final Object extras;

    public FillEntry(String label, String detail, String hint, Map extras) {
        this.label = label;
        this.detail = detail;
        this.hint = hint;
        this.extras = extras;
    }
}
