/*
 * Long-press listener for one pager page, fixed to the position given at construction. It records
 * "Longpress" on the adapter's enclosing fragment and shows a pull-up dialog with a single "保存图片"
 * entry. That entry's PictureViewPagerSaveListener later reads holder and position back from this
 * object.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.common.fragment.PictureViewPagerFragment;
import com.taobao.movie.android.commonui.widget.PullUpDialogDefault;

public class PictureViewPagerLongClickListener implements View.OnLongClickListener {
    final PictureViewPagerFragment.PictureAdapter holder;
    final int position;
    public PictureViewPagerLongClickListener(PictureViewPagerFragment.PictureAdapter outterHolder, int position){
        this.holder = outterHolder;
        this.position = position;
    }
    @Override
    public boolean onLongClick(View v) {
        holder.this$0.onUTButtonClick("Longpress");
        PullUpDialogDefault dialog = new PullUpDialogDefault(holder.this$0.getBaseActivity(), null, "保存图片",
                new PictureViewPagerSaveListener(this), null, null);
        dialog.show();
        // Returning true consumes the event, so no click follows the long press.
        return true;
    }
}
