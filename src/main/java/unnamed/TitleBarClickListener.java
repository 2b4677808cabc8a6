package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.community.CommunityFilmHallDetailActivity;
import com.taobao.movie.android.app.oscar.ui.smartvideo.player.newplay.layer.TitleBarLayer;

/**
 * Title bar button clicks of the film hall page and of the player's title bar layer. kind 0 is the
 * left (back) button; kind 1 the right one: search on the film hall page, share on the layer.
 */
public final class TitleBarClickListener implements View.OnClickListener {
    public final Object target;
    public final int kind;

    public TitleBarClickListener(CommunityFilmHallDetailActivity target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    public TitleBarClickListener(TitleBarLayer target, int kind) {
        this.target = target;
        this.kind = kind;
    }

    @Override
    public void onClick(View view) {
        if (target instanceof CommunityFilmHallDetailActivity) {
            if (kind == 0) {
                CommunityFilmHallDetailActivity.onBackClick((CommunityFilmHallDetailActivity) target, view);
            } else {
                CommunityFilmHallDetailActivity.onSearchClick((CommunityFilmHallDetailActivity) target, view);
            }
        } else if (kind == 0) {
            TitleBarLayer.onBackClick((TitleBarLayer) target, view);
        } else {
            TitleBarLayer.onShareClick((TitleBarLayer) target, view);
        }
    }
}
