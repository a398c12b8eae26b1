// Stand-in for androidx.compose.foundation.layout.Arrangement: a named arrangement (with its spacing) carried as a value.
package androidx.compose.foundation.layout;

public class Arrangement {
    /** The Arrangement object itself, as Kotlin code sees it. */
    public static final Arrangement INSTANCE = new Arrangement("Arrangement", 0);
    public static final Arrangement Start = new Arrangement("Start", 0);
    public static final Arrangement Top = new Arrangement("Top", 0);
    public static final Arrangement Center = new Arrangement("Center", 0);
    public static final Arrangement SpaceBetween = new Arrangement("SpaceBetween", 0);

    public final String name;
    public final float spacing;

    public Arrangement(String name, float spacing) {
        this.name = name;
        this.spacing = spacing;
    }

    public static Arrangement spacedBy(float space) {
        return new Arrangement("SpacedBy", space);
    }

    @Override
    public String toString() {
        return spacing == 0 ? name : name + "(" + spacing + ")";
    }
}
