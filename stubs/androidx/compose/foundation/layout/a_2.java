// Stand-in for the BoxScope instance under the obfuscated name the code uses (a = align(BottomEnd)).
package androidx.compose.foundation.layout;

public final class a_2 {
    public static final a_2 a = new a_2();

    public androidx.compose.ui.CombinedModifier a() {
        return androidx.compose.ui.CombinedModifier.with(null, "align", "BottomEnd");
    }
}
