/*
 * Works the Help, About, Sound, Language and Key Setup pages from the menu on Phone's shared
 * canvas. The tests check help scrolling and the same help text read through a stream that hands
 * out a few bytes a call, a sound setting stored and read back by a new Game, a language choice,
 * and a redefined key being refused while another key is blank, then driving a match.
 */
import static org.junit.Assert.*;

import java.lang.reflect.Field;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class OptionsTest {

    GameCanvas c;

    /**
     * Row numbers assume the six-row menu, with no saved championship; menu() clears GamePaused so
     * no Resume row shows for a paused match.
     */
    void open(int menuRow) throws Exception {
        c = Phone.menu();
        for (int i = 0; i < menuRow; i++) {
            Phone.press(c, Canvas.DOWN);
        }
        Phone.press(c, Canvas.FIRE);
    }

    @Test
    public void helpScrollsALineAtATimeWithinItsTextAndAboutShowsItsOwn() throws Exception {
        open(2); // Help
        assertEquals(GameCanvas.HELP, c.page);
        // The frame's paint fills helpTextarr, which the assertions then read.
        Phone.frames(c, 1);
        startScreens s = c.strtScr;
        assertEquals("Fire starts a point.", s.helpTextarr[0]);
        int lines = 0;
        while (s.helpTextarr[lines] != null) {
            lines++;
        }
        // Up at the top leaves scrlY at 53, and one down gives 53 - 13 = 40.
        Phone.press(c, Canvas.UP);
        assertEquals(53, s.scrlY);
        Phone.press(c, Canvas.DOWN);
        assertEquals(40, s.scrlY);
        // More downs than the text has lines stop at the lowest value, the last line at the top.
        for (int i = 0; i < 30; i++) {
            Phone.press(c, Canvas.DOWN);
        }
        assertEquals(53 - 13 * (lines - 1), s.scrlY); // the last line at the top
        Phone.press(c, Canvas.FIRE);
        assertEquals(GameCanvas.MENU, c.page);
        assertEquals(53, s.scrlY);
        // the whole text through a stream that reads a few bytes a call
        Object t = Bites.make("startScreens", c);
        Field text = Bites.open(t.getClass().getDeclaredField("helpTextarr"));
        text.set(t, new String[30]);
        Bites.call(t, "readHelp", "en");
        assertArrayEquals(s.helpTextarr, (String[]) text.get(t));

        open(4); // About
        assertEquals(GameCanvas.ABOUT, c.page);
        Phone.frames(c, 1);
        assertEquals("Tennis for MIDP 2.0", s.aboutTextarr[0]);
    }

    @Test
    public void soundTurnedOffIsStoredAndReadBackByTheNextGame() throws Exception {
        open(3); // Game Options
        Phone.press(c, Canvas.FIRE); // Sound
        assertEquals(GameCanvas.SOUND, c.page);
        assertEquals(0, c.strtScr.selRectPos); // on
        Phone.press(c, Canvas.DOWN);
        Phone.press(c, Canvas.FIRE); // Sound Off
        assertEquals(GameCanvas.OPTIONS, c.page);
        assertFalse(c.game.isSoundOn);
        assertEquals("Easy*Off:Off", GameSettings.getSettings());
        assertFalse(new Game(c).isSoundOn);
    }

    @Test
    public void aLanguageChosenLoadsItsTexts() throws Exception {
        open(3);
        startScreens s = c.strtScr;
        // The language settings are cleared so that the English choice below must set them again
        // and drop the help text.
        s.lang = "";
        s.directoryLength = 0;
        s.helpTextarr = new String[30];
        Phone.press(c, Canvas.DOWN);
        Phone.press(c, Canvas.FIRE); // Language
        assertEquals(GameCanvas.LANG, c.page);
        Phone.frames(c, 1);
        Phone.press(c, Canvas.FIRE); // English
        assertEquals(GameCanvas.OPTIONS, c.page);
        assertEquals("en", s.lang);
        assertEquals("Quit", s.Translate("Quit"));
        assertNull(s.helpTextarr);
    }

    @Test
    public void aKeyIsRedefinedAndLeavingWithABlankKeyIsRefused() throws Exception {
        open(3);
        Phone.press(c, Canvas.DOWN);
        Phone.press(c, Canvas.DOWN);
        Phone.press(c, Canvas.FIRE); // Key Setup
        assertEquals(GameCanvas.KEYS, c.page);
        Phone.press(c, Canvas.FIRE); // Left
        assertTrue(c.strtScr.showMessage);
        c.keyPressed(Canvas.KEY_NUM4);
        assertEquals(Canvas.KEY_NUM4, c.keyMoveL);
        assertEquals(c.getKeyName(Canvas.KEY_NUM4), c.getDescription(c.keyMoveL));
        Phone.press(c, Canvas.DOWN);
        Phone.press(c, Canvas.FIRE); // Right, given the same key
        c.keyPressed(Canvas.KEY_NUM4);
        assertEquals(Canvas.KEY_NUM4, c.keyMoveR);
        assertEquals("", c.getDescription(c.keyMoveL));

        // Two ups from row 1 wrap round through row 0 to row 5, Game Options.
        Phone.press(c, Canvas.UP);
        Phone.press(c, Canvas.UP);
        Phone.press(c, Canvas.FIRE); // Game Options, refused
        assertEquals(GameCanvas.KEYS, c.page);
        assertTrue(c.strtScr.showMessage);
        // Down from row 5 wraps to row 0, Left, and the LEFT action's key fills the blank; up then
        // wraps to row 5, and the exit is allowed.
        Phone.press(c, Canvas.DOWN);
        Phone.press(c, Canvas.FIRE); // Left
        Phone.press(c, Canvas.LEFT);
        Phone.press(c, Canvas.UP);
        Phone.press(c, Canvas.FIRE);
        assertEquals(GameCanvas.OPTIONS, c.page);

        // the new key drives the match
        Phone.press(c, Canvas.DOWN);
        Phone.press(c, Canvas.FIRE); // Main Menu
        Phone.press(c, Canvas.FIRE); // New Game
        Phone.framesUntil(c, GameCanvas.MATCH);
        // KEY_NUM4 is now the right key, so it moves the player right.
        c.keyPressed(Canvas.KEY_NUM4);
        assertEquals("MOVER", c.game.I.motion);
    }
}
