/*
 * Holds one autofill field as a fixed record: its AutofillId, FieldType, key and value text, plus
 * whether it is sensitive and whether it has focus, all set once by the constructor.
 */
package autofill;

import android.view.autofill.AutofillId;

public final class AutofillFieldInfo {
    public final AutofillId autofillId;
    public final FieldType fieldType;
    public final String key;
    public final boolean sensitive;
    public final boolean focused;
    public final String value;

    public AutofillFieldInfo(AutofillId autofillId, FieldType fieldType, String key, String value, boolean sensitive, boolean focused) {
        this.autofillId = autofillId;
        this.fieldType = fieldType;
        this.key = key;
        this.value = value;
        this.sensitive = sensitive;
        this.focused = focused;
    }
}
