/*
 * Handles the save entry of the long-press dialog. It reaches the fragment through the long-click
 * listener, passes the fragment and its getCurrentBmp() result to PictureViewFragment.access$000,
 * then records "Save_Picture".
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.common.fragment.PictureViewFragment;

class PictureSaveListener implements View.OnClickListener{
    final PictureLongClickListener longClickListener;

    PictureSaveListener(PictureLongClickListener longClickListener){
        this.longClickListener = longClickListener;
    }
    @Override
    public void onClick(View v) {
        PictureViewFragment.access$000(longClickListener.fragment, longClickListener.fragment.getCurrentBmp());
        longClickListener.fragment.onUTButtonClick("Save_Picture");
    }
}
