// Stand-in for the LazyItemScope implementation under the obfuscated name the code uses.
package C;

public final class c_2 implements androidx.compose.foundation.lazy.LazyItemScope {
    public static final c_2 INSTANCE = new c_2();
}
