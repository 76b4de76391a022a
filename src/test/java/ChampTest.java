/*
 * Plays a championship through Phone's emulated canvas and checks its draws. The first test wins a
 * match from a new championship and checks that the next round's opponent is the player's pair in
 * the new draw. The second builds all three draws directly through showChamp and checks that each
 * round's entrants come one from each pair of the round before.
 */
import static org.junit.Assert.*;

import java.util.Arrays;
import java.util.List;

import javax.microedition.lcdui.Canvas;

import org.junit.Test;

public class ChampTest {

    static String pair(String[] draw, String name) {
        // XOR with 1 turns an index into its partner's, 0 with 1, 2 with 3 and so on; index 5
        // gives 4.
        return draw[Arrays.asList(draw).indexOf(name) ^ 1];
    }

    @Test
    public void aWonMatchShowsTheNextRoundsDraw() throws Exception {
        GameCanvas c = Phone.menu();
        Phone.press(c, Canvas.DOWN);
        Phone.press(c, Canvas.FIRE); // New Championship
        assertEquals(GameCanvas.CHAMP, c.page);
        // One painted frame draws the championship page, which chooses the opponent, OName.
        Phone.frames(c, 1);
        String first = c.game.OName;
        Phone.press(c, Canvas.FIRE);
        Phone.framesUntil(c, GameCanvas.MATCH);
        Game g = c.game;
        assertTrue(g.champ);
        assertEquals(first, g.pName[g.U.playerNo]);

        // the player wins the last point of the match, with the frames held by the pause
        c.keyPressed(GameCanvas.SOFT_LEFT);
        // Sets a score one point from a won match, so restartPoint ends it and moves to round 2.
        Phone.matchPoint(g, true);
        assertEquals(GameCanvas.NEXT_ROUND, c.page);
        assertEquals(2, c.strtScr.Round);
        Phone.frames(c, 1);
        assertTrue(Arrays.asList(c.strtScr.secRnd).contains("You"));
        assertEquals(pair(c.strtScr.secRnd, "You"), g.OName);
        Phone.press(c, Canvas.FIRE);
        Phone.framesUntil(c, GameCanvas.MATCH);
        assertEquals(g.OName, g.pName[g.U.playerNo]);
    }

    @Test
    public void theDrawOfEightSendsOneOfEachPairOnAndThePlayersOpponentIsItsPair() throws Exception {
        startScreens s = Phone.menu().strtScr;
        Game g = Phone.canvas.game;
        s.Round = 1;
        s.fstRnd = null;
        s.secRnd = null;
        s.trdRnd = null;
        s.showChamp(Phone.g, "");
        List<String> eight = Arrays.asList(s.shuffleFstRnd);
        assertEquals(8, eight.size());
        assertTrue(eight.containsAll(Arrays.asList(s.players)));
        assertEquals(pair(s.shuffleFstRnd, "You"), g.OName);

        s.Round = 2;
        s.showChamp(Phone.g, "");
        s.Round = 3;
        s.showChamp(Phone.g, "");
        for (int i = 0; i < 4; i++) {
            // The i-th entrant of a round must be one of pair i of the round before.
            assertTrue(s.secRnd[i].equals(s.shuffleFstRnd[2 * i]) || s.secRnd[i].equals(s.shuffleFstRnd[2 * i + 1]));
        }
        for (int i = 0; i < 2; i++) {
            assertTrue(s.trdRnd[i].equals(s.secRnd[2 * i]) || s.trdRnd[i].equals(s.secRnd[2 * i + 1]));
        }
        assertTrue(Arrays.asList(s.trdRnd).contains("You"));
        assertEquals(pair(s.trdRnd, "You"), g.OName);
    }
}
