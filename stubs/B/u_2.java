// Stand-in for the ColumnScope instance (ColumnScopeInstance) under the obfuscated name the code uses.
package B;

public final class u_2 implements CardScope {
    public static final u_2 INSTANCE = new u_2();
}
