package app.quiz;

/**
 * type and title are sent as extras to Sentence_screen.
 */
public class ScreenItem {
    public String type;
    public String title;
}
