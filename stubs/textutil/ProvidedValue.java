// Stand-in for androidx.compose.runtime.saveable.Saver under the name the code uses: save and restore functions.
package textutil;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProvidedValue {
    public final Function2 save;
    public final Function1 restore;

    public ProvidedValue(Function2 save, Function1 restore) {
        this.save = save;
        this.restore = restore;
    }
}
