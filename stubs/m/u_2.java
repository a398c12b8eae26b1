// Stand-in for merged kotlin-stdlib statics under the obfuscated name: B is listOf, F is readBytes,
// N is writeText.
package m;

import java.io.File;
import java.util.List;
import kotlin.text.Charsets;

public final class u_2 {
    private u_2() {
    }

    public static List B(Object element) {
        return kotlin.collections.CollectionsKt.listOf(element);
    }

    public static byte[] F(File file) {
        return kotlin.io.FilesKt.readBytes(file);
    }

    public static void N(File file, String text) {
        kotlin.io.FilesKt.writeText(file, text, Charsets.UTF_8);
    }
}
