// Stand-in for androidx.compose.runtime.saveable.autoSaver under the name the code uses.
package registry;

import textutil.ProvidedValue;

public final class Savers {
    public static final ProvidedValue DEFAULT = new ProvidedValue((scope, value) -> value, value -> value);

    private Savers() {
    }
}
