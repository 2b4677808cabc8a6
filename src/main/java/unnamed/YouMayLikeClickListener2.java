/*
 * Click listener for a YouMayLikeView entry that carries its ShowMo, with the index choosing among
 * three handlers.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.community.youmaylike.YouMayLikeView;
import com.taobao.movie.android.integration.oscar.model.ShowMo;

public final class YouMayLikeClickListener2 implements View.OnClickListener {
    public final int index;

    public final YouMayLikeView view;

    public final ShowMo show;

    public YouMayLikeClickListener2(YouMayLikeView youMayLikeView, ShowMo showMo, int i) {
        this.index = i;
        this.view = youMayLikeView;
        this.show = showMo;
    }

    @Override
    public final void onClick(View view) {
        // 0 selects the show handler, 1 the want-to-see handler, and any other value, such as 2,
        // the buy handler; each receives the view, the show and the clicked view.
        switch (this.index) {
            case 0:
                YouMayLikeView.onShowClick(this.view, this.show, view);
                return;
            case 1:
                YouMayLikeView.onWantToSeeClick(this.view, this.show, view);
                return;
            default:
                YouMayLikeView.onBuyClick(this.view, this.show, view);
                return;
        }
    }
}
