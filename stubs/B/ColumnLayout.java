// Stand-in for the type the code gives Arrangement.INSTANCE, under the name the code uses.
package B;

import androidx.compose.ui.layout.LayoutPolicy;

public class ColumnLayout {
}
