package core;

/**
 * A banner load that the loading service keeps and can cancel.
 */
public interface LoadingTask {
    /**
     * The loading service holds the task so it can call this.
     */
    void cancel();
}
