package app.auth3;

import androidx.compose.ui.graphics.vector.ImageVector;
import androidx.compose.ui.platform.UiKit;

/** The app's icons, known by their names, and the composable that shows one. */
public final class AppIcons {
    public static final ImageVector add = new ImageVector("Add");
    public static final ImageVector back = new ImageVector("ArrowBack");
    public static final ImageVector codes = new ImageVector("Pin");
    public static final ImageVector contentCopy = new ImageVector("ContentCopy");
    public static final ImageVector copy = contentCopy;
    public static final ImageVector delete = new ImageVector("Delete");
    public static final ImageVector generator = new ImageVector("Password");
    public static final ImageVector hide = new ImageVector("VisibilityOff");
    public static final ImageVector lock = new ImageVector("Lock");
    public static final ImageVector search = new ImageVector("Search");
    public static final ImageVector settings = new ImageVector("Settings");
    public static final ImageVector show = new ImageVector("Visibility");
    public static final ImageVector vault = new ImageVector("Key");
    private static final ImageVector closeIcon = new ImageVector("Close");

    private AppIcons() {
    }

    public static ImageVector close() {
        return closeIcon;
    }

    /** An icon in tint; size, modifier and description as the callers pass them (the latter two may be null). */
    public static void icon(Object icon, long tint, float size, Object modifier, String description, Object composer,
            int changed, int defaults) {
        UiKit.icon(icon, description, (androidx.compose.ui.Modifier) modifier, tint);
    }
}
