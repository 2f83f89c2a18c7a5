/*
 * A Runnable whose run method returns at once without doing anything.
 */
package app.quiz;

public class NoopTask implements Runnable {
   @Override
   public void run() {
   }
}
