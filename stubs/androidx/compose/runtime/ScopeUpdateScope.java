// Stand-in for androidx.compose.runtime.ScopeUpdateScope: what Composer.endRestartGroup() returns; updateScope hands over the block that recomposes the group.
package androidx.compose.runtime;

public interface ScopeUpdateScope {
    void updateScope(Object block);
}
