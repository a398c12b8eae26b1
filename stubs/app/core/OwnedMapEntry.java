// Stand-in for the mutable map entry tied to its map (a value set on it is put into the map) under the name the code uses.
package app.core;

import java.util.AbstractMap;

public final class OwnedMapEntry extends AbstractMap.SimpleEntry {
    public final ArrayMap map;

    public OwnedMapEntry(ArrayMap map, Object key, Object value) {
        super(key, value);
        this.map = map;
    }

    @Override
    public Object setValue(Object value) {
        map.put(getKey(), value);
        return super.setValue(value);
    }
}
