// Stand-in for DialogInterface.OnKeyListener under the name the code uses.
package input;

import android.content.DialogInterface;

public interface DialogKeyListener extends DialogInterface.OnKeyListener {
}
