package app.future;

import java.util.concurrent.Future;

/**
 * The result of a background job (a worker's startWork).
 */
public interface ListenableFuture<V> extends Future<V> {
}
