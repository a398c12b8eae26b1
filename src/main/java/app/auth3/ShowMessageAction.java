package app.auth3;

import com.valdalia.safe.MainActivity;

/** Click action that hands a title/body pair to {@link VaultScreens#showMessage}. */
public final class ShowMessageAction implements kotlin.jvm.functions.Function0 {
    public final String title;
    public final String body;
    public final MainActivity activity;
    public final int confirmSeed;
    public final androidx.compose.runtime.MutableState copyConfirm;

    /**
     * The parameter order differs from the field order: seed and state come first, then activity,
     * title and body.
     */
    public ShowMessageAction(int i, androidx.compose.runtime.MutableState menuState, MainActivity mainActivity, String str, String str2) {
        this.title = str;
        this.body = str2;
        this.activity = mainActivity;
        this.confirmSeed = i;
        this.copyConfirm = menuState;
    }

    @Override
    public final Object invoke() {
        MainActivity mainActivity = this.activity;
        // All fields are final, so every click shows the same title and body.
        VaultScreens.copyAndNotify(this.confirmSeed, this.copyConfirm, mainActivity, this.title, this.body);
        return kotlin.Unit.INSTANCE;
    }
}
