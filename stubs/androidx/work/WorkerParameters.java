// Stand-in for androidx.work.WorkerParameters (what a worker is created with; the app reads none of it).
package androidx.work;

public final class WorkerParameters {
}
