/*
 * Checks that PluginExtractor.extractPlugin, given an APK zip with an asset entry and an x86
 * library entry, creates the target folder. It writes only the library's bytes there, under the
 * bare file name.
 */
package com.vivo.unionsdk.plugin.loader;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class PluginExtractorTest {
    @Test
    public void withBlankHiddenPathsThePluginsLibraryEntriesAreExtractedAndOthersAreNot() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        File apk = new File(app.getCacheDir(), "plugin.apk");
        // Closing the zip finishes the archive, so the file is complete before extraction reads
        // it.
        try (ZipOutputStream zip = new ZipOutputStream(new FileOutputStream(apk))) {
            zip.putNextEntry(new ZipEntry("assets/a.txt"));
            zip.write(new byte[]{9});
            zip.putNextEntry(new ZipEntry("lib/x86/libfoo.so"));
            zip.write(new byte[]{1, 2, 3});
        }
        // The app's sourceDir is pointed at the same archive before extraction.
        app.getApplicationInfo().sourceDir = apk.getPath();
        File root = new File(app.getFilesDir(), "plugin");

        PluginExtractor.extractPlugin(app, apk.getPath(), root.getPath());

        // libfoo.so lands straight under root, without its lib/x86 folders, and holds the bytes 1,
        // 2, 3.
        assertArrayEquals(new byte[]{1, 2, 3}, Files.readAllBytes(new File(root, "libfoo.so").toPath()));
        // The asset entry is not extracted.
        assertFalse(new File(root, "a.txt").exists());
        assertTrue(root.isDirectory());
    }
}
