package app.quiz;

/**
 * One english_sub_catg row: type is the title shown, title the tag sent to Pre_screen as "data".
 */
public class ScreenItem {
    public String type;
    public String title;
}
