/*
 * Sends a request to favor or unfavor a media item and reports the outcome to an attached
 * IFavorMediaView. setMediaFavor checks the item and the login session, then sets the requesting
 * flag so only one request is in flight; the listener's onSuccess and onFail, and detachView, each
 * clear it again. On an accepted change the view gets the new state, and a local broadcast carries
 * the media id and follow type to other receivers in the app. On any other result the view is told
 * the change failed and is given the opposite of the requested state.
 */
package com.taobao.movie.android.app.presenter.video;

import android.content.Intent;
import android.text.TextUtils;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.BaseActionPresenter;
import com.taobao.movie.android.app.vinterface.video.IFavorMediaView;
import com.taobao.movie.android.integration.oscar.model.MediaMo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.appinfo.MovieAppInfo;

import java.util.Objects;

public class FavorMediaPresenter<T extends IFavorMediaView, D extends MediaMo>
        extends BaseActionPresenter<T> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Set while a favor request is in flight; setMediaFavor returns false while it is set, until a
     * listener callback or detachView clears it.
     */
    private boolean requesting = false;

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(retainInstance)});
            return;
        }
        super.detachView(retainInstance);
        // Clears the flag so a request still pending at detach does not keep a reattached view
        // from starting a new one.
        requesting = false;
    }

    /**
     * Returns true only when a request was sent; false means the item was null or had an empty id,
     * the user had to log in (a login dialog is shown), or another request was still pending.
     */
    public boolean setMediaFavor(final D data, final boolean isFavor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, data, Boolean.valueOf(isFavor)})).booleanValue();
        }
        if (data == null || TextUtils.isEmpty(data.id)) {
            return false;
        }
        if (!isSessionValid()) {
            loginWithDialog();
            return false;
        }
        if (requesting) {
            return false;
        }
        requesting = true;
        // isFavor is sent as "1" or "0", and the presenter's hashCode() keys the request. Example:
        // isFavor true with a server result of true gives onUpdateMediaFavorStatus(true, true,
        // data) and a broadcast with followType "1"; a result of false or null gives (false,
        // false, data) and no broadcast.
        oscarExtService.favorMedia(hashCode(), data.id, (isFavor ? "1" : "0"), new MtopResultListener<Boolean>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void hitCache(boolean isCache, Boolean result) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(isCache), result});
                }
            }

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                }
            }

            @Override
            public void onSuccess(Boolean result) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, result});
                    return;
                }
                if (isViewAttached()) {
                    if (result != null && result.booleanValue()) {
                        ((T) getView()).onUpdateMediaFavorStatus(true, isFavor, data);
                        ((T) getView()).onShowMediaFavorToast(0, true, isFavor, data, null);
                        FavorMediaPresenter.sendMediaFollowBroadcast(FavorMediaPresenter.this, data.id, isFavor ? 1 : 0);
                    } else {
                        ((T) getView()).onUpdateMediaFavorStatus(false, !isFavor, data);
                        ((T) getView()).onShowMediaFavorToast(0, false, !isFavor, data, null);
                    }
                }
                // Reset outside the view check, so the flag clears even when the view has gone.
                requesting = false;
            }

            @Override
            public void onFail(int paramInt1, int paramInt2, String paramString) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, Integer.valueOf(paramInt1), Integer.valueOf(paramInt2), paramString});
                    return;
                }
                if (isViewAttached()) {
                    // error 310002 is handled like a successful change
                    if (paramInt2 == 310002) {
                        ((T) getView()).onUpdateMediaFavorStatus(true, isFavor, data);
                        ((T) getView()).onShowMediaFavorToast(0, true, isFavor, data, paramString);
                        FavorMediaPresenter.sendMediaFollowBroadcast(FavorMediaPresenter.this, data.id, isFavor ? 1 : 0);
                    } else {
                        ((T) getView()).onUpdateMediaFavorStatus(false, !isFavor, data);
                        ((T) getView()).onShowMediaFavorToast(paramInt1, false, !isFavor, data, paramString);
                    }
                }
                // Cleared on every failure path as well, so a failed request never blocks the next
                // call.
                requesting = false;
            }
        });
        return true;
    }

    /**
     * Posts through LocalBroadcastManager on the application context, so only receivers in this
     * process see it. followType goes out as a string, "1" or "0". presenter must be non-null, or
     * requireNonNull throws NullPointerException.
     */
    static void sendMediaFollowBroadcast(FavorMediaPresenter presenter, String str, int i) {
        Objects.requireNonNull(presenter);
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{presenter, str, Integer.valueOf(i)});
            return;
        }
        Intent intent = new Intent("NEBULANOTIFY_mediaFollowNotification");
        intent.putExtra("mediaId", str);
        intent.putExtra("followType", i + "");
        LocalBroadcastManager.getInstance(MovieAppInfo.getInstance().getApplication()).sendBroadcast(intent);
    }

    /**
     * Static setter for the requesting flag; the listener above writes the field directly instead.
     */
    static void setRequesting(FavorMediaPresenter presenter, boolean requesting) {
        presenter.requesting = requesting;
    }
}
