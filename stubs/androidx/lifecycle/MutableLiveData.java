// Stand-in for androidx.lifecycle.MutableLiveData: postValue keeps the value.
package androidx.lifecycle;

public class MutableLiveData<T> {
    private volatile Object value;

    public MutableLiveData() {
    }

    public void postValue(T value) {
        this.value = value;
    }
}
