package friends;

/**
 * Loads paged data by page, size and type for a view.
 */
public interface PagePresenter {
    /**
     * 加载页面数据
     *
     * @param type
     * @param page
     * @param pageSize
     */
    void load(int type, int page, int pageSize);

    /**
     * 页面销毁时需要调用该函数
     */
    void onDestroy();
}
