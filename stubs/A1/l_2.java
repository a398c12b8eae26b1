// Stand-in for androidx.fragment.app.FragmentActivity under the name the code uses: a ComponentActivity hosting fragments.
package A1;

import android.os.Bundle;

import androidx.activity.ComponentActivity;

public class l_2 extends ComponentActivity {
    public final FragmentController a0 = new FragmentController(new k_2(this));

    @Override
    protected void onStart() {
        super.onStart();
        // Unlike FragmentActivity, which also moves its fragments to started, this stub only notes
        // state not saved.
        a0.K_3.Q.noteStateNotSaved();
    }

    @Override
    protected void onResume() {
        super.onResume();
        a0.K_3.Q.noteStateNotSaved();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        a0.K_3.Q.saveAllState();
    }

    @Override
    protected void onDestroy() {
        a0.K_3.Q.dispatchDestroy();
        super.onDestroy();
    }

    // androidx.fragment.app.FragmentController: K_3 is its host.
    public static final class FragmentController {
        public final k_2 K_3;

        FragmentController(k_2 host) {
            K_3 = host;
        }
    }
}
