// Stand-in for the fragment host of a FragmentActivity (FragmentHostCallback); Q is its fragment manager.
package A1;

import android.app.Activity;

public final class k_2 {
    public final u_2 Q;

    k_2(Activity activity) {
        Q = new u_2(activity);
    }
}
