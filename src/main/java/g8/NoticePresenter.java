package g8;

import com.zenraria.common.network.HttpCallBack;

import app.mvp.NetworkApi;
import app.mvp.Presenter;

import mvp.BasePresenter;

import app.http.RequestBuilder;

import y7.ApiUrls;

/**
 * Paged and status requests. Every int is sent as its decimal string (page 2 becomes "2"), and
 * each request is tagged with this presenter instance.
 */
public class NoticePresenter extends BasePresenter<Presenter> implements NetworkApi {
    public NoticePresenter(Presenter presenter) {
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
    public void requestList(int id, int status, HttpCallBack callBack) {
        // The id goes out under the key message_id, next to the raw status value.
        RequestBuilder.create(ApiUrls.statusUrl)
                .addParam("message_id", id + "")
                .addParam("status", status + "")
                .setTag(this)
                .execute(callBack);
    }
}
