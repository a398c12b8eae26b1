// Stand-in for androidx.compose.runtime.ProvidableCompositionLocal under the name the code uses.
package runtime;

import kotlin.jvm.functions.Function0;

public class CompositionKey extends androidx.compose.runtime.CompositionLocal {
    public CompositionKey(Function0 defaultFactory) {
        super(defaultFactory);
    }
}
