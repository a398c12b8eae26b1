// Stand-in for androidx.compose.runtime.Composer under the name the code uses.
package P;

public abstract class Composer extends runtime.Composer {
    public int currentCompoundKeyHash;

    @Override
    protected void sync() {
        super.sync();
        currentCompoundKeyHash = compoundKeyHash;
    }

    public final void endReplaceableGroup(boolean isNode) {
        end(isNode);
    }

    public final androidx.compose.runtime.CompositionLocalMap currentCompositionLocalMap() {
        return getCurrentCompositionLocalMap();
    }
}
