import static org.junit.Assert.assertEquals;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Display;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

import org.microemu.MIDletBridge;
import org.microemu.app.Headless;

/**
 * Starts TennisMidlet in MicroEmulator's windowless phone, with a memory record store, and plays
 * its keys. Past the title the tests play the frames themselves, in place of the frame thread.
 */
class Phone {

    static GameCanvas canvas;
    static Graphics g;

    static GameCanvas start() throws Exception {
        if (canvas == null) {
            // The emulator starts only once. The canvas is shared by all the tests, so each test
            // begins on the page the last one left.
            Headless.main(new String[]{"--appclassloader", "system", "TennisMidlet"});
            // An off-screen 176x208 image, the size the canvas lays its screens out for.
            g = Image.createImage(176, 208).getGraphics();
            canvas = (GameCanvas) Display.getDisplay(MIDletBridge.getCurrentMIDlet()).getCurrent();
        }
        return canvas;
    }

    /**
     * The menu, reached from the title with fire, or shown again after an earlier test.
     */
    static GameCanvas menu() throws Exception {
        GameCanvas c = start();
        // LOADER, SPLASH and TITLE are the only pages before the menu.
        if (c.page <= GameCanvas.TITLE) {
            title(c);
            press(c, Canvas.FIRE);
        } else {
            // Clearing the pause removes the Resume row, so the menu rows are in the same places
            // for every test.
            c.game.GamePaused = false;
            c.showPage(GameCanvas.MENU, 0);
        }
        return c;
    }

    /**
     * Plays the last point of a match that the player, or the opponent, is one point from winning.
     */
    static void matchPoint(Game g, boolean player) {
        // The player leads one set to none, 5 games to 0 and 40 to 0 (or the reverse), and
        // restartPoint then settles the point.
        g.setI = (short) (player ? 1 : 0);
        g.setU = (short) (player ? 0 : 1);
        g.gameI = (byte) (player ? 5 : 0);
        g.gameU = (byte) (player ? 0 : 5);
        g.pntI = (short) (player ? 40 : 0);
        g.pntU = (short) (player ? 0 : 40);
        g.ball.Z = player ? 255 : 0;
        g.restartPoint();
    }

    static void press(GameCanvas c, int action) {
        // The action is turned into the phone's key code for it, the same way a real key press
        // arrives.
        c.keyPressed(c.getKeyCode(action));
    }

    /**
     * Waits for the frame thread to load the game and show the title, then stops it.
     */
    static void title(GameCanvas c) throws InterruptedException {
        for (int i = 0; i < 500 && c.page != GameCanvas.TITLE; i++) {
            Thread.sleep(20);
        }
        // The frame thread is stopped. The sleep outlasts its last 70 ms frame, so no frame of its
        // own overlaps the tests' frames.
        c.thread = null;
        Thread.sleep(200);
        assertEquals(GameCanvas.TITLE, c.page);
    }

    static void frames(GameCanvas c, int n) {
        for (int i = 0; i < n; i++) {
            c.nextFrame();
            // paint is called directly because the match moves forward inside it.
            c.paint(g);
        }
    }

    static void framesUntil(GameCanvas c, int page) {
        // 100 frames is more than the 7 the game loader needs.
        for (int i = 0; i < 100 && c.page != page; i++) {
            frames(c, 1);
        }
        assertEquals(page, c.page);
    }
}
