/*
 * Drives a new championship to its first match, saves and quits from the pause menu, then builds a
 * fresh canvas on the same midlet and resumes from the menu. The resumed game must match the saved
 * round, first-round draw and opponent. Losing that match must clear the saved game, so Resume
 * then leads to the no-saved-game page and back to the menu.
 */
import static org.junit.Assert.*;

import java.util.Arrays;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;
import org.microemu.MIDletBridge;

public class SaveTest {

    @Test
    public void aSavedChampionshipIsResumedAtTheNextStartUntilItEnds() throws Exception {
        GameCanvas c = Phone.menu();
        Phone.press(c, Canvas.DOWN);
        Phone.press(c, Canvas.FIRE); // New Championship
        Phone.frames(c, 1);
        Phone.press(c, Canvas.FIRE);
        Phone.framesUntil(c, GameCanvas.MATCH);
        // Kept before quitting so the resumed game can be compared with them.
        String[] draw = c.strtScr.shuffleFstRnd;
        String opponent = c.game.OName;
        c.keyPressed(GameCanvas.SOFT_LEFT);
        // From the first row, two presses down reach row 2, Save & Quit.
        Phone.press(c, Canvas.DOWN);
        Phone.press(c, Canvas.DOWN);
        Phone.press(c, Canvas.FIRE); // Save & Quit
        // Quitting leaves a different MIDlet current in the bridge.
        assertNotSame(c.midlet, MIDletBridge.getCurrentMIDlet());

        // the next start reads the saved game, and the menu's Resume brings it back
        GameCanvas next = new GameCanvas(c.midlet);
        Phone.title(next);
        Phone.press(next, Canvas.FIRE);
        Phone.press(next, Canvas.DOWN);
        Phone.press(next, Canvas.DOWN);
        Phone.press(next, Canvas.FIRE); // Resume
        assertEquals(GameCanvas.CHAMP, next.page);
        assertTrue(next.game.champ);
        assertEquals(1, next.strtScr.Round);
        assertArrayEquals(draw, next.strtScr.shuffleFstRnd);
        assertEquals(opponent, next.game.OName);

        // lost, the championship is gone, and Resume says so
        Phone.press(next, Canvas.FIRE);
        Phone.framesUntil(next, GameCanvas.MATCH);
        // A lost championship match ends the championship.
        Phone.matchPoint(next.game, false);
        assertEquals(GameCanvas.LOSE_CHAMP, next.page);
        Phone.press(next, Canvas.FIRE);
        Phone.press(next, Canvas.DOWN);
        Phone.press(next, Canvas.DOWN);
        Phone.press(next, Canvas.FIRE);
        assertEquals(GameCanvas.NO_SAVED_GAME, next.page);
        Phone.press(next, Canvas.FIRE);
        assertEquals(GameCanvas.MENU, next.page);
        assertNull(next.savedGame);
    }
}
