// Stand-in for a merged class: kotlin.LazyKt.lazy (O) and the authentication callback whose
// S() is onAuthenticationError.
package app.wrap;

import kotlin.LazyKt;
import kotlin.jvm.functions.Function0;

public abstract class D_2 {
    public static m2.j_2 O(Function0 initializer) {
        return new m2.j_2(LazyKt.lazy(initializer));
    }

    public void S(int code, CharSequence message) {
    }
}
