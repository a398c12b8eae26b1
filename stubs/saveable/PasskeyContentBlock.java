// Stand-in for the content lambda of LazySaveableStateHolderProvider under the name the code uses: content(holder).
package saveable;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PasskeyContentBlock implements Function2 {
    public final PasskeyState holder;
    public final int kind;
    public final Object content;

    public PasskeyContentBlock(PasskeyState holder, int kind, Object content) {
        this.holder = holder;
        this.kind = kind;
        this.content = content;
    }

    @Override
    public Object invoke(Object composer, Object changed) {
        return ((Function3) content).invoke(holder, composer, 0);
    }
}
