package unnamed

import android.content.Context

/**
 * Short forms for showing a toast with the app's toast view ([ToastHelper2]). A title or icon
 * string resource may head the text; 0 means none.
 */
object ToastUtil {

    @JvmStatic
    fun getInstance(): ToastUtil = this

    @JvmStatic
    fun showToast(text: CharSequence?) {
        ToastHelper2.showToast(0, text, false)
    }

    @JvmStatic
    fun showToast(titleResId: Int, text: CharSequence?, longDuration: Boolean) {
        ToastHelper2.showToast(titleResId, text, longDuration)
    }

    @JvmStatic
    fun showToast(context: Context?, text: CharSequence?) {
        ToastHelper2.showToast(0, text, false)
    }

    @JvmStatic
    fun show(text: CharSequence?) {
        ToastHelper2.showToast(0, text, false)
    }

    @JvmStatic
    fun show(text: CharSequence?, longDuration: Boolean) {
        ToastHelper2.showToast(0, text, longDuration)
    }

    @JvmStatic
    fun show(titleResId: Int, text: CharSequence?, longDuration: Boolean) {
        ToastHelper2.showToast(titleResId, text, longDuration)
    }

    @JvmStatic
    fun show(context: Context?, text: CharSequence?) {
        ToastHelper2.showToast(0, text, false)
    }

    /** The icon is an icon-font string resource shown before the text. */
    @JvmStatic
    fun showIconToast(iconResId: Int, text: CharSequence?, longDuration: Boolean) {
        ToastHelper2.showToast(iconResId, text, longDuration)
    }

    @JvmStatic
    fun showResToast(resId: Int) {
        ToastHelper2.showResToast(resId)
    }
}
