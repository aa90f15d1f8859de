/*
 * Drives the singleton UnionSdkManager through a failed init, a login, a cookie write, a login
 * cancel and two recharges. It then checks what reaches the game's VivoAccountCallback, the
 * CookieSyncer and the shown dialogs. Although init throws, the later calls still work on the same
 * manager, so state set here carries through the test.
 */
package com.vivo.unionsdk.auth;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertThrows;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Application;
import android.app.Dialog;

import com.vivo.sdkplugin.account.AccountInfo;
import com.vivo.unionsdk.open.VivoAccountCallback;
import com.vivo.unionsdk.open.VivoConfigInfo;
import com.vivo.unionsdk.open.VivoRechargeInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class LoginResultTest {
    @Test
    public void withBlankHiddenInterfaceNamesInitRefusesYetALoginReachesTheGamesCallbackItsCookiesAreKeptAndACancelIsReported() {
        Application app = RuntimeEnvironment.getApplication();
        List<String> seen = new ArrayList<>();
        UnionSdkManager manager = UnionSdkManager.getInstance();
        // with no plug-in client the session falls back to the SDK client, whose interface check
        // compares against blank hidden names and refuses; the manager keeps its context
        assertThrows(RuntimeException.class, () -> manager.init(app, "123", false, new VivoConfigInfo()));
        // Each callback method records its event as a string, so the joined list shows the order
        // of calls.
        manager.addAccountCallback(Robolectric.buildActivity(Activity.class).get(), new VivoAccountCallback() {
            @Override
            public void onVivoAccountLogin(String name, String openId, String authToken) {
                seen.add("login " + openId);
            }

            @Override
            public void onVivoAccountLogout(int requestCode) {
                seen.add("logout");
            }

            @Override
            public void onVivoAccountLoginCancel() {
                seen.add("cancel");
            }
        });
        AccountInfo account = new AccountInfo();
        account.setUserId("u1");

        // Work already posted to the main looper runs before login.
        ShadowLooper.idleMainLooper();
        manager.login(account);
        CookieSyncer syncer = CookieSyncer.getInstance(app);
        // The cookie is written for the same account, after which the syncer names u1 as its last
        // account.
        syncer.encryptCookie(account, "k=v");
        // The reason string is not recorded; the callback only hears cancel.
        manager.onLoginCancel("user");

        // The login's openId equals the account's user id u1, and no logout appears between login
        // and cancel.
        assertEquals("[login u1, cancel]", seen.toString());
        assertEquals("u1", syncer.getLastAccount());

        // two recharges wait for the connection: the second wait dialog takes the first one's place
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        // Both recharges pass a null callback.
        manager.recharge(activity, new VivoRechargeInfo(), null);
        manager.recharge(activity, new VivoRechargeInfo(), null);
        ShadowLooper.idleMainLooper();
        // getShownDialogs also keeps dialogs closed since, so the first is listed but no longer
        // showing.
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        assertEquals(2, shown.size());
        assertFalse(shown.get(0).isShowing());
        assertTrue(shown.get(1).isShowing());
    }
}
