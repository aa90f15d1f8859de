/*
 * Contract for looking up the maximum allowed for a given route.
 */
package http.pool;

import routing.Route;

@Deprecated
public interface MaxPerRoute {

    int getMaxForRoute(final Route route);

}
