// Stand-in for WorkManager's ListenableWorker.Result.Success.
package l1;

public final class o_2 {
    public final g_2 outputData;

    public o_2(g_2 outputData) {
        this.outputData = outputData;
    }

    @Override
    public String toString() {
        // Prints the raw map, unlike WorkManager, which prints "Success {mOutputData=Data {...}}".
        return "Success " + outputData.values;
    }
}
