// Stand-in for the restore function of LazySaveableStateHolder's Saver under the name the code uses.
package saveable;

import kotlin.jvm.functions.Function1;
import androidx.compose.runtime.saveable.SaveableStateRegistry;

public final class PasskeyProvider implements Function1 {
    public final SaveableStateRegistry registry;
    public final int kind;

    public PasskeyProvider(SaveableStateRegistry registry, int kind) {
        this.registry = registry;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object restored) {
        return new PasskeyState(registry);
    }
}
