// Stand-in for androidx.compose.runtime.RecomposeScopeImpl: the restart scope of a group.
package androidx.compose.runtime;

public final class RecomposeScopeImpl implements ScopeUpdateScope {
    public Object block;

    @Override
    public void updateScope(Object block) {
        this.block = block;
    }
}
