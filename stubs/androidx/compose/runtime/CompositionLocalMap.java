// Stand-in for androidx.compose.runtime.CompositionLocalMap: the composition locals provided at a point of the composition.
package androidx.compose.runtime;

import java.util.HashMap;

/**
 * Compose's CompositionLocalMap is an interface; this is a final class over a HashMap.
 */
public final class CompositionLocalMap {
    public static final CompositionLocalMap EMPTY = new CompositionLocalMap(new HashMap<>());

    private final HashMap<CompositionLocal, Object> values;

    private CompositionLocalMap(HashMap<CompositionLocal, Object> values) {
        this.values = values;
    }

    public Object get(CompositionLocal local) {
        return values.containsKey(local) ? values.get(local) : local.defaultValue();
    }

    public CompositionLocalMap plus(ProvidedValue[] provided) {
        HashMap<CompositionLocal, Object> map = new HashMap<>(values);
        for (ProvidedValue p : provided) {
            map.put(p.local, p.value);
        }
        return new CompositionLocalMap(map);
    }
}
