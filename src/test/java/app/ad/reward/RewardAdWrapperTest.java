/*
 * Tests RewardAdWrapper against proxies for the provider and the banner ad. Each ad event type
 * must reach its RewardListener call, and setup must fail to the listener when no provider exists.
 * @After clears the static provider so the tests stay apart.
 */
package app.ad.reward;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import ads.listener.AdProvider;
import ads.listener.BannerAd;
import app.ad.util.ErrorInfo;
import callback.AdEventCallback;
import com.qq.e.ads.oOOooO0_2;
import event.AdEvent;

import org.junit.After;
import org.junit.Test;

import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class RewardAdWrapperTest {

    /**
     * One shared list holds both the banner's calls, prefixed "ad.", and the listener's calls, so
     * their relative order is checked too.
     */
    private final List<String> calls = new ArrayList<>();
    private AdEventCallback callback;

    private final RewardListener listener = new RewardListener() {
        public void onADClick() { calls.add("click"); }
        public void onADClose() { calls.add("close"); }
        public void onADExpose() { calls.add("expose"); }
        public void onADLoad() { calls.add("load"); }
        public void onADShow() { calls.add("show"); }
        public void onError(ErrorInfo errorInfo) { calls.add("error " + errorInfo.getCode()); }
        public void onReward(Map<String, Object> map) { calls.add("reward " + map); }
        public void onVideoCached() { calls.add("cached"); }
        public void onVideoComplete() { calls.add("complete"); }
    };

    @After
    public void noProvider() {
        oOOooO0_2.provider = null;
    }

    @Test
    public void eachAdEventReachesTheMatchingListenerCall() {
        // Returns false for boolean methods, since a null there could not be unboxed. Every other
        // method gets null.
        final BannerAd banner = (BannerAd) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{BannerAd.class}, (proxy, method, args) -> {
                    calls.add("ad." + method.getName() + (args == null ? "" : " " + args[0]));
                    return method.getReturnType() == boolean.class ? Boolean.FALSE : null;
                });
        // Captures the fifth argument, the callback the wrapper registers, so the test can fire
        // events straight into it.
        oOOooO0_2.provider = (AdProvider) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{AdProvider.class}, (proxy, method, args) -> {
                    callback = (AdEventCallback) args[4];
                    return banner;
                });

        // The true argument turns up as setAutoRefresh true when the ad is set up.
        RewardAdWrapper wrapper = new RewardAdWrapper(null, "app", listener, true);
        wrapper.loadAd();
        // These map in order to load, show, expose, click, close, cached and complete. Type 304
        // adds no call.
        int[] types = {100, 102, 103, 105, 106, 201, 206, 304};
        for (int type : types) {
            callback.onEvent(new AdEvent(type));
        }
        // 104 with a transaction id and an action becomes a reward map. 104 with only a number
        // adds nothing.
        callback.onEvent(new AdEvent(104, "tx-1", 3));
        callback.onEvent(new AdEvent(104, 5));
        // 107 with a numeric code reports an error. 107 with a string adds nothing.
        callback.onEvent(new AdEvent(107, 4014));
        callback.onEvent(new AdEvent(107, "x"));

        assertEquals(List.of("ad.setAutoRefresh true", "ad.setTracker null", "ad.setAdListener null", "ad.loadAd",
                "load", "show", "expose", "click", "close", "cached", "complete",
                "reward {rewardAction=3, transId=tx-1}", "error 4014"), calls);
    }

    @Test
    public void withoutTheSdkTheSetUpFailsToTheListener() {
        // No provider is set, so loadAd sends only ERROR_NO_PROVIDER to the listener.
        RewardAdWrapper wrapper = new RewardAdWrapper(null, "app", listener, false, "pos");
        wrapper.loadAd();
        assertEquals(List.of("error " + oOOooO0_2.ERROR_NO_PROVIDER), calls);
        assertTrue(!wrapper.ooo0oO0());
    }
}
