package app.auth3;

import api.VaultEntry;
import app.safe.support2.SafeUtils;

import java.util.Comparator;
import java.util.Locale;

/** Compares two events by their lower-cased "name" parameter. */
public final class NameComparator implements Comparator {
    /** 0 = a missing name compares as null; otherwise as an empty string. */
    public final int kind;

    public NameComparator(int kind) {
        this.kind = kind;
    }

    @Override
    public final int compare(Object a, Object b) {
        switch (kind) {
            case 0: {
                String leftName = SafeUtils.stringValue(((VaultEntry) a).params, "name");
                // Lower-casing with Locale.ROOT keeps the order independent of the device
                // language, for example for the Turkish dotted and dotless i.
                String left = leftName != null ? leftName.toLowerCase(Locale.ROOT) : null;
                String rightName = SafeUtils.stringValue(((VaultEntry) b).params, "name");
                String right = rightName != null ? rightName.toLowerCase(Locale.ROOT) : null;
                // Kind 0 passes null for a missing name, so how null orders against a name rests
                // on ComparisonsKt.compareValues.
                return kotlin.comparisons.ComparisonsKt.compareValues(left, right);
            }
            default: {
                String left = SafeUtils.stringValue(((VaultEntry) a).params, "name");
                // A missing name becomes "", so it compares exactly like an empty name.
                String normLeft = left != null ? left.toLowerCase(Locale.ROOT) : "";
                String right = SafeUtils.stringValue(((VaultEntry) b).params, "name");
                String normRight = right != null ? right.toLowerCase(Locale.ROOT) : "";
                return kotlin.comparisons.ComparisonsKt.compareValues(normLeft, normRight);
            }
        }
    }
}
