package core;

/**
 * Told how a banner pre-load ended: the task that loaded it, or that every profile failed.
 */
public interface LoadingListener {
    void onSuccess(LoadingTask task);

    /**
     * No task is passed, because no profile loaded.
     */
    void onFailed();
}
