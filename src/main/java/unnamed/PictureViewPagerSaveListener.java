/*
 * Save entry handler for the pager's long-press dialog. It takes the bitmap from the adapter's
 * getBitmapAt at the position captured when the long-click listener was built. It passes that
 * bitmap with the enclosing fragment to PictureViewPagerFragment.access$200, then records
 * "Save_Picture".
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.common.fragment.PictureViewPagerFragment;

class PictureViewPagerSaveListener implements View.OnClickListener{
    final PictureViewPagerLongClickListener longClickListener;

    PictureViewPagerSaveListener(PictureViewPagerLongClickListener longClickListener){
        this.longClickListener = longClickListener;
    }
    @Override
    public void onClick(View v) {
        PictureViewPagerFragment.access$200(longClickListener.holder.this$0,
                longClickListener.holder.getBitmapAt(longClickListener.position));
        longClickListener.holder.this$0.onUTButtonClick("Save_Picture");
    }
}
