/*
 * Adds an optional authorization step before playback for a generic video model MO. Callers inject
 * four collaborators through setters: a check that decides whether a model needs authorization, a
 * progress listener that gates the request and reports whether the view is still active, an
 * adapter that performs the request, and the model itself. authPlay runs the request and, when it
 * answers, passes control on to the parent's authPlay. Subclasses supply init, the comparison of
 * two models and the choice of URL.
 */
package com.taobao.movie.android.app.oscar.ui.smartvideo.player.base;

import android.content.Context;
import android.util.AttributeSet;

import com.pnf.dex2jar2;

public abstract class MVAuthBaseVideoView<MO> extends MVYoukuVideoView {
    protected AuthAdapter<MO> mAuthAdapter;
    protected AuthCheckListener<MO> authCheckListener;
    protected AuthProgressListener authProgressListener;
    protected MO videoMo;

    public MVAuthBaseVideoView(Context context) {
        super(context);
        // init is abstract and runs inside this constructor, so a subclass implementation executes
        // before that subclass's own field initializers.
        init();
    }

    public MVAuthBaseVideoView(Context context, AttributeSet attrs) {
        super(context, attrs);
        init();
    }

    public MVAuthBaseVideoView(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
        init();
    }

    protected abstract void init();

    @Override
    protected void authPlay(final MVTPPBaseVideoView.AuthPlayCallback callback) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Authorization is attempted only when all four collaborators are set and the check says
        // the bound model needs it; otherwise playback goes straight to the parent.
        if (authCheckListener != null && mAuthAdapter != null && videoMo != null && authProgressListener != null
                && authCheckListener.needsAuth(videoMo)) {
            // When shouldAuth returns false, no request is made and the parent's authPlay is not
            // called from here.
            if (authProgressListener.shouldAuth()) {
                mAuthAdapter.requestAuth(videoMo, new AuthCallback<MO>() {
                    @Override
                    public void onAuthSuccess(MO mo) {
                        dex2jar2.b(dex2jar2.a() ? 1 : 0);
                        // The reply is applied only if the view is still active and the returned
                        // model matches the one bound now, so a reply for a model replaced through
                        // setVideoMo in the meantime does not start playback.
                        if (authProgressListener != null
                                && authProgressListener.isActive() && checkSameVideo(mo, videoMo)) {
                            setVideoSource(selectTPPURLVideoPath(mo), MVSrcType.TPP_URL);
                            MVAuthBaseVideoView.super.authPlay(callback);
                        }
                    }

                    @Override
                    public void onAuthError(String error) {
                        dex2jar2.b(dex2jar2.a() ? 1 : 0);
                        // On error, playback still continues through the parent, but without
                        // switching to an authorized URL.
                        if (authProgressListener != null
                                && authProgressListener.isActive()) {
                            MVAuthBaseVideoView.super.authPlay(callback);
                        }
                    }
                });
            }
        } else {
            super.authPlay(callback);
        }
    }

    public abstract boolean checkSameVideo(MO mo1, MO mo2);

    public abstract String selectTPPURLVideoPath(MO mo);

    public void setVideoMo(MO videoMo) {
        this.videoMo = videoMo;
    }

    public void setAuthCheckListener(AuthCheckListener<MO> authCheckListener) {
        this.authCheckListener = authCheckListener;
    }

    public void setAuthProgressListener(AuthProgressListener authProgressListener) {
        this.authProgressListener = authProgressListener;
    }

    public void setAuthAdapter(AuthAdapter<MO> authAdapter) {
        this.mAuthAdapter = authAdapter;
    }


    public interface AuthAdapter<MO> {
        void requestAuth(MO mo, AuthCallback callback);
    }

    public interface AuthCallback<MO> {
        void onAuthSuccess(MO mo);

        void onAuthError(String error);
    }

    public interface AuthCheckListener<MO> {
        boolean needsAuth(MO mo);
    }

    public interface AuthProgressListener {
        boolean shouldAuth();

        boolean isActive();
    }
}
