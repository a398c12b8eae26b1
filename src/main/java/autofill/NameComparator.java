/*
 * Orders vault entries by their "name" parameter, case-insensitively. compareValues places a
 * missing name before any present one, so the order is null, then "alpha", then "Beta".
 */
package autofill;

import api.VaultEntry;

import java.util.Comparator;
import java.util.Locale;

import app.safe.support2.SafeUtils;

public final class NameComparator implements Comparator {
    @Override
    public final int compare(Object first, Object second) {
        String otherLowerCase = null;
        // Locale.ROOT keeps the lowercasing the same whatever the device language is.
        String name = SafeUtils.stringValue(((VaultEntry) first).params, "name");
        String lowerCase = name != null ? name.toLowerCase(Locale.ROOT) : null;
        String otherName = SafeUtils.stringValue(((VaultEntry) second).params, "name");
        if (otherName != null) {
            otherLowerCase = otherName.toLowerCase(Locale.ROOT);
        }
        return kotlin.comparisons.ComparisonsKt.compareValues(lowerCase, otherLowerCase);
    }
}
