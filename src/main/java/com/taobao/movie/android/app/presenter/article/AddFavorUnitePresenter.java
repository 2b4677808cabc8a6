/*
 * Toggles a favor on any FavorAndCommentMo through one service call, guarded by a login check and
 * a per-instance in-flight flag. toggleFavor sends the item's current state together with
 * favorType, city, source and favorKey. An anonymous listener snapshots the state at send time. On
 * a TRUE reply it flips that snapshot into the view; on any other reply or a failure it restores
 * it. It clears the flag in both cases. Each state the view is given is also passed to
 * notifyFavorChanged. Each method first offers itself to the $surgeonFlag hook and skips its body
 * when InstrumentAPI.support accepts the key.
 */
package com.taobao.movie.android.app.presenter.article;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.vinterface.article.IAddFavorView;
import com.taobao.movie.android.common.Region.RegionExtServiceImpl;
import com.taobao.movie.android.integration.oscar.model.FavorAndCommentMo;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.shawshank.time.TimeSyncer;

public class AddFavorUnitePresenter<T extends IAddFavorView, D extends FavorAndCommentMo> extends AddFavorBasePresenter<T, D> {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Fixed by the constructor and sent unchanged with every toggle request from this instance.
     */
    private int favorType;
    /**
     * Null until setSource is called; it is sent as is either way.
     */
    private String source;
    /**
     * Stays null when the single-argument constructor is used.
     */
    private String favorKey;
    /**
     * True while a toggle request is outstanding. toggleFavor sets it; the listener's onSuccess
     * and onFail and detachView clear it.
     */
    boolean requesting = false;

    public AddFavorUnitePresenter(int favorType) {
        this.favorType = favorType;
    }

    public AddFavorUnitePresenter(int favorType, String favorKey) {
        this.favorType = favorType;
        this.favorKey = favorKey;
    }

    /**
     * Receives the same state and count the listener gives the view. Its body only forwards to the
     * dispatch hook.
     */
    static void notifyFavorChanged(AddFavorUnitePresenter presenter, FavorAndCommentMo data, boolean isFavored, int favorCount) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{presenter, data, isFavored, favorCount});
        }
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, retainInstance});
        } else {
            super.detachView(retainInstance);
            // Resets the in-flight flag, so after a later attach the user can toggle again without
            // waiting for the outstanding reply.
            requesting = false;
        }
    }

    /**
     * Returns false without sending when the session is invalid (the login dialog is opened
     * instead) or when a request is already in flight. Returns true as soon as the request is
     * handed to the service, before any reply.
     */
    public boolean toggleFavor(final D data, int commentId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, data, commentId});
        }
        if (!isSessionValid()) {
            loginWithDialog();
            return false;
        }
        // Checked after the login gate, so a tap while waiting returns false and leaves the flag
        // set.
        if (requesting) {
            return false;
        }
        requesting = true;
        TimeSyncer.currentServerTime();
        String city = new RegionExtServiceImpl().getUserRegion().cityCode;
        // The current state goes out as 1 when favored and 0 otherwise. hashCode() tags the
        // request so the base detachView can cancel it.
        oscarService.changeFavorStatusUnint(hashCode(), data.getAddFavorId(), data.getFavorState() ? 1 : 0,
                commentId, favorType, city, source, favorKey, new MtopResultListener<Boolean>() {
                    private static transient ISurgeon $surgeonFlag;
                    // Snapshot taken when the request is built, so later changes to data do not
                    // affect the reply handling. Only onSuccess changes it.
                    boolean isFavored = data.getFavorState();
                    int favorCount = data.getFavorCount();

                    @Override
                    public void onPreExecute() {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this});
                        }
                    }

                    @Override
                    public void onSuccess(Boolean isRetweet) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "3")) {
                            surgeon.surgeon$dispatch("3", new Object[]{this, isRetweet});
                            return;
                        } else if (isViewAttached()) {
                            // A null reply is handled like FALSE: the view gets the snapshot
                            // unchanged with its success flag false.
                            if (isRetweet == null || !isRetweet) {
                                getView().updateFavorStatus(false, data, isFavored, favorCount);
                                notifyFavorChanged(AddFavorUnitePresenter.this, data, isFavored, favorCount);
                            } else {
                                // Example: favored with 5 becomes unfavored with 4, and unfavored
                                // with 5 becomes favored with 6. Favored with 0 would give -1,
                                // which is clamped to 0.
                                if (isFavored) {
                                    favorCount--;
                                    if (favorCount <0) {
                                        favorCount = 0;
                                    }
                                } else {
                                    favorCount++;
                                }
                                getView().updateFavorStatus(true, data, !isFavored, favorCount);
                                notifyFavorChanged(AddFavorUnitePresenter.this, data, !isFavored, favorCount);
                            }
                        }
                        // Reached whether or not a view is attached, so a reply after detach still
                        // frees the flag for the next toggle.
                        requesting = false;
                    }

                    @Override
                    public void onFail(int bizErrorCode, int netErrorCode, String msgInfo) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "4")) {
                            surgeon.surgeon$dispatch("4", new Object[]{this, bizErrorCode, netErrorCode, msgInfo});
                            return;
                        } else if (isViewAttached()) {
                            // The view is reset to the send-time snapshot before the error is
                            // shown.
                            getView().updateFavorStatus(false, data, isFavored, favorCount);
                            notifyFavorChanged(AddFavorUnitePresenter.this, data, isFavored, favorCount);
                            getView().showAddFavorError(true, bizErrorCode, netErrorCode, msgInfo);
                        }
                        // Cleared on failure too, so a failed request does not block later
                        // toggles.
                        requesting = false;
                    }


                    @Override
                    public void hitCache(boolean hit, Boolean cacheData) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "2")) {
                            surgeon.surgeon$dispatch("2", new Object[]{this, hit, cacheData});
                        }
                    }
                });
        return true;
    }

    public void setSource(String source) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, source});
        } else {
            this.source = source;
        }
    }
}
