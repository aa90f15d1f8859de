package app.image.chunk;

import java.io.File;

/**
 * Whether a cached image file can be opened: a regular file with content.
 */
public final class FileValidator {

    public static boolean isValid(File file) {
        return file.isFile() && file.length() > 0;
    }
}
