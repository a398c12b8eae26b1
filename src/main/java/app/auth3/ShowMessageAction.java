package app.auth3;

import com.valdalia.safe.MainActivity;

/** Click action that hands a title/body pair to {@link VaultScreens#showMessage}. */
public final class ShowMessageAction implements y2.a_2 {
    public final String title;
    public final String body;
    public final MainActivity activity;
    public final int confirmSeed;
    public final P.a0_2 copyConfirm;

    /**
     * The parameter order differs from the field order: seed and state come first, then activity,
     * title and body.
     */
    public ShowMessageAction(int confirmSeed, P.a0_2 copyConfirm, MainActivity mainActivity, String title, String body) {
        this.title = title;
        this.body = body;
        this.activity = mainActivity;
        this.confirmSeed = confirmSeed;
        this.copyConfirm = copyConfirm;
    }

    @Override
    public final Object a() {
        MainActivity mainActivity = this.activity;
        // All fields are final, so every click shows the same title and body.
        VaultScreens.copyAndNotify(this.confirmSeed, this.copyConfirm, mainActivity, this.title, this.body);
        return m2.m_2.a;
    }
}
