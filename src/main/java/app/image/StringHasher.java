/*
 * Turns MessageDigest output into text. Each digest byte becomes two entries from a sixteen-entry
 * table. hashString digests a copy of a string's bytes. hashFile streams a file through a digest
 * in 16 KB chunks. Both build their text with bytesToString, which calls byteToString once per
 * byte.
 */
package app.image;

import app.crypto.ByteStringDecrypter;
import app.crypto.StringDecoder;

import java.io.File;
import java.io.FileInputStream;
import java.security.MessageDigest;

public class StringHasher {

    // Returns the input unchanged if hashing fails after it was copied.
    public static String hashString(String input) {
        String result = null;
        try {
            // A null input makes this copy throw, so the method returns null.
            result = new String(input);
            result = bytesToString(MessageDigest.getInstance(ByteStringDecrypter.decryptToString(new byte[]{}, 75)).digest(result.getBytes(StringDecoder.decodeString(new byte[]{}, 91))));
        }
        catch (Exception ignored) {
        }
        return result;
    }

    public static String byteToString(byte value) {
        // Widens the signed byte and moves negatives into 0 to 255, so -1 becomes 255.
        int index = value;
        if (index < 0) {
            index += 256;
        }
        // The high four bits pick the first entry and the low four bits the second. For example,
        // 26 gives entries 1 and 10, and 255 gives entries 15 and 15.
        return digitTable[index / 16] + digitTable[index % 16];
    }

    public static String hashFile(File file) {
        // A null or missing file gives an empty string, and so does any digest or read error
        // below.
        if (file == null || !file.exists()) {
            return "";
        }
        FileInputStream stream = null;
        try {
            MessageDigest digest = MessageDigest.getInstance(StringDecoder.decodeString(new byte[]{}, 186));
            stream = new FileInputStream(file);
            byte[] chunk = new byte[16384];
            while (true) {
                int read = stream.read(chunk);
                // Ends the loop at end of stream, where read returns -1. Only the bytes actually
                // read are fed to the digest.
                if (read <= 0) {
                    break;
                }
                digest.update(chunk, 0, read);
            }
            return bytesToString(digest.digest());
        }
        catch (Exception e) {
            return "";
        }
        finally {
            // Runs on every path, including the return inside the catch. A failure to close is
            // swallowed so that the result still comes back.
            if (stream != null) {
                try {
                    stream.close();
                }
                catch (Exception ignored) {
                }
            }
        }
    }

    public static String bytesToString(byte[] bytes) {
        // An empty array yields an empty string.
        StringBuffer buffer = new StringBuffer();
        for (int i = 0; i < bytes.length; i++) {
            buffer.append(byteToString(bytes[i]));
        }
        return buffer.toString();
    }

    /**
     * Holds exactly sixteen entries, indexed 0 to 15 by byteToString. Any other count breaks that
     * lookup.
     */
    public static final String[] digitTable = {
            ByteStringDecrypter.decryptToString(new byte[]{}, 97),
            StringDecoder.decodeString(new byte[]{}, 247),
            ByteStringDecrypter.decryptToString(new byte[]{}, 148),
            StringDecoder.decodeString(new byte[]{}, 21),
            StringDecoder.decodeString(new byte[]{}, 226),
            ByteStringDecrypter.decryptToString(new byte[]{}, 102),
            StringDecoder.decodeString(new byte[]{}, 123),
            ByteStringDecrypter.decryptToString(new byte[]{}, 190),
            StringDecoder.decodeString(new byte[]{}, 196),
            StringDecoder.decodeString(new byte[]{}, 233),
            StringDecoder.decodeString(new byte[]{}, 154),
            StringDecoder.decodeString(new byte[]{}, 10),
            StringDecoder.decodeString(new byte[]{}, 105),
            ByteStringDecrypter.decryptToString(new byte[]{}, 53),
            ByteStringDecrypter.decryptToString(new byte[]{}, 110),
            ByteStringDecrypter.decryptToString(new byte[]{}, 84)
    };
}
