/*
 * Base for read-only iterators over part of an Object array: subclasses supply next(), which must
 * advance index, and hasNext() stops once index reaches end.
 */
package app.core;

import java.util.Iterator;
import kotlin.jvm.internal.markers.KMappedMarker;

public abstract class ArrayIterator implements Iterator, KMappedMarker {
    public Object[] array = BufferNode.EMPTY.buffer;
    public int index;
    public int end;

    /**
     * The start index is the last argument, after end.
     */
    public final void reset(Object[] array, int end, int index) {
        this.array = array;
        this.end = end;
        this.index = index;
    }

    public final boolean hasNext() {
        return index < end;
    }

    public final void remove() {
        throw new UnsupportedOperationException("Operation is not supported for read-only collection");
    }
}
