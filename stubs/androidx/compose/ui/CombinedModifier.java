// Stand-in for androidx.compose.ui.CombinedModifier: a modifier chain kept as plain data, one element a link.
package androidx.compose.ui;

import java.util.ArrayList;
import java.util.List;

public class CombinedModifier implements Modifier {
    public final CombinedModifier outer;
    public final String key;
    public final Object value;

    public CombinedModifier(CombinedModifier outer, String key, Object value) {
        this.outer = outer;
        this.key = key;
        this.value = value;
    }

    /** The modifier as a chain; anything else counts as the empty modifier. */
    public static CombinedModifier of(Modifier m) {
        return m instanceof CombinedModifier ? (CombinedModifier) m : Modifier.Companion;
    }

    /** m followed by one element. */
    public static CombinedModifier with(Modifier m, String key, Object value) {
        CombinedModifier c = of(m);
        return new CombinedModifier(c.key == null ? null : c, key, value);
    }

    @Override
    public CombinedModifier then(Modifier other) {
        CombinedModifier o = of(other);
        if (o.key == null) {
            return this;
        }
        if (key == null) {
            return o;
        }
        return new CombinedModifier(o.outer == null ? this : then(o.outer), o.key, o.value);
    }

    /** The value of the last element with this key, or null. */
    public Object get(String k) {
        for (CombinedModifier m = this; m != null; m = m.outer) {
            if (k.equals(m.key)) {
                return m.value;
            }
        }
        return null;
    }

    public List<CombinedModifier> elements() {
        ArrayList<CombinedModifier> list = new ArrayList<>();
        for (CombinedModifier m = this; m != null && m.key != null; m = m.outer) {
            list.add(0, m);
        }
        return list;
    }

    @Override
    public String toString() {
        StringBuilder sb = new StringBuilder("Modifier");
        for (CombinedModifier m : elements()) {
            sb.append('.').append(m.key);
        }
        return sb.toString();
    }
}
