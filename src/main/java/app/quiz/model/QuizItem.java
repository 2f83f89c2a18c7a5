package app.quiz.model;

import java.io.Serializable;

/**
 * One row of the grammar table test, handed to Quiz_screen as "myclass".
 */
public class QuizItem implements Serializable {
    public int c;
    public String d;
    public String e;
    public String f;
    public String g;
    public String h;
}
