// Stand-in for androidx.compose.ui.layout.MeasurePolicy of Row, Column and Box: it carries its kind, arrangement and alignment and measures nothing.
package androidx.compose.ui.layout;

public final class LayoutPolicy implements MeasurePolicy, ui.ScaffoldDefaults {
    public final String kind;
    public final Object arrangement;
    public final Object alignment;

    public LayoutPolicy(String kind, Object arrangement, Object alignment) {
        this.kind = kind;
        this.arrangement = arrangement;
        this.alignment = alignment;
    }

    public static LayoutPolicy row(Object arrangement, Object alignment) {
        return new LayoutPolicy("row", arrangement, alignment);
    }

    public static LayoutPolicy column(Object arrangement, Object alignment) {
        return new LayoutPolicy("column", arrangement, alignment);
    }

    /**
     * Compose's Box policy also takes propagateMinConstraints; this one keeps only the alignment.
     */
    public static LayoutPolicy box(Object alignment) {
        return new LayoutPolicy("box", null, alignment);
    }

    @Override
    public String toString() {
        return kind;
    }
}
