/*
 * Receives either a goods list or an error message to display.
 */
package presenter2;

import com.cyvera.store.bean.domain.GoodsBean;

import java.util.List;

public interface GoodsView {
    void showGoods(List<GoodsBean> list);
    void showError(String message);
}
