/*
 * Loads two tone sounds from resources when constructed, into static fields shared by every
 * instance, and plays them on request at fixed gains. GameSound reads a file into a reused buffer
 * and builds a Sound from only the bytes actually read.
 */
import com.nokia.mid.sound.Sound;

import java.io.DataInputStream;
import java.io.InputStream;

import javax.microedition.midlet.MIDlet;

public class SoundPlayer {

    static Sound clapSound;
    static Sound ballSound;

    public SoundPlayer(MIDlet m) {
        try {
            // One buffer serves both loads, since GameSound copies out the filled part before it
            // returns.
            byte BFR[] = new byte[1000];
            clapSound = GameSound(m, "/clap.ott", BFR);
            ballSound = GameSound(m, "/ball.ott", BFR);
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    public static Sound GameSound(MIDlet m, String fileName, byte[] BFR) throws Exception {

        InputStream s = m.getClass().getResourceAsStream(fileName);
        DataInputStream ds = new DataInputStream(s);
        // read may give fewer bytes than asked, so it goes on until BFR is full or the file ends
        int bytes_Read = 0, r;
        while (bytes_Read < BFR.length && (r = ds.read(BFR, bytes_Read, BFR.length - bytes_Read)) > 0) {
            bytes_Read += r;
        }
        // Files longer than the 1000-byte buffer are cut off at that size.
        byte[] MBFR = new byte[bytes_Read];
        System.arraycopy(BFR, 0, MBFR, 0, MBFR.length);
        Sound snd = new Sound(MBFR, Sound.FORMAT_TONE);
        ds.close();

        return snd;

    }

    public void stopSounds() {
        clapSound.stop();
        ballSound.stop();
    }

    public void playClap() {
        play(clapSound, 1);
    }

    public void playShot() {
        play(ballSound, 1);
    }

    public void play(Sound sound, int repeatCount) {
        try {
            if (sound == clapSound) {
                // The clap plays at gain 192, and every other sound plays at the full 255.
                sound.setGain(192);
            } else {
                sound.setGain(255);
            }
            // start only when not already playing
            if (sound.getState() != 0) {
                sound.play(repeatCount);
            }
        } catch (Exception ex) {
            System.out.println(ex);
        }
    }
}
