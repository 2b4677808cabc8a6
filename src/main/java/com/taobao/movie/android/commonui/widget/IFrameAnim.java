/*
 * Groups callback interfaces for GIF and WebP animations with WebpViewsHolder, a RecyclerView
 * scroll listener that controls WebP playback. Containers are registered through addWebpView.
 * While the list is dragging or settling, every registered WebP is stopped. When the list comes to
 * rest, fully visible containers resume and the rest stop. onWebpLoad starts a newly loaded WebP
 * only when the list is idle and its container is fully visible, so playback happens only on views
 * fully on screen.
 */
package com.taobao.movie.android.commonui.widget;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;

import unnamed.UiUtils;

public class IFrameAnim {
    public interface GifListener {
        /**
         * gif load callback
         * @param didLoadGif whether gif did loaded
         * @param url the gif url
         */
        void onGifLoader(boolean didLoadGif, String url);
    }

    /**
     * Playback controls on a container that also exposes its WebP view.
     */
    public interface WebpAction extends WebpContainer {
        /**
         * 跳转到首帧
         */
        void jumpToWebFirstFrame() ;

        /**
         * 启动webp
         */
        void startWebp();

        /**
         * 暂停webp
         */
        void pauseWebp();

        /**
         * 停止webp
         */
        void stopWebp();

        /**
         * 恢复webp
         */
        void resumeWebp();
    }

    public interface WebpContainer {
        TppAnimImageView getWebpView();
    }

    public interface WebpListener{
        /**
         * webp load callback
         */
        void onWebpLoad(String url,WebpContainer container,TppAnimImageView webpView);
    }

    /**
     * Registered containers must be Views, because the idle loop casts each one to View without
     * checking.
     */
    public static class WebpViewsHolder extends RecyclerView.OnScrollListener
            implements IFrameAnim.WebpListener {
        private static transient ISurgeon $surgeonFlag;
        private ArrayList<IFrameAnim.WebpContainer> webpContainers = new ArrayList<>();
        private boolean idle = true;

        /**
         * Only appends: null is skipped, duplicates are kept, and entries are never removed here.
         */
        public void addWebpView(IFrameAnim.WebpContainer webpView) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, webpView});
            } else {
                if (webpView != null) {
                    webpContainers.add(webpView);
                }
            }
        }

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, recyclerView, newState});
            } else {
                // While idle is false, onWebpLoad does nothing and playback is driven by the loop
                // below. idle is true until the first state change.
                idle = newState == RecyclerView.SCROLL_STATE_IDLE;
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    for (IFrameAnim.WebpContainer temp : webpContainers) {
                        // A partly visible container is stopped rather than paused, so it does not
                        // keep playing at the screen edge.
                        if (UiUtils.isViewFullyVisible((View) temp)) {
                            temp.getWebpView().resume();
                        } else {
                            temp.getWebpView().stop();
                        }
                    }
                } else if (newState == RecyclerView.SCROLL_STATE_DRAGGING
                        || newState == RecyclerView.SCROLL_STATE_SETTLING) {
                    for (IFrameAnim.WebpContainer temp : webpContainers) {
                        temp.getWebpView().stop();
                    }
                }
            }

        }

        @Override
        public void onWebpLoad(String url, IFrameAnim.WebpContainer context, TppAnimImageView view) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, url, context, view});
            } else {
                if (!idle) return;

                // Checks that the container is a View, holds a WebP, and is fully visible; if any
                // check fails, the loaded animation stays stopped until the next idle pass.
                if (context instanceof View
                        && context.getWebpView().isWebp()
                        && UiUtils.isViewFullyVisible((View) context)) {
                    context.getWebpView().start();
                }
            }
        }
    }
}
