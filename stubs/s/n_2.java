// Stand-in for androidx.biometric.BiometricFragment under the name the code uses: the prompt it shows
// waits for the host's answer (androidx.biometric.BiometricHost).
package s;

import android.app.Activity;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

import androidx.activity.ComponentActivity;
import androidx.biometric.BiometricHost;
import androidx.fragment.app.Fragment;

public class n_2 extends Fragment {
    public final Handler x0 = new Handler(Looper.getMainLooper());
    public u_2 y0;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        y0 = (u_2) new A0.Q0_2((ComponentActivity) activity).l(u_2.class);
    }

    public Activity h() {
        return activity;
    }

    /** Whether this fragment draws the device credential button itself (API 28 and lower). */
    public boolean K() {
        return Build.VERSION.SDK_INT <= 28 && y0.d != null && (y0.d.a & 0x8000) != 0;
    }

    public String l(int resId) {
        return activity.getString(resId);
    }

    /** Device credential confirmation: the same device prompt, answered by the host. */
    public void M() {
        R();
    }

    public void R() {
        BiometricHost.show(this);
    }
}
