// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the obfuscated name; J is element.
package z2;

import java.io.Serializable;

public final class s_2 implements Serializable {
    public Object J;

    @Override
    public String toString() {
        return String.valueOf(J);
    }
}
