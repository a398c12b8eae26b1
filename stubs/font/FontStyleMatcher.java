// Stand-in for FontSynthesis.equals-impl0 (value-class equality) under the name the code uses.
package font;

public final class FontStyleMatcher {
    public static boolean same(int a, int b) {
        return a == b;
    }
}
