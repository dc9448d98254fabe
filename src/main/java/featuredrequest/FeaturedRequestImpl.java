package featuredrequest;

import com.cyvera.store.utils.AppNavigator;
import com.zenraria.common.network.HttpCallBack;

import api.ApiUrls;
import app.http.RequestBuilder;
import featured.FeaturedRequest;
import featured.Presenter;

/**
 * Loads the featured banner themes (/hdk/subject). Requests are tagged with this object, which
 * the presenter cancels on destroy.
 */
public class FeaturedRequestImpl implements FeaturedRequest {
    private final Presenter presenter;

    public FeaturedRequestImpl(Presenter presenter) {
        this.presenter = presenter;
    }

    @Override
    public void requestThemes(HttpCallBack callBack) {
        RequestBuilder.create(ApiUrls.SUBJECT)
                .addParam("store_version", AppNavigator.getVersionName())
                .setTag(this)
                .execute(callBack);
    }
}
