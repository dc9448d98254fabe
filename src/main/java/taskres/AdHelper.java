package taskres;

import android.app.Activity;
import android.view.ViewGroup;

import com.cyvera.ad.callback.SplashAdListener;
import com.cyvera.task.TaskAdManager;

import ad.AdListener;

/**
 * Shows a splash ad through TaskAdManager. The platforms report a splash as a success once it is
 * shown, so onLoaded and onShow come together.
 */
public class AdHelper {
    private final TaskAdManager taskAdManager = new TaskAdManager();

    public void showSplashAd(Activity activity, ViewGroup container, int width, int height, AdListener listener) {
        taskAdManager.loadSplash(activity, container, width, height, new SplashAdListener() {
            @Override
            public void onSuccess() {
                listener.onLoaded();
                listener.onShow();
            }

            @Override
            public void onFail(Exception e) {
                listener.onError(e);
            }

            @Override
            public void onAdClick() {
            }

            @Override
            public void onAdClose() {
                listener.onClose();
            }
        });
    }
}
