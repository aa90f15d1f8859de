/*
 * Runs the manifest's startup path inside Robolectric and reports each step as text. The
 * Application class is read from the merged manifest, created reflectively, attached to the
 * runner's context and sent onCreate. The launcher activity is then found through PackageManager,
 * and the agreement activity by its component name; both are built with Robolectric. Each success
 * is described by its decor view tree, and each failure by its innermost cause and the first frame
 * outside the platform.
 */
package app.start;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.lang.reflect.Method;

/**
 * The program's start in its host: the Application and the launcher that the manifest names are
 * started as Android starts them, then the agreement screen. Their natives can't run here, so this
 * prints which step stopped each one. Run alone with {@code mvn -q test -Dtest=AppStartTest}.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AppStartTest {

    @Test
    public void startsFromTheManifest() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        PackageManager pm = context.getPackageManager();
        String appClass = manifestApplication();
        // Pinning the class name means the report below always concerns the manifest's
        // Application, not the plain one the runner itself uses.
        assertEquals("app.sdk.BaseApplication", appClass);
        System.out.println("[start] application " + appClass + ": " + startApplication(appClass, context));

        Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(context.getPackageName());
        // Resolving a MAIN/LAUNCHER intent within this package finds the entry activity a home
        // screen would open; null means the manifest declares none.
        ResolveInfo launcher = pm.resolveActivity(main, 0);
        assertNotNull("the manifest declares a launcher", launcher);
        System.out.println("[start] launcher " + launcher.activityInfo.name + ": "
                + startActivity(launcher.activityInfo));

        // getActivityInfo throws NameNotFoundException when the manifest lacks this component,
        // which fails the test instead of producing a report line.
        ActivityInfo agreement = pm.getActivityInfo(
                new android.content.ComponentName(context, "com.ralmevio.AgreementActivity"), 0);
        System.out.println("[start] agreement screen: " + startActivity(agreement));
    }

    /** The Application class that the manifest names (the runner itself starts a plain one). */
    private static String manifestApplication() throws Exception {
        java.util.Properties config = new java.util.Properties();
        // The resource at this path supplies android_merged_manifest, the file path of the merged
        // manifest, which is then parsed with the JDK's DOM parser.
        try (java.io.InputStream in = AppStartTest.class.getResourceAsStream(
                "/com/android/tools/test_config.properties")) {
            config.load(in);
        }
        org.w3c.dom.Element app = (org.w3c.dom.Element) javax.xml.parsers.DocumentBuilderFactory.newInstance()
                .newDocumentBuilder().parse(new java.io.File(config.getProperty("android_merged_manifest")))
                .getElementsByTagName("application").item(0);
        // Only the first application element is read, and getAttribute returns an empty string
        // when android:name is absent.
        return app.getAttribute("android:name");
    }

    private static String startApplication(String name, Context base) {
        try {
            Application app = (Application) Class.forName(name).getDeclaredConstructor().newInstance();
            // attachBaseContext is protected on ContextWrapper, so it is called reflectively to
            // give the new Application its base context before onCreate, as the system does.
            Method attach = android.content.ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
            attach.setAccessible(true);
            attach.invoke(app, base);
            app.onCreate();
            return "created";
        } catch (Throwable e) {
            return stoppedAt(e);
        }
    }

    @SuppressWarnings("unchecked")
    private static String startActivity(ActivityInfo info) {
        try {
            Class<? extends Activity> type = (Class<? extends Activity>) Class.forName(info.name);
            // setup() takes the activity from create through resume and makes it visible, so a
            // failure anywhere in that chain is caught below.
            Activity activity = Robolectric.buildActivity(type).setup().get();
            return "shown, " + describe(activity.getWindow().getDecorView());
        } catch (Throwable e) {
            return stoppedAt(e);
        }
    }

    private static String stoppedAt(Throwable e) {
        Throwable cause = e;
        // The walk stops at a cause that refers to itself, so that case can't loop.
        while (cause.getCause() != null && cause.getCause() != cause) {
            cause = cause.getCause();
        }
        StackTraceElement[] frames = cause.getStackTrace();
        String at = frames.length == 0 ? "" : " at " + frames[0];
        for (StackTraceElement frame : frames) {
            // The first frame outside the JDK, Android and Robolectric packages is named as the
            // origin; when it is the top frame it isn't repeated in brackets.
            if (!frame.getClassName().matches("(java|android|org\\.robolectric|jdk|sun)\\..*")) {
                return "stopped by " + cause + at + (frame == frames[0] ? "" : " (from " + frame + ")");
            }
        }
        // If every frame is platform code, only the top frame is given.
        return "stopped by " + cause + at;
    }

    /**
     * Renders a view tree recursively; for example, a LinearLayout holding a TextView reading Hi
     * and an empty FrameLayout becomes LinearLayout[TextView "Hi", FrameLayout[]].
     */
    private static String describe(View view) {
        StringBuilder out = new StringBuilder(view.getClass().getSimpleName());
        if (view instanceof TextView) {
            out.append(" \"").append(((TextView) view).getText()).append('"');
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            out.append('[');
            for (int i = 0; i < group.getChildCount(); i++) {
                out.append(i == 0 ? "" : ", ").append(describe(group.getChildAt(i)));
            }
            out.append(']');
        }
        return out.toString();
    }
}
