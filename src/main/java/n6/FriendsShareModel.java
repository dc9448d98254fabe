package n6;

import com.zenraria.coins.constants.CoinsHttpConstants;
import com.zenraria.common.network.HttpCallBack;

import app.http.RequestBuilder;
import contract.Presenter;
import contract.Requester;
import mvp.BasePresenter;

/**
 * Loads the invite poster data (images, invite code, share link) of the friends screen.
 */
public class FriendsShareModel extends BasePresenter<Presenter> implements Requester {

    public FriendsShareModel(Presenter presenter) {
        super(presenter);
    }

    /**
     * productId is this app's product id, sent as product_id.
     */
    @Override
    public void request(String productId, HttpCallBack httpCallBack) {
        RequestBuilder.create(CoinsHttpConstants.FRIENDS_URL)
                .addParam("product_id", productId)
                .setTag(this)
                .execute(httpCallBack);
    }
}
