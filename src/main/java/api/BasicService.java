package api;

/** The basic service that com.service.ServiceRegistry registers. */
public interface BasicService {
}
