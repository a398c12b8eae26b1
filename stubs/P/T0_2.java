// Stand-in for androidx.compose.runtime.StaticProvidableCompositionLocal under the name the code uses (a = provides).
package P;

import androidx.compose.runtime.CompositionLocal;
import androidx.compose.runtime.ProvidedValue;
import kotlin.jvm.functions.Function0;

public class T0_2 extends CompositionLocal {
    public T0_2(Function0 defaultFactory) {
        super(defaultFactory);
    }

    public final ProvidedValue a(Object value) {
        return provides(value);
    }
}
