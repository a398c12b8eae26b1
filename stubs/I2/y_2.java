// Stand-in for kotlinx.coroutines.BuildersKt.launch$default and CoroutineScopeKt.CoroutineScope under
// the obfuscated name.
package I2;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineScopeKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Job;

public final class y_2 {
    private y_2() {
    }

    /**
     * Here start is an index into CoroutineStart.values(), where the library's launch takes a
     * CoroutineStart value.
     */
    public static Job s(kotlinx.coroutines.CoroutineScope scope, CoroutineContext context, int start, Function2 block,
            int mask) {
        return BuildersKt.launch(scope, (mask & 1) != 0 ? EmptyCoroutineContext.INSTANCE : context,
                (mask & 2) != 0 ? CoroutineStart.DEFAULT : CoroutineStart.values()[start], block);
    }

    public static N2.e_2 a(CoroutineContext context) {
        return new N2.e_2(CoroutineScopeKt.CoroutineScope(new N2.e_2(context).context).getCoroutineContext());
    }
}
