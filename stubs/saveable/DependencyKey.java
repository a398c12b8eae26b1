// Stand-in for the save function of LazySaveableStateHolder's Saver under the name the code uses (nothing is kept, so it saves null).
package saveable;

import kotlin.jvm.functions.Function2;

public final class DependencyKey implements Function2 {
    public static final DependencyKey DEFAULT = new DependencyKey();

    private DependencyKey() {
    }

    @Override
    public Object invoke(Object scope, Object holder) {
        return null;
    }
}
