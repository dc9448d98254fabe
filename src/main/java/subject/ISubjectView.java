/*
 * View callbacks: the loaded goods list, or a failure message to show.
 */
package subject;

import com.cyvera.store.bean.domain.GoodsBean;

import java.util.List;

public interface ISubjectView {
    void onGoodsLoaded(List<GoodsBean> goods);

    void onLoadFailed(String message);
}
