package featured;

import com.zenraria.common.network.HttpCallBack;

/**
 * Model of the featured page: loads the banner themes.
 */
public interface FeaturedRequest {
    void requestThemes(HttpCallBack callBack);
}
