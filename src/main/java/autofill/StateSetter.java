/*
 * Writes its argument into one MutableState, with variant deciding whether the value is changed
 * first. Most variants store strings, booleans or a KeyValuePair as given. Variants 2 and 4 trim
 * the string, and variant 6 keeps only digits. Every variant returns Unit, and an argument of the
 * wrong type for the variant throws ClassCastException.
 */
package autofill;

import androidx.compose.runtime.MutableState;

public final class StateSetter implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final MutableState state;

    public StateSetter(MutableState state, int variant) {
        this.variant = variant;
        this.state = state;
    }

    @Override
    public final Object invoke(Object argument) {
        int variant = this.variant;
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        MutableState state = this.state;
        switch (variant) {
            case 0: {
                String text = (String) argument;
                state.setValue(text);
                return unit;
            }
            case 1: {
                Boolean bool = (Boolean) argument;
                // The result is discarded, but the call makes a null argument throw before the
                // state is set.
                bool.booleanValue();
                state.setValue(bool);
                return unit;
            }
            case 2: {
                // Trimming removes only the ends, so "  a b  " becomes "a b".
                String text = (String) argument;
                // Variants 2 and 4 store the string result of StringsKt.trim rather than the raw input.
                state.setValue(kotlin.text.StringsKt.trim(text).toString());
                return unit;
            }
            case 3: {
                tuples.KeyValuePair pair = (tuples.KeyValuePair) argument;
                state.setValue(pair);
                return unit;
            }
            case 4: {
                String text = (String) argument;
                state.setValue(kotlin.text.StringsKt.trim(text).toString());
                return unit;
            }
            case 5: {
                String text = (String) argument;
                state.setValue(text);
                return unit;
            }
            case 6: {
                String text = (String) argument;
                // keeps only digits, at most 8 of them
                StringBuilder builder = new StringBuilder();
                int length = text.length();
                for (int index = 0; index < length; index++) {
                    char ch = text.charAt(index);
                    // Character.isDigit accepts any Unicode decimal digit, not only ASCII 0-9, so
                    // those digits are kept too.
                    if (Character.isDigit(ch)) {
                        builder.append(ch);
                    }
                }
                String digits = builder.toString();
                // take(8) cuts after the eighth digit: "12-34 56789" gives "123456789", then
                // "12345678". Shorter results stay whole.
                state.setValue(kotlin.text.StringsKt.take(digits, 8));
                return unit;
            }
            case 7: {
                Boolean bool = (Boolean) argument;
                bool.booleanValue();
                state.setValue(bool);
                return unit;
            }
            case 8: {
                String text = (String) argument;
                state.setValue(text);
                return unit;
            }
            case 9: {
                String text = (String) argument;
                state.setValue(text);
                return unit;
            }
            case 10: {
                String text = (String) argument;
                state.setValue(text);
                return unit;
            }
            // Covers every variant number not listed above and stores the string unchanged.
            default: {
                String text = (String) argument;
                state.setValue(text);
                return unit;
            }
        }
    }
}
