/*
 * Callback pair that receives the remaining time: one method for updates and one for timeout.
 */
package glc.learningames.kuisyariah.view;

public interface GameTimerListener {
    void onUpdate(int timeRemaining);
    void onTimeout(int timeRemaining);
}
