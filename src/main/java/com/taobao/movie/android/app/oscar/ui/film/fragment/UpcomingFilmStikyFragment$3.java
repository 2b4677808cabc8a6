/*
 * Runnable that pushes the fragment's bannerMos into its soonShowGuideItem and asks the adapter to
 * redraw that item's position, logging which path ran.
 */
package com.taobao.movie.android.app.oscar.ui.film.fragment;

import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.combolist.recyclerview.RecyclerAdapter;

class UpcomingFilmStikyFragment$3 implements Runnable {
    final UpcomingFilmStikyFragment this$0;

    UpcomingFilmStikyFragment$3(UpcomingFilmStikyFragment fragment) {
        super();
        this.this$0 = fragment;
    }

    @Override
    public void run() {
        // Keeps the task from touching views once the host activity is gone or finishing.
        if(this.this$0.getActivity() != null && !this.this$0.getActivity().isFinishing()) {
            // All three must be non-null because each is dereferenced below; otherwise only the
            // fallback debug log is written.
            if(this.this$0.soonShowGuideItem != null && this.this$0.adapter != null && this.this$0.soonShowGuideItem.viewHolder != null) {
                this.this$0.soonShowGuideItem.updateBanners(this.this$0.bannerMos);
                ((RecyclerAdapter)this.this$0.adapter).notifyItemChanged(this.this$0.adapter.indexOf(this.this$0.soonShowGuideItem));
                LogUtil.debug("upcomingstick", "2:");
            }
            else {
                LogUtil.debug("upcomingstick", "3:");
            }
        }
    }
}
