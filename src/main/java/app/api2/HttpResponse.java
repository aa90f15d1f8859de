package app.api2;

/**
 * A response handed to {@link HttpRequest.ResponseListener}.
 */
public class HttpResponse {
}
