/*
 * A MIDP canvas whose frame thread, every 70 ms, moves the page on, repaints and waits for that
 * paint to finish. The int page is the state everything shares: nextFrame moves the loader, splash
 * and game loader on, paint picks the startScreens or Game drawing for it, and keyPressed hands
 * each key to that page's handler, which changes page directly or through showPage. The game is
 * loaded one step a frame, and Game itself only exists from step 4, so every page that uses game
 * comes after loading. Menu, pause, options and setup handlers read strtScr.selRectPos as the
 * highlighted row, and settings and the saved championship go through GameSettings records.
 */
import javax.microedition.lcdui.Canvas;
import javax.microedition.lcdui.Graphics;

/**
 * The game's canvas. Its frame thread loads the game step by step, then paints the current
 * page's screen every frame; the keys act on the page shown.
 */
public class GameCanvas extends Canvas implements Runnable {

    // Pages. Game.restartPoint sets 201 to 205 when a match ends.
    static final int LOADER = 0, SPLASH = 1, TITLE = 2, MENU = 3, GAME_LOADER = 4, MATCH = 5,
            PAUSE = 6, CHAMP = 7, HELP = 8, ABOUT = 9, OPTIONS = 10, SOUND = 11, LANG = 12,
            KEYS = 13, NO_SAVED_GAME = 14, NOT_CHAMP = 15;
    /**
     * NEXT_ROUND is drawn and handled like CHAMP, and fire on it starts the next match; the other
     * four return to the menu on fire, and only the two that end a championship also remove the
     * saved game.
     */
    static final int NEXT_ROUND = 201, LOSE_CHAMP = 202, LOSE_MATCH = 203, WIN_MATCH = 204,
            WIN_CHAMP = 205;
    // The soft keys' codes on the phone
    static final int SOFT_LEFT = -6, SOFT_RIGHT = -7;

    TennisMidlet midlet;
    Game game;
    /**
     * Draws every page but the match and holds the highlighted row, selRectPos, that the key
     * handlers read and set.
     */
    startScreens strtScr;
    /**
     * Read by nextFrame, paint and keyPressed; the key handlers write it, and the end-of-match
     * values come from Game.
     */
    int page = LOADER;
    String savedGame; // saved championship read at start; the menu shows Resume while it is set

    /**
     * Must equal the number of cases in load, 0 to 12; with fewer steps the splash would start
     * before the last images were read.
     */
    int totalgameData = 13; // loading steps
    int loadCtr = 0; // loading steps done
    int gameLoadCtr = 0; // dots of the game loader
    /**
     * Counts splash frames; at 20 frames with a 70 ms sleep each, the splash lasts at least 1.4 s.
     */
    int splashCtr = 0;

    /**
     * Raw key codes, compared with keyCode in matchKey so that keys redefined in key setup take
     * effect; 0 marks a key left blank.
     */
    int keyMoveL, keyMoveR, keyUp, keyDown, keyFire;
    /**
     * run loops only while this still holds the running thread, so setting it to null, as quit
     * does, ends the loop after the current frame.
     */
    Thread thread;

    public GameCanvas(TennisMidlet midlet) {
        this.midlet = midlet;
        keyMoveL = getKeyCode(LEFT);
        keyMoveR = getKeyCode(RIGHT);
        keyUp = getKeyCode(UP);
        keyDown = getKeyCode(DOWN);
        keyFire = getKeyCode(FIRE);

        // strtScr is needed before the thread starts, since the very first frame paints the loader
        // through it.
        strtScr = new startScreens(this);
        String label = strtScr.LangLabel[0];
        // The text after the first comma of the first language label becomes the language; a label
        // with no comma is used whole, as indexOf then gives -1.
        strtScr.lang = label.substring(label.indexOf(',') + 1);
        strtScr.readDirectory();
        // Read once here so that the first menu knows whether to show Resume; the Resume row reads
        // the store again before using it.
        savedGame = GameSettings.read(GameSettings.SAVED_GAME);

        thread = new Thread(this);
        thread.start();
    }

    public void run() {
        while (thread == Thread.currentThread()) {
            nextFrame();
            repaint();
            // Waits for this frame's paint to finish before the next nextFrame call changes the
            // state it draws.
            serviceRepaints();
            try {
                Thread.sleep(70);
            } catch (InterruptedException e) {
                System.out.println(e);
            }
        }
    }

    /**
     * Moves the loaders and the splash on by a frame; the match moves in its paint.
     */
    void nextFrame() {
        if (page == LOADER) {
            load();
        } else if (page == SPLASH && ++splashCtr >= 20) {
            page = TITLE;
        } else if (page == GAME_LOADER && ++gameLoadCtr >= 7) {
            game.restartGame();
            page = MATCH;
        }
    }

    /**
     * One loading step a frame, so the loader's bar grows with loadCtr.
     */
    void load() {
        switch (loadCtr) {
            case 0:
                // Must be the first step, since every later step reads its images through
                // ReadPackage.
                ReadPackage.Init(midlet);
                break;
            case 1:
                strtScr.Title = ReadPackage.getImage("title.png");
                break;
            case 2:
                strtScr.TitleSm = ReadPackage.getImage("titlesm.png");
                break;
            case 3:
                strtScr.center = ReadPackage.getImage("center.png");
                break;
            case 4:
                // Created before steps 5 to 12, which store their images in it.
                game = new Game(this);
                break;
            case 5:
                game.ground = ReadPackage.getImage("ground.png");
                break;
            case 6:
                game.net = ReadPackage.getImage("net.png");
                break;
            case 7:
                game.sb = ReadPackage.getImage("sb.png");
                break;
            case 8:
                game.II = ReadPackage.getImage("player.png");
                break;
            case 9:
                game.OO = ReadPackage.getImage("opponent.png");
                break;
            case 10:
                game.lineman = ReadPackage.getImage("lineman.png");
                break;
            case 11:
                game.digits = ReadPackage.getImage("digits.png");
                break;
            case 12:
                game.names = ReadPackage.getImage("names.png");
                break;
        }
        // After step 12 loadCtr reaches 13 and the page leaves LOADER, so load is not called
        // again.
        if (++loadCtr == totalgameData) {
            page = SPLASH;
        }
    }

    protected void paint(Graphics g) {
        // the screens are laid out for 176x208
        g.setColor(0x000000);
        g.fillRect(0, 0, getWidth(), getHeight());
        // Black covers the whole display, then drawing is clipped to the top-left 176x208, so on a
        // bigger screen the rest stays black.
        g.setClip(0, 0, 176, 208);
        switch (page) {
            case LOADER:
                strtScr.showLoader(g);
                break;
            case SPLASH:
                strtScr.showSplashScr(g);
                break;
            case TITLE:
                strtScr.showTitle(g);
                break;
            case MENU:
                strtScr.showMenu(g);
                break;
            case GAME_LOADER:
                strtScr.showGameLoader(g);
                break;
            case MATCH:
                game.Draw(g);
                break;
            case PAUSE:
                strtScr.pauseGame(g);
                break;
            case CHAMP:
            case NEXT_ROUND:
                strtScr.showChamp(g, "");
                break;
            case LOSE_CHAMP:
                strtScr.showLoseChamp(g);
                break;
            case LOSE_MATCH:
                strtScr.showLoseMatch(g);
                break;
            case WIN_MATCH:
                strtScr.showWinMatch(g);
                break;
            case WIN_CHAMP:
                strtScr.showWinChamp(g);
                break;
            case HELP:
                strtScr.showHelp(g);
                break;
            case ABOUT:
                strtScr.showAbout(g);
                break;
            case OPTIONS:
                strtScr.showGameOptionsMenu(g);
                break;
            case SOUND:
                strtScr.showSound(g);
                break;
            case LANG:
                strtScr.showLang(g);
                break;
            case KEYS:
                strtScr.showKeySetup(g);
                break;
            case NO_SAVED_GAME:
                strtScr.showNoSavedGame(g);
                break;
            case NOT_CHAMP:
                strtScr.showNotChamp(g);
                break;
        }
    }

    protected void keyPressed(int keyCode) {
        // 0 is no game action, so a key whose action cannot be found is ignored except on the
        // pages that compare raw key codes, the match and key setup.
        int action = 0;
        try {
            action = getGameAction(keyCode);
        } catch (Exception e) {
            // a key with no game action, such as a soft key
        }
        // The loader, splash and game loader pages have no case, so keys do nothing while they
        // show.
        switch (page) {
            case TITLE:
                if (action == FIRE) {
                    showPage(MENU, 0);
                }
                break;
            case MENU:
                menuKey(action);
                break;
            case MATCH:
                matchKey(keyCode);
                break;
            case PAUSE:
                pauseKey(action);
                break;
            case CHAMP:
            case NEXT_ROUND:
                if (action == FIRE) {
                    gameLoadCtr = 0;
                    page = GAME_LOADER;
                }
                break;
            case LOSE_CHAMP:
            case WIN_CHAMP:
                // a championship that ended leaves nothing to resume
                if (action == FIRE) {
                    GameSettings.write(GameSettings.SAVED_GAME, null);
                    showPage(MENU, 0);
                }
                break;
            case LOSE_MATCH:
            case WIN_MATCH:
            case NO_SAVED_GAME:
            case NOT_CHAMP:
                if (action == FIRE) {
                    showPage(MENU, 0);
                }
                break;
            case HELP:
                scrollKey(action, strtScr.helpTextarr);
                break;
            case ABOUT:
                scrollKey(action, strtScr.aboutTextarr);
                break;
            case OPTIONS:
                optionsKey(action);
                break;
            case SOUND:
                if (action == FIRE) {
                    // Row 0 is On and row 1 Off; the settings string is rebuilt whole, so with
                    // level Easy and vibration off, choosing Off stores "Easy*Off:Off".
                    game.isSoundOn = strtScr.selRectPos == 0;
                    GameSettings.setSettings(game.lvl + "*" + (game.isSoundOn ? "On" : "Off") + ":" + (game.isVibratorOn ? "On" : "Off"));
                    showPage(OPTIONS, 0);
                } else {
                    moveSel(action, 2);
                }
                break;
            case LANG:
                if (action == FIRE) {
                    // Gets the code of the chosen language the same way the constructor does, then
                    // the old help and about texts are dropped so that the old language's text is
                    // not kept; Language stays highlighted on return.
                    String label = strtScr.LangLabel[strtScr.selRectPos];
                    strtScr.lang = label.substring(label.indexOf(',') + 1);
                    strtScr.readDirectory();
                    strtScr.helpTextarr = null;
                    strtScr.aboutTextarr = null;
                    showPage(OPTIONS, 1);
                } else {
                    moveSel(action, strtScr.numLangs);
                }
                break;
            case KEYS:
                keySetupKey(keyCode, action);
                break;
        }
    }

    protected void keyRepeated(int keyCode) {
        // a held key runs
        if (page == MATCH && !game.I.motion.equals("SERVE")) {
            if (keyCode == keyMoveL) {
                game.I.motion = "RUNL";
            } else if (keyCode == keyMoveR) {
                game.I.motion = "RUNR";
            }
        }
    }

    /**
     * The canvas being hidden in the middle of a match, for example by another screen, pauses it
     * so it is not played unseen.
     */
    protected void hideNotify() {
        if (page == MATCH) {
            pauseGame();
        }
    }

    /**
     * Pages set through a direct page assignment keep the previous selRectPos; showPage sets both
     * values together.
     */
    void showPage(int newPage, int selRectPos) {
        strtScr.selRectPos = selRectPos;
        page = newPage;
    }

    /**
     * Moves the highlight up or down over a screen's rows, round from the last to the first.
     */
    void moveSel(int action, int rows) {
        if (action == UP) {
            // Adding rows before the modulo keeps the value from going negative: with 6 rows, up
            // from row 0 gives (0 + 5) % 6 = 5.
            strtScr.selRectPos = (strtScr.selRectPos + rows - 1) % rows;
        } else if (action == DOWN) {
            strtScr.selRectPos = (strtScr.selRectPos + 1) % rows;
        }
    }

    void menuKey(int action) {
        // The same test as showMenu's: with a Resume row Help and the rows after it move down one.
        boolean resumeRow = game.GamePaused || (savedGame != null && !savedGame.equals(""));
        if (action != FIRE) {
            moveSel(action, resumeRow ? 7 : 6);
            return;
        }
        int row = strtScr.selRectPos;
        // Without the Resume row the shown rows from Help on are moved up one to match the case
        // numbers: shown row 2, Help, becomes case 3.
        if (!resumeRow && row >= 2) {
            row++;
        }
        switch (row) {
            case 0: // New Game
                game.champ = false;
                game.GamePaused = false;
                gameLoadCtr = 0;
                page = GAME_LOADER;
                break;
            case 1: // New Championship
                // Round 1 and null draws make the CHAMP page draw a new championship, and the
                // saved one is removed.
                game.champ = true;
                game.GamePaused = false;
                strtScr.Round = 1;
                strtScr.fstRnd = null;
                strtScr.secRnd = null;
                strtScr.trdRnd = null;
                GameSettings.write(GameSettings.SAVED_GAME, null);
                page = CHAMP;
                break;
            case 2: // Resume
                // A paused match goes straight back to play, without the game loader or a restart.
                if (game.GamePaused) {
                    game.GamePaused = false;
                    page = MATCH;
                } else {
                    // The store is read again, as it may have changed since the constructor; a
                    // missing record leads to the notice page, and a found one is restored and its
                    // draw shown.
                    savedGame = GameSettings.read(GameSettings.SAVED_GAME);
                    if (savedGame == null) {
                        page = NO_SAVED_GAME;
                    } else {
                        game.restartGame(savedGame);
                        page = CHAMP;
                    }
                }
                break;
            case 3:
                page = HELP;
                break;
            case 4:
                showPage(OPTIONS, 0);
                break;
            case 5:
                page = ABOUT;
                break;
            case 6:
                quit();
                break;
        }
    }

    void matchKey(int keyCode) {
        Player I = game.I;
        // Raw codes are compared here, so redefined keys work, and the soft keys pause, as they
        // have no game action.
        if (keyCode == SOFT_LEFT || keyCode == SOFT_RIGHT) {
            pauseGame();
        } else if (keyCode == keyFire) {
            // Fire first starts a point; once it has started, on the player's serve, the next fire
            // serves once, as ballServed blocks a second serve.
            if (game.GameStart && !game.startPt) {
                // a new point: the last point's calls are cleared
                game.startPt = true;
                game.fault = false;
                game.Ace = false;
                game.OutI = false;
                game.OutU = false;
                game.netI = false;
                game.netU = false;
            } else if (game.GameStart && game.serveI && !game.ballServed) {
                I.motion = "SERVE";
                game.ballServed = true;
            }
        } else if (I.motion.equals("SERVE")) {
            // a serve under way is not broken off
        } else if (keyCode == keyMoveL) {
            I.motion = "MOVEL";
        } else if (keyCode == keyMoveR) {
            I.motion = "MOVER";
        } else if (keyCode == keyUp) {
            I.motion = "UP";
        } else if (keyCode == keyDown) {
            I.motion = "DOWN";
        }
    }

    void pauseGame() {
        // Setting GamePaused also makes the main menu show its Resume row.
        game.GamePaused = true;
        showPage(PAUSE, 0);
    }

    void pauseKey(int action) {
        // In a championship Save & Quit is row 2 and Quit row 3; otherwise Quit is row 2.
        if (action != FIRE) {
            // A non-championship match has 3 rows, so row 2 falls to the last branch and quits; in
            // a championship row 3 does.
            moveSel(action, game.champ ? 4 : 3);
        } else if (strtScr.selRectPos == 0) {
            game.GamePaused = false;
            page = MATCH;
        } else if (strtScr.selRectPos == 1) {
            showPage(MENU, 0);
        } else if (strtScr.selRectPos == 2 && game.champ) {
            saveGame();
        } else {
            quit();
        }
    }

    /**
     * Saves the championship as "Round~draw of eight~draw of four~final~OName", each draw a comma
     * list, for Game.restartGame(String) to restore, and ends the game.
     */
    void saveGame() {
        if (!game.champ) {
            page = NOT_CHAMP;
            return;
        }
        // A null draw joins as an empty field, so a save before the final ends "~~" followed by
        // OName.
        GameSettings.write(GameSettings.SAVED_GAME, strtScr.Round + "~" + join(strtScr.shuffleFstRnd) + "~"
                + join(strtScr.secRnd) + "~" + join(strtScr.trdRnd) + "~" + game.OName);
        quit();
    }

    /**
     * Returns "" for null or an empty array; {"A","B"} gives "A,B".
     */
    static String join(String[] names) {
        String s = "";
        for (int i = 0; names != null && i < names.length; i++) {
            s = s + (i > 0 ? "," : "") + names[i];
        }
        return s;
    }

    void scrollKey(int action, String[] lines) {
        int n = 0;
        // Counts the lines up to the first null slot; a null array counts 0.
        while (lines != null && n < lines.length && lines[n] != null) {
            n++;
        }
        // Up and down move the text a line, from the first line at the top to the last.
        if (action == FIRE) {
            // scrlY 53 puts the first line at the top, and each line is 13 pixels high; fire
            // resets it so the next text opens at its start.
            strtScr.scrlY = 53;
            showPage(MENU, 0);
        } else if (action == UP && strtScr.scrlY < 53) {
            strtScr.scrlY += 13;
        } else if (action == DOWN && strtScr.scrlY > 53 - 13 * (n - 1)) {
            strtScr.scrlY -= 13;
        }
    }

    void optionsKey(int action) {
        if (action != FIRE) {
            moveSel(action, 4);
            return;
        }
        switch (strtScr.selRectPos) {
            case 0:
                // The Sound page opens with the current setting highlighted, row 0 for On and 1
                // for Off.
                showPage(SOUND, game.isSoundOn ? 0 : 1);
                break;
            case 1:
                showPage(LANG, 0);
                break;
            case 2:
                // Cleared so the key setup page opens on its rows, not waiting for a key.
                strtScr.showMessage = false;
                showPage(KEYS, 0);
                break;
            case 3:
                showPage(MENU, 0);
                break;
        }
    }

    /**
     * Fire on a key's row waits for a key, and the next key pressed becomes that action's key; an
     * action that held the same key is left blank. The last row returns to the options, but not
     * while a key is blank.
     */
    void keySetupKey(int keyCode, int action) {
        int sel = strtScr.selRectPos;
        // A copy of the five keys in row order Left, Right, Fire, Up, Down; the fields are set
        // again from it after a change.
        int[] keys = {keyMoveL, keyMoveR, keyFire, keyUp, keyDown};
        // Tested before the fire test, so while waiting any key, fire included, becomes the new
        // key; a refusal on row 5 also leaves showMessage set, but sel < 5 keeps that from taking
        // a key.
        if (strtScr.showMessage && sel < 5) {
            for (int i = 0; i < keys.length; i++) {
                if (keys[i] == keyCode) {
                    keys[i] = 0;
                }
            }
            // For example, Left on KEY_NUM4 and Right then given KEY_NUM4: Left becomes 0 and
            // Right KEY_NUM4.
            keys[sel] = keyCode;
            keyMoveL = keys[0];
            keyMoveR = keys[1];
            keyFire = keys[2];
            keyUp = keys[3];
            keyDown = keys[4];
            strtScr.showMessage = false;
        } else if (action == FIRE) {
            strtScr.showMessage = true;
            if (sel == 5 && keyMoveL != 0 && keyMoveR != 0 && keyFire != 0 && keyUp != 0 && keyDown != 0) {
                strtScr.showMessage = false;
                showPage(OPTIONS, 2);
            }
        } else {
            strtScr.showMessage = false;
            moveSel(action, 6);
        }
    }

    /**
     * The key's name, or "" for a blank key.
     */
    String getDescription(int keyCode) {
        // 0 is the blank mark, so it is shown as empty text instead of being passed to getKeyName.
        if (keyCode == 0) {
            return "";
        }
        return getKeyName(keyCode);
    }

    void quit() {
        // Ends the frame loop before the application is reported destroyed.
        thread = null;
        midlet.notifyDestroyed();
    }
}
