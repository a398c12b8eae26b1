// Stand-in for androidx.compose.ui.Alignment (and its Horizontal/Vertical kinds): a named alignment carried as a value.
package androidx.compose.ui;

/**
 * Compose's Alignment computes offsets and keeps Horizontal and Vertical apart; these constants
 * are only names.
 */
public final class Alignment {
    public static final Alignment TopStart = new Alignment("TopStart");
    public static final Alignment BottomEnd = new Alignment("BottomEnd");
    public static final Alignment Center = new Alignment("Center");
    public static final Alignment Top = new Alignment("Top");
    public static final Alignment CenterVertically = new Alignment("CenterVertically");
    public static final Alignment Start = new Alignment("Start");
    public static final Alignment CenterHorizontally = new Alignment("CenterHorizontally");

    public final String name;

    private Alignment(String name) {
        this.name = name;
    }

    @Override
    public String toString() {
        return name;
    }
}
