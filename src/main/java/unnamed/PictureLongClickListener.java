/*
 * On a long press, records a "Longpress" event and shows a pull-up dialog with one "保存图片" (save
 * picture) entry. That entry is handled by a PictureSaveListener that holds this listener.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.common.fragment.PictureViewFragment;
import com.taobao.movie.android.commonui.widget.PullUpDialogDefault;

public class PictureLongClickListener implements View.OnLongClickListener{
    final PictureViewFragment fragment;

    public PictureLongClickListener(PictureViewFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public boolean onLongClick(View v) {
        fragment.onUTButtonClick("Longpress");
        PullUpDialogDefault dialog = new PullUpDialogDefault(fragment.getBaseActivity(), null, "保存图片",
                new PictureSaveListener(this), null, null);
        dialog.show();
        // Returning true consumes the long press, so no click fires after it.
        return true;
    }
}
