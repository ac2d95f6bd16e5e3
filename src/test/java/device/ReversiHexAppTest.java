/*
 * Drives the whole app through Device as a phone user would: each test starts a fresh activity,
 * taps fixed screen points, presses Back, and checks the resulting frames and the shared
 * preferences. Each tap or back returns the settled frame, and this class also keeps it in the
 * screen field. The pixel helpers (bright, isBlue, isRed, count, part) all read that field, so
 * they describe the frame after the latest step. The saved game is checked by splitting the stored
 * text, and sound and vibration through Robolectric's MediaPlayer and Vibrator shadows.
 */
package device;

import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Vibrator;

import com.Printer.Help.Help;
import com.Printer.Help.TextPanelPrinter;
import com.miridex.android.reversihexagonal.R;
import com.miridex.android.reversihexagonal.ReversiHexStart;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.ArrayList;
import java.util.List;
import java.util.function.IntPredicate;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

/** The jobs of the running app, started as the launcher starts it and touched where its screens (360x640) show */
@RunWith(RobolectricTestRunner.class)
public class ReversiHexAppTest {
    // main menu
    private static final int[] CONTINUE = {100, 95}, START = {100, 150}, CHOOSE_BOARD = {180, 201}, SIZE5 = {148, 274},
            PLAYER1_TYPE = {225, 323}, PLAYER2_TYPE = {225, 372}, PLAYER1_COLOR = {330, 323},
            INSTRUCTIONS = {95, 421}, RANK_ME = {266, 421}, SOUND = {99, 556}, SETTINGS = {180, 556}, VIBRATION = {261, 556};
    // game: the cells are at (180 + 29.5 (x - y), 234 + 16 (x + y - 10)) on the board of size 6
    private static final int[] MARKED = {150, 218}, CENTER = {180, 234}, EMPTY = {180, 106};
    // settings
    private static final int[] ANIMATION_NO = {146, 518};
    // end of game: the replay buttons
    private static final int[] TO_START = {33, 122}, BACK = {107, 122}, NEXT = {252, 122}, TO_END = {323, 122};

    /**
     * JUnit makes a new instance for each test, so each test gets its own Device and activity.
     */
    private final Device device = new Device();
    /**
     * The latest settled frame; tap and back overwrite it, so keep a reference first if an earlier
     * frame must be compared.
     */
    private Bitmap screen;

    @Before
    public void start() throws Exception {
        // Waits until the first screen stops changing, at most 10 s, before any test step runs.
        screen = device.start();
    }

    @After
    public void finish() {
        // Pauses, stops and destroys the activity so that its threads end before the next test
        // builds a new one.
        device.finish();
    }

    private Bitmap tap(int[] xy) throws InterruptedException {
        // Updates screen and also returns the frame, so a test can keep a page (as
        // instructionsShowTheHelpPages does) while the helpers read the same one.
        return screen = device.tap(xy[0], xy[1]);
    }

    private Bitmap back() throws InterruptedException {
        return screen = device.back();
    }

    private Object pref(String key) {
        // Yields null for a key that is not stored, which the end-of-game test uses to show the
        // saved game was removed.
        return device.activity.getSharedPreferences().getAll().get(key);
    }

    private int pixel(int[] xy) {
        return screen.getPixel(xy[0], xy[1]);
    }

    /**
     * Brightness as the largest channel: Color.rgb(200, 30, 30) gives 200, whatever its hue.
     */
    private static int bright(int c) {
        return Math.max(Color.red(c), Math.max(Color.green(c), Color.blue(c)));
    }

    private static boolean isBlue(int c) {
        // Green is ignored, so cyan also passes: (0, 200, 255) has blue 255 > 0 + 60.
        return Color.blue(c) > Color.red(c) + 60;
    }

    private static boolean isRed(int c) {
        // Needs red to lead both other channels by more than 60, so orange-like (255, 200, 0)
        // fails on green.
        return Color.red(c) > Color.blue(c) + 60 && Color.red(c) > Color.green(c) + 60;
    }

    /** pixels of the given kind between the rows y1 and y2 */
    private int count(IntPredicate kind, int y1, int y2) {
        // Rows y1 inclusive to y2 exclusive over the full width: rows 420..459 scan 40 × 360 =
        // 14400 pixels.
        int ans = 0;
        for (int y = y1; y < y2; y++)
            for (int x = 0; x < screen.getWidth(); x++)
                if (kind.test(screen.getPixel(x, y))) ans++;
        return ans;
    }

    /** pixels of pieces, blue or red, between the rows y1 and y2; the cyan mark of a taken piece is not blue */
    private int countPieces(int y1, int y2) {
        // && binds tighter than ||, so the green limit applies only to blue pixels: cyan (0, 200,
        // 255) is excluded, red always counts.
        return count(c -> isRed(c) || isBlue(c) && Color.green(c) < 150, y1, y2);
    }

    /** the same picture but for a few pixels (the mark of the last move) */
    private static boolean alike(Bitmap a, Bitmap b) {
        // Both bitmaps must have the same size; 1000 differing pixels out of 360 × 640 = 230400
        // leave room for the last-move mark only.
        int differ = 0;
        for (int y = 0; y < a.getHeight(); y++)
            for (int x = 0; x < a.getWidth(); x++)
                if (a.getPixel(x, y) != b.getPixel(x, y)) differ++;
        return differ < 1000;
    }

    private Bitmap part(int y1, int y2) {
        // A full-width band of y2 − y1 rows, e.g. part(45, 420) has 375 rows.
        return Bitmap.createBitmap(screen, 0, y1, screen.getWidth(), y2 - y1);
    }

    /** plays a game of two computers without animations; the touch on Start Game returns at its end */
    private void playToTheEnd() throws Exception {
        // With animations off the computer-only game finishes within the 10 s that Device waits
        // after the touch on Start.
        tap(SETTINGS);
        tap(ANIMATION_NO);
        back();
        tap(PLAYER1_TYPE);
        tap(START);
    }

    @Test
    public void theMainMenuShowsEveryOption() {
        assertEquals(360, screen.getWidth());
        assertEquals(640, screen.getHeight());
        // Top-left corner dark, and more than 300 bright pixels in rows 20..59 where the title is
        // drawn.
        assertTrue("title", bright(screen.getPixel(0, 0)) < 20 && count(c -> bright(c) > 150, 20, 60) > 300);
        // Dark means at least 50 dimmer than Start on the brightest channel.
        assertTrue("Continue is dark without a saved game", bright(pixel(CONTINUE)) < bright(pixel(START)) - 50);
        for (int[] button : new int[][]{START, CHOOSE_BOARD, SIZE5, INSTRUCTIONS, RANK_ME, SOUND, SETTINGS, VIBRATION})
            assertTrue(button[0] + "," + button[1], bright(pixel(button)) > 130);
        assertTrue("players' colors", isBlue(screen.getPixel(293, 323)) && isRed(screen.getPixel(293, 372)));
    }

    @Test
    public void startGameDrawsTheBoardTheTurnAndTheCounter() throws Exception {
        tap(START);
        assertTrue("turn", isBlue(screen.getPixel(22, 28)));
        assertTrue(isRed(screen.getPixel(180, 202)) && isRed(pixel(CENTER)));
        assertTrue(isBlue(screen.getPixel(150, 250)) && isBlue(screen.getPixel(209, 250)));
        // Sampled 10 px left of the cell centre, where the cyan marker shows rather than the
        // piece.
        int mark = screen.getPixel(MARKED[0] - 10, MARKED[1]);
        assertTrue("legal move in cyan", Color.green(mark) > 150 && Color.blue(mark) > 150 && Color.red(mark) < 120);
        assertTrue("counter", count(ReversiHexAppTest::isBlue, 420, 460) > 100 && count(ReversiHexAppTest::isRed, 420, 460) > 100);
        back();
    }

    @Test
    public void aTapOnAMarkedSquarePlaysAndTheComputerAnswers() throws Exception {
        tap(START);
        // Copied before the tap on the empty cell, so equality proves that tap drew nothing.
        Bitmap board = part(45, 420), counter = part(420, 460);
        tap(EMPTY);
        assertTrue("an unmarked square changes nothing", board.sameAs(part(45, 420)));
        tap(MARKED);
        assertTrue("turn", isBlue(screen.getPixel(22, 28)));
        assertFalse("counter", counter.sameAs(part(420, 460)));
        back();
        // the saved game: the first player's turn, 4 pieces and one more after each move
        String[] saved = ((String) pref("ReversiHexagonalgameData")).split("#");
        assertEquals("0", saved[0]);
        // Size 6 has 3·6·5 + 1 = 91 cells; 4 start pieces, the player's move and the computer's
        // answer leave 91 − 6 = 85 cells with -1.
        assertEquals(91 - 6, saved[1].split("-1,").length - 1);
        // MARKED is (4, 5) by the formula above: 180 + 29.5·(4 − 5) ≈ 150 and 234 + 16·(4 + 5 −
        // 10) = 218.
        assertEquals("(4,5)", saved[2].split("\\|")[0]);
    }

    @Test
    public void backSavesTheGameAndContinueBringsItBack() throws Exception {
        tap(START);
        tap(MARKED);
        Bitmap board = part(45, 420);
        back();
        assertTrue("Continue lights up", bright(pixel(CONTINUE)) > 130);
        assertNotNull(pref("ReversiHexagonalgameData"));
        assertTrue(((String) pref("ReversiHexagonaltypeStr")).contains("Human"));
        tap(CONTINUE);
        // alike rather than sameAs, since the last-move mark may be drawn differently after
        // reload.
        assertTrue(alike(board, part(45, 420)));
        back();
    }

    @Test
    public void aFinishedGameShowsTheEndAndClearsTheSavedGame() throws Exception {
        tap(START);
        back();
        // Proves a saved game exists first, so the later assertNull shows that the finished game
        // removed it.
        assertNotNull(pref("ReversiHexagonaltypeStr"));
        playToTheEnd();
        // Checked at two points of the first replay button, its centre and x = 12.
        assertTrue("replay buttons", bright(pixel(TO_START)) > 150 && bright(screen.getPixel(12, 122)) > 150);
        assertTrue("winner", count(c -> bright(c) > 150, 5, 32) > 100);
        assertNull(pref("ReversiHexagonaltypeStr"));
        assertNull(pref("ReversiHexagonalgameData"));
        back();
        assertTrue("Continue is dark", bright(pixel(CONTINUE)) < bright(pixel(START)) - 50);
    }

    @Test
    public void theReplayGoesToTheStartNextBackAndToTheEnd() throws Exception {
        playToTheEnd();
        Bitmap atEnd = part(140, 520);
        // The full board at the end should have over ten times the piece pixels of the 4-piece
        // start.
        int end = countPieces(140, 520);
        tap(TO_START);
        Bitmap atStart = part(140, 520);
        int start = countPieces(140, 520);    // the 4 pieces of the start
        assertTrue(end > start * 10);
        tap(NEXT);
        int pieces = countPieces(140, 520);
        // Integer bounds around 5/4 of the start: with start = 800 the count must lie strictly
        // between 900 and 1100, and 5 pieces give about 1000.
        assertTrue("one move, 5 pieces: " + pieces, pieces > start * 9 / 8 && pieces < start * 11 / 8);
        tap(BACK);
        assertTrue(alike(atStart, part(140, 520)));
        tap(TO_END);
        assertTrue(alike(atEnd, part(140, 520)));
        tap(BACK);
        // Stepping back from the end removes the last move, so the picture differs.
        assertFalse(alike(atEnd, part(140, 520)));
        back();
    }

    @Test
    public void chooseBoardPicksTheBoardOfTheNextGameAndTheSizeChangesTheBoards() throws Exception {
        tap(CHOOSE_BOARD);
        // A size-6 preview at (145, 250) and nothing drawn at (100, 450), which lights up only on
        // the size-5 list.
        assertTrue("six small boards of size 6", bright(screen.getPixel(145, 250)) > 130 && bright(screen.getPixel(100, 450)) < 30);
        // The second board preview, stored as index 1.
        tap(new int[]{180, 170});
        assertEquals(1, pref("ReversiHexagonalIndexOfBoard"));
        tap(START);
        // the board "Cc" has no cell (2,2), where the full board has one like (1,1)
        assertNotEquals(screen.getPixel(180, 138), pixel(EMPTY));
        back();
        tap(SIZE5);
        tap(CHOOSE_BOARD);
        assertTrue("four big boards of size 5", bright(screen.getPixel(100, 450)) > 130);
        back();
    }

    @Test
    public void playersTypesAndColorsAreStoredAndUsedByTheNextGame() throws Exception {
        tap(PLAYER2_TYPE);
        tap(PLAYER1_COLOR);
        assertEquals("Normal", pref("ReversiHexagonalPlayer2"));
        // Tapping the first player's colour stores a value other than 0.
        assertNotEquals(0, pref("ReversiHexagonalPlayer1Color"));
        tap(START);
        assertFalse("the first player's new color", isBlue(screen.getPixel(22, 28)));
        back();
        // Taken after Back, as the saved game stores the player types only when leaving the game.
        assertTrue(((String) pref("ReversiHexagonaltypeStr")).endsWith("Normal)"));
    }

    @Test
    public void settingsAreStoredAndUsed() throws Exception {
        tap(SETTINGS);
        tap(new int[]{234, 160});   // Board: Silver
        tap(new int[]{236, 428});   // Buttons Color: Blue
        tap(ANIMATION_NO);
        assertEquals("Silver", pref("ReversiHexagonalBoard"));
        assertEquals("Blue", pref("ChooseColorName"));
        assertEquals(false, pref("Animation"));
        back();
        assertTrue("blue buttons", isBlue(pixel(START)));
        tap(START);
        int square = pixel(EMPTY);
        // Silver: red and blue within 20 of each other, with the brightest channel above 100.
        assertTrue("silver board", Math.abs(Color.red(square) - Color.blue(square)) < 20 && bright(square) > 100);
        back();
    }

    @Test
    public void instructionsShowTheHelpPages() throws Exception {
        int[] next = {304, 544}, back = {310, 480};     // Finish is where Next is, on the last page
        Bitmap menu = screen;
        Bitmap page1 = tap(INSTRUCTIONS);
        Bitmap page2 = tap(next);
        Bitmap page3 = tap(next);
        // Every pair of consecutive screens differs, and the first page differs from the third.
        assertFalse(menu.sameAs(page1) || page1.sameAs(page2) || page2.sameAs(page3) || page1.sameAs(page3));
        assertTrue("the help's big text: the last page's sentence takes four lines", count(c -> bright(c) > 150, 90, 125) > 100);
        // Back from page 3 gives exactly the same pixels as page 2.
        assertTrue(page2.sameAs(tap(back)));
        tap(next);
        // Next is tapped on page 3 to reach the last page, then again on Finish, which returns to
        // the menu unchanged.
        assertTrue(menu.sameAs(tap(next)));
        // a word longer than a line is cut where the line ends: "*", then the word on two lines
        Help help = new Help("", new String[][]{{"www.miridex.com/android/reversihexagonal/instructions"}}, null, null, null, false, null);
        // Integer arithmetic: 18·3/4 = 13 and 3·5·18/4 = 67, so the expected end of y is 80.
        assertEquals(18 * 3 / 4 + 3 * 5 * 18 / 4, new TextPanelPrinter(new Rect(0, 0, 360, 300), help.getPages(), Color.WHITE, "* ", false).getEndOfY());
    }

    @Test
    public void rankMeOpensTheStorePageOfTheApp() throws Exception {
        tap(RANK_ME);
        // Robolectric records the intent instead of opening the store.
        Intent intent = shadowOf(device.activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, intent.getAction());
        assertEquals("market://details?id=com.miridex.android.reversihexagonal", intent.getDataString());
        // a device with no app for store links: the menu stays
        shadowOf(device.activity.getApplication()).checkActivities(true);
        Bitmap menu = screen;
        assertTrue(menu.sameAs(tap(RANK_ME)));
    }

    @Test
    public void takingPiecesPlaysTheSoundOrVibratesAndTheButtonsTurnThemOff() throws Exception {
        List<ShadowMediaPlayer> players = new ArrayList<>();
        // Collects the shadow of every MediaPlayer the app creates from here on.
        ShadowMediaPlayer.setCreateListener((player, shadow) -> players.add(shadow));
        Vibrator vibrator = (Vibrator) device.activity.getSystemService(Context.VIBRATOR_SERVICE);
        tap(START);
        tap(MARKED);
        List<Integer> sounds = new ArrayList<>();
        for (ShadowMediaPlayer player : players) {
            assertNotEquals(ShadowMediaPlayer.State.ERROR, player.getState());
            sounds.add(player.getSourceResId());
        }
        assertTrue(sounds.toString(), sounds.contains(R.raw.t1) && sounds.contains(R.raw.t2));
        // The 350 ms vibration is not used while sound is on.
        assertNotEquals("no vibration beside the sound", 350, shadowOf(vibrator).getMilliseconds());
        back();
        tap(SOUND);
        assertEquals(false, pref("Sound"));
        // Player count before the soundless game; no new MediaPlayer may be created after Sound is
        // off.
        int count = players.size();
        tap(START);
        tap(MARKED);
        assertEquals(count, players.size());
        assertEquals(350, shadowOf(vibrator).getMilliseconds());
        back();
        tap(VIBRATION);
        assertEquals(false, pref("Vibration"));
    }

    @Test
    public void backOnTheMainMenuClosesTheApp() throws Exception {
        back();
        assertTrue(device.activity.isFinishing());
    }

    @Test
    public void anOlderStartResumedAfterANewerOneClosesItself() throws Exception {
        ActivityController<ReversiHexStart> older = Robolectric.buildActivity(ReversiHexStart.class).create();
        // Puts at least 10 ms between the two creations, so the second is strictly newer by the
        // clock.
        Thread.sleep(10);
        Robolectric.buildActivity(ReversiHexStart.class).create();
        // Resuming the older activity after the newer one exists must make it finish itself.
        older.start().resume().pause();
        assertTrue(older.get().isFinishing());
    }
}
