/*
 * Plays the trailer of one upcoming film when its poster is tapped. A BaseActivity context uses
 * playPromoVideo and any other context uses openFilmVideo, both with the first preview's video
 * URL, which bindItem checks before attaching this listener.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

import pnf.this_.object.does.not.Exist;

class UpcomingPreviewClickListener implements View.OnClickListener {
    final UpcomingAdapter adapter;
    final ShowMo show;

    UpcomingPreviewClickListener(UpcomingAdapter adapter, ShowMo show) {
        this.adapter = adapter;
        this.show = show;
    }

    @Override
    public void onClick(View v) {
        Exist.b(Exist.a() ? 1 : 0);
        if (adapter.context != null && adapter.context instanceof BaseActivity)
            FilmUtils.playPromoVideo((BaseActivity) adapter.context,
                    show.preview.get(0).getVideoUrl());
        else
            FilmUtils.openFilmVideo(adapter.context, show.preview.get(0).getVideoUrl());
    }
}
