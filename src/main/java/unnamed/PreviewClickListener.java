/*
 * Click listener bound to one adapter, video view and position; each click is forwarded, together
 * with the clicked view, to one of three static adapter handlers chosen by action.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.BricksHomePreviewVideoView;
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.BricksPreviewVideoPagerAdapter;

public final class PreviewClickListener implements View.OnClickListener {
    
    public final int action;
    public final BricksPreviewVideoPagerAdapter adapter;
    public final BricksHomePreviewVideoView videoView;
    public final int position;
    
    public PreviewClickListener(BricksPreviewVideoPagerAdapter adapter, BricksHomePreviewVideoView videoView,
                                int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.videoView = videoView;
        this.position = position;
    }
    
    @Override
    public final void onClick(View view) {
        // Action 0 routes to the child-click handler and 1 routes to the item-click handler; any
        // other value, such as 2 or -1, falls through to the player-click handler.
        switch (action) {
            case 0:
                BricksPreviewVideoPagerAdapter.handleItemChildClick( adapter, videoView, position, view );
                return;
            case 1:
                BricksPreviewVideoPagerAdapter.handleItemClick( adapter, videoView, position, view );
                return;
            default:
                BricksPreviewVideoPagerAdapter.handlePlayerClick( adapter, videoView, position, view );
        }
    }
}
