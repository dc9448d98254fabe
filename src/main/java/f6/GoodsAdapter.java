package f6;

import android.view.View;

import java.util.List;

/**
 * Goods list of the note search page: the store's goods2.GoodsAdapter with a replaceable data set
 * and a "more" footer.
 */
public class GoodsAdapter<T> extends goods2.GoodsAdapter<T> {

    public GoodsAdapter(List<T> data) {
        super(data);
    }

    /** Row layout: 2 = two-column grid, anything else = list rows. */
    public void setLoadMode(int mode) {
        setLayoutType(mode);
    }

    /** The default (ranked) list shows the recent sales count instead of the total one. */
    public void setRecommendMode(boolean recommend) {
        setUseSecondPrice(recommend);
    }

    public void setData(List<T> data) {
        setList(data);
    }

    public void showMoreFooter(View footer) {
        removeAllFooterView();
        addFooterView(footer);
    }

    public void hideMoreFooter() {
        removeAllFooterView();
    }
}
