/*
 * Walks the same flat key-value layout two slots at a time, and mode decides what next() yields.
 */
package app.core;

public final class ModeArrayIterator extends ArrayIterator {
    public final int mode;

    public ModeArrayIterator(int mode) {
        this.mode = mode;
    }

    @Override // java.util.Iterator
    public final Object next() {
        // Mode 0 gives a KeyValuePair, mode 1 the key, and any other mode the value at index + 1.
        switch (this.mode) {
            case 0: {
                int i = this.index;
                this.index = i + 2;
                Object[] values = this.array;
                return new tuples.KeyValuePair(values[i], values[i + 1]);
            }
            case 1: {
                int i = this.index;
                this.index = i + 2;
                return this.array[i];
            }
            default: {
                int i = this.index;
                this.index = i + 2;
                return this.array[i + 1];
            }
        }
    }
}
