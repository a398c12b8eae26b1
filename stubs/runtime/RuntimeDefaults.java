// Stand-in for a Compose runtime constant the code reads and does not use.
package runtime;

public final class RuntimeDefaults {
    public static final int marker = 0;

    private RuntimeDefaults() {
    }
}
