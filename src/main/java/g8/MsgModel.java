package g8;

import com.zenraria.common.network.HttpCallBack;

import app.mvp.NetworkApi;
import app.mvp.Presenter;

import mvp.BasePresenter;

import app.http.RequestBuilder;

import y7.ApiUrls;

/**
 * Paged and status requests. Every int is sent as its decimal string (page 2 becomes "2"), and
 * each request is tagged with this model instance.
 */
public class MsgModel extends BasePresenter<Presenter> implements NetworkApi {
    public MsgModel(Presenter presenter) {
        super(presenter);
    }

    @Override
    public void requestPage(int type, int page, int pageSize, HttpCallBack callBack) {
        RequestBuilder.create(ApiUrls.pageUrl)
                .addParam("type", type + "")
                .addParam("currPage", page + "")
                .addParam("pageSize", pageSize + "")
                .setTag(this)
                .execute(callBack);
    }

    @Override
    public void updateStatus(int messageId, int status, HttpCallBack callBack) {
        RequestBuilder.create(ApiUrls.statusUrl)
                .addParam("message_id", messageId + "")
                .addParam("status", status + "")
                .setTag(this)
                .execute(callBack);
    }
}
