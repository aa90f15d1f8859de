package routing;

/**
 * A connection route; pools keep their limits per route.
 */
public interface Route {
}
