/*
 * Tests how AdLoader turns inner events into listener calls, and how it hands state and queued
 * events to a listener the provider makes. Each test may set the static oOOooO0_2.provider, so the
 * @After method clears it to keep the tests apart.
 */
package ad.loader;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.qq.e.ads.oOOooO0_2;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import ads.listener.AdProvider;
import app.ad.util.ErrorInfo;
import event.AdEvent;

public class AdLoaderTest {

    /**
     * Holds, in order, each loaded list and each error code.
     */
    private final List<Object> got = new ArrayList<>();

    private final AdLoadListener listener = new AdLoadListener() {
        public void onADLoaded(List<AdData> infoList) {
            got.add(infoList);
        }

        public void onNoAD(ErrorInfo error) {
            got.add(error.getCode());
        }
    };

    @After
    public void noProvider() {
        oOOooO0_2.provider = null;
    }

    @Test
    public void loadedItemsAndErrorsReachTheListener() {
        // No provider is set, so construction already records ERROR_NO_PROVIDER as the first
        // entry.
        AdLoader loader = new AdLoader(null, "ad", listener);
        AdData a = new AdData() { };
        AdData b = new AdData() { };
        loader.innerListener.onEvent(new AdEvent(100, Arrays.asList(a, b)));
        loader.innerListener.onEvent(new AdEvent(101, 5004));
        // An empty load adds nothing. The three entries are the constructor's error, the two-item
        // list and 5004.
        loader.innerListener.onEvent(new AdEvent(100, new ArrayList<>()));
        assertEquals(3, got.size());
        assertEquals(oOOooO0_2.ERROR_NO_PROVIDER, got.get(0));
        List<?> items = (List<?>) got.get(1);
        assertEquals(2, items.size());
        // Each item is wrapped in an AdDataWrapper, and the order is kept, so index 1 holds b.
        assertSame(b, ((AdDataWrapper) items.get(1)).data);
        assertEquals(5004, got.get(2));
    }

    @Test
    public void delegateGetsStateThenQueuedEvents() {
        List<String> calls = new ArrayList<>();
        ads.listener.AdLoadListener delegate = (ads.listener.AdLoadListener) Proxy.newProxyInstance(
                getClass().getClassLoader(), new Class<?>[]{ads.listener.AdLoadListener.class},
                (proxy, method, args) -> calls.add(method.getName() + args[0]));
        // The provider checks that its fifth argument is the loader's AdCallback, then returns the
        // recording delegate.
        oOOooO0_2.provider = (AdProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdProvider.class}, (proxy, method, args) -> {
                    assertTrue(args[4] instanceof AdLoader.AdCallback);
                    return delegate;
                });
        AdLoader loader = new AdLoader(null, "app", listener, "pos");
        loader.queueEvent(7);
        loader.setUrls(Arrays.asList("u"));
        // Each name carries its first argument. Three state calls with 0, 0 and null come first,
        // then the queued 7, then the url list.
        assertEquals(Arrays.asList("onClosed0", "onClicked0", "onLoadFailednull", "onLoadStarted7", "onLoadSucceeded[u]"), calls);
    }
}
