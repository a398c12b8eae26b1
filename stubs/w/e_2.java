// Stand-in for the outlined hashCode step that the compiler placed under this name.
package w;

public final class e_2 {
    private e_2() {
    }

    public static int a(int value, int hash, int multiplier) {
        return (hash + Integer.hashCode(value)) * multiplier;
    }
}
