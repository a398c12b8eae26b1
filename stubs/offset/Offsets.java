// Stand-in for IntOffset.Zero (packed origin) under the name the code uses.
package offset;

public final class Offsets {
    public static final int ORIGIN = 0;
}
