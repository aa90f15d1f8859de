package app.media;

import java.io.File;

/**
 * A cached image file and the key it is cached under.
 */
public class ImageFile {
    public final File file;
    public final String cacheKey;

    private ImageFile(File file, String cacheKey) {
        this.file = file;
        this.cacheKey = cacheKey;
    }

    public static ImageFile open(File file, String cacheKey) {
        return new ImageFile(file, cacheKey);
    }
}
