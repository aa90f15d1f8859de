/*
 * Registers accounts with the AccountManager singleton and checks lookup by package, the switch to
 * a parent account's id and name, the masking of a name, and unregistering.
 */
package com.vivo.sdkplugin.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class AccountManagerTest {

    private static AccountInfo account(String userId, String username) {
        AccountInfo info = new AccountInfo();
        info.setUserId(userId);
        info.setUsername(username);
        return info;
    }

    /** The mask between head and tail is a blank hidden string, so the masked name is head plus last character. */
    @Test
    public void accountHeldForOwnPackageAndNameMaskedWithBlankHiddenMask() {
        Application app = RuntimeEnvironment.getApplication();
        AccountManager manager = AccountManager.getInstance();
        manager.init(app);

        AccountInfo user = account("user-1", "playerone");
        AccountInfo parent = account("parent-1", "guardian99");
        // The user's parent package is set to the parent's user id, and getEffectiveId and
        // resolveUsername are then expected to give the parent's values.
        user.setParentPackage("parent-1");
        manager.register(app.getPackageName(), user, parent);
        manager.register("other.package", account("user-2", "x"), null);

        assertSame(user, manager.findAccountByPackage(app.getPackageName()));
        // The account registered for other.package is expected not to be found under that package.
        assertNull(manager.findAccountByPackage("other.package"));
        assertEquals("parent-1", user.getEffectiveId());
        assertEquals("guardian99", user.resolveUsername());
        // guardian99 has 10 characters, and the masked form keeps the first four plus the last
        // one, giving guar9; the two-character pl gives p.
        assertEquals("guar9", AccountMasker.maskAccount(user.resolveUsername()));
        assertEquals("p", AccountMasker.maskAccount("pl"));

        // Unregistering the app's own package with 0 removes its account.
        manager.unregister(app.getPackageName(), 0);
        assertNull(manager.findAccountByPackage(app.getPackageName()));
    }
}
