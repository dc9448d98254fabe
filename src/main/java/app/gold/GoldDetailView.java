/*
 * Callback contract receiving a loaded GlodDetailBean list or an error message.
 */
package app.gold;

import com.zenraria.coins.glod_detail.model.GlodDetailBean;

import java.util.List;

public interface GoldDetailView {
    void onDataLoaded(List<GlodDetailBean> data);
    void onError(String msg);
}
