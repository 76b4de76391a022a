/*
 * Starts matches through the menu on Phone's shared emulated canvas, with the frames played by the
 * test. The tests check that played frames reach a score, that pausing by soft key or by hiding
 * the canvas can be undone from the pause menu and from the main menu's Resume row, and that the
 * move keys set the player's motion.
 */
import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class MatchTest {

    // New Game from the menu, through its loader
    static GameCanvas newGame() throws Exception {
        GameCanvas c = Phone.menu();
        Phone.press(c, Canvas.FIRE);
        assertEquals(GameCanvas.GAME_LOADER, c.page);
        Phone.framesUntil(c, GameCanvas.MATCH);
        return c;
    }

    @Test
    public void aPointPlayedFromTheMenuChangesTheScore() throws Exception {
        GameCanvas c = newGame();
        Game g = c.game;
        assertFalse(g.champ);
        // Plays up to 3000 frames, stopping as soon as either side has scored.
        for (int i = 0; i < 3000 && g.pntI + g.pntU == 0; i++) {
            // fire starts each point, and serves when it is the player's serve
            if (!g.startPt || (g.serveI && !g.ballServed)) {
                c.keyPressed(c.keyFire);
            }
            Phone.frames(c, 1);
        }
        assertTrue(g.pntI + g.pntU > 0);
    }

    @Test
    public void aPausedMatchResumesFromThePauseMenuAndFromTheMainMenu() throws Exception {
        GameCanvas c = newGame();
        c.keyPressed(GameCanvas.SOFT_RIGHT);
        assertEquals(GameCanvas.PAUSE, c.page);
        Phone.press(c, Canvas.FIRE); // Resume Game
        assertEquals(GameCanvas.MATCH, c.page);
        assertFalse(c.game.GamePaused);

        c.hideNotify();
        assertEquals(GameCanvas.PAUSE, c.page);
        Phone.press(c, Canvas.DOWN);
        Phone.press(c, Canvas.FIRE); // Main Menu
        assertEquals(GameCanvas.MENU, c.page);
        // The paused match adds the Resume row, so two downs reach it at row 2.
        Phone.press(c, Canvas.DOWN);
        Phone.press(c, Canvas.DOWN);
        Phone.press(c, Canvas.FIRE); // Resume, drawn while the match is paused
        assertEquals(GameCanvas.MATCH, c.page);
        assertFalse(c.game.GamePaused);
    }

    @Test
    public void aMoveKeyMovesThePlayerAndAHeldOneRuns() throws Exception {
        GameCanvas c = newGame();
        c.keyPressed(c.keyMoveL);
        assertEquals("MOVEL", c.game.I.motion);
        // A repeated right key turns the walk left into a run right.
        c.keyRepeated(c.keyMoveR);
        assertEquals("RUNR", c.game.I.motion);
        c.keyPressed(c.keyUp);
        assertEquals("UP", c.game.I.motion);
    }
}
