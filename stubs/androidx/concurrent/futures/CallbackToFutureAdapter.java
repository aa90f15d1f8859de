// Stand-in for androidx.concurrent's CallbackToFutureAdapter types: a resolver gets the completer of a future.
package androidx.concurrent.futures;

public final class CallbackToFutureAdapter {

    public interface Resolver<T> {
        Object attachCompleter(Completer<T> completer);
    }

    public static final class Completer<T> {
    }
}
