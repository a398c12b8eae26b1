// Stand-in for androidx.work.WorkerParameters: the run's id.
package androidx.work;

import java.util.UUID;

public final class WorkerParameters {
    public final UUID id = UUID.randomUUID();
}
