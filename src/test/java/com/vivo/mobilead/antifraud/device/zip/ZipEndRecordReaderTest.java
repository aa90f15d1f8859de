package com.vivo.mobilead.antifraud.device.zip;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;

import android.app.Application;
import android.util.Pair;

import org.junit.Rule;
import org.junit.Test;
import org.junit.rules.TemporaryFolder;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.io.File;
import java.io.FileOutputStream;
import java.io.RandomAccessFile;
import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ZipEndRecordReaderTest {
    @Rule
    public TemporaryFolder dir = new TemporaryFolder();

    private File zip(String comment) throws Exception {
        File file = dir.newFile();
        try (ZipOutputStream out = new ZipOutputStream(new FileOutputStream(file))) {
            out.putNextEntry(new ZipEntry("a.txt"));
            out.write("hello".getBytes(StandardCharsets.UTF_8));
            out.closeEntry();
            if (comment != null) {
                out.setComment(comment);
            }
        }
        return file;
    }

    @Test
    public void findsTheEndRecordBehindAComment_andReadsTheCentralDirectory() throws Exception {
        String comment = "channel=PK\u0005\u0006 inside";
        File file = zip(comment);
        try (RandomAccessFile raf = new RandomAccessFile(file, "r")) {
            Pair<ByteBuffer, Long> record = ZipEndRecordReader.findEndRecord(raf);
            long eocd = record.second;
            int commentLength = comment.getBytes(StandardCharsets.UTF_8).length;
            assertEquals(raf.length() - 22 - commentLength, eocd);
            long cdSize = ZipEndRecordReader.getCentralDirectorySize(record.first);
            assertEquals(eocd, ZipEndRecordReader.getCentralDirectoryOffset(record.first) + cdSize);
            byte[] tail = new byte[commentLength];
            raf.seek(eocd + 22);
            raf.readFully(tail);
            assertEquals(comment, new String(tail, StandardCharsets.UTF_8));
            assertFalse(ZipEndRecordReader.hasZip64Locator(raf, eocd));
        }

        File notZip = dir.newFile();
        try (FileOutputStream out = new FileOutputStream(notZip)) {
            out.write(new byte[64]);
        }
        try (RandomAccessFile raf = new RandomAccessFile(notZip, "r")) {
            assertNull(ZipEndRecordReader.findEndRecord(raf));
        }
    }
}
