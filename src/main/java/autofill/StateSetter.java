package autofill;

import androidx.compose.runtime.MutableState;

/**
 * Writes the argument into a single state holder. The variant picks the cast and any conversion,
 * and most variants store the value unchanged.
 */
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
                String str = (String) argument;
                state.setValue(str);
                return unit;
            }
            case 1: {
                Boolean bool = (Boolean) argument;
                // Unboxing throws on a null argument before anything is stored.
                bool.booleanValue();
                state.setValue(bool);
                return unit;
            }
            case 2: {
                String str2 = (String) argument;
                // Variants 2 and 4 store the string result of StringsKt.trim rather than the raw input.
                state.setValue(kotlin.text.StringsKt.trim(str2).toString());
                return unit;
            }
            case 3: {
                tuples.KeyValuePair pair = (tuples.KeyValuePair) argument;
                state.setValue(pair);
                return unit;
            }
            case 4: {
                String str3 = (String) argument;
                state.setValue(kotlin.text.StringsKt.trim(str3).toString());
                return unit;
            }
            case 5: {
                String str4 = (String) argument;
                state.setValue(str4);
                return unit;
            }
            case 6: {
                String str5 = (String) argument;
                // keeps only digits, at most 8 of them
                StringBuilder builder = new StringBuilder();
                // Character.isDigit also accepts non-ASCII digits. For example, "12 34-56"
                // collects "123456".
                int length = str5.length();
                for (int index = 0; index < length; index++) {
                    char ch = str5.charAt(index);
                    if (Character.isDigit(ch)) {
                        builder.append(ch);
                    }
                }
                String digits = builder.toString();
                state.setValue(kotlin.text.StringsKt.take(digits, 8));
                return unit;
            }
            case 7: {
                Boolean bool2 = (Boolean) argument;
                bool2.booleanValue();
                state.setValue(bool2);
                return unit;
            }
            case 8: {
                String str6 = (String) argument;
                state.setValue(str6);
                return unit;
            }
            case 9: {
                String str7 = (String) argument;
                state.setValue(str7);
                return unit;
            }
            case 10: {
                String str8 = (String) argument;
                state.setValue(str8);
                return unit;
            }
            default: {
                String str9 = (String) argument;
                state.setValue(str9);
                return unit;
            }
        }
    }
}
