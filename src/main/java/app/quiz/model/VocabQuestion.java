/*
 * Plain Serializable holder of one vocabulary question with four options, its answer, hint and
 * explanations, so a whole question can be passed as an Intent extra.
 */
package app.quiz.model;

import java.io.Serializable;

/**
 * One vocab_word_table row, handed to Vocab_screen as "myclass". attempted is "0" until an option
 * is picked.
 */
public class VocabQuestion implements Serializable {
    public int id;
    public String title;
    public String option1;
    public String option2;
    public String option3;
    public String option4;
    public String answer;
    public String wordHint;
    public String explanation;
    public String explanationDetail;
    public String attempted;
}
