// Stand-in for the array-backed map (androidx.collection.ArrayMap) whose entries MapEntryIterator hands out.
package app.core;

public class ArrayMap extends java.util.LinkedHashMap {
}
