/*
 * A serializable word row: id, attempted value, word and its meaning.
 */
package app.quiz;

import java.io.Serializable;

public class WordEntry implements Serializable {
    public int id;
    public int attempted;
    public String meaning;
    public String word;
}
