// Stand-in for kotlin.collections.ArrayDeque under the name the code uses; hands on to the real one.
package collections;

import java.util.AbstractList;
import kotlin.collections.ArrayDeque;

public final class SimpleDeque extends AbstractList {
    private final ArrayDeque deque = new ArrayDeque();

    public void addLast(Object element) {
        deque.addLast(element);
    }

    public Object first() {
        return deque.first();
    }

    public Object removeFirst() {
        return deque.removeFirst();
    }

    @Override
    public Object get(int index) {
        return deque.get(index);
    }

    @Override
    public int size() {
        return deque.size();
    }
}
