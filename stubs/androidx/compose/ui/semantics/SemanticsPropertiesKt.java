// Stand-in for androidx.compose.ui.semantics.SemanticsPropertiesKt (setContentDescription).
package androidx.compose.ui.semantics;

public final class SemanticsPropertiesKt {
    /**
     * Stores the description as one string, where Compose stores a one-item list.
     */
    public static void setContentDescription(SemanticsPropertyReceiver receiver, String description) {
        ((SemanticsConfiguration) receiver).contentDescription = description;
    }
}
