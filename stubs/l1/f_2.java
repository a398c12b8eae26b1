// Stand-in for androidx.biometric.BiometricPrompt under the name the code uses: K is the client fragment
// manager (A1.u_2), k authenticates with a prompt info and an optional crypto object.
package l1;

import android.util.Log;

public final class f_2 {
    private static final String TAG = "BiometricPromptCompat";
    private static final String FRAGMENT_TAG = "androidx.biometric.BiometricFragment";

    public Object K;

    public f_2(int kind) {
    }

    public void k(i0.h_2 promptInfo, b2.i_2 crypto) {
        A1.u_2 manager = (A1.u_2) K;
        if (manager == null) {
            Log.e(TAG, "Unable to start authentication. Client fragment manager was null.");
            return;
        }
        if (manager.G()) {
            Log.e(TAG, "Unable to start authentication. Called after onSaveInstanceState().");
            return;
        }
        s.n_2 fragment = (s.n_2) manager.y(FRAGMENT_TAG);
        if (fragment == null) {
            fragment = new s.n_2();
            A1.a_2 transaction = new A1.a_2(manager);
            transaction.e(0, fragment, FRAGMENT_TAG);
            transaction.d(true);
            manager.u(true);
        }
        if (fragment.h() == null) {
            Log.e("BiometricFragment", "Not launching prompt. Client activity was null.");
            return;
        }
        s.u_2 model = fragment.y0;
        model.d = promptInfo;
        model.e = crypto;
        model.i = null;
        fragment.R();
    }
}
