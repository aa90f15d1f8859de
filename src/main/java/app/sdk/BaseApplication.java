/*
 * Application subclass that starts ActivityTracker from its constructor and leaves onCreate,
 * attachBaseContext and onLowMemory to native code.
 */
package app.sdk;

import android.app.Application;
import android.content.Context;
import android.support.util.mFSNf;

public class BaseApplication
        extends Application {
      static {
          mFSNf.classes2Init0(497);
      }
      /**
       * Runs before attachBaseContext, so the tracker receives this Application before it has a
       * base context.
       */
      public BaseApplication() {
          // Nothing else in the program registers the foreground tracker.
          app.image.ActivityTracker.getInstance().start(this);
      }
      @Override
      public native void onCreate();
      @Override
      public native void attachBaseContext(Context var1);
      @Override
      public native void onLowMemory();
}
