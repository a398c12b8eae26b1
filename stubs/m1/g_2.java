// Stand-in for the framework accessibility node provider of an AccessibilityNodeProviderCompat, under the name the code uses.
package m1;

import android.view.accessibility.AccessibilityNodeProvider;

public final class g_2 extends AccessibilityNodeProvider {
    private final Object compat;

    public g_2(Object compat) {
        this.compat = compat;
    }
}
