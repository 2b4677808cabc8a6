/*
 * Consumes one RxJava emission and forwards it, with the plugin and the WindVane callback context,
 * to either the upload-success or the upload-error static handler of TppUploadPhotoPlugin, chosen
 * by the action code.
 */
package unnamed;

import android.taobao.windvane.jsbridge.WVCallBackContext;

import com.taobao.movie.android.common.h5windvane.plugin.TppUploadPhotoPlugin;

import io.reactivex.functions.Consumer;

public final class UploadPhotoConsumer implements Consumer {
    public final int action;

    public final TppUploadPhotoPlugin plugin;
    public final WVCallBackContext callback;

    public UploadPhotoConsumer(TppUploadPhotoPlugin tppUploadPhotoPlugin, WVCallBackContext wVCallBackContext, int i) {
        this.action = i;
        this.plugin = tppUploadPhotoPlugin;
        this.callback = wVCallBackContext;
    }

    @Override
    public final void accept(final Object obj) {
        // Code 0 expects a String and any other code expects a Throwable; an argument of the other
        // type throws ClassCastException.
        switch (this.action) {
            case 0:
                TppUploadPhotoPlugin.onUploadSuccess(this.plugin, this.callback, (String) obj);
                return;
            default:
                TppUploadPhotoPlugin.onUploadError(this.plugin, this.callback, (Throwable) obj);
                return;
        }
    }
}
