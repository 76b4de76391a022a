import java.util.Random;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

// *****************************************************************************
// Class Game:
//
// This is the main game class that handles the game actions.
//
// *****************************************************************************
public class Game {
    /**
     * WIDTH and HEIGHT are fixed by the constructor rather than read from the canvas. They bound
     * every clip reset, the message bands and the scoreboard's stopping point.
     */
    private int WIDTH;
    private int HEIGHT;
    int selRectPos;
    GameCanvas Gc; // containing canvas

    /**
     * Draw's serve lead-in, the prompts and the scoreboard all need this flag; restartGame and
     * restartPoint set it to true.
     */
    boolean GameStart = false;    // A true value means game is on
    boolean GameOver = false;     // A true means game is over
    boolean GamePaused = false;   // A true means game is paused now
    boolean isSoundOn = true;
    boolean isVibratorOn = false;

    String lvl;

    Random random;
    Image ground; // background
    Image net;
    Image sb; // score board
    Image II; // player sprite
    Image OO; // opponent sprite
    Image lineman; // lineman sprite
    Image digits; // Digit image for score board. 0 - 9
    Image names; // names sprite

    /**
     * Scratch text rebuilt before each Message call, so after a frame it holds only the last
     * message drawn.
     */
    String sp = ""; // current message

    short setI = 0; // Sets won by player
    short setU = 0; // Sets won by opponent

    byte gameI = 0; // Games won by player in the current set
    byte gameU = 0; // Games won by opponent in the current set

    /**
     * Points take the values 0, 15, 30 and 40, plus 45, which stands for advantage; drawNumber
     * prints 45 as 40.
     */
    short pntI = 0; // Player's points in the current game
    short pntU = 0; // Opponent's points in the current game

    boolean setPoint;
    boolean matchPoint;
    boolean duce;
    boolean advtI;
    /**
     * Flips after every game. restartGame picks its first value at random.
     */
    boolean serveI; // player serves when true else opponent serves
    /**
     * True while a point is in play. Draw's opponent serve waits for it, and restartPoint clears
     * it.
     */
    boolean startPt; // True if new point is starting
    /**
     * Toggled after each decided point and set back to true at the start of every game. The player
     * then serves from x 85 and the opponent stands at x 45.
     */
    boolean serveRight = true; // True of right side serve false = left side serve
    /**
     * Set by Draw when the opponent's serve motion starts and cleared by restartPoint. With
     * startPt false it means the serve prompt is due.
     */
    boolean ballServed;

    /**
     * Read by restartPoint to count first and double faults. Draw sets it when a served ball hits
     * the net.
     */
    boolean fault = false; // if fault happened make it true
    boolean Ace = false; // if an ace happened
    /**
     * These out and net flags pick the point winner in restartPoint and drive the Out and Net
     * messages; restartGame clears them.
     */
    boolean OutI = false; // if player side out of court
    boolean OutU = false; // if Opponent side out of court
    boolean netI = false; // if ball was net ball on player side
    boolean netU = false; // if ball was net ball on opponent side

    Player I; // player class for what player does
    Player U; // class for what opponent does
    Player lm; // line judge
    Ball ball; // ball class to handle ball actions
    int XX, YY;

    /**
     * Frame counter for the serve lead-in. The opponent serves once it reaches 10, and it is then
     * reset. The player's setup snaps positions from 12 on.
     */
    short strtPtCtr = 0;

    Font msgFont; // Font for game related messages
    /**
     * Only restartPoint moves this forward, from 0 to 1 and then from 1 to 2, and from 2 to 1 on a
     * fault in the point after a double fault. Winning a game or another point resets it to 0.
     */
    byte dFalt = 0; // only 0,1, 2 are valid vals 0 means no fault, 1 means first fault and 2 means double fault

    /**
     * restartPoint uses this to award aces, and Draw uses it to turn a net ball into a fault.
     * restartPoint and restartGame clear it.
     */
    boolean served; // Ball is served and served ball has not hit ground once.
    /**
     * 1-based number of the set in play; Setno - 1 indexes setScores.
     */
    byte Setno = 1;
    /**
     * Three rows, the most sets a match to two sets can need. Column 0 holds the player's games
     * and column 1 the opponent's. scoreBoard rewrites the row of the set in play every frame, and
     * restartPoint writes the final count when a set ends.
     */
    byte[][] setScores = new byte[3][2]; // Scores of the sets so far

    /**
     * Set by restartGame(String). It makes restartGame() look up the opponent by name and selects
     * the championship end pages.
     */
    boolean champ = false; // if champ mode is on
    String OName = ""; // Opponent Name
    byte oPos;

    /**
     * The index of a name is the opponent's U.playerNo, which also picks its 8-pixel row in the
     * names strip on the scoreboard.
     */
    String[] pName = new String[7]; // names in championship match
    int TX = 0;
    int TY = 0;

    SoundPlayer spl; // handle sounds

    boolean Tie = false;

    int x1, y1, x, y, z, z1;
    /**
     * Top edge of the scoreboard. It starts at HEIGHT + 30 = 238, below the 208-pixel screen, and
     * scoreBoard raises it 20 per frame until it stops at 156.
     */
    int sbY;

    /**
     * **********************************************************************
     * Function Game
     * <p/>
     * Description : Set defaults and initialize parameters
     * Param : canvas : gameCanvas
     * Return : None
     */
    public Game(GameCanvas canvas) {
        Gc = canvas;

        WIDTH = 176;
        HEIGHT = 208;
        sbY = HEIGHT + 30;
        //LEVEL
        try {

            // The settings string is read as level*sound:vibration: "3*On:Off" gives lvl "3",
            // sound on and vibration off. Any value other than exactly "On" turns a switch off. If
            // '*' or ':' is missing, indexOf returns -1 and substring throws inside the try. The
            // fields not yet parsed then keep their defaults: lvl null, sound on, vibration off.
            String settings = GameSettings.getSettings();
            lvl = settings.substring(0, settings.indexOf('*'));
            if (settings.substring(settings.indexOf('*') + 1, settings.indexOf(':')).equals("On")) {
                isSoundOn = true;
            } else {
                isSoundOn = false;
            }
            if (settings.substring(settings.indexOf(':') + 1, settings.length()).equals("On")) {
                isVibratorOn = true;
            } else {
                isVibratorOn = false;
            }

        } catch (Exception e) {
            System.out.println("Here is an exception in reading Game settings" + e);
        }

        // Gc is assigned first because the sound player is built from its midlet.
        spl = new SoundPlayer(Gc.midlet);

        random = new Random(); // initialize random genrator
        // Scale is initialised here, before Draw first maps court positions to the screen through
        // it.
        Scale.init();

        I = new Player(70, 0, this);
        I.h = 15;
        U = new Player(35, 255, this);
        U.h = 17;
        // Only the motion and frame index fr of the line judge are used in this class.
        lm = new Player();
        lm.motion = "STAND";
        ball = new Ball(115, 0, 30, this);

        msgFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

        // The order of these names fixes U.playerNo and so the row shown from the names strip;
        // reordering them changes which name image appears.
        pName[0] = "Rod";
        pName[1] = "Pat";
        pName[2] = "Tim";
        pName[3] = "Kev";
        pName[4] = "Jan";
        pName[5] = "Kel";
        pName[6] = "Mac";

    }

    /**
     * **********************************************************
     * Function Draw
     * <p/>
     * Description : Draw is used to draw everthing on the screen
     * Param  : Graphics
     * Return : void
     */
    public void Draw(Graphics g) {
        // Each call advances and paints one frame. First the serve lead-in places the players and
        // the ball. Then layers are drawn back to front: court, messages, line judges, opponent,
        // ball behind the net, aim lines, net, ball in front of the net, player, post line and
        // scoreboard. Any exception ends the frame where it happened and is only printed.
        try {
            // While the player is to serve and no point is running, strtPtCtr counts frames. From
            // the 12th frame on, the players and the ball are put on the serving spots every
            // frame, since this branch never resets the counter. The ball therefore follows the
            // player's serving x.
            if (GameStart && serveI && !serveRight && !startPt && !ballServed) {
                //player serves and is at service right
                strtPtCtr++;
                if (strtPtCtr >= 12) {
                    I.x = 35;
                    U.x = 85;
                    ball.x = I.x;
                    ball.h = 15;
                    I.motion = "";
                    U.motion = "";
                }
            } else if (GameStart && serveI && serveRight && !startPt && !ballServed) {
                //player serves and is at service left
                strtPtCtr++;
                if (strtPtCtr >= 12) {
                    I.x = 85;
                    U.x = 45;
                    ball.x = I.x;
                    ball.h = 15;
                    I.motion = "";
                    U.motion = "";
                }
            }
            // The opponent's serve needs startPt already true. On the first frame, with the
            // counter at 0, the players go to their spots and the ball goes to the opponent at
            // depth 255 and height 15. On the 10th call the counter resets, the SERVE motion
            // starts and ballServed ends this branch.
            if (GameStart && !serveI && !serveRight && startPt && !ballServed) {
                //opponent serves and is at service right
                if (strtPtCtr == 0) {
                    I.x = 35;
                    U.x = 90;
                    ball.x = U.x;
                    ball.h = 15;
                    ball.Z = 255;
                }

                strtPtCtr++;
                if (strtPtCtr >= 10) {
                    strtPtCtr = 0;
                    I.motion = "";
                    U.motion = "SERVE";
                    startPt = true;
                    ballServed = true;
                }
            } else if (GameStart && !serveI && serveRight && startPt && !ballServed) {
                //opponent serves and is at service left
                if (strtPtCtr == 0) {
                    I.x = 85;
                    U.x = 30;
                    ball.x = U.x;
                    ball.h = 15;
                    ball.Z = 255;
                }

                strtPtCtr++;
                if (strtPtCtr >= 10) {
                    strtPtCtr = 0;
                    // Unlike the right-side branch, this one sets the positions again on the frame
                    // the serve motion starts.
                    I.x = 85;
                    U.x = 30;
                    ball.x = U.x;
                    ball.h = 15;
                    ball.Z = 255;
                    I.motion = "";
                    U.motion = "SERVE";
                    startPt = true;
                    ballServed = true;
                }
            }

            // Draw the backgound with the field marking
            g.drawImage(ground, 0, 0, Graphics.TOP | Graphics.LEFT);
            // show any messages on the screen
            if (GameStart && !startPt && !ballServed) {
                sp = Gc.strtScr.Translate("Press") + "  " + Gc.getDescription(Gc.keyFire);
                Message(g, sp, 1);
            }
            if (GameStart && !startPt && !ballServed) {
                // Only one score banner is shown, picked in this order: set or match point, deuce,
                // break point, advantage. A side is one point from the game at 40 against under
                // 40, or at 45 against 40. With at least 5 games and a lead in games that point
                // wins the set, and with one set already won, the match. Example: games 5-3,
                // points 40-15 and setI 1 give Match Point You.
                if (((pntI == 45 && pntU == 40) || (pntI == 40 && pntU < 40)) && (gameI >= 5 && gameI > gameU)) {
                    if (setI == 1) {
                        sp = Gc.strtScr.Translate("Match Point") + " " + Gc.strtScr.Translate("You");
                        Message(g, sp, 2);
                    } else {
                        sp = Gc.strtScr.Translate("Set Point") + " " + Gc.strtScr.Translate("You");
                        Message(g, sp, 2);
                    }
                } else if (((pntU == 45 && pntI == 40) || (pntU == 40 && pntI < 40)) && (gameU >= 5 && gameU > gameI)) {
                    if (setU == 1) {
                        sp = Gc.strtScr.Translate("Match Point") + " " + Gc.strtScr.Translate(OName);
                    } else {
                        sp = Gc.strtScr.Translate("Set Point") + " " + Gc.strtScr.Translate(OName);
                    }
                    Message(g, sp, 2);
                } else if ((pntI == 40 && pntU == 40)) {
                    sp = Gc.strtScr.Translate("Duce");
                    Message(g, sp, 2);
                } else if (((pntI == 45 && pntU == 40) || (pntI == 40 && pntU < 40)) && (serveI == false)) {
                    sp = Gc.strtScr.Translate("Break Point") + " " + Gc.strtScr.Translate("You");
                    Message(g, sp, 2);
                } else if (((pntU == 45 && pntI == 40) || (pntU == 40 && pntI < 40)) && (serveI == true)) {
                    sp = Gc.strtScr.Translate("Break Point") + " " + Gc.strtScr.Translate(OName);
                    Message(g, sp, 2);
                } else if (pntI == 45 && pntU == 40) {
                    sp = Gc.strtScr.Translate("Advantage") + " " + Gc.strtScr.Translate("You");
                    Message(g, sp, 2);
                } else if (pntU == 45 && pntI == 40) {
                    sp = Gc.strtScr.Translate("Advantage") + " " + Gc.strtScr.Translate(OName);
                    Message(g, sp, 2);
                }
                // Out and Ace use the small box at the right, so they can appear in the same frame
                // as a score banner.
                if (OutI || OutU) {

                    sp = Gc.strtScr.Translate("Out");
                    Message(g, sp, 3);
                }
                if (Ace) {
                    sp = Gc.strtScr.Translate("Ace");
                    Message(g, sp, 3);
                }
            }
            // Net is shown on every frame a net flag stays set, even outside the between-points
            // block. While a point runs, the net also ends it here. If the serve had not yet
            // bounced (served), the net counts as a fault. The ball is then stopped, and
            // restartPoint either scores the point or repeats the serve.
            if (netI || netU) {
                sp = Gc.strtScr.Translate("Net");
                Message(g, sp, 3);
                if (startPt) {
                    // a net ball on a serve counts as a fault; the point is ended
                    if (served) {
                        fault = true;
                    }
                    startPt = false;
                    ball.dir = "";
                    ball.speed = 0;
                    ball.h = 0;
                    restartPoint();
                }
            }

            // The line judges bow while a point runs and stand otherwise. The same frame is drawn
            // at two spots by clipping an 18 by 22 window and shifting the strip left 18 pixels
            // per frame. Example: fr 2 draws the strip at x 19, so its third frame lands at 55.
            if (lm != null) {

                lm.updateLm();
                if (startPt) {
                    lm.motion = "BOW";
                } else {
                    lm.motion = "STAND";
                }

                g.setClip(55, 59, 18, 22);
                g.drawImage(lineman, 55 - 18 * lm.fr, 59, Graphics.TOP | Graphics.LEFT);
                g.setClip(106, 59, 18, 22);
                g.drawImage(lineman, 106 - 18 * lm.fr, 59, Graphics.TOP | Graphics.LEFT);
            }
            // The clip is reset so the opponent and later layers are not cut to the last judge
            // window.
            g.setClip(0, 0, WIDTH, HEIGHT);
            if (U != null) {
                drawOpponent(g);
            }

            // The ball is advanced before either of its two draws, so whichever layer the depth
            // test picks shows the new position.
            ball.update();
            // After a first fault, "2 nd Serve" is shown. After a second fault, "Double Fault" is
            // shown until the next point starts.
            if (fault && !startPt) {
                // show faults
                switch (dFalt) {
                    case 1:
                        sp = Gc.strtScr.Translate("2 nd Serve");
                        Message(g, sp, 2);

                        break;
                    case 2:
                        sp = Gc.strtScr.Translate("Double Fault");
                        Message(g, sp, 2);

                        break;
                    default:
                        // do nothing
                        break;
                }
            }


            // ball on the far side of the net is drawn behind it
            if (ball.Z >= 128) {
                drawBall(g);
            }

            // The target corners are stored while the player waits to serve, so they are ready on
            // the frames after startPt turns true. restartPoint zeroes them. serveRight false aims
            // between x 75 and 90, and true between x 35 and 50, both at depth 128.
            if (GameStart && serveI && !startPt) {
                // corners of the service court to aim at
                if (serveRight == false) {
                    x1 = 75;
                    z1 = 128;
                    x = 90;
                    z = 128;

                }
                else {
                    x1 = 35;
                    z1 = 128;
                    x = 50;
                    z = 128;
                }

            }
            // While the player's serve is armed but not yet struck, red lines run from the player
            // to the two target corners at height 30. Blue lines drop from that height to the
            // ground at corner x1, one of them diagonally from corner x.
            if (GameStart && serveI && startPt && !ballServed) {
                g.setColor(255, 0, 0);

                g.drawLine(Scale.getScaledX(I.x, I.Z), I.y, Scale.getScaledX(x, z), Scale.getScaledY(30, z));

                g.drawLine(Scale.getScaledX(I.x, I.Z), I.y, Scale.getScaledX(x1, z1), Scale.getScaledY(30, z));

                g.setColor(0, 0, 255);
                g.drawLine(Scale.getScaledX(x, z), Scale.getScaledY(30, z), Scale.getScaledX(x1, z1), Scale.getScaledY(00, z1));

                g.drawLine(Scale.getScaledX(x1, z1), Scale.getScaledY(30, z), Scale.getScaledX(x1, z1), Scale.getScaledY(00, z1));
            }
            // The net is drawn after the far ball and before the near ball and the player, which
            // gives the depth layering.
            g.drawImage(net, 35, 105, Graphics.TOP | Graphics.LEFT);

            if (ball.Z < 128) {
                drawBall(g);
            }
            if (I != null) {
                drawPlayer(g);
            }

            g.setColor(0, 0, 0);
            // A short vertical line at x 64 on the net plane, from height 13 down to the ground,
            // drawn over the player.
            g.drawLine(Scale.getScaledX(64, 128), Scale.getScaledY(13, 128), Scale.getScaledX(64, 128), Scale.getScaledY(0, 128));
            // The scoreboard shows only between points.
            if (!startPt && GameStart) {
                scoreBoard(g);
            }
        } catch (Exception e) {
            System.out.println(" game draww " + e + "  " + ball.Z);
        }

    }

    /**
     * **********************************************************
     * Function Message
     * <p/>
     * Description : Displays a message on the screen
     * Param  : message - string , area - integer (1/2/3)
     * Return : void
     */
    public void Message(Graphics g, String message, int area) {
        // Area 1 is for what the player needs to do, area 2 for score
        // information and faults, area 3 for out, ace and net
        g.setFont(msgFont);
        // The area 1 band sits at y 20 and the area 2 band at y 35, each full width and 15 pixels
        // high. Area 3 is a 35-wide box at the right edge, at y 50, with its text centred on WIDTH
        // - 17. Any other area draws nothing, though the font is still set.
        switch (area) {
            case 1:
                g.setColor(55, 76, 190);
                g.fillRoundRect(0, 20, WIDTH, 15, 20, 20);
                g.setColor(156, 171, 255);
                g.drawRoundRect(0, 20, WIDTH, 15, 20, 20);
                g.setColor(255, 255, 255);
                g.drawString(message, WIDTH / 2, 22, Graphics.HCENTER | Graphics.TOP);
                break;
            case 2:
                g.setColor(55, 76, 190);
                g.fillRoundRect(0, 35, WIDTH, 15, 20, 20);
                g.setColor(156, 171, 255);
                g.drawRoundRect(0, 35, WIDTH, 15, 20, 20);
                g.setColor(255, 255, 255);
                g.drawString(message, WIDTH / 2, 37, Graphics.HCENTER | Graphics.TOP);
                break;

            case 3:
                g.setColor(55, 76, 190);
                g.fillRoundRect(WIDTH - 35, 50, 35, 15, 20, 20);
                g.setColor(156, 171, 255);
                g.drawRoundRect(WIDTH - 35, 50, 35, 15, 20, 20);
                g.setColor(255, 255, 255);
                g.drawString(message, WIDTH - 17, 52, Graphics.HCENTER | Graphics.TOP);
                break;
        }
    }

    /**
     * **********************************************************
     * Function drawBall
     * <p/>
     * Description : Draws the ball on the screen based on its position
     * Param  : g Graphics
     * Return : void
     */
    public void drawBall(Graphics g) {

        // Drawing shadow
        g.setColor(124, 124, 124);
        // Shadow and ball share the depth-scaled x and differ only in y, ball.sy against ball.y,
        // which are used directly as screen rows.
        g.fillArc(Scale.getScaledX(ball.x, ball.Z), ball.sy, 3, 3, 0, 360);

        // Drawing ball
        g.setColor(255, 255, 0);
        g.fillArc(Scale.getScaledX(ball.x, ball.Z), ball.y, 3, 3, 0, 360);

        g.setColor(94, 94, 94);
        // The 4-pixel outline is one pixel larger than the 3-pixel fill, so it overhangs the fill
        // on the right and bottom.
        g.drawArc(Scale.getScaledX(ball.x, ball.Z), ball.y, 4, 4, 0, 360);
    }

    /**
     * **********************************************************
     * Function drawPlayer
     * <p/>
     * Description : draws on the screen based on its position
     * Param  : g Graphics
     * Return : void
     */
    public void drawPlayer(Graphics g) {
        // Updating here ties the player's movement to drawing: it advances once per Draw call,
        // before the pose is chosen from the new motion and fr.
        I.update();
        // Each pose clips a window the size of one frame, centred on the player's screen point,
        // and draws the whole sheet so that one frame falls inside it. With centre anchoring the
        // sheet's half-sizes cancel, so the sheet's top-left sits at screen x minus the x constant
        // and y minus the y constant. Example: far STAND clips 20 by 48 at (sx-10, y-24) and puts
        // the sheet at (sx-70, y-208), which shows the frame at column 60, row 184.
        if (I.motion.equals("STAND")) {

            // At depth 0 the 24 by 56 frame at the sheet's corner is used; at any other depth a 20
            // by 48 frame is used.
            if (I.Z == 0) {
                g.setClip(Scale.getScaledX(I.x, I.Z) - (24 / 2), I.y - (56 / 2), 24, 56);
                g.drawImage(II,
                        (Scale.getScaledX(I.x, I.Z) + (II.getWidth() / 2 - 12)), (I.y + (II.getHeight() / 2 - 28)), Graphics.VCENTER | Graphics.HCENTER);
            } else {

                g.setClip(Scale.getScaledX(I.x, I.Z) - (20 / 2), I.y - (48 / 2), 20, 48);
                g.drawImage(II,
                        (Scale.getScaledX(I.x, I.Z) + (II.getWidth() / 2 - 10 - 60)), (I.y + (II.getHeight() / 2 - 208)), Graphics.VCENTER | Graphics.HCENTER);
            }
        } else if (I.motion.equals("SERVE")) {
            g.setClip(Scale.getScaledX(I.x, I.Z) - (24 / 2), I.y - (56 / 2), 24, 56);
            // Serve frames are 24 wide and step right along the top row as fr grows.
            g.drawImage(II, (Scale.getScaledX(I.x, I.Z) + (II.getWidth() / 2 - 12 - 24 * I.fr)), (I.y + (II.getHeight() / 2 - 28)), Graphics.VCENTER | Graphics.HCENTER);
        } else if (I.motion.equals("MOVER") || I.motion.equals("MOVEL")) {
            // Near sideways moves use 30-wide frames from column 240 plus 30 per fr, on row 56.
            // MOVER and MOVEL share these frames.
            if (I.Z == 0) {
                g.setClip(Scale.getScaledX(I.x, I.Z) - (30 / 2), I.y - (46 / 2), 30, 46);
                g.drawImage(II,
                        (Scale.getScaledX(I.x, I.Z) + (II.getWidth() / 2 - 255 - 30 * I.fr)), (I.y + (II.getHeight() / 2 - 79)), Graphics.VCENTER | Graphics.HCENTER);
            } else {

                g.setClip(Scale.getScaledX(I.x, I.Z) - (20 / 2), I.y - (48 / 2), 20, 48);
                g.drawImage(II,
                        (Scale.getScaledX(I.x, I.Z) + (II.getWidth() / 2 - 50 - 20 * I.fr)), (I.y + (II.getHeight() / 2 - 208)), Graphics.VCENTER | Graphics.HCENTER);
            }

        } else if (I.motion.equals("RUNR")) {
            // RUNR and RUNL share row 148 with 26-wide frames. RUNR's frames start at column 0 and
            // RUNL's at column 208.
            g.setClip(Scale.getScaledX(I.x, I.Z) - (26 / 2), I.y - (36 / 2), 26, 36);
            g.drawImage(II,
                    (Scale.getScaledX(I.x, I.Z) + (II.getWidth() / 2 - 13 - 26 * I.fr)), (I.y + (II.getHeight() / 2 - 166)), Graphics.VCENTER | Graphics.HCENTER);
        } else if (I.motion.equals("RUNL")) {
            g.setClip(Scale.getScaledX(I.x, I.Z) - (26 / 2), I.y - (36 / 2), 26, 36);
            g.drawImage(II,
                    (Scale.getScaledX(I.x, I.Z) + (II.getWidth() / 2 - 221 - 26 * I.fr)), (I.y + (II.getHeight() / 2 - 166)), Graphics.VCENTER | Graphics.HCENTER);
        } else if (I.motion.equals("BHAND")) {

            // Near backhand frames are 30 wide from column 0 on row 56. Elsewhere the frames are
            // 28 wide on row 232.
            if (I.Z == 0) {
                g.setClip(Scale.getScaledX(I.x, I.Z) - (30 / 2), I.y - (46 / 2), 30, 46);
                g.drawImage(II,
                        (Scale.getScaledX(I.x, I.Z) + (II.getWidth() / 2 - 15 - 30 * I.fr)), (I.y + (II.getHeight() / 2 - 79)), Graphics.VCENTER | Graphics.HCENTER);
            } else {
                g.setClip(Scale.getScaledX(I.x, I.Z) - (28 / 2), I.y - (38 / 2), 28, 38);
                g.drawImage(II,
                        (Scale.getScaledX(I.x, I.Z) + (II.getWidth() / 2 - 14 - 28 * I.fr)), (I.y + (II.getHeight() / 2 - 251)), Graphics.VCENTER | Graphics.HCENTER);

            }
        } else if (I.motion.equals("FHAND")) {
            // Near forehand frames are 32 wide on row 102. Far ones are 28 wide from column 112 on
            // row 232.
            if (I.Z == 0) {
                g.setClip(Scale.getScaledX(I.x, I.Z) - (32 / 2), I.y - (46 / 2), 32, 46);
                g.drawImage(II,
                        (Scale.getScaledX(I.x, I.Z) + (II.getWidth() / 2 - 16 - 32 * I.fr)), (I.y + (II.getHeight() / 2 - 125)), Graphics.VCENTER | Graphics.HCENTER);
            } else {
                g.setClip(Scale.getScaledX(I.x, I.Z) - (28 / 2), I.y - (38 / 2), 28, 38);
                g.drawImage(II,
                        (Scale.getScaledX(I.x, I.Z) + (II.getWidth() / 2 - 126 - 28 * I.fr)), (I.y + (II.getHeight() / 2 - 251)), Graphics.VCENTER | Graphics.HCENTER);

            }
        } else if (I.motion.equals("UP")) {

            // UP, DOWN and SMASH share row 184 with the far standing frame. UP steps right from
            // column 0.
            g.setClip(Scale.getScaledX(I.x, I.Z) - (20 / 2), I.y - (48 / 2), 20, 48);
            g.drawImage(II,
                    (Scale.getScaledX(I.x, I.Z) + (II.getWidth() / 2 - 10 - 20 * I.fr)), (I.y + (II.getHeight() / 2 - 208)), Graphics.VCENTER | Graphics.HCENTER);
        }

        else if (I.motion.equals("DOWN")) {
            // DOWN steps left from column 60 as fr grows (40 at fr 1), while SMASH steps right
            // from 60.
            g.setClip(Scale.getScaledX(I.x, I.Z) - (20 / 2), I.y - (48 / 2), 20, 48);
            g.drawImage(II,
                    (Scale.getScaledX(I.x, I.Z) + (II.getWidth() / 2 - 10 - 60 + 20 * I.fr)), (I.y + (II.getHeight() / 2 - 208)), Graphics.VCENTER | Graphics.HCENTER);
        } else if (I.motion.equals("SMASH")) {
            g.setClip(Scale.getScaledX(I.x, I.Z) - (20 / 2), I.y - (48 / 2), 20, 48);
            g.drawImage(II,
                    (Scale.getScaledX(I.x, I.Z) + (II.getWidth() / 2 - 10 - 60 - 20 * I.fr)), (I.y + (II.getHeight() / 2 - 208)), Graphics.VCENTER | Graphics.HCENTER);
        }
        // A motion string not listed above draws no player. The clip is reset so later drawing is
        // not cut.
        g.setClip(0, 0, WIDTH, HEIGHT);
    }

    /**
     * **********************************************************
     * Function drawOpponent
     * <p/>
     * Description : draws on the screen based on its position
     * Param  : g Graphics
     * Return : void
     */
    public void drawOpponent(Graphics g) {
        // updateAI advances the opponent on each frame it is drawn. Frames are cut from the OO
        // sheet in the same way as the player's. A standing opponent uses the 18 by 32 frame at
        // the sheet's corner.
        U.updateAI();
        if (U.motion.equals("STAND")) {

            g.setClip(Scale.getScaledX(U.x, U.Z) - (18 / 2), U.y - (32 / 2), 18, 32);
            g.drawImage(OO, (Scale.getScaledX(U.x, U.Z) + (OO.getWidth() / 2 - 9)), (U.y + (OO.getHeight() / 2 - 16)), Graphics.VCENTER | Graphics.HCENTER);
        } else if (U.motion.equals("SERVE")) {

            g.setClip(Scale.getScaledX(U.x, U.Z) - (18 / 2), U.y - (32 / 2), 18, 32);
            g.drawImage(OO, (Scale.getScaledX(U.x, U.Z) + (OO.getWidth() / 2 - 9 - 18 * U.fr)), (U.y + (OO.getHeight() / 2 - 16)), Graphics.VCENTER | Graphics.HCENTER);
        } else if (U.motion.equals("MOVER") || U.motion.equals("MOVEL")) {
            // At depth 255 the opponent's frames are 18 by 30, for moving from column 90 plus 18
            // per fr on row 32. At other depths they are 20 by 34, from column 40 plus 20 per fr
            // on row 92.
            if (U.Z == 255) {
                g.setClip(Scale.getScaledX(U.x, U.Z) - (18 / 2), U.y - (30 / 2), 18, 30);
                g.drawImage(OO,
                        (Scale.getScaledX(U.x, U.Z) + (OO.getWidth() / 2 - 99 - 18 * U.fr)), (U.y + (OO.getHeight() / 2 - 47)), Graphics.VCENTER | Graphics.HCENTER);
            } else {

                g.setClip(Scale.getScaledX(U.x, U.Z) - (20 / 2), U.y - (34 / 2), 20, 34);
                g.drawImage(OO,
                        (Scale.getScaledX(U.x, U.Z) + (OO.getWidth() / 2 - 50 - 20 * U.fr)), (U.y + (OO.getHeight() / 2 - 109)), Graphics.VCENTER | Graphics.HCENTER);
            }
        } else if (U.motion.equals("BHAND")) {
            // Backhand frames at 255 come from row 62; elsewhere from column 80 on row 126.
            if (U.Z == 255) {
                g.setClip(Scale.getScaledX(U.x, U.Z) - (18 / 2), U.y - (30 / 2), 18, 30);
                g.drawImage(OO,
                        (Scale.getScaledX(U.x, U.Z) + (OO.getWidth() / 2 - 9 - 18 * U.fr)), (U.y + (OO.getHeight() / 2 - 77)), Graphics.VCENTER | Graphics.HCENTER);
            } else {
                g.setClip(Scale.getScaledX(U.x, U.Z) - (20 / 2), U.y - (34 / 2), 20, 34);
                g.drawImage(OO,
                        (Scale.getScaledX(U.x, U.Z) + (OO.getWidth() / 2 - 90 - 20 * U.fr)), (U.y + (OO.getHeight() / 2 - 143)), Graphics.VCENTER | Graphics.HCENTER);

            }
        } else if (U.motion.equals("FHAND")) {
            // Forehand frames at 255 share row 32 from column 0; elsewhere they start at column 0
            // on row 126.
            if (U.Z == 255) {
                g.setClip(Scale.getScaledX(U.x, U.Z) - (18 / 2), U.y - (30 / 2), 18, 30);
                g.drawImage(OO,
                        (Scale.getScaledX(U.x, U.Z) + (OO.getWidth() / 2 - 9 - 18 * U.fr)), (U.y + (OO.getHeight() / 2 - 47)), Graphics.VCENTER | Graphics.HCENTER);
            } else {
                g.setClip(Scale.getScaledX(U.x, U.Z) - (20 / 2), U.y - (34 / 2), 20, 34);
                g.drawImage(OO,
                        (Scale.getScaledX(U.x, U.Z) + (OO.getWidth() / 2 - 10 - 20 * U.fr)), (U.y + (OO.getHeight() / 2 - 143)), Graphics.VCENTER | Graphics.HCENTER);
            }
        } else if (U.motion.equals("UP")) {

            g.setClip(Scale.getScaledX(U.x, U.Z) - (20 / 2), U.y - (34 / 2), 20, 34);
            g.drawImage(OO,
                    (Scale.getScaledX(U.x, U.Z) + (OO.getWidth() / 2 - 10 - 20 * U.fr)), (U.y + (OO.getHeight() / 2 - 109)), Graphics.VCENTER | Graphics.HCENTER);
        } else if (U.motion.equals("DOWN")) {

            g.setClip(Scale.getScaledX(U.x, U.Z) - (20 / 2), U.y - (34 / 2), 20, 34);
            g.drawImage(OO,
                    (Scale.getScaledX(U.x, U.Z) + (OO.getWidth() / 2 - 10 - 60 + 20 * U.fr)), (U.y + (OO.getHeight() / 2 - 109)), Graphics.VCENTER | Graphics.HCENTER);
        } else if (U.motion.equals("SMASH")) {

            g.setClip(Scale.getScaledX(U.x, U.Z) - (20 / 2), U.y - (34 / 2), 20, 34);
            g.drawImage(OO,
                    (Scale.getScaledX(U.x, U.Z) + (OO.getWidth() / 2 - 10 - 60 - 20 * U.fr)), (U.y + (OO.getHeight() / 2 - 109)), Graphics.VCENTER | Graphics.HCENTER);
        } else if (U.motion.equals("STAND1")) {
            // STAND1 is a single fixed frame at column 60 on row 92, the frame that DOWN and SMASH
            // step away from.
            g.setClip(Scale.getScaledX(U.x, U.Z) - (20 / 2), U.y - (34 / 2), 20, 34);
            g.drawImage(OO,
                    (Scale.getScaledX(U.x, U.Z) + (OO.getWidth() / 2 - 10 - 60)), (U.y + (OO.getHeight() / 2 - 109)), Graphics.VCENTER | Graphics.HCENTER);
        }
        g.setClip(0, 0, WIDTH, HEIGHT);
    }

    /**
     * **********************************************************
     * Function scoreBoard
     * <p/>
     * Description : draws the score board sliding up from the bottom
     * Param  : g
     * Return : void
     */
    public void scoreBoard(Graphics g) {

        // The board is drawn at the current sbY before this call moves it, so each frame shows the
        // previous step of the slide.
        g.drawImage(sb, WIDTH / 2, sbY, Graphics.TOP | Graphics.HCENTER); // Draw the scoreboard
        // draw a dot next to the server
        if (!serveI) {
            g.setColor(236, 250, 38);
            g.fillArc(WIDTH / 2 - 60, sbY + 30, 5, 5, 0, 360);
        } else {
            g.setColor(236, 250, 38);
            g.fillArc(WIDTH / 2 - 60, sbY + 18, 5, 5, 0, 360);
        }


        // The live game counts are written into the row of the set in play every frame. Finished
        // sets keep their final values, and the current set is drawn live.
        setScores[Setno - 1][0] = gameI; // Set scores
        setScores[Setno - 1][1] = gameU; // Set score of set

        byte i = 0;
        int xLoc = 42;
        // One column is drawn per set played, 21 pixels apart starting at WIDTH/2 - 42 = 46. In
        // the second set, set 1 is at x 46 and set 2 at x 67.
        while (i <= Setno - 1) { // games of every set played so far
            drawNumber(g, "" + setScores[i][0], WIDTH / 2 - xLoc, sbY + 18);
            drawNumber(g, "" + setScores[i][1], WIDTH / 2 - xLoc, sbY + 29);
            i++;
            xLoc = xLoc - 21;
        }
        // Drawing Game score
        drawNumber(g, "" + pntI, WIDTH / 2 + 69, sbY + 18);
        drawNumber(g, "" + pntU, WIDTH / 2 + 69, sbY + 29);

        // The board slides up 20 pixels per frame and stops at 3*HEIGHT/4 = 156. From 238 it goes
        // to 218, 198, 178 and 158, then to 156 on the fifth frame. restartPoint puts it back at
        // 238.
        sbY = sbY - 20;
        if (sbY < (3 * HEIGHT) / 4) {
            sbY = (3 * HEIGHT) / 4;
        }
        // Both name windows are 20 by 8 and show the row of the names strip picked by U.playerNo,
        // eight pixels per name. For example, playerNo 3 shifts the strip up 24 pixels.
        g.setClip(WIDTH / 2 - 82, sbY + 28, 20, 8);
        g.drawImage(names, WIDTH / 2 - 82, sbY + 28 - (U.playerNo * 8), Graphics.TOP | Graphics.LEFT);
        g.setClip(0, 0, WIDTH, HEIGHT);
        g.setClip(WIDTH / 2 + 30, sbY + 28, 20, 8);
        g.drawImage(names, WIDTH / 2 + 30, sbY + 28 - (U.playerNo * 8), Graphics.TOP | Graphics.LEFT);
        g.setClip(0, 0, WIDTH, HEIGHT);

    }

    /**
     * **********************************************************
     * Function restartGame
     * <p/>
     * Description : Starts a new match, picks the opponent and the first server
     * Param  : None
     * Return : void
     */
    public void restartGame() {
        // New Game started selecting default parameters
        System.out.println(OName + " " + champ);
        // In championship mode OName is already set (restartGame(String) sets it) and is matched
        // to its pName index. If no name matches, U.playerNo keeps its old value.
        if (champ) {
            // in championship mode the opponent is the one already named
            for (byte i = 0; i < 7; i++) {
                if (OName.equals(pName[i])) {
                    System.out.println(OName + " " + pName[i] + " " + i);
                    U.playerNo = i;

                    break;
                }
            }

            Gc.strtScr.Lose = false;
        } else {
            int i;

            // The >>> 1 shift clears the sign bit, so the remainder is 0 to 6, always a valid
            // pName index.
            i = (random.nextInt() >>> 1) % 7;
            OName = pName[i];
            U.playerNo = (byte) i;
            System.out.println(OName + " " + pName[i] + " " + champ);
        }
        // The same shift gives 0 to 9. Values under 5 make the player serve first, five of the ten
        // values, so each side starts about half the time.
        if (((random.nextInt() >>> 1) % 10) < 5) {
            serveI = true;
        } else {
            serveI = false;
        }
        // setScores is not cleared here, but scoreBoard draws rows only up to Setno and rewrites
        // the current row.
        Setno = 1;
        startPt = false;
        setI = 0; // Sets of player
        setU = 0; // Sets of opponent

        gameI = 0; // Player games
        gameU = 0; // Opponent games

        pntI = 0; // Player's points
        pntU = 0; // Opponent's points

        setPoint = false;
        matchPoint = false;
        duce = false;
        advtI = false;
        GameStart = true;
        serveRight = true;
        ballServed = false;
        // Positions

        // player serves and is at service right
        if (GameStart == true && serveI == true && serveRight == false && !startPt) {
            I.x = 35;
            I.Z = 0;
            U.x = 85;
            U.Z = 255;
        } else if (GameStart == true && serveI == true && serveRight == true && !startPt) {
            //player serves and is at service left
            I.x = 85;
            I.Z = 0;
            U.x = 45;
            U.Z = 255;
        }

        // The ball goes to the player's x and depth even when the opponent serves. Draw moves it
        // to the opponent when that serve's lead-in begins.
        ball.x = I.x;
        ball.Z = I.Z;
        ball.dir = "";
        ball.speed = 0;
        ball.bnc = false;

        ball.h = 20;
        served = false;
        dFalt = 0;
        Ace = false;
        netI = false;
        netU = false;
        OutI = false;
        OutU = false;
    }

    /**
     * *****************************************************************************
     * FUNCTION : restartPoint
     * <p/>
     * DESCRIPTION : Adds player points and render the game and changes serve if need
     * ARGUMENTS : None
     * return : void
     */
    public void restartPoint() {

        // Becomes 1 only when this call turns a first fault into a double fault, which then
        // decides the point for the receiver.
        int faultIsDoubleFault = 0;

        // Game is on and not paused anywhere
        GameStart = true;

        // Both players go back to their ends at depths 0 and 255, standing on frame 0, before
        // scoring. A repeated serve therefore also starts from rest.
        I.Z = 0;
        I.motion = "STAND";
        I.fr = 0;
        U.Z = 255;
        U.motion = "STAND";
        U.fr = 0;


        if (fault) {
            // count faults
            switch (dFalt) {
                case 0:
                case 2: // the first fault of the point after a double fault
                    dFalt = 1;
                    break;
                case 1:
                    dFalt = 2;
                    faultIsDoubleFault = 1; // let know that point is going to be over as double fault occured
                    break;
                default:
                    // do nothing
                    break;
            }
        }

        // A first fault skips all scoring and goes to the reset, so the same server serves again
        // from the same side. Any other outcome toggles serveRight, and a completed game then sets
        // it back to true.
        if (fault != true || faultIsDoubleFault == 1) { // if its not a fault or a double fault then let the point go

            if (serveRight) {
                // switch side of serve
                serveRight = false;
            } else {
                serveRight = true;
            }


            // The player wins the point when, with no double fault, the ball ends at depth 250 or
            // more without OutI, or OutU is set. The player also wins on an opponent double fault,
            // or on netU. Outcomes that match neither this test nor the next award no point, but
            // the serve side has still switched.
            if (((faultIsDoubleFault == 0) &&
                    ((ball.Z >= 250 &&
                            OutI != true) ||
                            OutU)) ||
                    (!serveI && faultIsDoubleFault == 1) ||
                    netU) {
                // player should get a point
                if (faultIsDoubleFault == 0) {
                    dFalt = 0; // reset faults
                }
                gameEffects("CLAP");
                // An ace is a point won by the server while the serve had not yet bounced (served)
                // and OutI was not set.
                if (served && serveI && OutI != true) {
                    Ace = true;
                }
                // Adding points logic
                switch (pntI) {
                    case 0:
                        pntI = 15;
                        break;
                    case 15:
                        pntI = 30;
                        break;
                    case 30:
                        pntI = 40;
                        break;
                    case 40:
                        if (pntU == 40) {
                            pntI = 45;
                        } else if (pntU == 45) {
                            pntU = 40;
                        } else if (pntU < 40) {
                            pntI = 0;
                            pntU = 0;
                            gameI = (byte) (gameI + 1);
                            fault = false;
                            dFalt = 0;
                            // The server changes every game, and the new game starts with
                            // serveRight true.
                            if (serveI) {
                                serveI = false;
                                serveRight = true;
                            } else {
                                serveI = true;
                                serveRight = true;
                            }

                            // A set is won with 6 games against at most 4, or with more than 6 and
                            // a two-game lead. So 6-5 goes on and 7-5 ends the set, while 6-6
                            // needs a two-game lead such as 8-6, since there is no tie-break.
                            if (gameI == 6 && gameU < 5) {
                                // The final game counts are stored before the reset, and Setno
                                // moves to the next row of setScores.
                                setScores[Setno - 1][0] = gameI;
                                setScores[Setno - 1][1] = gameU;
                                // reset everything
                                gameI = 0;
                                gameU = 0;
                                // Transition to next set
                                setI = (short) (setI + 1);
                                Setno++;
                            }

                            if (gameI > 6 && gameU <= (gameI - 2)) {
                                setScores[Setno - 1][0] = gameI;
                                setScores[Setno - 1][1] = gameU;
                                // reset everything
                                gameI = 0;
                                gameU = 0;
                                setI = (short) (setI + 1);
                                Setno++;
                            }
                        }
                        break;
                    // 45 is advantage, so one more point wins the game, followed by the same set
                    // checks as above.
                    case 45:
                        pntI = 0;
                        pntU = 0;
                        fault = false;
                        dFalt = 0;
                        gameI = (byte) (gameI + 1);

                        if (serveI) {
                            serveI = false;
                            serveRight = true;
                        } else {
                            serveI = true;
                            serveRight = true;
                        }
                        if (gameI == 6 && gameU < 5) {
                            setScores[Setno - 1][0] = gameI; // Add player score to the setScores array
                            setScores[Setno - 1][1] = gameU;
                            // reset everything
                            gameI = 0;
                            gameU = 0;
                            // Transition to next set
                            setI = (short) (setI + 1);
                            Setno++;
                        }
                        if (gameI > 6 && gameU <= (gameI - 2)) {
                            setScores[Setno - 1][0] = gameI;
                            setScores[Setno - 1][1] = gameU;
                            // reset everything
                            gameI = 0;
                            gameU = 0;
                            setI = (short) (setI + 1);
                            Setno++;
                        }
                        break;
                    default:
                        // do nothing
                        break;
                }


            } else if (((faultIsDoubleFault == 0) && ((ball.Z <= 10 && OutU != true)
                    || (OutI == true))) ||
                    (serveI && faultIsDoubleFault == 1) ||
                    netI) {
                // opponent should get a point
                if (faultIsDoubleFault == 0) {
                    dFalt = 0; // reset faults
                }
                gameEffects("CLAP");
                // The opponent's ace needs an unbounced serve from the opponent and OutU not set.
                if (served && !serveI && OutU != true) {
                    Ace = true;
                }

                // Adding points logic
                switch (pntU) {
                    case 0:
                        pntU = 15;
                        break;
                    case 15:
                        pntU = 30;
                        break;
                    case 30:
                        pntU = 40;
                        break;
                    case 40:
                        if (pntI == 40) {
                            pntU = 45;
                        } else if (pntI == 45) {
                            pntI = 40;
                        } else if (pntI < 40) {
                            pntI = 0;
                            pntU = 0;
                            fault = false;
                            dFalt = 0;
                            gameU = (byte) (gameU + 1);
                            if (serveI) {
                                serveI = false;
                                serveRight = true;
                            } else {
                                serveI = true;
                                serveRight = true;
                            }
                            // The same set rules apply to the opponent: 6 games against at most 4,
                            // or more than 6 with a two-game lead.
                            if (gameU == 6 && gameI < 5) {
                                setScores[Setno - 1][0] = gameI;
                                setScores[Setno - 1][1] = gameU;
                                // reset everything
                                gameI = 0;
                                gameU = 0;
                                // Transition to next set
                                setU = (short) (setU + 1);
                                Setno++;
                            }

                            if (gameU > 6 && gameI <= (gameU - 2)) {
                                setScores[Setno - 1][0] = gameI;
                                setScores[Setno - 1][1] = gameU;
                                // reset everything
                                gameI = 0;
                                gameU = 0;
                                setU = (short) (setU + 1);
                                Setno++;
                            }
                        }
                        break;
                    case 45:
                        pntI = 0;
                        pntU = 0;
                        fault = false;
                        dFalt = 0;
                        gameU = (byte) (gameU + 1);
                        if (serveI) {
                            serveI = false;
                            serveRight = true;
                        } else {
                            serveI = true;
                            serveRight = true;
                        }

                        if (gameU == 6 && gameI < 5) {

                            setScores[Setno - 1][0] = gameI;
                            setScores[Setno - 1][1] = gameU;
                            // reset everything
                            gameI = 0;
                            gameU = 0;
                            // Transition to next set
                            setU = (short) (setU + 1);
                            Setno++;
                        }
                        if (gameU > 6 && gameI <= (gameU - 2)) {

                            setScores[Setno - 1][0] = gameI;
                            setScores[Setno - 1][1] = gameU;
                            // reset everything
                            gameI = 0;
                            gameU = 0;
                            setU = (short) (setU + 1);
                            Setno++;
                        }
                        break;
                    default:
                        // Do nothing
                        break;
                }
            }
        }

        // The match ends when a side has two sets. Outside championship mode this only selects
        // page 203 or 204. In championship mode a loss selects 202 and sets Lose, and a win
        // selects 201 and advances Round. Passing round 3 selects 205 instead: a win in Round 3
        // makes Round 4 and page 205.
        if (champ != true) {
            // normal mode
            if (setU == 2) {
                // lose the match
                Gc.page = 203;
            } else if (setI == 2) {
                // win the match
                Gc.page = 204;
            }
        } else {
            if (setU == 2) {
                // lose the match
                Gc.page = 202;
                Gc.strtScr.Lose = true;
            } else if (setI == 2) {
                // win match but advance to next round
                Gc.page = 201;
                Gc.strtScr.Lose = false;
                Gc.strtScr.Round++;
                if (Gc.strtScr.Round > 3) {
                    Gc.page = 205;
                }


            }


        }


        // Clearing startPt and ballServed puts Draw back into its between-points state, with the
        // prompt, the aim-corner setup and the scoreboard.
        startPt = false;
        //resetting positions
        x1 = 0;
        y1 = 0;
        x = 0;
        y = 0;
        z = 0;
        z1 = 0;

        ballServed = false;


        // The ball is placed at the player's x before the player is moved for the next serve.
        // Draw's player lead-in later sets ball.x to the new I.x.
        ball.x = I.x;
        ball.Z = I.Z;
        ball.dir = "";
        ball.speed = 0;
        ball.bnc = false;

        ball.h = 20;
        // Putting the scoreboard back below the screen makes it slide in again between points.
        sbY = HEIGHT + 30;
        I.selSpeed = 20;
        U.selSpeed = 20;
        served = false;

        // Only a player serve is positioned here, on the side given by the serveRight value
        // toggled above.
        if (GameStart == true && serveI == true && serveRight == false && !startPt) {//player serves and is at service right
            I.x = 35;
            I.Z = 0;
            U.x = 85;
            U.Z = 255;
        } else if (GameStart == true && serveI == true && serveRight == true && !startPt) {//player serves and is at service left
            I.x = 85;
            I.Z = 0;
            U.x = 45;
            U.Z = 255;
        }



    }


    /**
     * Restores a championship that GameCanvas.saveGame stored as "Round~draw of eight~draw of
     * four~final~OName", each draw a comma list and empty before its round is drawn.
     */
    public void restartGame(String gameName) {
        // Example: "2~a,b,c,d,e,f,g,h~a,c,e,g~~c" gives Round 2, the eight shuffled names, a
        // four-name draw, no final draw and opponent c. Championship mode is switched on, but the
        // score is not reset and U.playerNo is not set here. restartGame() does both, looking the
        // opponent up from OName.
        String[] part = split(gameName, '~', 5);
        champ = true;
        Gc.strtScr.Round = Byte.parseByte(part[0]);
        Gc.strtScr.shuffleFstRnd = split(part[1], ',', 8);
        // fstRnd gets an empty eight-slot array; the parsed names go to shuffleFstRnd.
        Gc.strtScr.fstRnd = new String[8]; // the draw of eight is made
        // An empty draw field becomes null instead of an array of parts.
        Gc.strtScr.secRnd = part[2].equals("") ? null : split(part[2], ',', 4);
        Gc.strtScr.trdRnd = part[3].equals("") ? null : split(part[3], ',', 2);
        OName = part[4];
    }

    /**
     * Cuts s at its first count-1 separators and keeps the rest, separators included, as the last
     * part: split("a,b,c", ',', 2) gives "a" and "b,c". Empty fields stay as empty strings. Too
     * few separators make indexOf return -1, and substring then throws
     * StringIndexOutOfBoundsException.
     */
    static String[] split(String s, char separator, int count) {
        String[] parts = new String[count];
        for (int i = 0; i < count - 1; i++) {
            parts[i] = s.substring(0, s.indexOf(separator));
            s = s.substring(s.indexOf(separator) + 1);
        }
        parts[count - 1] = s;
        return parts;
    }

    /**
     * Draws a score string from the digits strip, one 6 by 8 cell per character. Digit d clips a
     * cell at xLoc and shifts the strip left 6*d so that d's cell shows, then xLoc moves right 6.
     * For "15", the 1 is drawn at xLoc with a shift of 6 and the 5 at xLoc+6 with a shift of 30.
     * Other characters draw nothing but still take a cell. The clip stays on the last cell.
     */
    public void drawNumber(Graphics g, String number, int xLoc, int yLoc) {
        // 45 is the internal value for advantage; the board shows it as 40, and Draw's banner says
        // who has advantage.
        if (number.equals("45")) {
            number = "40";
        }
        for (short i = 0; i < number.length(); i++) {
            if (number.substring(i, i + 1).equals("0")) {
                g.setClip(xLoc, yLoc, 6, 8);
                g.drawImage(digits, xLoc + digits.getWidth() / 2, yLoc + digits.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
            } else if (number.substring(i, i + 1).equals("1")) {
                g.setClip(xLoc, yLoc, 6, 8);
                g.drawImage(digits, xLoc + digits.getWidth() / 2 - 6, yLoc + digits.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);

            } else if (number.substring(i, i + 1).equals("2")) {
                g.setClip(xLoc, yLoc, 6, 8);
                g.drawImage(digits, xLoc + digits.getWidth() / 2 - 12, yLoc + digits.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);

            } else if (number.substring(i, i + 1).equals("3")) {
                g.setClip(xLoc, yLoc, 6, 8);
                g.drawImage(digits, xLoc + digits.getWidth() / 2 - 18, yLoc + digits.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);

            } else if (number.substring(i, i + 1).equals("4")) {
                g.setClip(xLoc, yLoc, 6, 8);
                g.drawImage(digits, xLoc + digits.getWidth() / 2 - 24, yLoc + digits.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);

            } else if (number.substring(i, i + 1).equals("5")) {
                g.setClip(xLoc, yLoc, 6, 8);
                g.drawImage(digits, xLoc + digits.getWidth() / 2 - 30, yLoc + digits.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);

            } else if (number.substring(i, i + 1).equals("6")) {
                g.setClip(xLoc, yLoc, 6, 8);
                g.drawImage(digits, xLoc + digits.getWidth() / 2 - 36, yLoc + digits.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
            } else if (number.substring(i, i + 1).equals("7")) {
                g.setClip(xLoc, yLoc, 6, 8);
                g.drawImage(digits, xLoc + digits.getWidth() / 2 - 42, yLoc + digits.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
            } else if (number.substring(i, i + 1).equals("8")) {
                g.setClip(xLoc, yLoc, 6, 8);
                g.drawImage(digits, xLoc + digits.getWidth() / 2 - 48, yLoc + digits.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
            } else if (number.substring(i, i + 1).equals("9")) {
                g.setClip(xLoc, yLoc, 6, 8);
                g.drawImage(digits, xLoc + digits.getWidth() / 2 - 54, yLoc + digits.getHeight() / 2, Graphics.VCENTER | Graphics.HCENTER);
            }
            xLoc = xLoc + 6;
        }
    }

    /**
     * Plays a named sound only when isSoundOn is true. CLAP and SHOT have sounds; WELCOME and any
     * other name do nothing. Exceptions from the sound player are printed and swallowed, so a
     * failed sound does not interrupt restartPoint.
     */
    public void gameEffects(String effect) {
        // Effect to be played
        try {
            if (isSoundOn) {
                if (effect.equals("WELCOME")) {
                }
                if (effect.equals("CLAP")) {
                    spl.playClap();
                    System.out.println("playing");
                } else if (effect.equals("SHOT")) {
                    spl.playShot();
                }

            }
        } catch (Exception e) {
            System.out.println(e);
        }


    }


}
