// Stand-in for androidx.activity.ComponentActivity: back dispatcher and view models on the framework Activity.
package androidx.activity;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class ComponentActivity extends Activity {
    private final OnBackPressedDispatcher onBackPressedDispatcher = new OnBackPressedDispatcher(this::finishOnBack);
    /**
     * Unlike the library, this store is not passed to an activity recreated after a configuration
     * change.
     */
    private final HashMap<Class<?>, Object> viewModels = new HashMap<>();

    public final OnBackPressedDispatcher getOnBackPressedDispatcher() {
        return onBackPressedDispatcher;
    }

    public final Map<Class<?>, Object> getViewModelStore() {
        return viewModels;
    }

    @Override
    public void onBackPressed() {
        onBackPressedDispatcher.onBackPressed();
    }

    private void finishOnBack() {
        super.onBackPressed();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (!isChangingConfigurations()) {
            viewModels.clear();
        }
    }
}
