// Stand-in for androidx.lifecycle.MutableLiveData under the name the code uses: e is postValue.
package androidx.lifecycle;

public class z_2 {
    private volatile Object value;

    public z_2() {
    }

    public void e(Object value) {
        this.value = value;
    }
}
