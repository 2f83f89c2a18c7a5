/*
 * Plain Serializable holder of one quiz row, so the whole row can travel as an Intent extra.
 */
package app.quiz.model;

import java.io.Serializable;

/**
 * One row of the grammar table test, handed to Quiz_screen as "myclass".
 */
public class QuizItem implements Serializable {
    public int id;
    public String task;
    public String options;
    public String attempted;
    public String correctAnswer;
    public String explanation;
}
