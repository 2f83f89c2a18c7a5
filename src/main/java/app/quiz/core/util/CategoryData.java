/*
 * Holds the name and id of one grammar-test category row.
 */
package app.quiz.core.util;

public class CategoryData {
    /**
     * One grammar-test category row.
     */
    public static class CategoryItem {
        public String name;
        public int id;
    }
}
