// Stand-in for the map entry tied to its map under the name the code uses.
package app.core;

import java.util.AbstractMap;

public final class OwnedMapEntry extends AbstractMap.SimpleEntry {
    public final ArrayMap map;

    public OwnedMapEntry(ArrayMap map, Object key, Object value) {
        super(key, value);
        this.map = map;
    }
}
