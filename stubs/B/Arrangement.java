// Stand-in for the androidx.compose.foundation.layout.Arrangement object under the name the code uses.
package B;

public final class Arrangement extends ColumnLayout {
    public static final Arrangement INSTANCE = new Arrangement();
    public static final androidx.compose.foundation.layout.Arrangement Start = androidx.compose.foundation.layout.Arrangement.Start;
    public static final androidx.compose.foundation.layout.Arrangement Top = androidx.compose.foundation.layout.Arrangement.Top;
}
