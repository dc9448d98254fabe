package app.store.callback;

public interface UploadListener {
    /**
     * Progress and removeTask use the same who string as the task key.
     */
    void reportProgress(String who, long total, long current, int p);

    void removeTask(String who);

    void onDestroy();
}
