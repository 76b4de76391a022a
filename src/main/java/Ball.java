/**
 * Moves the ball one tick at a time through a small state machine kept in dir. "Up" lifts h by a
 * shrinking step and then turns to "Down", which lowers it. "Away" carries the ball toward Z 255
 * and "In" carries it toward Z 0, while it drops, bounces and slows. During a flight it writes
 * flags and the landing spot into the shared Game (netI, netU, fault, OutI, OutU, TX, TY), and it
 * calls game.restartPoint once Z crosses either end. calXinc runs on the first tick of each
 * flight, when callers have reset ctr to 0. Each update ends by turning h and Z into screen rows
 * through Scale's depth tables.
 */
public class Ball {

    /**
     * h is height above the ground and Z is depth along the court; y and sy are the screen rows of
     * the ball and its shadow, recomputed at the end of update.
     */
    int x, y, h, sy, Z;
    int speed, incH;
    /**
     * ctr counts ticks of the current flight; setting it to 0 makes the next "Away" or "In" tick
     * call calXinc again.
     */
    int ctr = 0, cof = 1;
    String dir = "";
    /**
     * bnc is true while the ball rises after touching the ground, and it is cleared once speed
     * reaches 0.
     */
    boolean bnc;
    Game game;
    int incX;

    public Ball(int x, int z, int h, Game game) {
        this.game = game;
        this.x = x;
        this.Z = z;
        this.h = h;
    }

    public void update() {

        // Example: a toss from h 30 with incH 8 adds 8+7+...+1 = 36 to reach 66; "Down" then
        // starts at 11 and takes off 66 over 11 ticks, back to 0, unless a serve switches dir to
        // "Away" first.
        if (dir.equals("Up")) {
            h += incH;
            incH--;
            if (incH <= 0) {
                dir = "Down";
                incH = 11;
            }
        } else if (dir.equals("Down")) {
            h -= incH;
            incH--;
            if (incH == 0) {
                // An empty dir stops all movement until another caller sets it.
                dir = "";
            }
        } else if (dir.equals("Away") && h != 0) {
            if (ctr == 0) {
                calXinc();
            }
            ctr++;
            Z += speed;
            x += incX;
            // Crossing the far end ends the rally.
            if (Z >= 255) {
                game.restartPoint();
                dir = "";
            } else if (Z < 255) {
                // Speed falls by 1 on every third tick, so the ball travels shorter steps as the
                // flight goes on.
                if (ctr % 3 == 0) {
                    speed--;
                }

                // A low ball (h 19 or less) within the band Z 110..128 is marked as caught by the
                // net.
                if ((Z <= 128 && Z >= 110) && h <= 19) {
                    game.netI = true;
                }
                if (!bnc) {
                    // The ball drops 3 per tick, or 9 once a served ball is at h 15 or lower.
                    h -= 3;
                    if (game.served && h <= 15) {
                        h -= 6;
                    }
                    // On landing the height is clamped to 0, a bounce gives speed 15, and the spot
                    // is checked against the serve box on the far side. A right-side serve must
                    // land with x strictly between 0 and 64 and Z strictly between 128 and 210; a
                    // left-side serve needs x between 64 and 128. A rally shot only counts as out
                    // if x leaves 0..128.
                    if (h <= 0) {
                        bnc = true;
                        speed = 15;
                        h = 0;
                        if (game.GameStart && game.serveI && game.serveRight && game.startPt && game.ballServed && game.served) {
                            if (x <= 0 || x >= 64 || Z <= 128 || Z >= 210) {
                                game.fault = true;
                            }
                        } else if (game.GameStart && game.serveI && !game.serveRight && game.startPt && game.ballServed && game.served) {
                            if (x <= 64 || x >= 128 || Z <= 128 || Z >= 210) {
                                game.fault = true;
                            }

                        } else if (game.GameStart && game.startPt && game.ballServed && !game.served) {
                            if (x < 0 || x > 128 || Z > 255) {
                                game.OutI = true;
                            }

                        }
                        game.TX = x;
                        game.TY = Z;

                    }

                }

                // After the bounce the ball climbs 3 per tick while speed is positive; since speed
                // only steps down by 1, it meets 0 exactly, and that lets the ball fall again.
                if (bnc && speed > 0) {
                    h += 3;
                } else if (speed == 0) {
                    bnc = false;
                }
            }
        } else if (dir.equals("In") && h != 0) {
            if (ctr == 0) {
                calXinc();
            }
            ctr++;
            Z -= speed;
            x += incX;
            if (Z <= 0) {
                game.restartPoint();
                dir = "";
            } else if (Z > 0) {
                if (ctr % 3 == 0) {
                    speed--;
                }

                if ((Z >= 128 && Z <= 146) && h <= 19) {
                    game.netU = true;
                }
                if (!bnc && !game.netU) {
                    h -= 3;
                    if (game.served && h <= 15) {
                        h -= 6;
                    }
                    if (h <= 0) {
                        bnc = true;
                        speed = 15;
                        h = 0;
                        // The near serve boxes lie between Z 75 and 128, with x in 64..128 for a
                        // right-side serve and 0..64 for a left-side one.
                        if (game.GameStart && !game.serveI && game.serveRight && game.startPt && game.ballServed && game.served) {
                            if (x < 64 || x > 128 || Z > 128 || Z < 75) {
                                game.fault = true;
                            }
                        } else if (game.GameStart && !game.serveI && !game.serveRight && game.startPt && game.ballServed && game.served) {
                            if (x < 0 || x > 64 || Z > 128 || Z < 75) {
                                game.fault = true;
                            }
                        } else if (game.GameStart && game.startPt && game.ballServed && !game.served) {
                            if (x < 0 || x > 128 || Z < 0) {
                                game.OutU = true;
                            }
                        }
                        game.TX = x;
                        game.TY = Z;
                    }
                }
                if (bnc && speed > 0) {
                    h += 3;
                } else if (speed == 0) {
                    bnc = false;
                }
            }
        }
        if (h < 5) {
        }
        // Screen row of the ball comes from height and depth; the shadow row is the ground row at
        // the same depth.
        y = Scale.getScaledY(h, Z);
        sy = Scale.getShadowY(Z);
    }

    /**
     * Picks a sideways step from the x distance to the target x in game.x, with larger steps for
     * wider gaps. Example: dx = -45 gives 4, then its sign makes it -4. A dx of 0 gives no sideways
     * step. At |dx| of 130 or more, incX keeps its previous size.
     */
    public void calXinc() {
        try {
            
        int dx = game.x - x;
        int dz = game.z1 - Z;

        if (Math.abs(dx) >= 0 && Math.abs(dx) < 20) {
            incX = 2;
        } else if (Math.abs(dx) >= 20 && Math.abs(dx) < 40) {
            incX = 3;
        } else if (Math.abs(dx) >= 40 && Math.abs(dx) < 60) {
            incX = 4;
        } else if (Math.abs(dx) >= 60 && Math.abs(dx) < 80) {
            incX = 5;
        } else if (Math.abs(dx) >= 80 && Math.abs(dx) < 100) {
            incX = 7;
        } else if (Math.abs(dx) >= 100 && Math.abs(dx) < 130) {
            incX = 9;
        }
        incX = dx == 0 ? 0 : incX * dx / Math.abs(dx);
        }catch(Exception e){System.out.println(" AE "+e);} 
    }
}
