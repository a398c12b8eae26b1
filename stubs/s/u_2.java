// Stand-in for androidx.biometric.BiometricViewModel under the name the code uses: b executor, c callback,
// d prompt info, e crypto object, i negative text override, l awaiting result, n delaying the prompt.
package s;

import java.util.concurrent.Executor;

public final class u_2 {
    public Executor b;
    public app.wrap.D_2 c;
    public i0.h_2 d;
    public Object e;
    public CharSequence i;
    public boolean l;
    public boolean n;
}
