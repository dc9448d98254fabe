package app.store.callback;

import com.cyvera.store.bean.domain.GoodsBean;
import com.cyvera.store.bean.state.GoodGen;

import java.util.List;

/**
 * 数据源加载回调接口
 * 用于处理商品数据和状态的回调
 */
public interface GoodsCallback {
    /**
     * 加载完成回调
     *
     * @param goods 商品列表
     */
    void onGoodsLoaded(List<GoodsBean> goods, long minId, long tbP);

    /**
     * 状态码回调
     *
     * @param statusCode 状态码
     */
    void onStatus(int statusCode);

    /**
     * Unlike onGoodsLoaded, summaries arrive without the minId and tbP paging cursors.
     */
    void onSummaries(List<GoodGen> summaries);
}
