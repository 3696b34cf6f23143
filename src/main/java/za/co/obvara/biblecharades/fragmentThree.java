/*
 * Shows the results screen by reading the list of Points passed under the gamePoints argument and
 * listing each entry as its word, a dash and its status in a plain ListView.
 */
package za.co.obvara.biblecharades;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ArrayAdapter;
import android.widget.ListView;

import androidx.fragment.app.Fragment;

import java.util.ArrayList;
import java.util.List;

public class fragmentThree extends Fragment {
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        ListView resultsList = (ListView) inflater.inflate(R.layout.fragment_fragment_three, container, false);
        List<String> results = new ArrayList<>();
        // Requires arguments holding a gamePoints list; without them, getArguments or the loop
        // throws a NullPointerException.
        for (Points points : (List<Points>) getArguments().getSerializable("gamePoints")) {
            results.add(points.word + " - " + points.status);
        }
        resultsList.setAdapter(new ArrayAdapter<>(getContext(), android.R.layout.simple_list_item_1, results));
        return resultsList;
    }
}
