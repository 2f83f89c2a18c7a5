/*
 * One tb_home or tb_word_cat row: id, completion value and title.
 */
package app.quiz;

public class HomeItem {
    public int id;
    public int complete;
    public String title;
}
