/*
 * Wraps a VideoAdView in a native express ad container and relays the video's playback events to
 * the inherited mediaListener. The constructor stores the ad, request and source identifiers, adds
 * the video view with wrap-content sizing, registers videoListener and may start playback
 * immediately. Callbacks read this view's state back through the static accessors and forward
 * start, pause, error and completion to mediaListener when it is set. Each start is also reported
 * through s0.a. destroy releases only the wrapped video view.
 */
package com.vivo.mobilead.unified.base.view.d0;

import android.content.Context;
import android.graphics.Color;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import com.vivo.mobilead.unified.IBidding;
import com.vivo.mobilead.unified.base.VivoAdError;
import com.vivo.mobilead.unified.base.callback.MediaListener;
import com.vivo.mobilead.unified.nativead.VivoNativeExpressView;
import com.vivo.mobilead.util.k0;
import com.vivo.mobilead.util.s0;

import app.ad.util.ErrorInfo;

import video.VideoAdView;
import video.VideoListener;

import crypto.KeyedDecryptor;

public class d extends VivoNativeExpressView {
    private VideoAdView videoAdView;
    private String adId;
    private String requestId;
    private String sourceTag;
    private boolean reBidding;

    public d(Context context, VideoAdView adView, String adId, String requestId, String sourceTag, IBidding iBidding) {
        super(context, null, iBidding);

        this.videoAdView = adView;
        this.adId = adId;
        this.requestId = requestId;
        this.sourceTag = sourceTag;
        // reBidding records only whether a bidding callback was supplied, and it is passed along
        // with every start report.
        reBidding = iBidding != null;
        // With a null adView the container stays empty and no listener is registered, so no
        // playback events from this class reach mediaListener.
        if (this.videoAdView != null) {
            this.setBackgroundColor(Color.WHITE);
            addView(adView, new FrameLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            // The listener is registered before the possible play() call, so callbacks triggered
            // by that call are delivered to videoListener.
            adView.setVideoListener(videoListener);
            // start playback right away when the network type is 100
            if (k0.a(context) == 100) {
                adView.play();
            }
        }
    }

    @Override
    public void destroy() {
        // Does nothing when the constructor received a null view.
        if (videoAdView != null) {
            videoAdView.destroy();
        }
    }

    /**
     * The first six callbacks ignore their events; the rest reach the outer view's fields only
     * through the static accessors below.
     */
    private VideoListener videoListener = new VideoListener() {
        @Override
        public void onVideoInit(VideoAdView view) {

        }

        @Override
        public void onVideoLoading(VideoAdView view) {

        }

        @Override
        public void onVideoCached(VideoAdView view) {

        }

        @Override
        public void onVideoReady(VideoAdView view, long duration) {

        }

        @Override
        public void onVideoPageOpen(VideoAdView view) {

        }

        @Override
        public void onVideoPageClose(VideoAdView view) {

        }

        @Override
        public void onVideoStart(VideoAdView view) {
            // i and j both return mediaListener, so the null check and the call read the same
            // field twice.
            if (d.i(d.this) != null) {
                d.j(d.this).onVideoStart();
            }
            String type = String.valueOf(com.vivo.mobilead.i.c.a_2.c);
            String requestId = d.l(d.this);
            String adId = d.k(d.this);
            String sourceTag = d.c(d.this);
            boolean reBidding = d.d(d.this);
            // The report passes the type code, ad id, request id, source tag, the fixed value 1
            // and the bidding flag, with the first argument produced by KeyedDecryptor.decode on
            // each start.
            s0.a(KeyedDecryptor.decode(new byte[]{35}, 23), type, adId, requestId, sourceTag, 1, reBidding);
        }

        @Override
        public void onVideoPause(VideoAdView view) {
            if (d.g(d.this) != null) {
                d.h(d.this).onVideoPause();
            }
        }

        @Override
        public void onVideoError(VideoAdView view, ErrorInfo errorInfo) {
            if (d.e(d.this) != null) {
                // Without ErrorInfo the listener still receives an error with code -1 and an empty
                // message; otherwise the code and message are copied from errorInfo.
                VivoAdError error = new VivoAdError(-1, "");
                if (errorInfo != null) {
                    error = new VivoAdError(errorInfo.getCode(), errorInfo.getMessage());
                }
                d.f(d.this).onVideoError(error);
            }
        }

        @Override
        public void onVideoComplete(VideoAdView view) {
            if (d.a(d.this) != null) {
                d.b(d.this).onVideoCompletion();
            }
        }
    };

    /**
     * a, b and e through j all return the same mediaListener, while c, d, k and l return
     * sourceTag, reBidding, adId and requestId.
     */
    public static MediaListener a(d view) {
        return view.mediaListener;
    }

    public static MediaListener b(d view) {
        return view.mediaListener;
    }

    public static String c(d view) {
        return view.sourceTag;
    }

    public static boolean d(d view) {
        return view.reBidding;
    }

    public static MediaListener e(d view) {
        return view.mediaListener;
    }

    public static MediaListener f(d view) {
        return view.mediaListener;
    }

    public static MediaListener g(d view) {
        return view.mediaListener;
    }

    public static MediaListener h(d view) {
        return view.mediaListener;
    }

    public static MediaListener i(d view) {
        return view.mediaListener;
    }

    public static MediaListener j(d view) {
        return view.mediaListener;
    }

    public static String k(d view) {
        return view.adId;
    }

    public static String l(d view) {
        return view.requestId;
    }
}
