// Stand-in for androidx.work.ListenableWorker.Result.Success under the name the code uses.
package S1;

public final class n_2 {
    private final g_2 outputData;

    public n_2(g_2 outputData) {
        this.outputData = outputData;
    }

    @Override
    public String toString() {
        return "Success {" + outputData + "}";
    }
}
