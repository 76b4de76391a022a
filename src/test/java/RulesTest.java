import static org.junit.Assert.*;

import javax.microedition.lcdui.Canvas;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

/**
 * Game's scoring in restartPoint, Ball's calls where the ball lands, and the pause menu's rows.
 */
public class RulesTest {

    GameCanvas c;
    Game g;

    @Before
    public void newMatch() throws Exception {
        c = Phone.menu();
        g = new Game(c);
        g.restartGame();
        // The player serves first in every test; the serve-side checks below rely on that.
        g.serveI = true;
    }

    @After
    public void backToTheMenu() {
        // The pause menu test sets c.game.champ; clearing it keeps the championship pause menu out
        // of the tests after it.
        c.game.champ = false;
        c.showPage(GameCanvas.MENU, 0);
    }

    // The ball at the far end wins the point for the player, at the near end for the opponent.
    void point(boolean player) {
        g.ball.Z = player ? 255 : 0;
        g.restartPoint();
    }

    void score(int pntI, int pntU) {
        assertEquals(pntI, g.pntI);
        assertEquals(pntU, g.pntU);
    }

    @Test
    public void deuceAdvantageBackToDeuceAndTheGame() {
        // From 40-30 one point for the opponent gives deuce, and the advantage shows as 45.
        g.pntI = 40;
        g.pntU = 30;
        point(false);
        score(40, 40);
        point(true);
        score(45, 40);
        point(false);
        score(40, 40);
        // From deuce two points in a row win the game, and the points go back to 0-0.
        point(true);
        point(true);
        score(0, 0);
        assertEquals(1, g.gameI);
        // the other side serves the next game, from the right
        assertFalse(g.serveI);
        assertTrue(g.serveRight);
    }

    @Test
    public void setsAreWonSixFourAndSevenFiveAndTwoSetsWinTheMatch() {
        // At 5-4 the game point gives the set 6-4, kept in setScores row 0, and set 2 begins.
        g.gameI = 5;
        g.gameU = 4;
        g.pntI = 40;
        point(true);
        assertEquals(1, g.setI);
        assertEquals(2, g.Setno);
        assertEquals(6, g.setScores[0][0]);
        assertEquals(4, g.setScores[0][1]);
        assertEquals(0, g.gameI);

        // At 5-5 one more game is not enough; the second gives 7-5, the second set and so the
        // match.
        g.gameI = 5;
        g.gameU = 5;
        g.pntI = 40;
        point(true);
        assertEquals(6, g.gameI); // 6-5 is not a set
        assertEquals(1, g.setI);
        g.pntI = 40;
        point(true);
        assertEquals(2, g.setI);
        assertEquals(7, g.setScores[1][0]);
        assertEquals(5, g.setScores[1][1]);
        assertEquals(GameCanvas.WIN_MATCH, c.page);

        // The score is reset first, so the sets just won do not carry into the lost match.
        g.restartGame();
        Phone.matchPoint(g, false);
        assertEquals(GameCanvas.LOSE_MATCH, c.page);
    }

    @Test
    public void aChampionshipMatchWonLeadsToTheNextRoundAndTheFinalToTheTitle() {
        g.champ = true;
        // Winning round 2 moves on to round 3, and winning round 3 takes the title, so 3 is the
        // final.
        c.strtScr.Round = 2;
        Phone.matchPoint(g, true);
        assertEquals(GameCanvas.NEXT_ROUND, c.page);
        assertEquals(3, c.strtScr.Round);
        g.restartGame();
        Phone.matchPoint(g, true);
        assertEquals(GameCanvas.WIN_CHAMP, c.page);
        g.restartGame();
        Phone.matchPoint(g, false);
        assertEquals(GameCanvas.LOSE_CHAMP, c.page);
    }

    @Test
    public void aFirstFaultIsServedAgainAndADoubleFaultLosesThePoint() {
        // A first fault only counts in dFalt: no point is given and the side stays the same.
        g.fault = true;
        g.restartPoint();
        assertEquals(1, g.dFalt);
        score(0, 0);
        assertTrue(g.serveRight);
        // The second fault gives the receiver the point, and the next point is served from the
        // other side.
        g.fault = true;
        g.restartPoint();
        score(0, 15);
        assertFalse(g.serveRight);
        // the next point starts again from a first fault
        g.fault = true;
        g.restartPoint();
        assertEquals(1, g.dFalt);
        g.fault = true;
        g.restartPoint();
        score(0, 30);
    }

    // Ends a point with the ball at the net and one call made.
    void call(boolean netI, boolean netU, boolean outI, boolean outU) {
        // Z 128 is at neither end, so only the call flags decide the point.
        g.ball.Z = 128;
        g.netI = netI;
        g.netU = netU;
        g.OutI = outI;
        g.OutU = outU;
        g.restartPoint();
    }

    @Test
    public void aNetOrAnOutBallLosesThePointForTheSideThatPlayedIt() {
        // A net or an out ball by the opponent is the player's point, and the other way round.
        call(false, true, false, false);
        score(15, 0);
        call(true, false, false, false);
        score(15, 15);
        call(false, false, true, false);
        score(15, 30);
        call(false, false, false, true);
        score(30, 30);
    }

    // Lets a served ball that is about to land come down at x, z, and answers whether it is a fault.
    boolean serveFault(boolean serveI, boolean serveRight, int x, int z) {
        g.GameStart = true;
        g.startPt = true;
        g.ballServed = true;
        g.served = true;
        g.serveI = serveI;
        g.serveRight = serveRight;
        g.fault = false;
        // The player's shots travel Away and the opponent's In.
        land(serveI ? "Away" : "In", x, z);
        return g.fault;
    }

    void land(String dir, int x, int z) {
        Ball b = g.ball;
        b.dir = dir;
        b.x = x;
        b.Z = z;
        b.h = 1;
        b.bnc = false;
        b.speed = 0;
        // ctr 1 is past the shot's first frame, so update does not aim the ball at g.x.
        b.ctr = 1;
        b.update();
    }

    @Test
    public void aServeMustLandInTheServiceBoxAcrossTheNet() {
        // The player's serve from the right belongs in the far box on the left, x 1..63 and
        // z 129..209.
        assertFalse(serveFault(true, true, 30, 150));
        // x 100 is wide of the box and z 230 is past it; served from the left, x 100 is in the
        // right box.
        assertTrue(serveFault(true, true, 100, 150));
        assertTrue(serveFault(true, true, 30, 230));
        assertFalse(serveFault(true, false, 100, 150));
        // The opponent's serve from its left belongs in the near box on the right, x 64..128 and
        // z 75..128.
        assertFalse(serveFault(false, true, 100, 100));
        // x 30 is in the wrong half and z 60 is short of 75.
        assertTrue(serveFault(false, true, 30, 100));
        assertTrue(serveFault(false, true, 100, 60));
        assertFalse(serveFault(false, false, 30, 100));
    }

    @Test
    public void aRallyBallThatLandsWideIsOut() {
        g.GameStart = true;
        g.startPt = true;
        g.ballServed = true;
        // With served false the landing is a rally shot: x 60 is in, 140 and -10 are wide.
        g.served = false;
        land("Away", 60, 200);
        assertFalse(g.OutI);
        land("Away", 140, 200);
        assertTrue(g.OutI);
        land("In", 60, 60);
        assertFalse(g.OutU);
        land("In", -10, 60);
        assertTrue(g.OutU);
    }

    @Test
    public void aShotAimedAtItsOwnLineGoesStraight() {
        Ball b = g.ball;
        b.dir = "Away";
        b.x = 60;
        b.h = 30;
        b.ctr = 0; // the first frame of the shot
        g.x = 60; // the shot's target
        b.update();
        assertEquals(60, b.x);
    }

    @Test
    public void thePauseMenuHasSaveAndQuitOnlyInAChampionship() {
        c.pauseGame();
        // UP from the first row wraps to the last, so Quit's index is the row count less one:
        // three rows, or four in a championship.
        Phone.press(c, Canvas.UP);
        assertEquals(2, c.strtScr.selRectPos); // Quit
        c.game.champ = true;
        c.pauseGame();
        Phone.press(c, Canvas.UP);
        assertEquals(3, c.strtScr.selRectPos); // Quit, after Save & Quit
    }
}
