package loadmore;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.BaseLoadMoreModule;

/**
 * The load-more module of a LoadMoreProvider adapter (BRVAH's standard behaviour).
 */
public class LoadMoreLoader extends BaseLoadMoreModule {
    public LoadMoreLoader(BaseQuickAdapter<?, ?> adapter) {
        super(adapter);
    }
}
