// Stand-in for androidx.compose.runtime.Composer.Companion under the name the code uses (a = Composer.Empty).
package P;

public final class l_2 {
    public static final U_2 a = (U_2) androidx.compose.runtime.ComposerImpl.EMPTY;

    private l_2() {
    }
}
