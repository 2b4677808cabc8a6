/*
 * An RxJava Consumer that forwards a result to PhotoPickerPlugin according to kind. Kind 0 casts
 * the value to Bitmap and calls onBitmapLoaded. Any other kind casts it to Throwable and calls
 * onBitmapFailed, so a value of the wrong type throws ClassCastException.
 */
package unnamed;

import android.graphics.Bitmap;

import io.reactivex.functions.Consumer;

public final class BitmapResultConsumer implements Consumer {
    public final int kind;
    public final PhotoPickerPlugin plugin;

    @Override
    public final void accept(Object obj) {
        switch (this.kind) {
            case 0:
                PhotoPickerPlugin.onBitmapLoaded(this.plugin, (Bitmap) obj);
                return;
            default:
                PhotoPickerPlugin.onBitmapFailed(this.plugin, (Throwable) obj);
                return;
        }
    }

    public BitmapResultConsumer(PhotoPickerPlugin photoPickerPlugin, int i) {
        this.kind = i;
        this.plugin = photoPickerPlugin;
    }
}
