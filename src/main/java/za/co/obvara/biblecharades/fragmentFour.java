package za.co.obvara.biblecharades;

import androidx.fragment.app.Fragment;

// Shown when the time ran out before any word was scored or passed.
public class fragmentFour extends Fragment {
    public fragmentFour() {
        super(R.layout.fragment_fragment_four);
    }
}
