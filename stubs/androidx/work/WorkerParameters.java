// Stand-in for androidx.work's WorkerParameters: the input a worker is started with.
package androidx.work;

public final class WorkerParameters {
    final Data inputData;

    public WorkerParameters(Data inputData) {
        this.inputData = inputData;
    }
}
