import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

public class ReadPackage {

    static int fileCount;
    static String[] filenames;
    static int[] filepos;
    static int[] filelen;
    static DataInputStream dis;
    static Image[] images;
    static MIDlet m;
    static InputStream is;

    /**
     * Reads the index of res.pak once; later calls return at once. The layout is an int count,
     * then per entry a 20-byte name padded with spaces or zeros, an int offset and an int length.
     */
    public static void Init(MIDlet m1) {
        try {
            if (m != null) {
                return;
            }

            m = m1;
            is = m.getClass().getResourceAsStream("/res.pak");
            dis = new DataInputStream(is);


            fileCount = dis.readInt();

            byte[] tmpbyte = new byte[20];
            filenames = new String[fileCount];
            filepos = new int[fileCount];
            filelen = new int[fileCount];
            images = new Image[fileCount];
            for (int i = 0; i < fileCount; i++) {
                dis.readFully(tmpbyte);
                filenames[i] = new String(tmpbyte).trim();
                filepos[i] = dis.readInt();
                filelen[i] = dis.readInt();
            }
            dis.close();
            dis = null;
            is = null;
        } catch (Exception ex) {
            System.out.println("Exception in Init " + ex);
            try {
                dis.close();
            } catch (Exception e) {
                System.out.println("Exception in Init " + e);
            }
        }
    }

    /**
     * Opens a fresh stream each time, skips to the stored offset and decodes the bytes as an
     * image, and closes the stream. It returns null if the name is unknown or reading fails.
     * Offsets are counted from the start of the file, index included.
     */
    public static Image readByteArrayFromPAK(String name) throws Exception {
        try {
            is = m.getClass().getResourceAsStream("/res.pak");
            dis = new DataInputStream(is);

            for (int i = 0; i < fileCount; i++) {
                if (name.equals(filenames[i])) {

                    // skip may move past fewer bytes than asked, so it is asked again for the
                    // rest. One byte is read after each skip, so that every turn moves on, and at
                    // the end of the file readByte throws.
                    for (long left = filepos[i]; left > 0; left--) {
                        left -= dis.skip(left - 1);
                        dis.readByte();
                    }
                    byte[] tmpbyte = new byte[filelen[i]];
                    dis.readFully(tmpbyte);
                    dis.close();
                    Image im = Image.createImage(tmpbyte, 0, tmpbyte.length);

                    tmpbyte = null;
                    is = null;
                    dis = null;
                    System.gc();
                    return im;
                }
            }
        } catch (Exception e) {
            System.out.println("Exception in ReadbyteArray: " + e);
        }
        try {
            dis.close(); // the name was not found, or reading failed
        } catch (Exception e) {
            System.out.println("Exception in ReadbyteArray: " + e);
        }
        is = null;
        dis = null;
        return null;
    }

    public static Image getImage(String imName) {
        try {
            return readByteArrayFromPAK(imName);
        } catch (Exception e) {
            System.out.println("Exception in getImage: " + e);
        }

        return null;
    }
}
