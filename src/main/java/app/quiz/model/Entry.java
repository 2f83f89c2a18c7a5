/*
 * Plain holder of a title, detail, status and time for one stored row.
 */
package app.quiz.model;

/**
 * One row for tb_info or tb_trans, as DatabaseHelper.insertInfo / insertTransaction store it.
 */
public class Entry {
    public String title;
    public String detail;
    public int status;
    public String time;
}
