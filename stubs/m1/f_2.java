// Stand-in for androidx.core.view.accessibility.AccessibilityNodeInfoCompat under the name the code uses (type only).
package m1;

public final class f_2 {
}
