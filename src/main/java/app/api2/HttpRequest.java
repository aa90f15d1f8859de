package app.api2;

/**
 * An HTTP request of the native bridge; its listeners receive the response.
 */
public class HttpRequest {

    public interface ResponseListener {
        void OoOoo(HttpResponse response);
    }
}
