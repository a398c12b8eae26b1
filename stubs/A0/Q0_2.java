// Stand-in for androidx.lifecycle.ViewModelProvider under the name the code uses: l(class) gets or creates the activity's model.
package A0;

import androidx.activity.ComponentActivity;

import java.util.Map;

public final class Q0_2 {
    private final Map<Class<?>, Object> store;

    public Q0_2(ComponentActivity owner) {
        store = owner.getViewModelStore();
    }

    public Object l(Class<?> modelClass) {
        Object model = store.get(modelClass);
        if (model == null) {
            try {
                model = modelClass.getDeclaredConstructor().newInstance();
            } catch (ReflectiveOperationException e) {
                throw new RuntimeException("Cannot create an instance of " + modelClass, e);
            }
            store.put(modelClass, model);
        }
        return model;
    }
}
