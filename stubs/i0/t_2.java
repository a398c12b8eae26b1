// Stand-in for Color.Unspecified under the obfuscated name the code uses.
package i0;

public final class t_2 {
    public static final long c = 16L;
}
