package listener;

import com.chad.library.adapter.base.listener.OnLoadMoreListener;

/**
 * A goods list that pages: the adapter's load-more module calls onLoadMore.
 */
public interface GoodsListView extends OnLoadMoreListener {
}
