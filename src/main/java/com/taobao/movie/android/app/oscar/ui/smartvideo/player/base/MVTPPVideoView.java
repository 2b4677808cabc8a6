/*
 * Binds the generic player base to the TaoLiveVideoView widget through a TPPVideoViewAdapter
 * installed at construction. It keeps the last assigned path, forwards it to the adapter and tells
 * registered path-change listeners the old and new values.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.base;

import android.content.Context;
import android.graphics.Bitmap;
import android.util.AttributeSet;

import com.pnf.dex2jar2;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoView;
import com.taobao.taobaoavsdk.widget.media.TaoLiveVideoViewConfig;

import unnamed.TPPVideoViewAdapter;

public class MVTPPVideoView extends MVTPPBaseVideoView<TaoLiveVideoViewConfig, TaoLiveVideoView> {
    private String videoPath;

    public MVTPPVideoView(Context context) {
        this(context, null);
    }

    public MVTPPVideoView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MVTPPVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        // The config and view accessors below cast mVideoViewAdapter to TPPVideoViewAdapter, so
        // replacing it through setVideoViewAdapter with another type makes them throw
        // ClassCastException.
        setVideoViewAdapter(new TPPVideoViewAdapter(context));
    }

    @Override
    public void setVideoSource(String sourceId, MVSrcType type) {
        // Only TPP_URL sources are accepted; any other type is ignored without effect.
        if (type == MVSrcType.TPP_URL) {
            setVideoPath(sourceId);
        }
    }

    public void setVideoPath(String videoPath) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // The old value is captured first so listeners receive the pair, for example from null to
        // the first URL on the initial assignment.
        String oldVideoPath = this.videoPath;
        this.videoPath = videoPath;
        mVideoViewAdapter.setVideoSource(videoPath, MVSrcType.TPP_URL);
        if (mOnVideoPathChangeListeners != null) {
            for (MVTPPBaseVideoView.OnVideoPathChangeListener listener : mOnVideoPathChangeListeners) {
                if (listener != null) {
                    listener.onVideoPathChange(oldVideoPath, videoPath);
                }
            }
        }
    }

    public String getVideoPath() {
        return videoPath;
    }

    @Override
    public void release() {
        // The path is cleared before the parent releases, so getVideoPath returns null afterwards.
        videoPath = null;
        super.release();
    }

    public void initConfig(TaoLiveVideoViewConfig config) {
        ((TPPVideoViewAdapter) mVideoViewAdapter).initConfig(config);
    }

    @Override
    public TaoLiveVideoViewConfig getConfig() {
        return ((TPPVideoViewAdapter) mVideoViewAdapter).getConfig();
    }

    @Override
    public TaoLiveVideoView getVideoView() {
        return (TaoLiveVideoView) ((TPPVideoViewAdapter) mVideoViewAdapter).getView();
    }

    @Override
    public Bitmap capture() {
        return mVideoViewAdapter.capture();
    }
}
