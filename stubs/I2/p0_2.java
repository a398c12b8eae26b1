// Stand-in for kotlinx.coroutines.SupervisorJobImpl (SupervisorJob()) under the obfuscated name.
package I2;

import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobImpl;

public final class p0_2 extends JobImpl {
    public p0_2(Job parent) {
        super(parent);
    }

    @Override
    public boolean childCancelled(Throwable cause) {
        return false;
    }
}
