// Stand-in for androidx.compose.runtime.ComposerImpl under the obfuscated name the code uses (O inserting, P_3 key hash).
package P;

import androidx.compose.runtime.CompositionLocal;
import kotlin.jvm.functions.Function0;

public abstract class p_2 extends P.Composer {
    public boolean O;
    public int P_3;

    @Override
    protected void sync() {
        super.sync();
        O = inserting;
        P_3 = compoundKeyHash;
    }

    public final void W(int key) {
        startRestartGroup(key);
    }

    public final p0_2 t() {
        return endRestartGroup();
    }

    public final void U(int key) {
        startReplaceGroup(key);
    }

    public final void p(boolean isNode) {
        end(isNode);
    }

    public final Object K() {
        return rememberedValue();
    }

    public final void e0(Object value) {
        updateRememberedValue(value);
    }

    public final boolean B() {
        return getSkipping();
    }

    public final void P() {
        skipToGroupEnd();
    }

    public final boolean h(Object value) {
        return changedInstance(value);
    }

    public final boolean f(Object value) {
        return changed(value);
    }

    public final boolean d(int value) {
        return changed(value);
    }

    public final void Y() {
        startReusableNode();
    }

    public final void h0() {
        useNode();
    }

    public final void l(Function0 factory) {
        createNode(factory);
    }

    public final androidx.compose.runtime.CompositionLocalMap m() {
        return getCurrentCompositionLocalMap();
    }

    public final Object k(CompositionLocal local) {
        return consume(local);
    }
}
