/*
 * Tests AdViewTracker's view registration, its choice of a scene text from the ad's JSON array,
 * and the stat events it sends along the way. The ReportCollector rule gathers every sent event,
 * and codes() gives one slash-joined entry per event, space-separated, in sending order.
 */
package ad.tracking;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.view.View;

import org.robolectric.RuntimeEnvironment;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import ads.AdModel;
import app.image.ActivityTracker;
import impression.ViewImpression;
import report.ErrorReporter;
import report.ReportCollector;
import report.ReportParams;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AdViewTrackerTest {

    @Rule
    public final ReportCollector reports = new ReportCollector();
    private final AdViewTracker tracker = new AdViewTracker();
    private final Context context = RuntimeEnvironment.getApplication();

    /**
     * These events carry their values as ReportParams.
     */
    private static Object param(ErrorReporter.Event e, String key) {
        return ((ReportParams) e.params).get(key);
    }

    /**
     * Builds an ad whose info holds the scene texts as a JSON array and the report flag, under the
     * app key "app-key".
     */
    private static AdModel ad(String texts, String flag) {
        AdInfo info = new AdInfo();
        info.jsonArrayValue = texts;
        info.reportFlag = flag;
        return new AdModel(info, "app-key");
    }

    @Test
    public void registeredViewReportsItsSceneTextAndKeepsItsImpression() {
        View view = new View(context);
        // The array holds an empty scene, "one", and an object whose as and cas differ. The flag
        // is "1".
        AdModel ad = ad("[\"\", \"one\", {\"as\":\"a\",\"cas\":\"b\"}]", "1");
        tracker.registerWithText(view, ad, "extra");

        String text = tracker.getReport(view);

        assertEquals("{\"as\":\"a\",\"cas\":\"b\"}", text);
        // Two events follow: 9300004 carries the chosen text as msg, and 11300011 carries the as
        // and cas values.
        assertEquals("9300004/0/0 11300011/0/0", reports.codes());
        assertEquals(text, param(reports.sent.get(0), "msg"));
        assertEquals("a", param(reports.sent.get(1), "as"));
        assertEquals("b", param(reports.sent.get(1), "cas"));
        ViewImpression imp = tracker.getImpression(view);
        assertSame(ad.adInfo, imp.getAdInfo());
        assertEquals("extra", imp.extra);
    }

    @Test
    public void emptyTextReportsWhyByErrorType() {
        View tracked = new View(context);
        tracker.registerView(tracked, ad("[]", ""));
        View untracked = new View(context);

        // Each empty result sends 11300010 with the given type as first value. The second value is
        // 3 for a registered view, 2 for an unregistered one and 1 for no view at all.
        assertEquals("", tracker.report(tracked, null, 1));
        assertEquals("", tracker.report(untracked, null, 2));
        assertEquals("", tracker.report(null, "app-key", 4));
        assertEquals("", tracker.report(null, null, 3));

        // an empty text skips the apk check
        assertEquals("11300010/1/3 11300010/2/2 11300010/4/1 11300010/3/1", reports.codes());
    }

    @Test
    public void matchingApkValuesAndUnflaggedScenesSendNothing() {
        View view = new View(context);
        // Scene 1 holds equal as and cas values, and the flag is empty.
        tracker.registerView(view, ad("[\"\", {\"as\":\"a\",\"cas\":\"a\"}, \"x\"]", ""));

        // With matching values the text comes back and no event is sent.
        assertEquals("{\"as\":\"a\",\"cas\":\"a\"}", tracker.report(view, null, 1));
        assertEquals("", reports.codes());
        // text that is no JSON is reported before the apk is looked up
        tracker.getReport(view);
        assertEquals("11300011/0/0", reports.codes());
        // isDir is sent as the string "null", not as a missing value.
        assertEquals("null", param(reports.sent.get(0), "isDir"));
    }

    @Test
    public void untrackedOrMissingRegistrationsAreReported() {
        View view = new View(context);
        tracker.registerView(null, ad("[]", ""));
        tracker.registerView(view, ad("[]", ""));
        tracker.unregister(view);

        assertNull(tracker.getImpression(view));
        // Two events are sent: 1130008 for the null view, and 1130016, whose msg names the view.
        // After unregister the view has no impression.
        assertEquals("1130008/0/0 1130016/0/0", reports.codes());
        assertEquals(view.toString(), param(reports.sent.get(1), "msg"));
    }

    @Test
    public void viewOfTheActivityThatWentToTheBackgroundIsReported() {
        Activity activity = Robolectric.buildActivity(Activity.class).get();
        // Starting and then stopping the activity makes it the one that went to the background.
        ActivityTracker.getInstance().lifecycleCallbacks.onActivityStarted(activity);
        ActivityTracker.getInstance().lifecycleCallbacks.onActivityStopped(activity);

        tracker.registerView(new View(context), ad("[]", ""));
        tracker.registerView(new View(activity), ad("[]", ""));

        // Only the view whose context is the stopped activity sends 9120010. The
        // application-context view sends nothing.
        assertEquals("9120010/0/0", reports.codes());
    }

    @Test
    public void theEntryListHolderInitialisesWithItsEntry() {
        // The holder's list is filled when the class loads, with "p" first.
        assertEquals("p", ListHolder.entries.get(0));
    }
}
