/*
 * Launches the game by adding a fragmentTwo to the fragment container, with the gameWords string
 * array passed as its gameWords argument.
 */
package za.co.obvara.biblecharades;

import android.os.Bundle;

import androidx.fragment.app.FragmentActivity;

import java.util.ArrayList;
import java.util.Arrays;

public class MainActivity extends FragmentActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_main);
        // Skipped on recreation, when the fragment manager restores the fragment already shown.
        if (savedInstanceState == null) {
            fragmentTwo fragmentTwo = new fragmentTwo();
            Bundle b = new Bundle();
            b.putStringArrayList("gameWords", new ArrayList<>(Arrays.asList(getResources().getStringArray(R.array.gameWords))));
            fragmentTwo.setArguments(b);
            getSupportFragmentManager().beginTransaction().add(R.id.fragmentcontainer, fragmentTwo).commit();
        }
    }
}
