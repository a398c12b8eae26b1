// Stand-in for the outlined string-concatenation helper that the compiler placed under this name.
package data;

public final class Strings {
    private Strings() {
    }

    public static String concat(String a, String b, String c) {
        return a + b + c;
    }
}
