/*
 * Walks pairs stored flat in the array, each key followed by its value, and yields entries that
 * also hold map.
 */
package app.core;

public final class MapEntryIterator extends ArrayIterator {
    public final ArrayMap map;

    public MapEntryIterator(ArrayMap arrayMap) {
        this.map = arrayMap;
    }

    @Override
    public final Object next() {
        int i = this.index;
        this.index = i + 2;
        Object[] values = this.array;
        Object key = values[i];
        return new OwnedMapEntry(this.map, key, values[i + 1]);
    }
}
