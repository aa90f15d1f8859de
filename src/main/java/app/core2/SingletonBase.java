package app.core2;

/**
 * Common base of the app's singletons (managers, SDK entry points). It holds no state of its own.
 */
public class SingletonBase {
    public SingletonBase() {
    }
}
