/*
 * Fetches one page of a list by posting type, page number and page size as string params to the
 * configured API URL. Tagging with this lets RequestBuilder.cancelRequests(this) cancel its
 * pending pages.
 */
package app.remote;

import com.zenraria.common.network.HttpCallBack;

import friends.PagePresenter;
import friends.RemoteRequester;

import mvp.BasePresenter;

import app.api.ApiConfig;

import app.http.RequestBuilder;

public class PageRequester extends BasePresenter<PagePresenter> implements RemoteRequester{

    public PageRequester(PagePresenter p){
        super(p);
    }

    @Override
    public void request(int type,int currPage, int pageSize, HttpCallBack back) {
        RequestBuilder.create(ApiConfig.apiUrl)
                .addParam("type",type+"")
                .addParam("currPage",currPage+"")
                .addParam("pageSize",pageSize+"")
                .setTag(this)
                .execute(back);
    }
}
