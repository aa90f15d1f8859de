// Stand-in for the ad service's splash ad request (answers no ad).
package loader;

import com.qq.e.comm.plugin.splash.SplashDispatcher;

import request.ReportRequest;

/**
 * Stand-in for the ad service's splash request: it answers no ad, so neither the callback nor the
 * listener hears back.
 */
public class AdLoader {

    public interface LoadListener {
    }

    public static void load(ReportRequest request, SplashDispatcher.LoadCallback callback, LoadListener listener) {
    }
}
