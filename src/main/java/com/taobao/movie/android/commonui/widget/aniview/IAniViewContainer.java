package com.taobao.movie.android.commonui.widget.aniview;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.commonui.utils.UiUtils;
import com.taobao.movie.android.commonui.widget.TppAnimImageView;

import java.util.ArrayList;

/**
 * Something that shows an animated image view; the view may be null when there is none.
 */
public interface IAniViewContainer {

    TppAnimImageView getAniView();

    interface IAniViewLoadListener {

        void onAniViewLoadedSucess(String url, IAniViewContainer container);

        void onAniViewLoadFail(String url, IAniViewContainer container);
    }

    /**
     * Register as a RecyclerView's scroll listener: when the list comes to rest, fully visible
     * containers resume their animation and the others stop; while it drags or flings, all stop.
     * Containers are held until the holder goes.
     */
    class WebpViewsHolder extends RecyclerView.OnScrollListener {
        private final ArrayList<IAniViewContainer> containers = new ArrayList<>();

        public void addWebpView(IAniViewContainer container) {
            if (container != null) {
                containers.add(container);
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            for (IAniViewContainer container : containers) {
                TppAnimImageView aniView = container.getAniView();
                if (aniView == null) {
                    continue;
                }
                if (newState != RecyclerView.SCROLL_STATE_IDLE) {
                    aniView.stop();
                } else if (container instanceof View && UiUtils.isViewFullyVisible((View) container)) {
                    aniView.resume();
                } else {
                    aniView.stop();
                }
            }
        }
    }
}
