package loadmore;

import com.chad.library.adapter.base.module.LoadMoreModule;

/**
 * An adapter that pages: BaseQuickAdapter then builds its load-more module through
 * addLoadMoreModule.
 */
public interface LoadMoreProvider extends LoadMoreModule {
}
