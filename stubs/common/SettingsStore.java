// Stand-in for kotlin.jvm.internal.Ref.ObjectRef under the name the code uses (a mutable holder).
package common;

import java.io.Serializable;

public final class SettingsStore implements Serializable {
    public Object value;

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
