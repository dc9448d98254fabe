/*
 * Keeps the current ledger's theme image URL in a LiveData that is seeded from AppNavigator when
 * the object first loads. setThemeImage posts new values. Both callback methods re-read
 * AppNavigator synchronously and never use their context argument.
 */
package app.note

import android.content.Context
import androidx.lifecycle.MutableLiveData
import com.talnetor.note.core.utils.AppNavigator
import com.talnetor.note.core.utils.UserCache

/**
 * The current ledger's theme (header background) image URL, as saved by AppNavigator.saveThemeImage.
 */
object ThemeImageHolder {

    fun interface UrlCallback {
        fun onUrl(url: String)
    }

    @JvmField
    val themeImage: MutableLiveData<String> = MutableLiveData(currentImage())

    private fun currentImage(): String = AppNavigator.getThemeImage(UserCache.getChildUserId())

    @JvmStatic
    fun setThemeImage(image: String) {
        // postValue lets any thread update the image, and observers receive the value on the main
        // thread.
        themeImage.postValue(image)
    }

    fun fetchHeaderImage(context: Context, callback: UrlCallback) {
        callback.onUrl(currentImage())
    }

    fun getBackgroundUrl(context: Context, callback: UrlCallback) {
        callback.onUrl(currentImage())
    }
}
