/*
 * Plain holder that pairs a level name with one of its stage names.
 */
package app.quiz.model;

/**
 * One vocab_level row: a stage of a vocabulary level.
 */
public class LevelItem {
    public String levelName;
    public String stageName;
}
