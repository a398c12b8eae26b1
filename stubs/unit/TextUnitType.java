// Stand-in for TextUnitType.equals-impl0 (value-class equality) under the name the code uses.
package unit;

public final class TextUnitType {
    public static boolean same(long a, long b) {
        return a == b;
    }
}
