/*
 * Draws each non-gameplay screen on a fixed 176 by 208 layout: loaders, splash, title, main,
 * pause, options, sound, language and key-setup menus, help and about text, win and lose messages,
 * and a three-round championship bracket. Each show method repaints the whole screen from the
 * Graphics it is given and reads selRectPos, scrlY, Round and values in Gc that the caller keeps
 * current. Labels pass through Translate, which searches the Directory table that readDirectory
 * fills from texts.<lang>.txt, so lang must be set and readDirectory run before any label shows.
 * This class never assigns center, Title or TitleSm, so they must be set before the screens that
 * draw them.
 */
import java.io.DataInputStream;
import java.io.IOException;
import java.io.InputStream;

import javax.microedition.lcdui.Font;
import javax.microedition.lcdui.Graphics;
import javax.microedition.lcdui.Image;

/**
 * Keeps the state the screens share between repaints: the highlighted row, the text scroll offset,
 * the loaded text tables and the championship bracket, which persists across calls so the draw is
 * made only once.
 */
class startScreens {
    /**
     * WIDTH and HEIGHT are fixed in the constructor, and every coordinate in the show methods is
     * an absolute pixel value that assumes this 176 by 208 size.
     */
    private int WIDTH;
    private int HEIGHT;
    /**
     * Index of the highlighted row, set by the caller. The switch-based menus draw no highlight
     * for a value outside their cases, while showLang uses it directly as an array index and row
     * offset.
     */
    int selRectPos;
    GameCanvas Gc;
    Image logo;
    Image dblogo;
    Image bg;
    Image Title;
    Image TitleSm;
    Image keyB;
    /**
     * Y position of the first help or about line. It starts at 53, and lowering it scrolls the
     * text up while the scroll pointer moves down by the same amount.
     */
    int scrlY = 53;
    int timeCtr = 0;
    /**
     * Each holds up to 30 lines and stays null until the first showHelp or showAbout call loads
     * it.
     */
    String helpTextarr[];
    String aboutTextarr[];
    /**
     * Language code spliced into the resource names help.<lang>.txt, about.<lang>.txt and
     * texts.<lang>.txt.
     */
    String lang;
    /**
     * Raw language entries from languages.txt. showLang displays only the text before the first
     * comma of each entry.
     */
    String LangLabel[];
    /**
     * Count of entries readLangLabels stored. It starts at 1 and is overwritten as each '~' is
     * read, so it stays 1 if the file has no '~'.
     */
    byte numLangs = 1;
    /**
     * Translation table of "english*translation" strings filled by readDirectory. Only the first
     * directoryLength slots are searched.
     */
    String Directory[] = new String[300];
    /**
     * Set by readDirectory to the number of '~' separators read. The (byte) cast keeps only the
     * low 8 bits of that count.
     */
    byte directoryLength;
    /**
     * When true, showKeySetup prints a prompt line at the bottom for the selected row.
     */
    boolean showMessage = false;
    Font msgFont;
    /**
     * The eight bracket names. "You" is the name the bracket code searches for to find the
     * player's own slot.
     */
    String players[] = {"Rod", "Pat", "Tim", "Kev", "Jan", "Kel", "Mac", "You"};
    /**
     * Bracket columns: shuffleFstRnd holds the 8 first-round names in draw order, secRnd the 4
     * second-round names, trdRnd the 2 third-round names. fstRnd is only a scratch copy used up
     * while shuffling.
     */
    String fstRnd[], shuffleFstRnd[], secRnd[], trdRnd[];
    String winner;
    /**
     * Selects which bracket branch showChamp builds and draws. It starts at 1.
     */
    byte Round = 1;
    boolean Lose = false;
    Image center; // Background Image

    /**
     * Fixes the screen size, creates the small monospace message font, reads the language list and
     * loads the two logos. Each step has its own try, so one failing step does not stop the next.
     */
    public startScreens(GameCanvas Gc) {
        this.Gc = Gc;
        WIDTH = 176;
        HEIGHT = 208;

        msgFont = Font.getFont(Font.FACE_MONOSPACE, Font.STYLE_PLAIN, Font.SIZE_SMALL);

        try {
            // The array has 8 slots, so a ninth '~'-terminated entry in languages.txt throws an
            // ArrayIndexOutOfBoundsException. That is not an IOException, so it passes out of
            // readLangLabels and is printed here.
            LangLabel = new String[8];
            readLangLabels();
        } catch (Exception e) {
            System.out.println("got" + e);
        }

        try {
            // If this load fails, logo stays null and the failure is only printed.
            logo = Image.createImage("/logo.png");
        } catch (Exception e) {
            System.out.println("error in startScreens" + e);
        }
        try {
            dblogo = Image.createImage("/dblogo.png");
        } catch (Exception e) {
            // A null dblogo is the signal showLoader uses to fall back to logo.
            dblogo = null;
        }

    }

    /**
     * Reads languages.txt one byte at a time and turns each byte into a String on its own with the
     * platform default encoding. A '~' closes the current entry, stores it in LangLabel and sets
     * numLangs to the entries stored so far. For example, "A,x~B,y~" gives two labels and numLangs
     * 2. Text after the last '~' is never stored.
     */
    public void readLangLabels() {
        InputStream is = null;
        int i = 0;
        String s = "";
        try {
            is = getClass().getResourceAsStream("/languages.txt");
            byte bb[] = new byte[1];
            // If the resource is missing, is is null and this read throws a NullPointerException.
            // The IOException handler does not catch it, so it reaches the constructor's catch.
            while (is.read(bb) != -1) {
                String s1 = new String(bb);
                if (s1.equals("~")) {
                    LangLabel[i] = s;
                    s = "";
                    i++;
                    numLangs = (byte) i;
                } else {
                    s = s + new String(bb);
                }
            }
            is.close();
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println("hererer" + e);
        }
    }

    /**
     * Draws the first loading screen: a white background, a progress bar at the bottom, a logo
     * centred on screen, and a two-color border around the bar.
     */
    public void showLoader(Graphics g) {
        g.setColor(0xffffff);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.setColor(0xff0000);

        // The bar's full 120 by 10 area is cleared to white before the orange fill, so a shorter
        // fill on a later repaint leaves no old orange behind.
        g.setColor(0xffffff);
        g.fillRect(28, 190, 120, 10);
        // The width divides before multiplying, so each step is 120 / Gc.totalgameData whole
        // pixels. With totalgameData 10 and loadCtr 4, the width is 12 * 4 = 48. With
        // totalgameData 7, each step is 17, and a full load draws 119 px. A totalgameData of 0
        // throws an ArithmeticException.
        g.setColor(0xe56500);
        // progress bar grows with the load counter
        g.fillRect(28, 190, (120 / Gc.totalgameData) * Gc.loadCtr, 10);

        // Prefers dblogo and uses logo only when dblogo could not be loaded in the constructor.
        if (dblogo != null) {
            g.drawImage(dblogo, WIDTH / 2, HEIGHT / 2, Graphics.VCENTER | Graphics.HCENTER);
        } else {
            g.drawImage(logo, WIDTH / 2, HEIGHT / 2, Graphics.VCENTER | Graphics.HCENTER);
        }

        // The two outline rectangles are drawn after the fill so the border stays on top of the
        // orange bar.
        g.setColor(0xfcff00);
        g.drawRect(28, 190, 120, 10);
        g.setColor(0x0000ff);
        g.drawRect(27, 189, 122, 12);
    }

    /**
     * Draws the "Loading Game" screen on the shared menu background. A row of dots grows with
     * Gc.gameLoadCtr, so that value must stay small enough for its dots to fit on screen.
     */
    public void showGameLoader(Graphics g) {
        g.setFont(msgFont);
        g.setColor(0x000000);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(center, WIDTH / 2, HEIGHT / 2 + 20, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(TitleSm, WIDTH / 2, 1, Graphics.HCENTER | Graphics.TOP);
        g.setColor(0x51be07);
        g.drawRoundRect(10, 45, 157, 153, 10, 10);
        g.setColor(0xffff00);
        // Draws gameLoadCtr + 1 dots, 13 px apart starting at x 50. For example, gameLoadCtr 2
        // gives dots at 50, 63 and 76.
        for (byte j = 0; j <= Gc.gameLoadCtr; j++) {
            g.fillArc(50+ (13*j), 140, 6, 6, 0, 360);
        }

        // The font is changed after the dots, so the label uses the bold system font while msgFont
        // only applies to what is drawn before.
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(0x51be07);
        g.drawString("Loading Game", WIDTH / 2, 160, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Plain splash: a blue background with logo drawn at a fixed top-left point.
     */
    public void showSplashScr(Graphics g) {
        g.setColor(0x4242ff);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(logo, 40, 82, Graphics.LEFT | Graphics.TOP);
    }

    /**
     * Draws the full-screen Title image and then the translated prompt in black on top of it, near
     * the top edge.
     */
    public void showTitle(Graphics g) {
        g.setColor(0, 0, 0);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(Title, 0, 0, Graphics.LEFT | Graphics.TOP);
        g.setColor(0, 0, 0);
        g.drawString(Translate("Press Joystick"), WIDTH / 2, 6, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Draws the main menu over the shared background with rows 18 px apart starting at y 55. It
     * draws every label in the light text color, then redraws the selected one in green inside a
     * rounded frame.
     */
    public void showMenu(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(center, WIDTH / 2, HEIGHT / 2 + 20, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(TitleSm, WIDTH / 2, 1, Graphics.HCENTER | Graphics.TOP);
        g.setColor(0x51be07);
        g.drawRoundRect(10, 45, 157, 153, 10, 10);

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(0xfffde8);

        // A Resume entry appears when the game is paused or savedGame holds a saved value. That
        // shifts Help and every entry after it down one row, giving 7 entries (selRectPos 0..6)
        // instead of 6.
        if (!Gc.game.GamePaused && (Gc.savedGame == null || Gc.savedGame.equals(""))) {
            g.drawString(Translate("New Game"), 25, 55, Graphics.TOP | Graphics.LEFT);
            g.drawString(Translate("New Championship"), 25, 73, Graphics.TOP | Graphics.LEFT);
            g.drawString(Translate("Help"), 25, 91, Graphics.TOP | Graphics.LEFT);
            g.drawString(Translate("Game Options"), 25, 109, Graphics.TOP | Graphics.LEFT);
            g.drawString(Translate("About"), 25, 127, Graphics.TOP | Graphics.LEFT);
            g.drawString(Translate("Quit"), 25, 145, Graphics.TOP | Graphics.LEFT);


        } else {
            g.drawString(Translate("New Game"), 25, 55, Graphics.TOP | Graphics.LEFT);
            g.drawString(Translate("New Championship"), 25, 73, Graphics.TOP | Graphics.LEFT);
            g.drawString(Translate("Resume"), 25, 91, Graphics.TOP | Graphics.LEFT);
            g.drawString(Translate("Help"), 25, 109, Graphics.TOP | Graphics.LEFT);
            g.drawString(Translate("Game Options"), 25, 127, Graphics.TOP | Graphics.LEFT);
            g.drawString(Translate("About"), 25, 145, Graphics.TOP | Graphics.LEFT);
            g.drawString(Translate("Quit"), 25, 163, Graphics.TOP | Graphics.LEFT);
        }
        // This test must match the one above, because the switch maps selRectPos to row positions,
        // and those differ between the 6-row and 7-row layouts. The frame is drawn in the light
        // text color still set from the labels, and green is set only for the relabel. Each frame
        // sits 3 px above its text, for example text at 91 and frame at 88.
        if (!Gc.game.GamePaused && (Gc.savedGame == null || Gc.savedGame.equals(""))) {
            switch (selRectPos) {
                case 0:
                    g.drawRoundRect(20, 52, 135, 16, 9, 9);

                    g.setColor(0x51be07);
                    g.drawString(Translate("New Game"), 25, 55, Graphics.TOP | Graphics.LEFT);
                    break;
                case 1:
                    // This row's frame is 18 px tall while the others are 16 px.
                    g.drawRoundRect(20, 70, 135, 18, 9, 9);

                    g.setColor(0x51be07);
                    g.drawString(Translate("New Championship"), 25, 73, Graphics.TOP | Graphics.LEFT);
                    break;
                case 2:
                    g.drawRoundRect(20, 88, 135, 16, 9, 9);
                    g.setColor(0x51be07);
                    g.drawString(Translate("Help"), 25, 91, Graphics.TOP | Graphics.LEFT);
                    break;
                case 3:
                    g.drawRoundRect(20, 106, 135, 16, 9, 9);

                    g.setColor(0x51be07);
                    g.drawString(Translate("Game Options"), 25, 109, Graphics.TOP | Graphics.LEFT);
                    break;
                case 4:
                    g.drawRoundRect(20, 124, 135, 16, 9, 9);

                    g.setColor(0x51be07);
                    g.drawString(Translate("About"), 25, 127, Graphics.TOP | Graphics.LEFT);
                    break;
                case 5:
                    g.drawRoundRect(20, 142, 135, 16, 9, 9);

                    g.setColor(0x51be07);
                    g.drawString(Translate("Quit"), 25, 145, Graphics.TOP | Graphics.LEFT);
                    break;
            }
        } else {
            // In the 7-row layout, case 2 is Resume and every later case is one row lower than in
            // the branch above. For example, Quit moves from case 5 at y 145 to case 6 at y 163.
            switch (selRectPos) {
                case 0:
                    g.drawRoundRect(20, 52, 135, 16, 9, 9);

                    g.setColor(0x51be07);
                    g.drawString(Translate("New Game"), 25, 55, Graphics.TOP | Graphics.LEFT);
                    break;
                case 1:
                    g.drawRoundRect(20, 70, 135, 18, 9, 9);
                    g.setColor(0x51be07);
                    g.drawString(Translate("New Championship"), 25, 73, Graphics.TOP | Graphics.LEFT);
                    break;
                case 2:
                    g.drawRoundRect(20, 88, 135, 16, 9, 9);
                    g.setColor(0x51be07);
                    g.drawString(Translate("Resume"), 25, 91, Graphics.TOP | Graphics.LEFT);
                    break;
                case 3:
                    g.drawRoundRect(20, 106, 135, 16, 9, 9);

                    g.setColor(0x51be07);
                    g.drawString(Translate("Help"), 25, 109, Graphics.TOP | Graphics.LEFT);
                    break;
                case 4:
                    g.drawRoundRect(20, 124, 135, 16, 9, 9);

                    g.setColor(0x51be07);
                    g.drawString(Translate("Game Options"), 25, 127, Graphics.TOP | Graphics.LEFT);
                    break;
                case 5:
                    g.drawRoundRect(20, 142, 135, 16, 9, 9);

                    g.setColor(0x51be07);
                    g.drawString(Translate("About"), 25, 145, Graphics.TOP | Graphics.LEFT);
                    break;
                case 6:
                    g.drawRoundRect(20, 160, 135, 16, 9, 9);

                    g.setColor(0x51be07);
                    g.drawString(Translate("Quit"), 25, 163, Graphics.TOP | Graphics.LEFT);
                    break;
            }
        }

    }

    /**
     * Builds and draws the knockout bracket for the current Round and sets Gc.game.OName to the
     * player's next opponent. Columns sit at x 10, 50, 90 and 130 with 8, 4, 2 and 1 slots, spaced
     * 20, 40 and 80 px from y 30, 40 and 60, plus the final at y 100. Each later slot lies midway
     * between its two feeders: the first pair at 30 and 50 feeds the slot at 40. The bracket
     * arrays persist, so a round is drawn randomly only once.
     */
    public void showChamp(Graphics g, String msg) {
        g.setFont(msgFont);
        g.setColor(0x000000);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(Gc.game.ground, 0, 0, Graphics.TOP | Graphics.LEFT);
        g.drawImage(Gc.game.net, 35, 105, Graphics.TOP | Graphics.LEFT);
        int x = 10;
        int y = 30;
        int l = 0;

        if (!msg.equals("")) {
        }

        // Shuffle Team in Round One
        if (fstRnd == null && msg.equals("") && Round == 1) {
            fstRnd = new String[8];
            shuffleFstRnd = new String[8];
            for (int i = 0; i < 8; i++) {
                fstRnd[i] = players[i];
                shuffleFstRnd[i] = "";
            }
            // Rejection sampling: each pass picks a random index 0..7 and accepts it only if that
            // name is still unused, blanking it in fstRnd so no name is placed twice. The loop
            // keeps drawing until all 8 slots are filled. The >>> 1 clears the sign bit so the % 8
            // result is never negative.
            for (int i = 0; i < 8;) {
                int k = (Gc.game.random.nextInt() >>> 1) % 8;
                if (!fstRnd[k].equals("")) {
                    shuffleFstRnd[i] = players[k];
                    fstRnd[k] = "";
                    i++;
                }
            }
        }
        // Opponent is the other player of the pair containing "You"
        if (Round == 1) {
            int t1 = 0;
            for (int m = 0; m < 8; m++) {
                if (shuffleFstRnd[m].equals("You")) {
                    t1 = m;
                }
            }
            // Slots pair as (0,1), (2,3) and so on, so flipping the parity gives the partner:
            // "You" at slot 5 faces slot 4, and at slot 2 faces slot 3. If "You" is absent, t1
            // stays 0 and slot 1 is chosen.
            if (t1 % 2 == 0) {
                t1++;
            } else {
                t1--;
            }
            Gc.game.OName = shuffleFstRnd[t1];
        }
        // In round 1 only the first column has names. The later columns are drawn as empty slots.
        if (Round == 1) {
            for (byte i = 0; i < 8; i++) {

                // Frame around each pair of slots
                if (l == 0) {
                    g.setColor(255, 0, 0);
                    // With slots 20 px apart and 15 px tall, a frame of height 39 drawn from y - 2
                    // spans both slots of a pair. The same rule gives heights 59 and 99 for the 40
                    // and 80 px columns.
                    g.drawRoundRect(x - 2, y - 2, 34, 39, 12, 12);
                    g.setColor(255, 255, 0);
                    g.drawRoundRect(x - 1, y - 1, 32, 37, 12, 12);
                }
                // l alternates 0,1,0,1, so a frame is drawn only before the first slot of each
                // pair.
                if (++l == 2) {
                    l = 0;
                }
                g.setColor(55, 76, 190);
                g.fillRoundRect(x, y, 30, 15, 12, 12);
                g.setColor(156, 171, 255);
                g.drawRoundRect(x, y, 30, 15, 12, 12);
                g.setColor(255, 255, 255);
                g.drawString(shuffleFstRnd[i], x + 15, y + 2, Graphics.HCENTER | Graphics.TOP);
                y += 20;
            }
            x = 50;
            y = 40;
            l = 0;
            for (byte i = 0; i < 4; i++) {

                // Frame around each pair of slots
                if (l == 0) {
                    g.setColor(255, 0, 0);
                    g.drawRoundRect(x - 2, y - 2, 34, 59, 12, 12);
                    g.setColor(255, 255, 0);
                    g.drawRoundRect(x - 1, y - 1, 32, 57, 12, 12);
                }
                if (++l == 2) {
                    l = 0;
                }
                g.setColor(55, 76, 190);
                g.fillRoundRect(x, y, 30, 15, 12, 12);
                g.setColor(156, 171, 255);
                g.drawRoundRect(x, y, 30, 15, 12, 12);
                g.setColor(255, 255, 255);
                y += 40;
            }
            x = 90;
            y = 60;
            l = 0;
            for (byte i = 0; i < 2; i++) {

                // Frame around each pair of slots
                if (l == 0) {
                    g.setColor(255, 0, 0);
                    g.drawRoundRect(x - 2, y - 2, 34, 99, 12, 12);
                    g.setColor(255, 255, 0);
                    g.drawRoundRect(x - 1, y - 1, 32, 97, 12, 12);
                }
                if (++l == 2) {
                    l = 0;
                }
                g.setColor(55, 76, 190);
                g.fillRoundRect(x, y, 30, 15, 12, 12);
                g.setColor(156, 171, 255);
                g.drawRoundRect(x, y, 30, 15, 12, 12);
                g.setColor(255, 255, 255);
                y += 80;
            }
            x = 130;
            y = 100;
            g.setColor(55, 76, 190);
            g.fillRoundRect(x, y, 30, 15, 12, 12);
            g.setColor(156, 171, 255);
            g.drawRoundRect(x, y, 30, 15, 12, 12);
            g.setColor(255, 255, 255);
        }

// Round 2
        if (Round == 2 && secRnd == null) {
            secRnd = new String[4];
            int k = 1;
            for (int i = 0; i < 4; k++) {
                int r1 = (Gc.game.random.nextInt() >>> 1) % 8;
                if (r1 < 4) {
                    secRnd[i] = shuffleFstRnd[k - 1];
                } else {
                    secRnd[i] = shuffleFstRnd[k];
                }

                i++;
                k++;
            }
            // Whichever of the player's pair was picked, renaming the stored opponent to "You"
            // makes that winner slot read "You". If "You" itself was picked, nothing matches and
            // nothing changes.
            for (int m = 0; m < 4; m++) {
                if (secRnd[m].equals(Gc.game.OName)) {
                    secRnd[m] = "You";
                }
            }
        }
        // Finds the next opponent in the four-slot column with the same parity flip used in round
        // 1.
        if (Round == 2) {
            int t1 = 0;
            for (int m = 0; m < 4; m++) {
                if (secRnd[m].equals("You")) {
                    t1 = m;
                }
            }
            if (t1 % 2 == 0) {
                t1++;
            } else {
                t1--;
            }
            Gc.game.OName = secRnd[t1];

        }
        if (Round == 2) {
            x = 10;
            y = 30;
            l = 0;
            for (byte i = 0; i < 8; i++) {
                // Frame around each pair of slots
                if (l == 0) {
                    g.setColor(255, 0, 0);
                    g.drawRoundRect(x - 2, y - 2, 34, 39, 12, 12);
                    g.setColor(255, 255, 0);
                    g.drawRoundRect(x - 1, y - 1, 32, 37, 12, 12);
                }
                if (++l == 2) {
                    l = 0;
                }
                // Players knocked out are shown in red
                boolean breakOn = true;
                // A first-round name that does not appear in secRnd gets a red slot. The search
                // stops at the first match.
                for (int k = 0; k < 4; k++) {
                    if (shuffleFstRnd[i].equals(secRnd[k])) {
                        breakOn = false;
                        break;
                    }
                }
                if (breakOn == true) {
                    g.setColor(0xff0000);
                } else {
                    g.setColor(55, 76, 190);
                }
                g.fillRoundRect(x, y, 30, 15, 12, 12);
                g.setColor(156, 171, 255);
                g.drawRoundRect(x, y, 30, 15, 12, 12);
                g.setColor(255, 255, 255);
                g.drawString(shuffleFstRnd[i], x + 15, y + 2, Graphics.HCENTER | Graphics.TOP);
                y += 20;
            }
            x = 50;
            y = 40;
            l = 0;
            for (byte i = 0; i < 4; i++) {

                // Frame around each pair of slots
                if (l == 0) {
                    g.setColor(255, 0, 0);
                    g.drawRoundRect(x - 2, y - 2, 34, 59, 12, 12);
                    g.setColor(255, 255, 0);
                    g.drawRoundRect(x - 1, y - 1, 32, 57, 12, 12);
                }
                if (++l == 2) {
                    l = 0;
                }
                g.setColor(55, 76, 190);
                g.fillRoundRect(x, y, 30, 15, 12, 12);
                g.setColor(156, 171, 255);
                g.drawRoundRect(x, y, 30, 15, 12, 12);
                g.setColor(255, 255, 255);
                g.drawString(secRnd[i], x + 15, y + 2, Graphics.HCENTER | Graphics.TOP);
                y += 40;
            }
            x = 90;
            y = 60;
            l = 0;
            for (byte i = 0; i < 2; i++) {

                // Frame around each pair of slots
                if (l == 0) {
                    g.setColor(255, 0, 0);
                    g.drawRoundRect(x - 2, y - 2, 34, 99, 12, 12);
                    g.setColor(255, 255, 0);
                    g.drawRoundRect(x - 1, y - 1, 32, 97, 12, 12);
                }
                if (++l == 2) {
                    l = 0;
                }
                g.setColor(55, 76, 190);
                g.fillRoundRect(x, y, 30, 15, 12, 12);
                g.setColor(156, 171, 255);
                g.drawRoundRect(x, y, 30, 15, 12, 12);
                g.setColor(255, 255, 255);
                y += 80;
            }
            x = 130;
            y = 100;
            g.setColor(55, 76, 190);
            g.fillRoundRect(x, y, 30, 15, 12, 12);
            g.setColor(156, 171, 255);
            g.drawRoundRect(x, y, 30, 15, 12, 12);
            g.setColor(255, 255, 255);
        }

// Round 3
        if (Round == 3 && trdRnd == null) {
            trdRnd = new String[2];
            int k = 1;
            for (int i = 0; i < 2; k++) {
                int r1 = (Gc.game.random.nextInt() >>> 1) % 4;
                if (r1 < 2) {
                    trdRnd[i] = secRnd[k - 1];
                } else {
                    trdRnd[i] = secRnd[k];
                }

                i++;
                k++;
            }
            for (int m = 0; m < 2; m++) {
                if (trdRnd[m].equals(Gc.game.OName)) {
                    trdRnd[m] = "You";
                }
            }
        }
        // With only two slots left, the opponent is simply the other trdRnd entry.
        if (Round == 3) {
            int t1 = 0;
            for (int m = 0; m < 2; m++) {
                if (trdRnd[m].equals("You")) {
                    t1 = m;
                }
            }
            if (t1 % 2 == 0) {
                t1++;
            } else {
                t1--;
            }
            Gc.game.OName = trdRnd[t1];

        }
        if (Round == 3) {
            x = 10;
            y = 30;
            l = 0;

            // A failing comparison inside the inner try is printed and the search moves on to the
            // next k. Any other failure in this column skips its remaining slots, and drawing
            // continues with the second column.
            try {

                for (byte i = 0; i < 8; i++) {
                    // Frame around each pair of slots
                    if (l == 0) {
                        g.setColor(255, 0, 0);
                        g.drawRoundRect(x - 2, y - 2, 34, 39, 12, 12);
                        g.setColor(255, 255, 0);
                        g.drawRoundRect(x - 1, y - 1, 32, 37, 12, 12);
                    }
                    if (++l == 2) {
                        l = 0;
                    }
                    boolean breakOn = true;
                    for (int k = 0; k < 4; k++) {
                        try {
                            if (shuffleFstRnd[i].equals(secRnd[k])) {
                                breakOn = false;
                                break;
                            }
                        } catch (Exception e) {
                            System.out.println("catching123  " + e);

                        }
                    }
                    if (breakOn == true) {
                        g.setColor(0xff0000);
                    } else {
                        g.setColor(55, 76, 190);
                    }
                    g.fillRoundRect(x, y, 30, 15, 12, 12);
                    g.setColor(156, 171, 255);
                    g.drawRoundRect(x, y, 30, 15, 12, 12);
                    g.setColor(255, 255, 255);
                    g.drawString(shuffleFstRnd[i], x + 15, y + 2, Graphics.HCENTER | Graphics.TOP);
                    y += 20;
                }
            } catch (Exception e) {
                System.out.println("catching " + e);
            }
            x = 50;
            y = 40;
            l = 0;
            for (byte i = 0; i < 4; i++) {
                // Frame around each pair of slots
                if (l == 0) {
                    g.setColor(255, 0, 0);
                    g.drawRoundRect(x - 2, y - 2, 34, 59, 12, 12);
                    g.setColor(255, 255, 0);
                    g.drawRoundRect(x - 1, y - 1, 32, 57, 12, 12);
                }
                if (++l == 2) {
                    l = 0;
                }
                // A second-round name not found in trdRnd is drawn red.
                boolean breakOn = true;
                for (int k = 0; k < 2; k++) {
                    if (secRnd[i].equals(trdRnd[k])) {
                        breakOn = false;
                        break;
                    }
                }
                if (breakOn == true) {
                    g.setColor(0xff0000);
                } else {
                    g.setColor(55, 76, 190);
                }
                g.fillRoundRect(x, y, 30, 15, 12, 12);
                g.setColor(156, 171, 255);
                g.drawRoundRect(x, y, 30, 15, 12, 12);
                g.setColor(255, 255, 255);
                g.drawString(secRnd[i], x + 15, y + 2, Graphics.HCENTER | Graphics.TOP);
                y += 40;
            }
            x = 90;
            y = 60;
            l = 0;
            for (byte i = 0; i < 2; i++) {
                // Frame around each pair of slots
                if (l == 0) {
                    g.setColor(255, 0, 0);
                    g.drawRoundRect(x - 2, y - 2, 34, 99, 12, 12);
                    g.setColor(255, 255, 0);
                    g.drawRoundRect(x - 1, y - 1, 32, 97, 12, 12);
                }
                if (++l == 2) {
                    l = 0;
                }
                boolean breakOn = true;
                for (int k = 0; k < 2; k++) {
                    if (secRnd[i].equals(trdRnd[k])) {
                        breakOn = false;
                        break;
                    }
                }
                if (breakOn == true) {
                    g.setColor(0xff0000);
                } else {
                    g.setColor(55, 76, 190);
                }
                g.setColor(55, 76, 190);
                g.fillRoundRect(x, y, 30, 15, 12, 12);
                g.setColor(156, 171, 255);
                g.drawRoundRect(x, y, 30, 15, 12, 12);
                g.setColor(255, 255, 255);
                g.drawString(trdRnd[i], x + 15, y + 2, Graphics.HCENTER | Graphics.TOP);
                y += 80;
            }
        }

        // Final slot
        x = 130;
        // The final slot is drawn after the round branches for any Round value, so it appears even
        // when Round is outside 1..3.
        y = 100;
        g.setColor(55, 76, 190);
        g.fillRoundRect(x, y, 30, 15, 12, 12);
        g.setColor(156, 171, 255);
        g.drawRoundRect(x, y, 30, 15, 12, 12);
        g.setColor(255, 255, 255);
    }

    /**
     * Shows the lose text over the shared background, with the translated prompt at y 188. It
     * draws the same screen as showLoseMatch.
     */
    public void showLoseChamp(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(center, WIDTH / 2, HEIGHT / 2 + 20, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(TitleSm, WIDTH / 2, 1, Graphics.HCENTER | Graphics.TOP);
        g.setColor(0xff0000);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString(Translate("You Lose Match"), WIDTH / 2, 82, Graphics.HCENTER | Graphics.TOP);
        g.setColor(0x51be07);
        g.drawString(Translate("Press Joystick"), WIDTH / 2, 188, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Match-loss message at y 82 and the prompt at y 188 on the shared background.
     */
    public void showLoseMatch(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(center, WIDTH / 2, HEIGHT / 2 + 20, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(TitleSm, WIDTH / 2, 1, Graphics.HCENTER | Graphics.TOP);
        g.setColor(0xff0000);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString(Translate("You Lose Match"), WIDTH / 2, 82, Graphics.HCENTER | Graphics.TOP);
        g.setColor(0x51be07);
        g.drawString(Translate("Press Joystick"), WIDTH / 2, 188, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Match-win message, drawn in the same positions as the lose screens.
     */
    public void showWinMatch(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(center, WIDTH / 2, HEIGHT / 2 + 20, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(TitleSm, WIDTH / 2, 1, Graphics.HCENTER | Graphics.TOP);
        g.setColor(0xff0000);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString(Translate("You Win the Match"), WIDTH / 2, 82, Graphics.HCENTER | Graphics.TOP);
        g.setColor(0x51be07);
        g.drawString(Translate("Press Joystick"), WIDTH / 2, 188, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Championship-win message, drawn in the same positions as the other result screens.
     */
    public void showWinChamp(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(center, WIDTH / 2, HEIGHT / 2 + 20, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(TitleSm, WIDTH / 2, 1, Graphics.HCENTER | Graphics.TOP);
        g.setColor(0xff0000);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString(Translate("You are the Champ"), WIDTH / 2, 82, Graphics.HCENTER | Graphics.TOP);
        g.setColor(0x51be07);
        g.drawString(Translate("Press Joystick"), WIDTH / 2, 188, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Draws the Help screen. The text is loaded from help.<lang>.txt only on first use, so a
     * language change needs helpTextarr set back to null.
     */
    public void showHelp(Graphics g) {

        // Null is the "not loaded" marker. The array is created before readHelp because readHelp
        // writes into it.
        if (helpTextarr == null) {
            helpTextarr = new String[30];
            readHelp(lang);
        }
        g.setColor(0x000000);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(center, WIDTH / 2, HEIGHT / 2 + 20, Graphics.VCENTER | Graphics.HCENTER);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0xfffde8);
        // Line n is drawn at scrlY + 13 * n. With scrlY 53, the fourth line (n 3) is at 92.
        int yGap = 13;
        int xpos = 24;

        int i;
        int k = 0;
        // Drawing stops at the first null slot. readHelp fills slots from 0 without gaps, so all
        // loaded lines show.
        for (i = 0; i < helpTextarr.length && helpTextarr[i] != null; i++) {
            g.drawString(helpTextarr[i], xpos, scrlY + (yGap * k), Graphics.TOP | Graphics.LEFT);
            k++;
        }

        g.setColor(0xd9d9d9);
        g.fillRect(170, 45, 2, 183);
        // Pointer y is 45 + (53 - scrlY) + 9: 54 at scrlY 53, and 74 once scrlY drops to 33, so it
        // moves one pixel for each pixel the text scrolls.
        g.setColor(0xff0000);
        //draw pointer according to scrolling of text
        g.fillRect(170, 45 + (53 - scrlY) + 9, 2, 8);
        // The black bands above y 45 and from y 183 are painted after the text, hiding lines
        // scrolled outside the window. Reordering this before the text loop would let lines spill
        // over the header and prompt.
        g.setColor(0x000000);
        g.fillRect(0, 0, WIDTH, 45);
        g.fillRect(0, 183, WIDTH, 30);
        g.setColor(0x51be07);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString(Translate("Press Joystick"), WIDTH / 2, 188, Graphics.HCENTER | Graphics.TOP);
        g.drawImage(TitleSm, WIDTH / 2, 1, Graphics.HCENTER | Graphics.TOP);
        g.drawRoundRect(10, 45, 157, 137, 10, 10);
        g.setColor(55, 76, 190);
        // The title bar is drawn last so it sits over both the masked top edge and the frame.
        g.fillRoundRect(0, 42, WIDTH, 15, 20, 20);
        g.setColor(156, 171, 255);
        g.drawRoundRect(0, 42, WIDTH, 15, 20, 20);
        g.setColor(255, 255, 255);
        g.drawString(Translate("Help"), WIDTH / 2, 45, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Draws the About screen from about.<lang>.txt, and it is loaded once just like the help text.
     */
    public void showAbout(Graphics g) {
        // Loaded lazily like the help text. A language change needs aboutTextarr reset to null.
        if (aboutTextarr == null) {
            aboutTextarr = new String[30];
            readAbout(lang);
        }
        g.setColor(0x000000);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(center, WIDTH / 2, HEIGHT / 2 + 20, Graphics.VCENTER | Graphics.HCENTER);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0xfffde8);
        int yGap = 13;
        // Uses a smaller left margin (14) than help (24), but the same 13 px line gap and scroll
        // window.
        int xpos = 14;

        int i;
        int k = 0;
        for (i = 0; i < aboutTextarr.length && aboutTextarr[i] != null; i++) {
            g.drawString(aboutTextarr[i], xpos, scrlY + (yGap * k), Graphics.TOP | Graphics.LEFT);
            k++;
        }
        g.setColor(0xd9d9d9);
        g.fillRect(170, 45, 2, 183);
        g.setColor(0xff0000);
        // Same pointer formula as showHelp, so both screens share one scrlY range.
        g.fillRect(170, 45 + (53 - scrlY) + 9, 2, 8);
        g.setColor(0x000000);
        g.fillRect(0, 0, WIDTH, 45);
        g.fillRect(0, 183, WIDTH, 30);
        g.setColor(0x51be07);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString(Translate("Press Joystick"), WIDTH / 2, 188, Graphics.HCENTER | Graphics.TOP);
        g.drawImage(TitleSm, WIDTH / 2, 1, Graphics.HCENTER | Graphics.TOP);
        g.setColor(0x51be07);
        g.drawRoundRect(10, 45, 157, 137, 10, 10);
        g.setColor(55, 76, 190);
        g.fillRoundRect(0, 42, WIDTH, 15, 20, 20);
        g.setColor(156, 171, 255);
        g.drawRoundRect(0, 42, WIDTH, 15, 20, 20);
        g.setColor(255, 255, 255);
        g.drawString(Translate("About"), WIDTH / 2, 45, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Draws the pause menu with rows 20 px apart from y 70. Each frame is drawn 3 px above its
     * text, in the light text color, before the label is relabelled green.
     */
    public void pauseGame(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(center, WIDTH / 2, HEIGHT / 2 + 20, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(TitleSm, WIDTH / 2, 1, Graphics.HCENTER | Graphics.TOP);
        g.setColor(0x51be07);
        g.drawRoundRect(10, 50, 157, 153, 10, 10);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(55, 76, 190);
        g.fillRoundRect(0, 42, WIDTH, 15, 20, 20);

        g.setColor(156, 171, 255);
        g.drawRoundRect(0, 42, WIDTH, 15, 20, 20);

        g.setColor(255, 255, 255);
        g.drawString(Translate("Game Paused"), WIDTH / 2, 45, Graphics.HCENTER | Graphics.TOP);

        g.setColor(0xfffde8);
        g.drawString(Translate("Resume Game"), 25, 70, Graphics.TOP | Graphics.LEFT);
        g.drawString(Translate("Main Menu"), 25, 90, Graphics.TOP | Graphics.LEFT);
        
        // In championship mode a "Save & Quit" row is added at 110, pushing "Quit" to 130, so the
        // menu has 4 rows instead of 3.
        if (Gc.game.champ) {
            g.drawString(Translate("Save & Quit"), 25, 110, Graphics.TOP | Graphics.LEFT);
            g.drawString(Translate("Quit"), 25, 130, Graphics.TOP | Graphics.LEFT);
        } else {
            g.drawString(Translate("Quit"), 25, 110, Graphics.TOP | Graphics.LEFT);

        }
        switch (selRectPos) {
            case 0:
                g.drawRoundRect(20, 67, 100, 18, 9, 9);
                g.setColor(0x51be07);
                g.drawString(Translate("Resume Game"), 25, 70, Graphics.TOP | Graphics.LEFT);
                break;
            case 1:
                g.drawRoundRect(20, 87, 100, 18, 9, 9);

                g.setColor(0x51be07);
                g.drawString(Translate("Main Menu"), 25, 90, Graphics.TOP | Graphics.LEFT);
                break;
            case 2:
                g.drawRoundRect(20, 107, 100, 18, 9, 9);
                g.setColor(0x51be07);
                // Row 2's label depends on the same flag, so the highlight repeats whatever text
                // the row shows.
                if (Gc.game.champ) {
                    g.drawString(Translate("Save & Quit"), 25, 110, Graphics.TOP | Graphics.LEFT);
                } else {
                    g.drawString(Translate("Quit"), 25, 110, Graphics.TOP | Graphics.LEFT);
                }
                break;
            case 3:
                g.drawRoundRect(20, 127, 100, 18, 9, 9);
                g.setColor(0x51be07);
                g.drawString(Translate("Quit"), 25, 130, Graphics.TOP | Graphics.LEFT);
                break;
        }
    }

    /**
     * Draws the options menu with Sound, Language, Key Setup and Main Menu at y 90, 110, 130 and
     * 150. The Sound row shows the current state from Gc.game.isSoundOn.
     */
    public void showGameOptionsMenu(Graphics g) {
        String soundmode, vibratemode;
        g.setColor(0x000000);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(center, WIDTH / 2, HEIGHT / 2 + 20, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(TitleSm, WIDTH / 2, 1, Graphics.HCENTER | Graphics.TOP);
        g.setColor(0x51be07);
        g.drawRoundRect(10, 45, 157, 153, 10, 10);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(55, 76, 190);
        g.fillRoundRect(0, 42, WIDTH, 15, 20, 20);
        g.setColor(156, 171, 255);
        g.drawRoundRect(0, 42, WIDTH, 15, 20, 20);
        g.setColor(255, 255, 255);
        g.drawString(Translate("Game Options"), WIDTH / 2, 45, Graphics.HCENTER | Graphics.TOP);
        String SoundMode = "";
        String VibrateMode = "";

        // The "On" or "Off" word is appended without passing through Translate.
        if (Gc.game.isSoundOn) {
            soundmode = "On";
        } else {
            soundmode = "Off";
        }
        if (Gc.game.isVibratorOn) {
            vibratemode = "On";
        } else {
            vibratemode = "Off";
        }
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(0xfffde8);
        g.drawString(Translate("Sound") + " " + soundmode, 25, 90, Graphics.TOP | Graphics.LEFT);
        g.drawString(Translate("Language"), 25, 110, Graphics.TOP | Graphics.LEFT);
        g.drawString(Translate("Key Setup"), 25, 130, Graphics.TOP | Graphics.LEFT);
        g.drawString(Translate("Main Menu"), 25, 150, Graphics.TOP | Graphics.LEFT);
        switch (selRectPos) {
            case 0:
                g.drawRoundRect(20, 87, 100, 18, 9, 9);
                g.setColor(0x51be07);
                g.drawString(Translate("Sound") + " " + soundmode, 25, 90, Graphics.TOP | Graphics.LEFT);
                break;
            case 1:
                g.drawRoundRect(20, 107, 100, 18, 9, 9);
                g.setColor(0x51be07);
                g.drawString(Translate("Language"), 25, 110, Graphics.TOP | Graphics.LEFT);
                break;
            case 2:
                g.drawRoundRect(20, 127, 100, 18, 9, 9);
                g.setColor(0x51be07);
                g.drawString(Translate("Key Setup"), 25, 130, Graphics.TOP | Graphics.LEFT);
                break;
            case 3:
                g.drawRoundRect(20, 147, 100, 18, 9, 9);
                g.setColor(0x51be07);
                g.drawString(Translate("Main Menu"), 25, 150, Graphics.TOP | Graphics.LEFT);
                break;
        }

    }

    /**
     * Two-row menu for sound on or off at y 90 and 110. selRectPos 0 or 1 picks the highlighted
     * row.
     */
    public void showSound(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(center, WIDTH / 2, HEIGHT / 2 + 20, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(TitleSm, WIDTH / 2, 1, Graphics.HCENTER | Graphics.TOP);
        g.setColor(0x51be07);
        g.drawRoundRect(10, 45, 157, 153, 10, 10);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(55, 76, 190);
        g.fillRoundRect(0, 42, WIDTH, 15, 20, 20);
        g.setColor(156, 171, 255);
        g.drawRoundRect(0, 42, WIDTH, 15, 20, 20);
        g.setColor(255, 255, 255);
        g.drawString(Translate("Sound"), WIDTH / 2, 45, Graphics.HCENTER | Graphics.TOP);

        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(0xfffde8);
        g.drawString(Translate("Sound On"), 25, 90, Graphics.TOP | Graphics.LEFT);
        g.drawString(Translate("Sound Off"), 25, 110, Graphics.TOP | Graphics.LEFT);
        switch (selRectPos) {
            case 0:
                g.drawRoundRect(20, 87, 100, 18, 9, 9);
                g.setColor(0x51be07);
                g.drawString(Translate("Sound On"), 25, 90, Graphics.TOP | Graphics.LEFT);
                break;
            case 1:
                g.drawRoundRect(20, 107, 100, 18, 9, 9);
                g.setColor(0x51be07);
                g.drawString(Translate("Sound Off"), 25, 110, Graphics.TOP | Graphics.LEFT);
                break;

        }
    }

    /**
     * Lists numLangs entries 20 px apart from y 70 and highlights the row at 67 + 20 * selRectPos.
     * For example, selRectPos 2 puts the frame at 107 and the green label at 110. Any failure is
     * caught and printed, and the screen stays partly drawn.
     */
    public void showLang(Graphics g) {
        try {
            g.setColor(0x000000);
            g.fillRect(0, 0, WIDTH, HEIGHT);
            g.drawImage(center, WIDTH / 2, HEIGHT / 2 + 20, Graphics.VCENTER | Graphics.HCENTER);
            g.drawImage(TitleSm, WIDTH / 2, 1, Graphics.HCENTER | Graphics.TOP);
            g.setColor(0x51be07);
            g.drawRoundRect(10, 45, 157, 153, 10, 10);
            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.setColor(55, 76, 190);
            g.fillRoundRect(0, 42, WIDTH, 15, 20, 20);
            g.setColor(156, 171, 255);
            g.drawRoundRect(0, 42, WIDTH, 15, 20, 20);
            g.setColor(255, 255, 255);
            g.drawString(Translate("Language"), WIDTH / 2, 45, Graphics.HCENTER | Graphics.TOP);

            g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
            g.setColor(0xfffde8);
            int yPos = 70;
            for (byte i = 0; i < numLangs; i++) {
                // label is the part before the first comma
                g.drawString(LangLabel[i].substring(0, LangLabel[i].indexOf(',')), 25, yPos, Graphics.TOP | Graphics.LEFT);
                yPos += 20;
            }
            g.drawRoundRect(20, 67 + (20 * selRectPos), 100, 18, 9, 9);
            g.setColor(0x51be07);
            g.drawString(LangLabel[selRectPos].substring(0, LangLabel[selRectPos].indexOf(',')), 25, 70 + (20 * selRectPos), Graphics.TOP | Graphics.LEFT);
        } catch (Exception e) {
            System.out.println("Lang Menu " + e);
    }
    }

     /**
      * Two-line notice with no saved game, placed 13 px apart from y 53, and the prompt at y 183.
      */
     public void showNoSavedGame(Graphics g) 
    {
        g.setColor(0x000000);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(center, WIDTH / 2, HEIGHT / 2 + 20, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(TitleSm, WIDTH / 2, 1, Graphics.HCENTER | Graphics.TOP);
        g.setColor(0x51be07);
        g.drawRoundRect(10, 45, 157, 153, 10, 10);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0xfffde8);
        g.drawString(Translate("Sorry! there is no Game"), 14, 53, Graphics.TOP | Graphics.LEFT);
        g.drawString(Translate("saved which can be resumed")+".", 14, 66, Graphics.TOP | Graphics.LEFT);
        g.drawString("  ", 14, 79, Graphics.TOP | Graphics.LEFT);
        g.setColor(0x51be07);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString(Translate("Press Joystick"), WIDTH / 2, 183, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Same layout as showNoSavedGame, with a notice that no championship is being played.
     */
    public void showNotChamp(Graphics g) {
        g.setColor(0x000000);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(center, WIDTH / 2, HEIGHT / 2 + 20, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(TitleSm, WIDTH / 2, 1, Graphics.HCENTER | Graphics.TOP);
        g.setColor(0x51be07);
        g.drawRoundRect(10, 45, 157, 153, 10, 10);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0xfffde8);
        g.drawString(Translate("Sorry! you are not"), 14, 53, Graphics.TOP | Graphics.LEFT);
        g.drawString(Translate("playing championship")+".", 14, 66, Graphics.TOP | Graphics.LEFT);
        g.drawString("  ", 14, 79, Graphics.TOP | Graphics.LEFT);
        g.setColor(0x51be07);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.drawString(Translate("Press Joystick"), WIDTH / 2, 183, Graphics.HCENTER | Graphics.TOP);
    }

    /**
     * Lists the five configured keys, each as a translated name plus the text Gc.getDescription
     * gives for its stored key, 13 px apart from y 60, with a "Game Options" row at 125. The
     * selected row is redrawn in green. If showMessage is set, a bold prompt is centred at x 88,
     * which is WIDTH / 2, at y 187.
     */
    public void showKeySetup(Graphics g){
        int i= 0;
        try
        {
        g.setColor(0x000000);
        g.fillRect(0, 0, WIDTH, HEIGHT);
        g.drawImage(center, WIDTH / 2, HEIGHT / 2 + 20, Graphics.VCENTER | Graphics.HCENTER);
        g.drawImage(TitleSm, WIDTH / 2, 1, Graphics.HCENTER | Graphics.TOP);
        g.setColor(0x51be07);
        g.drawRoundRect(10, 45, 157, 138, 10, 10);
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
        g.setColor(55, 76, 190);
        g.fillRoundRect(0, 42, WIDTH, 15, 20, 20);
        g.setColor(156, 171, 255);
        g.drawRoundRect(0, 42, WIDTH, 15, 20, 20);
        g.setColor(255, 255, 255);
        g.drawString(Translate("Key Setup"), WIDTH / 2, 45, Graphics.HCENTER | Graphics.TOP);
        
        g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        g.setColor(0xfffde8);
        g.drawString(Translate("Left")+": "+Gc.getDescription(Gc.keyMoveL), 14, 60, Graphics.TOP | Graphics.LEFT);
        g.drawString(Translate("Right")+": "+Gc.getDescription(Gc.keyMoveR), 14, 73, Graphics.TOP | Graphics.LEFT);
        g.drawString(Translate("Fire")+": "+Gc.getDescription(Gc.keyFire), 14, 86, Graphics.TOP | Graphics.LEFT);
        g.drawString(Translate("Up")+": "+Gc.getDescription(Gc.keyUp), 14, 99, Graphics.TOP | Graphics.LEFT);
        g.drawString(Translate("Down")+": "+Gc.getDescription(Gc.keyDown), 14, 112, Graphics.TOP | Graphics.LEFT);
        g.drawString(Translate("Game Options"), 14, 125, Graphics.TOP | Graphics.LEFT);
        
         g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_PLAIN, Font.SIZE_SMALL));
        switch (selRectPos) {
            case 0:
                g.setColor(0x51be07);
                g.drawString(Translate("Left")+": "+Gc.getDescription(Gc.keyMoveL), 14, 60, Graphics.TOP | Graphics.LEFT);
            if(showMessage){
                g.setColor(0x51be07);
              g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
              g.drawString(Translate("Press key for")+" "+Translate("Left Key"), 88, 187, Graphics.HCENTER | Graphics.TOP);
                  }
                break;
            case 1:
                g.setColor(0x51be07);
                g.drawString(Translate("Right")+": "+Gc.getDescription(Gc.keyMoveR), 14, 73, Graphics.TOP | Graphics.LEFT);
        if(showMessage){
                g.setColor(0x51be07);
              g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
              g.drawString(Translate("Press key for")+" "+Translate("Right Key"), 88, 187, Graphics.HCENTER | Graphics.TOP);
              }
                break;
            case 2:
                g.setColor(0x51be07);
                g.drawString(Translate("Fire")+": "+Gc.getDescription(Gc.keyFire), 14, 86, Graphics.TOP | Graphics.LEFT);
                if(showMessage){
                    g.setColor(0x51be07);
              g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
              g.drawString(Translate("Press key for")+" "+Translate("Fire Key"), 88, 187, Graphics.HCENTER | Graphics.TOP);
              }
                break;    
            case 3:
                g.setColor(0x51be07);
                g.drawString(Translate("Up")+": "+Gc.getDescription(Gc.keyUp), 14, 99, Graphics.TOP | Graphics.LEFT);
                if(showMessage)
                {
                g.setColor(0x51be07);
              g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
              g.drawString(Translate("Press key for")+" "+Translate("Up"), 88, 187, Graphics.HCENTER | Graphics.TOP);
              }
                break; 
            case 4:
                g.setColor(0x51be07);
                g.drawString(Translate("Down")+": "+Gc.getDescription(Gc.keyDown), 14, 112, Graphics.TOP | Graphics.LEFT);
                if(showMessage)
                {
                g.setColor(0x51be07);
              g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
              g.drawString(Translate("Press key for")+" "+Translate("Down"), 88, 187, Graphics.HCENTER | Graphics.TOP);
              }
                break;  
            // Row 5 is the exit row. Its message reports blank keys rather than asking for a key.
            case 5:
                g.setColor(0x51be07);
                g.drawString(Translate("Game Options"), 14, 125, Graphics.TOP | Graphics.LEFT);
                if(showMessage)
                {
                 g.setColor(0x51be07);
              g.setFont(Font.getFont(Font.FACE_SYSTEM, Font.STYLE_BOLD, Font.SIZE_SMALL));
              g.drawString(Translate("One or More Keys Blank"), 88, 187, Graphics.HCENTER | Graphics.TOP);
                }
                break;
        }
       }
        catch(Exception e)
        {
            System.out.println("in strtscr "+e+"  "+i);
        }
    }
    
    /**
     * Reads up to 500 bytes of help.<lang1>.txt, and anything past that is ignored. The first byte
     * chooses the encoding. The rest is split on '~' into helpTextarr lines, and parsing stops at
     * "|||" or the end of the string. For example, "Aab~cd|||" gives the lines "ab" and "cd".
     */
    public void readHelp(String lang1) {
        int i = 0;
        try {
            String s1 = "";
            InputStream is = getClass().getResourceAsStream("/help." + lang1 + ".txt");

            DataInputStream dis = new DataInputStream(is);
            byte bb[] = new byte[500];
            try {
                // read may give fewer bytes than asked, so it goes on until bb is full or the
                // file ends
                int n = 0, r;
                // The loop stops when the buffer is full, or when read returns 0 or -1 at the end
                // of the file.
                while (n < bb.length && (r = dis.read(bb, n, bb.length - n)) > 0) {
                    n += r;
                }
            } catch (Exception e) {
                System.out.println("2 " + e);
            }
            // first byte marks the encoding: 'A' = ISO8859_1, 'B' = UTF-8
            if (bb[0] == 'A') {
                bb[0] = ' ';
                s1 = new String(bb, "ISO8859_1");

            } else if (bb[0] == 'B') {
                bb[0] = ' ';
                s1 = new String(bb, "UTF-8");

            }
            bb = null;
            // If the resource is missing, is is null. The read above fails inside its own catch,
            // and this close then throws a NullPointerException, which the IOException handler
            // below does not catch.
            is.close();
            is = null;
            try {
                helpTextarr[i] = "";
                // The buffer is always decoded whole, so bytes after the file's end become zero
                // characters. The "|||" terminator is what keeps them out of the text.
                for (int j = 1; j < s1.length() && (s1.charAt(j) != '|' || s1.charAt(j + 1) != '|' || s1.charAt(j + 2) != '|'); j++) {
                    if (s1.charAt(j) == '~') {
                        // A 31st line would index past the 30-slot array. The catch below then
                        // keeps the lines already stored.
                        i++;
                        helpTextarr[i] = "";
                    } else {
                        helpTextarr[i] = helpTextarr[i] + s1.charAt(j);
                    }
                }
            } catch (Exception e) {
                System.out.println("1 " + e);
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(e);
        }

    }

    /**
     * Same format and limits as readHelp, reading about.<lang>.txt into aboutTextarr.
     */
    public void readAbout(String lang1) {
        int i = 0;
        try {
            String s1 = "";
            InputStream is = getClass().getResourceAsStream("/about." + lang1 + ".txt");

            DataInputStream dis = new DataInputStream(is);
            byte bb[] = new byte[500];
            try {
                int n = 0, r;
                while (n < bb.length && (r = dis.read(bb, n, bb.length - n)) > 0) {
                    n += r;
                }
            } catch (Exception e) {
                System.out.println("2 " + e);
            }
            if (bb[0] == 'A') {
                bb[0] = ' ';
                s1 = new String(bb, "ISO8859_1");

            } else if (bb[0] == 'B') {
                bb[0] = ' ';
                s1 = new String(bb, "UTF-8");

            }
            bb = null;
            is.close();
            is = null;
            try {
                aboutTextarr[i] = "";
                for (int j = 1; j < s1.length() && (s1.charAt(j) != '|' || s1.charAt(j + 1) != '|' || s1.charAt(j + 2) != '|'); j++) {
                    if (s1.charAt(j) == '~') {
                        i++;
                        aboutTextarr[i] = "";
                    } else {
                        aboutTextarr[i] = aboutTextarr[i] + s1.charAt(j);
                    }
                }
            } catch (Exception e) {
                System.out.println("1 " + e);
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(e);
        }

    }

    /**
     * Loads the translation table from texts.<lang>.txt using the same marker-byte and '~' format
     * as readHelp, with a 1500-byte buffer and up to 300 entries. lang must be set before this
     * runs.
     */
    public void readDirectory() {
        int ii = 0;
        try {
            String s1 = "";
            InputStream is = getClass().getResourceAsStream("/texts." + lang + ".txt");
            DataInputStream dis = new DataInputStream(is);
            byte bb[] = new byte[1500];
            try {
                int n = 0, r;
                while (n < bb.length && (r = dis.read(bb, n, bb.length - n)) > 0) {
                    n += r;
                }
            } catch (Exception u) {
                System.out.println("2 " + u);
            }
            if (bb[0] == 'A') {
                bb[0] = ' ';
                s1 = new String(bb, "ISO8859_1");

            } else if (bb[0] == 'B') {
                bb[0] = ' ';
                s1 = new String(bb, "UTF-8");

            }
            bb = null;
            is.close();
            is = null;
            try {
                Directory[ii] = "";
                for (int j = 1; j < s1.length() && (s1.charAt(j) != '|' || s1.charAt(j + 1) != '|' || s1.charAt(j + 2) != '|'); j++) {
                    if (s1.charAt(j) == '~') {
                        ii++;
                        Directory[ii] = "";
                    } else {
                        Directory[ii] = Directory[ii] + s1.charAt(j);
                    }
                }
            } catch (Exception e) {
                System.out.println("1 " + e);
            }
        } catch (IOException e) {
            e.printStackTrace();
            System.out.println(e);
        }
        // ii counts separators, not stored entries, so the text after the last '~' is stored but
        // not searched. "Ax*y~p*q~|||" gives Directory "x*y", "p*q", "" with directoryLength 2, so
        // both pairs are searched.
        directoryLength = (byte) ii;

    }

    /**
     * Looks up englishText by a linear search and returns the text after the first '*' of the
     * first matching entry. For example, "Help*xyz" yields "xyz" for "Help". With no match, or
     * before readDirectory has run (directoryLength 0), it returns "" rather than the English
     * text. An entry without '*' throws on substring, which ends the search and also returns "".
     */
    public String Translate(String englishText)/* Method for Translation of text */ {
        try {
            // entries are stored as "english*translation"
            for (int j = 0; j < directoryLength; j++) {
                int i = Directory[j].indexOf('*');
                String e = Directory[j].substring(0, i);
                if (englishText.equals(e)) {
                    return Directory[j].substring(i + 1, Directory[j].length());
                }
            }
        } catch (Exception e) {
            System.out.println("herer" + e);
    }
        return "";
    }
}
