// Stand-in for androidx.work.Operation under the name the code uses: d is the IN_PROGRESS state.
package S1;

import app.safe.support.f_2;

public interface x_2 {
    f_2 d = new f_2() {
        @Override
        public String toString() {
            return "IN_PROGRESS";
        }
    };
}
