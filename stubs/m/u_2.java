// Stand-in for merged kotlin-stdlib statics under the obfuscated name: F is readBytes, N is writeText.
package m;

import java.io.File;
import kotlin.text.Charsets;

public final class u_2 {
    private u_2() {
    }

    public static byte[] F(File file) {
        return kotlin.io.FilesKt.readBytes(file);
    }

    public static void N(File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
