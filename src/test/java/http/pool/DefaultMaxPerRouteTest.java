/*
 * Checks that DefaultMaxPerRoute gives a route in maxPerHostMap its own limit and any other route
 * the default. The default is 2 until setDefaultMax changes it, and a default of 0 is refused.
 */
package http.pool;

import static org.junit.Assert.assertEquals;

import org.junit.Test;

import routing.Route;

public class DefaultMaxPerRouteTest {

    @Test
    public void routeLimitElseDefault() {
        DefaultMaxPerRoute limits = new DefaultMaxPerRoute();
        Route known = new Route() { };
        Route other = new Route() { };
        limits.maxPerHostMap.put(known, 7);
        assertEquals(7, limits.getMaxForRoute(known));
        assertEquals(2, limits.getMaxForRoute(other));
        limits.setDefaultMax(5);
        assertEquals(5, limits.getMaxForRoute(other));
    }

    @Test(expected = IllegalArgumentException.class)
    public void nonPositiveDefaultIsRefused() {
        new DefaultMaxPerRoute().setDefaultMax(0);
    }
}
