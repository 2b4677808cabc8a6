/*
 * A video view that forwards Youku player calls to the adapter that VideoRecyclerManager holds for
 * mPlayTokenId, and passes that adapter's callbacks on to its own listener lists. Each method
 * looks the adapter up again on every call. When no adapter is bound, queries return null or false
 * and control calls do nothing, except setQuality, which keeps the quality in mPendingQuality
 * until afterRealAttach applies it. registerAllListerner sets this view as the adapter's init and
 * quality listener, and unregisterAllListerner clears both, so outside listeners register on this
 * view rather than on the adapter.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.oneplayer;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.taobao.movie.android.video.model.VideoDefinitionMo;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

public class YoukuVideoPlayerView extends BaseVideoView implements INewYoukuPlayer.OnRegisterListener, INewYoukuPlayer, INewYoukuPlayer.OnYoukuPlayerInitListener, INewYoukuPlayer.OnYoukuQualityChangeListener {
    /**
     * Both lists are created on the first register call; null means no listener was ever added, so
     * dispatch and unregister check for null first.
     */
    private List<INewYoukuPlayer.OnYoukuPlayerInitListener> mOnYoukuPlayerInitListeners;
    private List<INewYoukuPlayer.OnYoukuQualityChangeListener> mOnYoukuQualityChangeListeners;
    /**
     * Quality asked for while no adapter was bound; it is cleared once applied, or at attach even
     * when no adapter exists then.
     */
    private VideoDefinitionMo.YoukuQualityInfo mPendingQuality;
    public YoukuVideoPlayerView(@NonNull Context context) {
        super(context);
    }

    public YoukuVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public YoukuVideoPlayerView(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }


    /**
     * 应用此前因adapter未就绪而暂存的清晰度
     */
    @Override
    protected void afterRealAttach() {
        if(VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId) != null && mPendingQuality != null){
            VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId).setQuality(mPendingQuality);
        }
        // Cleared even when no adapter was found, so a pending quality is tried at attach only
        // once.
        mPendingQuality = null;
    }

    @Override
    public VideoDefinitionMo.YoukuQualityInfo getCurQuality() {
        if(VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId) == null)
            return null;

        // Only MNewYoukuVideoAdapter exposes the current quality; any other adapter type gives
        // null, the same as a missing adapter.
        if(VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId) instanceof MNewYoukuVideoAdapter) {
            return ((MNewYoukuVideoAdapter) VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId)).getCurQuality();
        }

        return null;
    }

    @Override
    public Map<VideoDefinitionMo.YoukuQualityInfo, Long> getSupportQualityAndSize(boolean excludeUnSupport) {
        if(VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId) == null)
            return null;

        // Same type check as getCurQuality: any other adapter type gives null rather than an empty
        // map.
        if(VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId) instanceof MNewYoukuVideoAdapter) {
            return ((MNewYoukuVideoAdapter) VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId)).getSupportQualityAndSize(excludeUnSupport);
        }

        return null;
    }

    @Override
    public boolean isInit() {
        if(VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId) == null)
            return false;

        // Without an adapter the player counts as not initialised.
        return VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId).isInit();
    }

    @Override
    public void onYoukuPlayerInit() {
        // Listeners run in registration order; one registered twice runs twice, because the
        // ArrayList keeps duplicates.
        if(mOnYoukuPlayerInitListeners != null) {
            for(INewYoukuPlayer.OnYoukuPlayerInitListener l : mOnYoukuPlayerInitListeners)
                l.onYoukuPlayerInit();
        }
    }

    @Override
    public void onYoukuQualityChange(boolean succeed, VideoDefinitionMo.YoukuQualityInfo name) {
        if(mOnYoukuQualityChangeListeners != null) {
            for(INewYoukuPlayer.OnYoukuQualityChangeListener l : mOnYoukuQualityChangeListeners)
                l.onYoukuQualityChange(succeed, name);
        }
    }

    @Override
    public void processIntercept() {
        if(VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId) != null)
            VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId).processIntercept();
        // traceStart runs whether or not an adapter was found.
        traceStart();
    }


    @Override
    protected void registerAllListerner(){
        super.registerAllListerner();
        // The base listeners are set first in every case; with no adapter the Youku callbacks stay
        // unwired until this runs again with one bound.
        if(VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId) == null)
            return;
        VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId).setOnYoukuPlayerInitListener(this);
        VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId).setOnYoukuPlayerQualityChangeListener(this);
    }

    @Override
    public void registerOnYoukuPlayerInitListener(INewYoukuPlayer.OnYoukuPlayerInitListener listener) {
        if(mOnYoukuPlayerInitListeners == null)
            mOnYoukuPlayerInitListeners = new ArrayList<>();
        mOnYoukuPlayerInitListeners.add(listener);
    }

    @Override
    public void registerOnYoukuPlayerQualityChangeListener(INewYoukuPlayer.OnYoukuQualityChangeListener listener) {
        if(mOnYoukuQualityChangeListeners == null)
            mOnYoukuQualityChangeListeners = new ArrayList<>();
        mOnYoukuQualityChangeListeners.add(listener);
    }

    @Override
    public void setQuality(VideoDefinitionMo.YoukuQualityInfo quality) {
        // A null quality replaces any pending one, cancelling it, and the adapter is not touched.
        if(quality == null){
            mPendingQuality = quality;
            return;
        }

        if(VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId) == null) {
            mPendingQuality = quality;
            return;
        }
        VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId).setQuality(quality);
        // Applying directly drops any older pending value, so afterRealAttach cannot reapply a
        // stale one.
        mPendingQuality = null;
    }

    @Override
    public void ungisterOnYoukuPlayerInitListener(INewYoukuPlayer.OnYoukuPlayerInitListener listener) {
        if(mOnYoukuPlayerInitListeners != null)
            mOnYoukuPlayerInitListeners.remove(listener);
    }

    @Override
    public void unregisterOnYoukuPlayerQualityChangeListener(INewYoukuPlayer.OnYoukuQualityChangeListener listener) {
        if(mOnYoukuQualityChangeListeners != null)
            mOnYoukuQualityChangeListeners.remove(listener);
    }

    @Override
    protected void unregisterAllListerner(){
        super.unregisterAllListerner();
        if(VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId) == null)
            return;
        // Setting null detaches this view, so the adapter stops calling back into it.
        VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId).setOnYoukuPlayerInitListener(null);
        VideoRecyclerManager.getInstance().getAdapter(mPlayTokenId).setOnYoukuPlayerQualityChangeListener(null);
    }
}
