// Stand-in for kotlin.jvm.internal.TypeIntrinsics under the name the code uses.
package lang;

public final class TypeCheckUtils {
    private TypeCheckUtils() {
    }

    public static boolean isMutableMap(Object value) {
        return kotlin.jvm.internal.TypeIntrinsics.isMutableMap(value);
    }
}
