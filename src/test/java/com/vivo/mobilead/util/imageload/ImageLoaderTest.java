package com.vivo.mobilead.util.imageload;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import com.vivo.mobilead.cache3.AdManager;
import com.vivo.mobilead.model.VivoAdError;
import com.vivo.mobilead.util.image.load.callback.ImageCallback;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoaderTest {

    private List<Object> load(String url) throws Exception {
        final List<Object> got = new ArrayList<>();
        ImageLoader.getInstance().loadImageAsync(url, new ImageCallback() {
            @Override
            public void onFileLoaded(String u, byte[] data, File file) {
                got.add(data);
            }

            @Override
            public void onError(VivoAdError error) {
                got.add(error.getCode());
            }
        });
        long end = System.currentTimeMillis() + 15000;
        while (got.isEmpty() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(20);
        }
        return got;
    }

    // The GIF suffix is a blank hidden string, so every address counts as a GIF and is handed on as
    // bytes; the fetch's method name is blank too, so an image not yet cached fails with 40214.
    @Test
    public void cachedImageComesFromTheCache_uncachedFetchWithBlankHiddenMethodFails() throws Exception {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        com.vivo.mobilead.manager.AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        byte[] image = {1, 2, 3, 4};
        String url = "http://127.0.0.1:1/a.png";
        AdManager.getInstance().putToSession1(url, new ByteArrayInputStream(image));

        List<Object> got = load(url);
        assertEquals(1, got.size());
        assertArrayEquals(image, (byte[]) got.get(0));

        assertEquals(40214, load("http://127.0.0.1:1/b.png").get(0));
        assertEquals(40219, load("").get(0));
    }

    // A load for the address has already told its callbacks and waits to be removed: a caller that
    // comes now still gets an answer, from a load of its own.
    @Test
    public void aCallerThatComesAfterTheRunningLoadAnsweredStillGetsAnAnswer() throws Exception {
        AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        com.vivo.mobilead.manager.AdManager.getInstance().init(RuntimeEnvironment.getApplication());
        final String url = "http://127.0.0.1:1/c.png";
        ImageLoadTask finished = new ImageLoadTask.Builder(url).build();
        finished.notifyError(new VivoAdError("", 40214));
        ImageLoader.getTasks().put(url, finished);
        new Thread(() -> {
            try {
                Thread.sleep(300); // the finished load is removed a little later, as its runner does
            } catch (InterruptedException ignored) {
            }
            ImageLoader.getTasks().remove(url);
        }).start();

        assertEquals(Collections.<Object>singletonList(40214), load(url));
    }
}
