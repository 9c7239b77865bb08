package app.task;

/**
 * Marks the app-store comment task of the strategy tab as set up; count is the number of such
 * tasks.
 */
public class TaskHolder {

    public static TaskHolder instance;

    public final int count;

    public TaskHolder(int count) {
        this.count = count;
    }
}
