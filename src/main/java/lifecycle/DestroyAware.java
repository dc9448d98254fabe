package lifecycle;

import com.zenraria.user.info.contract.IUserInfoContract;

/**
 * A view whose presenter is released through DestroyListener.onDestroy when the view goes away
 * (the user-info screen and its UserInfoPresenter).
 */
public interface DestroyAware extends IUserInfoContract.View {
}
