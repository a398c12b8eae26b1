/*
 * Android version checks. On API 30 and above the static block queries SDK extension versions for
 * four keys without keeping the results. isAtLeastVanillaIceCream reports API 35 or later, or an
 * API 34 preview build whose codename sorts at or after the target.
 */
package app.compat;

import android.os.Build;

import java.util.Locale;

public abstract class ApiLevel {
    static {
        int sdk = Build.VERSION.SDK_INT;
        if (sdk >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(30);
        }
        if (sdk >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(31);
        }
        if (sdk >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(33);
        }
        if (sdk >= 30) {
            android.os.ext.SdkExtensions.getExtensionVersion(1000000);
        }
    }

    public static final boolean isAtLeastVanillaIceCream() {
        if (Build.VERSION.SDK_INT >= 35) {
            return true;
        }

        // Preview builds of API 34 report the next release through their codename.
        if (Build.VERSION.SDK_INT >= 34 && !"REL".equals(Build.VERSION.CODENAME)) {
            Locale locale = Locale.ROOT;
            String target = "VanillaIceCream";

            String codeName = Build.VERSION.CODENAME.toUpperCase(locale);
            target = target.toUpperCase(locale);

            // Both strings are uppercased in the root locale. "VANILLAICECREAM" gives 0 and
            // returns true, while "UPSIDEDOWNCAKE" sorts earlier and returns false.
            if (codeName.compareTo(target) >= 0) {
                return true;
            }
        }
        return false;
    }

}
