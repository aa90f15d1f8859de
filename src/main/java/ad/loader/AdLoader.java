package ad.loader;

import android.content.Context;

import com.qq.e.ads.oOOooO0_2;

import java.util.ArrayList;
import java.util.List;

import ads.listener.AdProvider;

import app.ad.util.AdErrorFactory;
import app.ad.util.ErrorInfo;

import event.AdEvent;
import event.AdEventCallback;

public class AdLoader extends oOOooO0_2 {
    public AdLoadListener listener;
    public AdCallback innerListener;

    public List<Integer> pendingIds = new ArrayList<>();

    public volatile int loadState;
    public volatile int maxAds;
    public List<String> urls;
    public String adId;

    public AdLoader(Context context, String adId, AdLoadListener listener) {
        super();
        this.listener = listener;
        this.innerListener = new AdCallback(this.listener);
        oOOo0o0(context, adId);
    }

    public AdLoader(Context context, String adId, AdLoadListener listener, String posId) {
        super();
        this.listener = listener;
        this.innerListener = new AdCallback(this.listener);

        o0O0ooO0(context, adId, posId);
    }

    @Override
    public Object O0OO0o(Context context, AdProvider provider,
                            String appId, String vid, String uuid) {
        return provider.createVideoAd(context, appId, vid, uuid, innerListener);
    }

    @Override
    public void OOooooo(Object loadListener) {
        ((ads.listener.AdLoadListener) loadListener).onClosed(maxAds);
        ((ads.listener.AdLoadListener) loadListener).onClicked(loadState);
        ((ads.listener.AdLoadListener) loadListener).onLoadFailed(adId);

        if (urls != null) {
            setUrls(urls);
        }

        // 处理缓存的事件
        for (Integer s : pendingIds) {
            dispatchEvent(s, false);
        }
    }

    public void queueEvent(int param) {
        dispatchEvent(param, true);
    }

    public final void dispatchEvent(int param, boolean shouldQueue) {
        if (!ooo0oO0()) {
            return;
        }

        if (OOo0oo()) {
            Object listener = OoOoo;
            if (listener != null) {
                ((ads.listener.AdLoadListener) listener).onLoadStarted(param);
            }
        } else {
            if (shouldQueue) {
                // 缓存事件
                pendingIds.add(param);
            }
        }
    }


    @Override
    public void oO0OO(int errorCode) {
        if (listener != null) {
            listener.onNoAD(AdErrorFactory.createError(errorCode));
        }
    }

    public void setUrls(List<String> list) {
        this.urls = list;
        Object oListener = OoOoo;
        if (oListener != null && list != null) {
            ((ads.listener.AdLoadListener) oListener).onLoadSucceeded(list);
        }
    }

    // 内部监听器
    public static class AdCallback implements AdEventCallback {
        public AdLoadListener delegate;

        public AdCallback(AdLoadListener delegate) {
            this.delegate = delegate;
        }

        @Override
        public void onEvent(AdEvent event) {
            if (delegate == null) return;
            switch (event.getType()) {
                case 100:
                    List<?> adList = event.getData(List.class);
                    {
                        if (adList != null && adList.size() > 0) {
                            ArrayList<AdData> infoList = new ArrayList<>();
                            for (Object item : adList) {
                                infoList.add(new AdDataWrapper((AdData) item));
                            }
                            delegate.onADLoaded(infoList);
                        }
                    }
                    break;
                case 101:
                    Integer errorCode = event.getData(Integer.class);
                    {
                        if (errorCode != null) {
                            ErrorInfo error = AdErrorFactory.createError(errorCode);
                            delegate.onNoAD(error);
                        }
                    }
                    break;
            }
        }
    }
}
