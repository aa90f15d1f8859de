/*
 * Checks PluginInstaller.installFile's return codes for a null config and for a config whose file
 * is missing. It also checks that PluginManager, after savePluginInfo, reports the saved package
 * as installed and another as not.
 */
package com.vivo.unionsdk.plugin;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import com.vivo.unionsdk.plugin.install.PluginInstaller;
import com.vivo.unionsdk.plugin.update.check.config.PluginConfig;
import com.vivo.unionsdk.update.PluginManager;
import com.vivo.unionsdk.update.UpdateInfo;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginInstallTest {
    @Test
    public void anUnreadableArchiveIsRefusedAndTheInstalledPluginIsRemembered() {
        Application app = RuntimeEnvironment.getApplication();
        PluginConfig config = new PluginConfig();
        config.packageName = "com.example.plugin";

        // A null config gives -1.
        assertEquals(-1, PluginInstaller.installFile(app, "x.apk", null));
        // A config with a package name and a path to a file that was never written gives 3.
        assertEquals(3, PluginInstaller.installFile(app, new File(app.getFilesDir(), "missing.apk").getPath(), config));

        UpdateInfo info = new UpdateInfo();
        // The package name serves as the update info's key, which isInstalled then matches.
        info.key = config.packageName;
        PluginManager.getInstance(app).savePluginInfo(info);
        assertTrue(PluginManager.getInstance(app).isInstalled("com.example.plugin"));
        assertFalse(PluginManager.getInstance(app).isInstalled("com.example.other"));
    }
}
