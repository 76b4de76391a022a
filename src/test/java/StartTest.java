import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Image;
import javax.microedition.midlet.MIDlet;

import org.junit.Test;

public class StartTest {

    @Test
    public void loadsAndReachesTheMenuWhereTheArrowsMoveTheHighlight() throws Exception {
        GameCanvas c = Phone.menu(); // loader, splash, title, fire
        // Every loading step has run: the counter has reached the total.
        assertEquals(c.totalgameData, c.loadCtr);
        assertNotNull(c.strtScr.Title);
        assertNotNull(c.game.names);
        assertEquals(GameCanvas.MENU, c.page);
        Phone.press(c, Canvas.DOWN);
        Phone.press(c, Canvas.DOWN);
        // Two DOWNs from the first row, index 0, land on row 2.
        assertEquals(2, c.strtScr.selRectPos);
        Phone.press(c, Canvas.UP);
        Phone.press(c, Canvas.UP);
        Phone.press(c, Canvas.UP);
        // round from the first row to Quit, the last of six
        assertEquals(5, c.strtScr.selRectPos);
    }

    @Test
    public void readPackageReadsAnImageOutOfResPakAndNullForANameItDoesNotHold() throws Exception {
        ReadPackage.Init(Phone.menu().midlet);
        Image names = ReadPackage.getImage("names.png");
        assertEquals(20, names.getWidth());
        assertEquals(56, names.getHeight());
        // A name missing from res.pak gives null rather than an exception.
        assertNull(ReadPackage.getImage("court.png"));
        // the same image through a stream that skips a few bytes a call
        MIDlet phone = ReadPackage.m;
        ReadPackage.m = (MIDlet) Bites.make("TennisMidlet");
        try {
            // The height must match the one read through the phone's stream.
            assertEquals(56, ReadPackage.getImage("names.png").getHeight());
        } finally {
            ReadPackage.m = phone; // the tests after this one read through the phone's own stream
        }
    }

    @Test
    public void translateFindsAShippedTextAndGivesNothingForAnUnknownOne() throws Exception {
        startScreens s = Phone.menu().strtScr;
        s.readDirectory();
        assertEquals("New Championship", s.Translate("New Championship"));
        assertEquals("Mac", s.Translate("Mac"));
        // A text missing from the table gives the empty string, not the text itself.
        assertEquals("", s.Translate("Deuce"));
        // the whole table through a stream that reads a few bytes a call
        Object t = Bites.make("startScreens", s.Gc);
        Bites.open(t.getClass().getDeclaredField("lang")).set(t, "en");
        Bites.call(t, "readDirectory");
        assertEquals("Kel", Bites.call(t, "Translate", "Kel"));
    }
}
