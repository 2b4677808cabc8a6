/*
 * Click listener bound to one pager position that sends clicks to one of four static
 * PreviewVideoPagerAdapter handlers, passing the adapter, video view, position and clicked view.
 * The action code fixed at construction picks the handler.
 */
package unnamed;

import android.view.View;

import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.HomePreviewVideoView;
import com.taobao.movie.android.app.oscar.ui.homepage.viewholder.PreviewVideoPagerAdapter;

public final class PreviewClickListener2 implements View.OnClickListener {
    public final int action;

    public final HomePreviewVideoView videoView;

    public final PreviewVideoPagerAdapter adapter;
    public final int position;

    public PreviewClickListener2(PreviewVideoPagerAdapter adapter, HomePreviewVideoView videoView, int position, int action) {
        this.action = action;
        this.adapter = adapter;
        this.videoView = videoView;
        this.position = position;
    }

    @Override
    public final void onClick(View clickView) {
        // Code 0 goes to the action button, 1 to the video and 2 to the overlay; any other code,
        // negative ones included, goes to the layer handler.
        switch (action) {
            case 0:
                PreviewVideoPagerAdapter.handleActionButtonClick(adapter, videoView, position, clickView);
                break;
            case 1:
                PreviewVideoPagerAdapter.handleVideoClick(adapter, videoView, position, clickView);
                break;
            case 2:
                PreviewVideoPagerAdapter.handleVideoOverlayClick(adapter, videoView, position, clickView);
                break;
            default:
                PreviewVideoPagerAdapter.handleVideoLayerClick(adapter, videoView, position, clickView);
                break;
        }
    }
}
