// Stand-in for androidx.activity.compose.ComponentActivityKt.setContent under the name the code uses.
package d;

import android.app.Activity;
import androidx.compose.runtime.ComposeHost;
import kotlin.jvm.functions.Function2;

public final class c_2 {
    private c_2() {
    }

    public static void a(Activity activity, Function2 content) {
        ComposeHost.setContent(activity, null, content);
    }
}
