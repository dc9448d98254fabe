/*
 * Declares the message screen's roles. The presenter requests a page of messages by type, page and
 * page size and edits a message's status, the model takes the same arguments plus an HttpCallBack,
 * and the view gets a MsgBean list or an error callback.
 */
package com.zenraria.user.msg.contract;

import com.zenraria.common.network.HttpCallBack;
import com.zenraria.user.msg.presenter.MsgBean;

import java.util.List;

/**
 * @ClassName: IMsgContract
 * @Description: 消息
 */
public interface IMsgContract {
    interface View {
        void requestMessageSuccess(List<MsgBean> msgBeanList);

        void requestMessageError();
    }

    interface Presenter {
        void requestMessage(int type, int page, int pageSize);

        void editMessageStatus(int mId, int status);

        void onDestroy();
    }

    interface Model {
        void requestMessage(int type, int page, int pageSize, HttpCallBack httpCallBack);

        void editMessageStatus(int mId, int status, HttpCallBack httpCallBack);

    }

}
