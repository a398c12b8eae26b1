// Stand-in for the fragment host of a FragmentActivity (FragmentHostCallback); Q is its fragment manager.
package A1;

import android.app.Activity;

public final class k_2 {
    public final androidx.fragment.app.FragmentManager Q;

    k_2(Activity activity) {
        Q = new androidx.fragment.app.FragmentManager(activity);
    }
}
