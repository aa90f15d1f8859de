/*
 * Reads a file through a counting stream; rewinding closes it and opens the file again in a fresh
 * counting stream, so the position restarts at zero.
 */
package app.rewind;

import java.io.File;
import java.io.FileInputStream;
import java.io.IOException;

public class FileRewindStream extends DelegatingRewindable {
    public final File file;
    public String name;

    public FileRewindStream(File file, String name) throws IOException {
        super(new CountingInputStream(new FileInputStream(file)));
        this.file = file;
        this.name = name;
    }

    @Override
    public void reset() throws IOException {
        this.delegate.close();
        this.delegate = new CountingInputStream(new FileInputStream(this.file));
    }
}
