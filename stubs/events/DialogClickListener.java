// Stand-in for DialogInterface.OnClickListener under the name the code uses.
package events;

import android.content.DialogInterface;

public interface DialogClickListener extends DialogInterface.OnClickListener {
}
