/*
 * Holds one played word and its outcome, and is Serializable so a list of them can travel in a
 * fragment Bundle.
 */
package za.co.obvara.biblecharades;

import java.io.Serializable;

public class Points implements Serializable {
    String word, status;

    public Points(String word, String status) {
        this.word = word;
        this.status = status;
    }
}
