// Stand-in for kotlin.text.StringsKt under the obfuscated (R8) member names: t0 is the split-limit check,
// p0 is lineSequence().
package H2;

import java.util.Iterator;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class g_2 {
    private g_2() {
    }

    public static void t0(int limit) {
        if (limit < 0) {
            throw new IllegalArgumentException("Limit must be non-negative, but was " + limit);
        }
    }

    /** lineSequence(): the lines, each passed through the transformer. */
    public static G2.f_2 p0(CharSequence text) {
        G2.g_2 lines = () -> (Iterator<Object>) (Iterator) StringsKt.lineSequence(text).iterator();
        return new G2.f_2(lines, new LineText());
    }

    private static final class LineText extends kotlin.jvm.internal.Lambda<Object> implements Function1<Object, Object> {
        LineText() {
            super(1);
        }

        @Override
        public Object invoke(Object line) {
            return line.toString();
        }
    }
}
