/*
 * Hands the title view, the show model and the clicked view to the static button handler of the
 * screen chosen by mode.
 */
package unnamed;

import android.view.View;
import android.widget.TextView;

import com.taobao.movie.android.app.oscar.ui.film.viewholder.MovieListViewHolder;
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.BricksHomePreviewVideoView;
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.HomePreviewVideoView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

public final class ShowViewClickListener implements View.OnClickListener {
    public final int mode;

    public final TextView titleView;

    public final ShowMo show;

    public ShowViewClickListener(TextView textView, ShowMo showMo, int mode) {
        this.mode = mode;
        this.titleView = textView;
        this.show = showMo;
    }

    @Override
    public final void onClick(View v) {
        // Mode 0 is the movie list item, 1 the bricks home preview video view, and any other value
        // the home preview video view.
        switch (this.mode) {
            case 0:
                MovieListViewHolder.onActionButtonClicked(this.titleView, this.show, v);
                break;
            case 1:
                BricksHomePreviewVideoView.handleButtonClick(this.titleView, this.show, v);
                break;
            default:
                HomePreviewVideoView.handleButtonClick(this.titleView, this.show, v);
                break;
        }
    }
}
