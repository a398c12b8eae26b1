// Stand-in for kotlin.text.Charsets under the obfuscated name; a is UTF_8.
package H2;

import java.nio.charset.Charset;

public final class a_2 {
    public static final Charset a = kotlin.text.Charsets.UTF_8;

    private a_2() {
    }
}
