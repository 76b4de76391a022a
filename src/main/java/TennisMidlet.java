/*
 * Builds the full-screen canvas on the first startApp only and shows it on every start, so a
 * restart keeps the same game.
 */
import javax.microedition.lcdui.Display;
import javax.microedition.midlet.MIDlet;

public class TennisMidlet extends MIDlet {

    GameCanvas canvas;

    protected void startApp() {
        if (canvas == null) {
            canvas = new GameCanvas(this);
            canvas.setFullScreenMode(true);
        }
        Display.getDisplay(this).setCurrent(canvas);
    }

    protected void pauseApp() {
    }

    protected void destroyApp(boolean unconditional) {
    }
}
