// Stand-in for androidx.biometric.BiometricPrompt under the name the code uses: K is the client fragment
// manager (androidx.fragment.app.FragmentManager), k authenticates with a prompt info and an optional crypto object.
package l1;

import android.util.Log;

public final class f_2 {
    private static final String TAG = "BiometricPromptCompat";
    private static final String FRAGMENT_TAG = "androidx.biometric.BiometricFragment";

    public Object K;

    public f_2(int kind) {
    }

    public void k(i0.h_2 promptInfo, b2.i_2 crypto) {
        androidx.fragment.app.FragmentManager manager = (androidx.fragment.app.FragmentManager) K;
        if (manager == null) {
            Log.e(TAG, "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        if (manager.isStateSaved()) {
            Log.e(TAG, "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }
        s.n_2 fragment = (s.n_2) manager.findFragmentByTag(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new s.n_2();
            androidx.fragment.app.BackStackRecord transaction = new androidx.fragment.app.BackStackRecord(manager);
            transaction.add(0, fragment, FRAGMENT_TAG);
            transaction.commitInternal(true);
            manager.execPendingActions(true);
        }
        if (fragment.h() == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            return;
        }
        s.u_2 model = fragment.y0;
        model.d = promptInfo;
        model.e = crypto;
        // Unlike BiometricFragment.authenticate, this stub always clears the negative-text
        // override and shows the prompt at once, with no delay or device-credential fallback.
        model.i = null;
        fragment.R();
    }
}
