package proxy;

/**
 * The handler that NativeDispatchProxy creates and hands out.
 */
public class ProxyHandler {
    public ProxyHandler() {
    }
}
