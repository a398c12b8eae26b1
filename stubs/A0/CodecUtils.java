// Stand-in for an outlined Compose step under the name the code uses: end(isNode), startReplaceGroup(key), rememberedValue().
package A0;

import androidx.compose.runtime.ComposerCore;

public final class CodecUtils {
    private CodecUtils() {
    }

    public static Object endGroupAndRemember(ComposerCore composer, boolean isNode, int key) {
        composer.end(isNode);
        composer.startReplaceGroup(key);
        return composer.rememberedValue();
    }
}
