/*
 * Runs one timed round of charades: a five-second ready countdown, then sixty seconds in which the
 * words passed under "gameWords" are shown one at a time. A right swipe scores the word and a left
 * swipe passes it, each after a one-second CORRECT or PASS flash. The round ends when time runs
 * out or the words do; an alarm then plays for two seconds and the recorded points go to a results
 * screen. The count index and the single countdown field are shared by every step, so the most
 * recently started short timer is the one gameOver can cancel.
 */
package za.co.obvara.biblecharades;

import android.annotation.SuppressLint;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;

public class fragmentTwo extends Fragment {
RelativeLayout actionContainer, gameContainer, readyContainer;
TextView actionWord, gameWord;
List<String> gameWords;
/**
 * One entry per swiped word, in swipe order, marked correct or pass; if it is empty when the round
 * ends, showResults picks the other screen.
 */
List<Points> pointsList = new ArrayList<>();
/**
 * timer runs the sixty-second round; countdown holds whichever short timer (ready, flash or end)
 * was started last, which is why gameOver and onDestroy cancel it.
 */
CountDownTimer timer, countdown;
TextView gameTimer, readyTimer;
MediaPlayer mediaPlayer;
int playerScore =0;
/**
 * Index into gameWords of the word on screen; it moves forward only when a flash finishes, and
 * gameOver resets it to 0.
 */
int count=0;
    @SuppressLint("SourceLockedOrientationActivity")
    @Override
    public View onCreateView(LayoutInflater inflater, final ViewGroup container,
                             Bundle savedInstanceState) {
        getActivity().setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        View view = inflater.inflate(R.layout.fragment_fragment_two, container, false);
        mediaPlayer = MediaPlayer.create(getContext(), R.raw.alarm);
        actionContainer = view.findViewById(R.id.actionContainer);
        actionWord = view.findViewById(R.id.actionWord);
        // The word list must be put in the fragment's arguments by whoever creates it.
        gameWords = getArguments().getStringArrayList("gameWords");
        gameContainer = view.findViewById(R.id.gameContainer);
        readyContainer = view.findViewById(R.id.readyContainer);
        gameWord = view.findViewById(R.id.gameWord);
        gameTimer = view.findViewById(R.id.gameTimer);
        readyTimer = view.findViewById(R.id.readyTimer);
        getReady();
        gameContainer.setOnTouchListener(new OnSwipeTouchListener(getContext()){
            @Override
            public void onSwipeLeft(){
                pass();
            }
            @Override
            public void onSwipeRight(){
                correct();
            }
        });
        // Built after getReady has already started. This works because timer is first used in the
        // ready countdown's onFinish, five seconds later on the same thread. It is started only
        // there, not here.
        timer = new CountDownTimer(60000,1000){
            @Override
            public void onTick(long timeLeftInMillis) {
                // Seconds are truncated, so 4,999 ms left shows as 4.
                long time = TimeUnit.MILLISECONDS.toSeconds(timeLeftInMillis);
                gameTimer.setText(String.valueOf(time));
            }

            @Override
            public void onFinish() {
                gameOver();
            }


        };
        return view;
    }

    private void getReady()
    {
        readyContainer.setVisibility(View.VISIBLE);
        countdown = new CountDownTimer(5000,1000){
            @Override
            public void onTick(long l) {
                long time = TimeUnit.MILLISECONDS.toSeconds(l);
                gameContainer.setBackgroundColor(Color.parseColor("#4CAF50"));
                readyTimer.setText(String.valueOf(time));
            }

            @Override
            public void onFinish() {
                gameContainer.setBackgroundColor(Color.parseColor("#03A9F4"));
                // count is still 0 here, so the round opens on the first word.
                gameWord.setText(gameWords.get(count));
                readyContainer.setVisibility(View.GONE);
                gameContainer.setVisibility(View.VISIBLE);
                timer.start();
            }
        }.start();
    }
    private void correct(){
        // The guard makes a swipe after the last word end the round instead of reading past the
        // list.
        if(count < gameWords.size()) {
            // A one-second flash ticking every 500 ms. The word is recorded only when the flash
            // finishes, so if time runs out during it, gameOver cancels it and the word is not
            // counted.
            countdown = new CountDownTimer(1000, 500) {
                @Override
                public void onTick(long l) {
                    actionContainer.setBackgroundColor(Color.parseColor("#4CAF50"));
                    gameContainer.setVisibility(View.GONE);
                    actionContainer.setVisibility(View.VISIBLE);
                    actionWord.setText("CORRECT");
                }

                @Override
                public void onFinish() {
                    actionContainer.setVisibility(View.GONE);
                    gameContainer.setVisibility(View.VISIBLE);
                    // count has not moved during the flash, so this records the word that was on
                    // screen when swiped.
                    pointsList.add(new Points(gameWords.get(count), "correct"));
                    playerScore = playerScore + 1;
                    count = count + 1;
                    gameContainer.setBackgroundColor(Color.parseColor("#03A9F4"));
                    // With 3 words, for example, the third swipe makes count 3 and ends the round
                    // instead of showing a word.
                    if(count < gameWords.size()) {
                        gameWord.setText(gameWords.get(count));
                    } else {
                        gameOver();
                    }
                }
            }.start();
        } else {
            gameOver();
        }
    }

    private void pass(){
        if(count < gameWords.size()) {
            // Same flow as correct, but red, recorded as "pass" and without adding to playerScore.
            countdown = new CountDownTimer(1000, 500) {
                @Override
                public void onTick(long l) {
                    actionContainer.setBackgroundColor(Color.parseColor("#F44336"));
                    gameContainer.setVisibility(View.GONE);
                    actionContainer.setVisibility(View.VISIBLE);
                    actionWord.setText("PASS");
                }

                @Override
                public void onFinish() {
                    actionContainer.setVisibility(View.GONE);
                    gameContainer.setVisibility(View.VISIBLE);
                    pointsList.add(new Points(gameWords.get(count), "pass"));
                    count = count + 1;
                    gameContainer.setBackgroundColor(Color.parseColor("#03A9F4"));
                    if(count < gameWords.size()) {
                        gameWord.setText(gameWords.get(count));
                    } else{
                        gameOver();
                    }

                }
            }.start();
        } else {
            gameOver();
        }
    }

    private void gameOver() {
        // A running flash is cut off: nothing counts after time's up.
        countdown.cancel();
        actionContainer.setVisibility(View.GONE);
        gameContainer.setVisibility(View.VISIBLE);
        // Removing the listener stops further swipes from starting flashes once the round is over.
        gameContainer.setOnTouchListener(null);
        countdown = new CountDownTimer(2000, 1000) {

            @Override
            public void onTick(long l) {
                // Stops the round timer and holds the display at 0 and "Time's Up" while the alarm
                // sounds for the two seconds.
                timer.cancel();
                count = 0;
                gameTimer.setText("0");
                gameWord.setText("Time's Up");
                mediaPlayer.start();
            }

            @Override
            public void onFinish() {
                // The player is released once the alarm window ends, just before leaving for the
                // results.
                mediaPlayer.release();
                showResults();
            }
        }.start();
    }

    private void showResults() {
        // No swipes at all means there is nothing to list, so a different screen is shown.
        if(pointsList.size()==0){
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentcontainer, new fragmentFour()).commit();
        } else {
            fragmentThree fragmentThree = new fragmentThree();
            Bundle b = new Bundle();
            // pointsList is an ArrayList, which implements Serializable, so the cast holds;
            // fragmentThree receives it under "gamePoints".
            b.putSerializable("gamePoints", (Serializable)pointsList);
            fragmentThree.setArguments(b);
            getActivity().getSupportFragmentManager().beginTransaction().replace(R.id.fragmentcontainer, fragmentThree).commit();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Stops the timers so none can run gameOver after the fragment is gone, and frees the alarm.
        timer.cancel();
        countdown.cancel();
        mediaPlayer.release();
    }
}
