package com.nokia.mid.sound;

/**
 * Stand-in for the phone's tone player of the Nokia UI API, which no registry serves. It keeps
 * the tone bytes and the gain, makes no sound, and prints one line each time a tone is played.
 * A tone counts as playing for 300 ms a repeat.
 */
public class Sound {

    public static final int FORMAT_TONE = 1;

    private byte[] data;
    private int gain = 255;
    private long playingUntil;

    /**
     * type is ignored here; the Nokia class reads data by it.
     */
    public Sound(byte[] data, int type) {
        this.data = data;
    }

    public void setGain(int gain) {
        this.gain = gain;
    }

    /**
     * 0 while a tone plays, 1 when it is stopped.
     */
    public int getState() {
        return System.currentTimeMillis() < playingUntil ? 0 : 1;
    }

    public void play(int loop) {
        System.out.println("Sound: playing a " + data.length + "-byte tone at gain " + gain + ", " + loop + " time(s)");
        playingUntil = System.currentTimeMillis() + 300L * loop;
    }

    public void stop() {
        playingUntil = 0;
    }
}
