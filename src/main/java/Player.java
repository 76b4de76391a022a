/*
 * Runs the two players as frame-counted actions named by the string motion, with fr advancing each
 * tick. update drives the player kept near Z 0: it moves, serves, and returns a ball coming "In"
 * that is within reach. updateAI drives the player near Z 255 the same way and then calls React,
 * which picks its next motion and makes its hits. Both write straight into the shared Game and its
 * ball (position, height, speed, dir, served), and getPtr sets the aim point game.x / game.z that
 * Ball.calXinc reads when the next flight starts. Random draws use (nextInt() >>> 1) % n, which is
 * never negative and gives 0..n-1.
 */
import java.util.Random;

public class Player {

    int x, y, h, Z;
    /**
     * An empty motion counts as finished and becomes "STAND" at the end of the tick.
     */
    String motion = "";
    byte fr = 0;
    Game game;
    Random random;
    /**
     * Columns are chosen by playerNo (0..6). Row 0 is the modulus for the rare UP/DOWN move, row 1
     * is added to shot speed and shifts the aim, and row 2 is the modulus for sideways drift
     * before a serve.
     */
    byte[][] prob_Chart = new byte[][]{
        {30, 25, 40, 10, 15, 100, 10},
        {15, 15, 14, 13, 16, 14, 16},
        {5, 10, 7, 6, 15, 5, 8}
    };
    /**
     * selSpeed is the speed handed to the ball when this player strikes it.
     */
    int ctr = 0, selSpeed = 18;
    byte playerNo = 0;

    public Player() {
    }

    /**
     * Only moves the animation frame: STAND counts fr down to 0 and BOW counts it up to a cap of
     * 3; position is left as it is.
     */
    public void updateLm() {
        if (motion.equals("STAND")) {
            if (fr > 0) {
                fr--;
            }
        } else if (motion.equals("BOW")) {
            fr++;
            if (fr > 3) {
                fr = 3;
            }
        }
    }

    public Player(int x, int z, Game game) {
        this.game = game;
        this.x = x;
        this.Z = z;
        random = new Random();
    }

    public void update() {
        // fr is advanced before the branches, so a motion started with fr 0 is seen at fr 1 on its
        // first tick.
        fr++;

        if (motion.equals("STAND")) {
            fr = 0;

        } else if (motion.equals("SERVE")) {
            // Serve timeline: at fr 6 and 7 the ball is placed beside the player; at fr 8 the toss
            // starts with dir "Up"; at fr 10 the ball is struck "Away"; at fr 15 the motion ends.
            if (fr == 6) {
                game.ball.x = x + 7;
                game.ball.h = 22;
            }
            if (fr == 7) {
                game.ball.x = x + 9;
                game.ball.h = 25;
            }
            if (fr == 8) {
                game.ball.x = x + 5;
                game.ball.h = 30;
                game.ball.incH = 8;
                game.ball.dir = "Up";

            }
            if (fr == 10) {
                game.gameEffects("SHOT");
                game.gameEffects("V");
                game.ball.ctr = 0;
                game.served = true;
                game.ball.dir = "Away";
                // 23 minus 0..3 gives a serve speed of 20..23; when dFalt is 1, three draws in
                // four (0, 1, 2) replace it with 19.
                selSpeed = 23 - (random.nextInt() >>> 1) % 4;
                if (game.dFalt == 1 && ((random.nextInt() >>> 1) % 4) <= 2) {
                    selSpeed = 19;
                }

                game.ball.speed = selSpeed;
                game.ball.incH = 8;
            }
            if (fr >= 15) {
                fr = 0;
                motion = "";
                ctr = 0;
            }
        } else if (motion.equals("UP")) {
            // Setting motion to "UP" again only restarts fr. Z rises 10 per tick while it is at
            // most 50, so from 0 it stops at 60.
            if (fr >= 2) {
                fr = 0;
                motion = "UP";
            }
            if (Z <= 50) {
                Z += 10;
            } else {
                motion = "";
            }

        } else if (motion.equals("DOWN")) {
            // Z falls 10 per tick while it is at least 10, so from 60 it returns to 0.
            if (fr >= 2) {
                fr = 0;
                motion = "DOWN";
            }
            if (Z >= 10) {
                Z -= 10;
            } else {
                motion = "";
            }

        } else if (motion.equals("MOVER")) {
            // Each step lasts 3 ticks: 15 x units for MOVER/MOVEL, and for RUNR/RUNL 80 units over
            // 8 ticks.
            x += 5;
            if (fr >= 3) {
                fr = 0;
                motion = "";
            }

        } else if (motion.equals("MOVEL")) {
            x -= 5;
            if (fr >= 3) {
                fr = 0;
                motion = "";
            }
        } else if (motion.equals("RUNR")) {
            x += 10;
            if (fr >= 8) {
                fr = 0;
                motion = "";
            }
        } else if (motion.equals("RUNL")) {
            x -= 10;
            if (fr >= 8) {
                fr = 0;
                motion = "";
            }
        } else if (motion.equals("BHAND")) {
            // A fault or out ball pending when a stroke begins ends the point.
            if (game.fault || game.OutU) {
                game.restartPoint();
            }
            // Backhand reach is a ball coming "In" with x from x-20 to x and Z in (Z, Z+50]. The
            // ball is put 4 in front with h 45 and speed 14 or 15 (selSpeed 19 or 20, minus 5).
            // Away from the baseline that speed is replaced by selSpeed / 2, which is 9 or 10.
            if ((game.ball.x <= x && game.ball.x >= x - 20) && (game.ball.Z > Z && game.ball.Z <= Z + 50) && game.ball.dir.equals("In")) {
                game.gameEffects("SHOT");
                game.gameEffects("V");
                selSpeed = 20 - (random.nextInt() >>> 1) % 2;
                game.ball.dir = "Away";
                game.ball.ctr = 0;
                game.ball.Z = Z + 4;

                game.ball.speed = selSpeed - 5;
                game.ball.h = 45;

                game.ball.bnc = false;
                if (Z != 0) {
                    game.ball.speed = selSpeed / 2;
                }
                getPtr();
                // getPtr's depth is moved up by 128 so that the aim point lies past the middle of
                // the court.
                game.z += 128;
                game.served = false;
            }
            // A stroke made at the baseline (Z 0) plays out for 8 ticks (9 for a forehand), and
            // elsewhere it plays for 4.
            if (Z == 0) {
                if (fr >= 8) {
                    fr = 0;
                    motion = "";
                }
            } else {
                if (fr >= 4) {
                    fr = 0;
                    motion = "";
                }
            }
        } else if (motion.equals("FHAND")) {
            if (game.fault || game.OutU) {
                game.restartPoint();
            }
            if ((game.ball.x >= x && game.ball.x <= x + 20) && (game.ball.Z > Z && game.ball.Z <= Z + 50) && game.ball.dir.equals("In")) {
                game.gameEffects("SHOT");
                game.gameEffects("V");
                // A hit jumps the forehand animation ahead to frame 3.
                fr = 3;
                selSpeed = 20 - (random.nextInt() >>> 1) % 2;
                game.ball.dir = "Away";
                game.ball.ctr = 0;
                game.ball.Z = Z + 4;
                
                game.ball.speed = selSpeed - 5;
                game.ball.h = 45;

                game.ball.bnc = false;
                game.x = (game.random.nextInt() >>> 1) % 128;
                game.z = (game.random.nextInt() >>> 1) % 128;
                if (Z != 0) {
                    game.ball.speed = selSpeed / 2;
                }
                getPtr();
                game.z += 128;
                game.served = false;
            }
            if (Z == 0) {
                if (fr >= 9) {
                    fr = 0;
                    motion = "";
                }
            } else {
                if (fr >= 4) {
                    fr = 0;
                    motion = "";
                }
            }
        }

        if (motion.equals("")) {
            motion = "STAND";
            fr = 0;
        }
        {
            // This check runs after the motion branch on every tick, so a ball in reach overrides
            // any motion. A ball to the left starts BHAND and one to the right starts FHAND, and
            // the hit itself happens in that branch on the next tick. At ball.x == x BHAND wins
            // because it is checked first.
            if ((game.ball.x <= x && game.ball.x >= x - 20) && (game.ball.Z > Z && game.ball.Z <= Z + 50) && game.ball.dir.equals("In")) {

                motion = "BHAND";
            } else if ((game.ball.x >= x && game.ball.x <= x + 20) && (game.ball.Z > Z && game.ball.Z <= Z + 50) && game.ball.dir.equals("In")) {

                motion = "FHAND";
            }
        }
        y = Scale.getScaledY(h, Z);
    }

    public void updateAI() {
        // The shot speed is drawn again every tick as row 1 plus 0..4; for column 0 that is
        // 15..19.
        selSpeed = prob_Chart[1][playerNo] + (random.nextInt() >>> 1) % 5;
        fr++;
        if (motion.equals("STAND")) {
            fr = 0;

        } else if (motion.equals("SERVE")) {

            // The computer serve is quicker: the toss at fr 2 starts from x-7 at h 20 and getPtr
            // picks the target, the ball is struck "In" at fr 5, and the motion ends at fr 7.
            if (fr == 2) {
                game.ball.x = x - 7;
                game.ball.h = 20;
                game.ball.incH = 8;
                game.ball.dir = "Up";
                getPtr();
            }

            if (fr == 5) {
                game.gameEffects("SHOT");
                game.ball.ctr = 0;
                game.served = true;
                game.ball.dir = "In";
                if (game.dFalt == 1 && ((random.nextInt() >>> 1) % 4) <= 2) {
                    selSpeed = 19;
                }
                game.ball.speed = selSpeed;
                game.ball.incH = 8;
            }

            if (fr >= 7) {
                fr = 0;
                motion = "";
                ctr = 0;
            }

        } else if (motion.equals("MOVER")) {
            x += 5;
            // Sideways moves here are clamped to x 0..128.
            if (x >= 128) {
                x = 128;
                motion = "";
            }
            if (fr >= 3) {
                fr = 0;
                motion = "";
            }

        } else if (motion.equals("MOVEL")) {
            x -= 5;
            if (x <= 0) {
                x = 0;
                motion = "";
            }
            if (fr >= 3) {
                fr = 0;
                motion = "";
            }

        } else if (motion.equals("BHAND")) {
            // The hit itself is made in React; this branch only plays the sound at fr 3 and ends
            // after 7 ticks at the baseline (Z 255) or 4 elsewhere. served is cleared on every
            // tick of the stroke.
            if (game.fault || game.OutI) {
                game.restartPoint();
            }

            if (fr == 3) {
                game.gameEffects("SHOT");
            }
            if (Z == 255) {
                if (fr >= 7) {
                    fr = 0;
                    motion = "";
                }
            } else {
                if (fr >= 4) {
                    fr = 0;
                    motion = "";
                }

            }
            game.served = false;

        } else if (motion.equals("FHAND")) {
            if (game.fault || game.OutI) {
                game.restartPoint();
            }

            if (fr == 3) {
                game.gameEffects("SHOT");
            }
            if (Z == 255) {
                if (fr >= 5) {
                    fr = 0;
                    motion = "";
                }
            } else {
                if (fr >= 4) {
                    fr = 0;
                    motion = "";
                }
            }

            game.served = false;


        } else if (motion.equals("UP")) {
            // Z falls 10 per tick while it is at least 190, so from 255 it goes 245, 235, ... 185
            // and stops.
            if (fr >= 2) {
                fr = 0;
                motion = "UP";
            }
            if (Z >= 190) {
                Z -= 10;
            } else {
                motion = "";
            }

        } else if (motion.equals("SMASH")) {
            // After 4 ticks a SMASH turns into DOWN.
            if (fr >= 4) {
                fr = 0;
                motion = "DOWN";
            }

        } else if (motion.equals("DOWN")) {
            if (fr >= 2) {
                fr = 0;
                motion = "DOWN";
            }
            // Z rises 10 per tick while it is at most 245, so from 185 it lands exactly on 255,
            // the baseline value that the stroke and React checks compare against.
            if (Z <= 245) {
                Z += 10;
            } else {
                motion = "";
            }
        }
        if (motion.equals("")) {
            motion = "STAND";
            fr = 0;
        }
        // React runs after the motion update and may replace the motion it just set.
        React();
        y = Scale.getScaledY(h, Z);
    }

    public void React() {
        ctr++;
        // Before the near player's serve is struck, the player drifts at random. When serveRight
        // it keeps x roughly between 10 and 55, otherwise between 75 and 118. The second branch
        // draws a new number, so on some ticks neither branch fires. Example with a row 2 value of
        // 5: draws 3 and 4 (two in five) choose MOVEL.
        if (game.GameStart && game.serveI && game.startPt && !game.ballServed) {
            if (((random.nextInt() >>> 1) % prob_Chart[2][playerNo] > prob_Chart[2][playerNo] / 2)) {
                if (game.serveRight) {
                    if (x >= 10) {
                        motion = "MOVEL";
                    } else {
                        motion = "STAND";
                    }
                } else if (!game.serveRight) {
                    if (x >= 75) {
                        motion = "MOVEL";
                    } else {
                        motion = "STAND";
                    }
                }
            } else if (((random.nextInt() >>> 1) % prob_Chart[2][playerNo] <= prob_Chart[2][playerNo] / 2)) {
                if (game.serveRight) {
                    if (x <= 55) {
                        motion = "MOVER";
                    } else {
                        motion = "STAND";
                    }
                } else if (!game.serveRight) {
                    if (x <= 118) {
                        motion = "MOVER";
                    } else {
                        motion = "STAND";
                    }
                }
            }
        } else if (game.GameStart && game.startPt && game.ballServed) {
            //ball return
            {
                // In a rally, a standing player steps toward the ball's x once an "Away" ball is
                // past Z 100.
                if (game.ball.x < x && motion.equals("STAND") && game.ball.dir.equals("Away") && game.ball.Z >= 100) {
                    motion = "MOVEL";
                } else if (game.ball.x >= x && motion.equals("STAND") && game.ball.dir.equals("Away") && game.ball.Z >= 100) {
                    motion = "MOVER";
                }
            }
            // Reach is Z-20..Z behind the ball and x..x+20 on one side, or x-20..x on the other. A
            // hit sends the ball "In" from 3 in front with h 45 and speed selSpeed, halved away
            // from the baseline. For column 0 that gives 15..19, or 7..9 when halved.
            if ((game.ball.x >= x && game.ball.x <= x + 20) && (game.ball.Z <= Z && game.ball.Z >= Z - 20) && game.ball.dir.equals("Away")) {
                selSpeed = prob_Chart[1][playerNo] + (random.nextInt() >>> 1) % 5;
                motion = "BHAND";
                game.ball.Z = Z - 3;
                game.ball.dir = "In";
                game.ball.ctr = 0;
                game.ball.speed = selSpeed;
                game.ball.h = 45;
                game.ball.bnc = false;
                if (Z != 255) {
                    game.ball.speed = selSpeed / 2;
                }
                getPtr();

            }
            // Because the first hit has already set dir to "In", at most one of these two blocks
            // fires on a given tick.
            if ((game.ball.x <= x && game.ball.x >= x - 20) && (game.ball.Z <= Z && game.ball.Z >= Z - 20) && game.ball.dir.equals("Away")) {
                selSpeed = prob_Chart[1][playerNo] + (random.nextInt() >>> 1) % 5;
                motion = "FHAND";
                game.ball.Z = Z - 3;
                game.ball.dir = "In";
                game.ball.ctr = 0;
                game.ball.speed = selSpeed;
                game.ball.h = 45;

                game.ball.bnc = false;
                if (Z != 255) {
                    game.ball.speed = selSpeed / 2;
                }
                getPtr();

            }


            {
                // Moving up or back is rare: it needs the ball within 5 of x and a draw that hits
                // 5 exactly, which is one chance in 30 with a row 0 value of 30. UP is only taken
                // from the baseline on a non-serve ball.
                if ((game.ball.x <= x + 5 && game.ball.x >= x - 5) && game.ball.Z < Z && game.ball.dir.equals("Away") && Z == 255 && ((random.nextInt() >>> 1) % prob_Chart[0][playerNo] == 5) && !game.served) {
                    motion = "UP";
                }
                if ((game.ball.x <= x + 5 && game.ball.x >= x - 5) && game.ball.Z < Z && game.ball.dir.equals("Away") && Z < 255 && ((random.nextInt() >>> 1) % prob_Chart[0][playerNo] == 5)) {
                    motion = "DOWN";
                }
            }
        }
    }

    /**
     * Picks the aim point game.x / game.z. Serve example with a row 1 value of 15 and serveRight:
     * x = 0..63 + 39 = 39..102 and z = 128 - (0..87) = 41..128. With dFalt 1, sixteen draws in
     * thirty (0..15) move x to 64..127 instead. In the other case both coordinates are 0..127 plus
     * the row 1 value, so 15..142.
     */
    public void getPtr() {
        try {
            if (!game.serveI && game.startPt && game.ballServed && !game.served) {
                if (game.serveRight) {
                    game.x = ((game.random.nextInt() >>> 1) % 64 + (64 - (40 - prob_Chart[1][playerNo])));
                    game.z = (128 - ((game.random.nextInt() >>> 1) % (53 + (50 - prob_Chart[1][playerNo]))));

                    if (game.dFalt == 1 && (((game.random.nextInt() >>> 1) % 30) <= prob_Chart[1][playerNo])) {
                        game.x = (64 + (game.random.nextInt() >>> 1) % 64);
                    }
                } else {
                    game.x = ((game.random.nextInt() >>> 1) % 64 + (40 - prob_Chart[1][playerNo]));
                    game.z = (128 - ((game.random.nextInt() >>> 1) % (53 + (50 - prob_Chart[1][playerNo]))));
                    if (game.dFalt == 1 && (((game.random.nextInt() >>> 1) % 30) <= prob_Chart[1][playerNo])) {
                        game.x = ((game.random.nextInt() >>> 1) % 64);
                    }
                }
            } else {
                game.x = (game.random.nextInt() >>> 1) % 128 + prob_Chart[1][playerNo];
                game.z = (game.random.nextInt() >>> 1) % 128 + prob_Chart[1][playerNo];
            }
        } catch (Exception e) {
            System.out.println(" herer " + e);
        }

    }
}
