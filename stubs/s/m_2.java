// Stand-in for BiometricFragment's delayed show-prompt runnable under the name the code uses.
package s;

public final class m_2 implements Runnable {
    private final n_2 fragment;

    public m_2(n_2 fragment) {
        this.fragment = fragment;
    }

    @Override
    public void run() {
        fragment.R();
    }
}
