// Stand-in for kotlin.collections.EmptySet under the obfuscated name; J is the instance.
package n2;

import java.util.Set;

public final class x_2 {
    public static final Set J = kotlin.collections.SetsKt.emptySet();

    private x_2() {
    }
}
