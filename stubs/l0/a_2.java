// Stand-in for merged kotlin-stdlib statics under the obfuscated name: G0 is readText, u is compareValues.
package l0;

import java.io.Reader;

public final class a_2 {
    private a_2() {
    }

    public static String G0(Reader reader) {
        return kotlin.io.TextStreamsKt.readText(reader);
    }

    public static int u(Comparable a, Comparable b) {
        return kotlin.comparisons.ComparisonsKt.compareValues(a, b);
    }
}
