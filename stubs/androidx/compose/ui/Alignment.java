// Stand-in for androidx.compose.ui.Alignment (and its Horizontal/Vertical kinds): a named alignment carried as a value.
package androidx.compose.ui;

public final class Alignment implements b0.h_2, b0.i_2, app.model.VerticalAlignment, modifier.Alignment,
        modifier.HorizontalAlignment, modifier.VerticalAlignment {
    public static final Alignment TopStart = new Alignment("TopStart");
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
