/*
 * Gives the connection limit for a route from a concurrent per-route map, falling back to a shared
 * default that starts at 2.
 */
package http.pool;

import app.util2.Preconditions;

import java.util.concurrent.ConcurrentHashMap;

import routing.Route;

@Deprecated
public final class DefaultMaxPerRoute implements MaxPerRoute {

    public final ConcurrentHashMap<Route, Integer> maxPerHostMap;
    public volatile int defaultMax;

    public DefaultMaxPerRoute() {
        this(2);
    }

    public DefaultMaxPerRoute(final int max) {
        super();
        this.maxPerHostMap = new ConcurrentHashMap<>();
        setDefaultMax(max);
    }

    @Override
    public int getMaxForRoute(final Route route) {
        Preconditions.checkNotNull(route, "HTTP route");
        // A route with no map entry gets defaultMax, so with the no-argument constructor any
        // unlisted route gets 2.
        Integer max = this.maxPerHostMap.get(route);
        return max != null ? max : this.defaultMax;
    }

    public void setDefaultMax(final int max) {
        Preconditions.checkPositive(max, "Default max per route");
        this.defaultMax = max;
    }

    @Override
    public String toString() {
        // Shows only the per-route map, not the default.
        return this.maxPerHostMap.toString();
    }

}
