// Stand-in for androidx.fragment.app.Fragment: what the fragment manager stand-in (FragmentManager) sets.
package androidx.fragment.app;

import android.app.Activity;
import android.os.Bundle;

public class Fragment {
    public Activity activity;
    public String tag;

    public void onCreate(Bundle savedInstanceState) {
    }
}
