/*
 * Screen fragment that only inflates the fragment_fragment_four layout and has no logic of its
 * own.
 */
package za.co.obvara.biblecharades;

import androidx.fragment.app.Fragment;

public class fragmentFour extends Fragment {
    public fragmentFour() {
        super(R.layout.fragment_fragment_four);
    }
}
