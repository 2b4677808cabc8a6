/*
 * Specializes the authorized-playback flow for SmartVideoMo on top of the TPP player view. The
 * constructors install a default check that asks the model itself whether it needs authorization.
 * Callers still have to set the adapter, the progress listener and the model before authPlay will
 * request anything. A successful reply swaps in the model's URL for the current URL type and then
 * continues through the parent's authPlay; an error continues without changing the path.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.base;

import android.content.Context;
import android.text.TextUtils;
import android.util.AttributeSet;

import com.pnf.dex2jar2;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import unnamed.VideoUrlHelper;

public class MVAuthVideoView extends MVTPPVideoView {
    private AuthCheckListener authCheckListener;
    private AuthProgressListener authProgressListener;
    private AuthAdapter authAdapter;
    private SmartVideoMo videoMo;

    public MVAuthVideoView(Context context) {
        super(context);
        initAuthCheckListener();
    }

    public MVAuthVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAuthCheckListener();
    }

    public MVAuthVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        initAuthCheckListener();
    }

    private void initAuthCheckListener() {
        // The default check delegates to SmartVideoMo.needAuth. setAuthCheckListener can replace
        // it, and setting it to null makes authPlay skip authorization.
        authCheckListener = new AuthCheckListener() {
            @Override
            public boolean needsAuth(SmartVideoMo mo) {
                return mo.needAuth();
            }
        };
    }

    @Override
    protected void authPlay(final MVTPPBaseVideoView.AuthPlayCallback callback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // If the adapter, the model or the progress listener is missing, or the model reports no
        // need, playback goes directly to the parent.
        if (authCheckListener != null && authAdapter != null && videoMo != null && authProgressListener != null
                && authCheckListener.needsAuth(videoMo)) {
            // If shouldAuth is false, the request is skipped and nothing further happens in this
            // call.
            if (authProgressListener.shouldAuth()) {
                authAdapter.requestAuth(videoMo, new AuthCallback() {
                    @Override
                    public void onAuthSuccess(SmartVideoMo videoMo) {
                        dex2jar2.b(dex2jar2.a() ? 1 : 0);
                        // The parameter shadows the field, hence the qualified
                        // MVAuthVideoView.this.videoMo. Replies for a model that is no longer
                        // bound, or that arrive after the view went inactive, are dropped.
                        if (authProgressListener != null
                                && authProgressListener.isActive()
                                && isSameVideo(videoMo, MVAuthVideoView.this.videoMo)) {
                            setVideoPath(videoMo.getVideoUrl(VideoUrlHelper.getUrlType()));
                            MVAuthVideoView.super.authPlay(callback);
                        }
                    }

                    @Override
                    public void onAuthError(String error) {
                        dex2jar2.b(dex2jar2.a() ? 1 : 0);
                        if (authProgressListener != null
                                && authProgressListener.isActive()) {
                            MVAuthVideoView.super.authPlay(callback);
                        }
                    }
                });
            }
        } else {
            super.authPlay(callback);
        }
    }

    /**
     * Compares by id with TextUtils.equals, so two models with null ids count as the same, while a
     * null model on either side never matches.
     */
    private boolean isSameVideo(SmartVideoMo mo1, SmartVideoMo mo2) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        if (mo1 != null && mo2 != null) {
            return TextUtils.equals(mo1.id, mo2.id);
        }
        return false;
    }

    public void setVideoMo(SmartVideoMo videoMo) {
        this.videoMo = videoMo;
    }

    public void setAuthCheckListener(AuthCheckListener authCheckListener) {
        this.authCheckListener = authCheckListener;
    }

    public void setAuthProgressListener(AuthProgressListener authProgressListener) {
        this.authProgressListener = authProgressListener;
    }

    public void setAuthAdapter(AuthAdapter authAdapter) {
        this.authAdapter = authAdapter;
    }


    public interface AuthAdapter {
        void requestAuth(SmartVideoMo mo, AuthCallback callback);
    }

    public interface AuthCallback {
        void onAuthSuccess(SmartVideoMo videoMo);

        void onAuthError(String error);
    }

    public interface AuthCheckListener {
        boolean needsAuth(SmartVideoMo mo);
    }

    public interface AuthProgressListener {
        boolean shouldAuth();

        boolean isActive();
    }
}
