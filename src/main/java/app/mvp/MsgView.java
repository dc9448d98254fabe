/*
 * Receives either a list of MsgBean messages to show or an empty-state signal.
 */
package app.mvp;

import com.zenraria.user.msg.presenter.MsgBean;

import java.util.List;

public interface MsgView {
    void showMessages(List<MsgBean> msgBeans);
    void showEmpty();
}
