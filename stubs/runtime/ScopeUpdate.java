// Stand-in for androidx.compose.runtime.ScopeUpdateScope under the name the code uses; the restart scope of a group.
package runtime;

public final class ScopeUpdate extends P.p0_2 {
    public Object block;

    public void updateScope(Object block) {
        this.block = block;
    }
}
