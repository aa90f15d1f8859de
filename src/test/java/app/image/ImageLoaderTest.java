/*
 * Checks the image helpers under Robolectric: decoding a file down to its ImageView's size,
 * recognising GIF and AVIF files by their leading bytes, and choosing a target size from a view's
 * layout params or, with no view, from the screen.
 */
package app.image;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Application;
import android.graphics.Bitmap;
import android.view.ViewGroup;
import android.widget.ImageView;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.nio.file.Files;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ImageLoaderTest {

    @Rule
    public TemporaryFolder tmp = new TemporaryFolder();

    /**
     * ISO-8859-1 maps each char to one byte of the same value, so escaped header bytes reach the
     * file unchanged, followed by four filler characters.
     */
    private File file(String name, String header) throws Exception {
        File file = tmp.newFile(name);
        Files.write(file.toPath(), (header + "0000").getBytes("ISO-8859-1"));
        return file;
    }

    @Test
    public void decodesAFileAtASampleSizeThatFitsTheView() throws Exception {
        File png = tmp.newFile("a.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(400, 200, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(100, 50));

        // A 400x200 source into a 100x50 view is a 4:1 reduction on both sides, so the bitmap
        // comes back at exactly the view's size.
        Bitmap bitmap = ImageLoader.loadImage(png, view, false);
        assertEquals(100, bitmap.getWidth());
        assertEquals(50, bitmap.getHeight());
        // 4000x3000 into 1000x1000 gives 4, while 400x300 already fits and stays at 1.
        assertEquals(4, ImageLoader.calculateSampleSize(4000, 3000, 1000, 1000));
        assertEquals(1, ImageLoader.calculateSampleSize(400, 300, 1000, 1000));
    }

    @Test
    public void forcedAvifThatCannotBeDecodedFallsBackToThePlatformDecoder() throws Exception {
        File png = tmp.newFile("b.png");
        try (FileOutputStream out = new FileOutputStream(png)) {
            Bitmap.createBitmap(40, 20, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        ImageView view = new ImageView(RuntimeEnvironment.getApplication());
        view.setLayoutParams(new ViewGroup.LayoutParams(40, 20));
        // Forcing AVIF on a PNG must still give the platform-decoded bitmap, not null or an
        // exception.
        assertEquals(40, ImageLoader.loadImage(png, view, true).getWidth());
    }

    @Test
    public void recognisesGifAndAvifByTheirHeaders() throws Exception {
        assertTrue(ImageLoader.isGif(file("a.gif", "GIF89a")));
        assertTrue(ImageLoader.isGif(file("b.gif", "GIF87a")));
        // Only the version differs from the two accepted headers, so the check covers the whole
        // signature and not just its prefix.
        assertFalse(ImageLoader.isGif(file("c.gif", "GIF88a")));
        assertTrue(ImageLoader.isAvif(file("a.avif", "\0\0\0\034ftypavif")));
        assertFalse(ImageLoader.isAvif(file("b.avif", "\0\0\0\034ftypxvif")));
        assertFalse(ImageLoader.isAvif(file("c.avif", "\0\0\0\034ftypaxif")));
    }

    @Test
    public void targetSizeComesFromTheViewItsLayoutParamsAndTheScreen() {
        Application app = RuntimeEnvironment.getApplication();
        ImageView view = new ImageView(app);
        view.setLayoutParams(new ViewGroup.LayoutParams(300, ViewGroup.LayoutParams.WRAP_CONTENT));
        // Width 300 comes from the params, and the WRAP_CONTENT height follows the 600x400 ratio:
        // 300 * 400 / 600 = 200; the smaller target sets scaleDown.
        ImageLoader.TargetSize size = ImageLoader.computeTargetSize(view, 600, 400);
        assertEquals(300, size.getWidth());
        assertEquals(200, size.getHeight());
        assertTrue(size.scaleDown);

        // The tracker is started before the null-view call, which then takes both sides from the
        // display metrics.
        ActivityTracker.getInstance().start(app);
        size = ImageLoader.computeTargetSize(null, 600, 400);
        assertEquals(app.getResources().getDisplayMetrics().widthPixels, size.getWidth());
        assertEquals(app.getResources().getDisplayMetrics().heightPixels, size.getHeight());
    }
}
