/*
 * Robolectric tests that play the game through MainActivity. idle advances the main looper to run
 * the countdown and round timers, and swipe feeds synthetic gestures to fragmentTwo's
 * gameContainer. The assertions then read the shown word, pointsList, the alarm and the current
 * fragment. start runs before each test, so each test begins at the start of the ready countdown.
 */
package za.co.obvara.biblecharades;

import static org.junit.Assert.*;

import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowMediaPlayer;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class GameTest {
    private MainActivity activity;
    private fragmentTwo game;
    private String[] words;

    @Before
    public void start() {
        // Gives every media source a 1000 ms duration and no preparation delay, so the alarm can
        // play under Robolectric.
        ShadowMediaPlayer.setMediaInfoProvider(dataSource -> new ShadowMediaPlayer.MediaInfo(1000, 0));
        activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        game = (fragmentTwo) shown();
        words = activity.getResources().getStringArray(R.array.gameWords);
    }

    private Fragment shown() {
        return activity.getSupportFragmentManager().findFragmentById(R.id.fragmentcontainer);
    }

    private void idle(int seconds) {
        ShadowLooper.idleMainLooper(seconds, TimeUnit.SECONDS);
    }

    private void swipe(float dx, float dy) {
        long t = SystemClock.uptimeMillis();
        // Sends down, two moves and up, 10 ms apart, from 250,250 toward an offset of dx,dy; dx
        // 300 steps x through 250, 350, 450 and 550 in 30 ms, fast enough for a fling.
        for (int i = 0; i <= 3; i++) {
            int action = i == 0 ? MotionEvent.ACTION_DOWN : i == 3 ? MotionEvent.ACTION_UP : MotionEvent.ACTION_MOVE;
            game.gameContainer.dispatchTouchEvent(MotionEvent.obtain(t, t + 10 * i, action, 250 + dx * i / 3, 250 + dy * i / 3, 0));
        }
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void getReadyCountsDownThenRunsTheRoundTimer() {
        // After two seconds the ready display shows 2; after sixteen seconds in all, the first
        // word is up with 49 on the round timer.
        idle(2);
        assertEquals("2", game.readyTimer.getText().toString());
        idle(14);
        assertEquals(words[0], game.gameWord.getText().toString());
        assertEquals("49", game.gameTimer.getText().toString());
    }

    /**
     * Waits out the countdown, swipes the first word and checks the flash text, then one second
     * later expects the second word shown and the first recorded with the given status.
     */
    private void playFirstWord(float dx, String flash, String status) {
        idle(6);
        swipe(dx, 0);
        assertEquals(View.VISIBLE, game.actionContainer.getVisibility());
        assertEquals(flash, game.actionWord.getText().toString());
        idle(1);
        assertEquals(words[1], game.gameWord.getText().toString());
        assertEquals(words[0], game.pointsList.get(0).word);
        assertEquals(status, game.pointsList.get(0).status);
    }

    @Test
    public void swipeRightScoresTheWordAndShowsTheNext() {
        playFirstWord(300, "CORRECT", "correct");
    }

    @Test
    public void swipeLeftPassesTheWordAndShowsTheNext() {
        playFirstWord(-300, "PASS", "pass");
    }

    @Test
    public void aTapOrAMostlyVerticalDragIsNoSwipe() {
        idle(6);
        // Neither a tap nor a drag of 100 across by 300 down passes the horizontal check in
        // OnSwipeTouchListener.
        swipe(0, 0);
        swipe(100, 300);
        assertEquals(View.GONE, game.actionContainer.getVisibility());
        assertTrue(game.pointsList.isEmpty());
    }

    @Test
    public void scoringTheLastWordEndsTheRoundWithTheAlarm() {
        idle(6);
        for (int i = 0; i < words.length; i++) {
            swipe(300, 0);
            idle(1);
        }
        assertEquals("Time's Up", game.gameWord.getText().toString());
        assertEquals("0", game.gameTimer.getText().toString());
        assertTrue(game.mediaPlayer.isPlaying());
        idle(2);
        assertTrue(shown() instanceof fragmentThree);
    }

    @Test
    public void resultsListEachWordPlayedWithItsOutcome() {
        idle(6);
        swipe(300, 0);
        idle(1);
        swipe(-300, 0);
        idle(58);
        // This late swipe must add no entry, leaving just the two words played.
        swipe(300, 0); // after time's up
        idle(3);
        ListView resultsList = (ListView) shown().getView();
        assertEquals(2, resultsList.getCount());
        assertEquals(words[0] + " - correct", resultsList.getItemAtPosition(0));
        assertEquals(words[1] + " - pass", resultsList.getItemAtPosition(1));
    }

    @Test
    public void leavingDuringTheCountdownStartsNoRound() {
        activity.getSupportFragmentManager().beginTransaction().remove(game).commitNow();
        // There are no assertions: the test passes if idling through a full round's time after the
        // removal throws nothing.
        idle(70);
    }

    @Test
    public void aRoundWithNothingPlayedShowsFragmentFour() {
        idle(68);
        assertTrue(shown() instanceof fragmentFour);
    }
}
