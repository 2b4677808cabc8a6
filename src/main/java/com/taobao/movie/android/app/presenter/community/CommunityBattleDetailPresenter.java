/*
 * Loads a battle's detail for the current city, then its comment list through the inherited
 * comment presenter. initParam reads the battle id, the comment cursor ids and an optional
 * preloaded battle model from the arguments. On success the view shows either the preloaded model
 * or the fetched one, and the comments are then reloaded for the battle id. The presenter
 * registers with the default EventBus in its constructor and unregisters in detachView. Between
 * those calls, vote events rebuild userTags, which holds at most one tag naming the side the user
 * picked.
 */
package com.taobao.movie.android.app.presenter.community;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.dolores.Dolores;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.event.BattleVoteEvent;
import com.taobao.movie.android.app.presenter.comment.BaseCommentPresenter2;
import com.taobao.movie.android.integration.oscar.model.CommunityBattleModuleMo;
import com.taobao.movie.android.integration.oscar.model.TagItemVO;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.android.video.request.QueryBattleDetailRequest;

import de.greenrobot.event.EventBus;

import unnamed.OnFailCallback;

public class CommunityBattleDetailPresenter extends BaseCommentPresenter2<ICommunityBattleDetailView> {
    // Hot-patch hook: when supported, calls are routed to the patch instead of the local body
    private static transient ISurgeon $surgeonFlag;

    private String battleId;
    /**
     * Model taken from the arguments. When present, it is shown instead of the fetched detail,
     * which only fills in its missing show field.
     */
    private CommunityBattleModuleMo battleModule;
    private QueryBattleDetailRequest queryRequest;

    public CommunityBattleDetailPresenter() {
        super(ShowComment.CommentType.BATTLE_DETAIL);
        hotListEnabled = false;
        queryRequest = new QueryBattleDetailRequest();
        // Registration in the constructor pairs with the unregister in detachView; a presenter
        // that is never detached stays registered with the bus.
        EventBus.getDefault().register(this);
    }

    /**
     * EventBus calls this on the main thread; it rebuilds userTags from the battle model the event
     * carries.
     */
    public void onEventMainThread(BattleVoteEvent event) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, event});
            return;
        }
        updateBattleTag(event.battleModule);
    }

    @Override
    public void detachView(boolean retainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, retainInstance});
            return;
        }
        super.detachView(retainInstance);
        EventBus.getDefault().unregister(this);
    }

    public void loadBattleDetail() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        loadBattleDetailInner();
    }

    public void refreshBattleComments() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // Reloads the inherited comment list with the battle id as its target.
        switchTargetId(battleId);
    }

    private void loadBattleDetailInner() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // battleId is set only in initParam, so initParam must run before a load or the request
        // carries a null id.
        queryRequest.id = battleId;
        queryRequest.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
        // Success goes to onBattleDetailSuccess; failure goes to an OnFailCallback bound to this
        // presenter.
        Dolores.ofBaseRequest(queryRequest).withViewModel(viewModel).executeAsync().doOnSuccess(data -> onBattleDetailSuccess(this, (CommunityBattleModuleMo) data)).doOnFail(new OnFailCallback(this));

    }

    public static void onBattleDetailSuccess(CommunityBattleDetailPresenter presenter, CommunityBattleModuleMo v) {
        if (presenter.isViewAttached()) {
            // Example: a preloaded model with show null and a fetched v whose show is set. v.show
            // is copied in and the preloaded model is shown; the rest of v is not used, so
            // userTags stay as initParam set them.
            if (presenter.battleModule != null) {
                if (presenter.battleModule.show == null) {
                    presenter.battleModule.show = v.show;
                }
                presenter.getView().showBattle(presenter.battleModule);
            } else {
                // With no preloaded model, tags are rebuilt from the fetched battle before it is
                // shown.
                presenter.updateBattleTag(v);
                presenter.getView().showBattle(v);
            }
            // Comments are refreshed only after the battle detail arrives, and only while the view
            // is attached.
            presenter.refreshBattleComments();
        }
    }

    public static void onBattleDetailFailed(CommunityBattleDetailPresenter presenter, DoloresResponse response) {
        if (presenter.isViewAttached()) {
            int status = response.getStatus();
            String msg = response.getMessage();
            // The status fills both code arguments, and a null or empty message becomes "".
            presenter.getView().showError(false, status, status, TextUtils.isEmpty(msg) ? "" : msg);
        }
    }

    @Override
    public void initParam(Bundle args) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, args});
            return;
        }
        battleId = args.getString("battleid");
        // Inherited comment-list cursors: "topid" fills subTargetId and "bottomreplyid" fills
        // lastCursor.
        subTargetId = args.getString("topid");
        lastCursor = args.getString("bottomreplyid");
        // May be null when the caller passed no model; updateBattleTag then only clears the tags.
        battleModule = (CommunityBattleModuleMo) args.getSerializable("battlemodel");
        updateBattleTag(battleModule);
    }

    private void updateBattleTag(CommunityBattleModuleMo battle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, battle});
            return;
        }
        // Cleared first so that a model without a selection leaves no stale tag.
        userTags.clear();
        // At least two entries are required because indexes 0 and 1 are read below.
        if (battle == null || DataUtil.isEmpty(battle.battleList) || battle.battleList.size() <= 1) {
            return;
        }
        // The first side is checked first and wins if both are marked. Tag "9" stands for entry 0
        // and "10" for entry 1. Example: battleList [A selected, B] gives the single tag ("9",
        // "A").
        if (battle.battleList.get(0).userSelected) {
            userTags.add(new TagItemVO("9", battle.battleList.get(0).name));
        } else if (battle.battleList.get(1).userSelected) {
            userTags.add(new TagItemVO("10", battle.battleList.get(1).name));
        }
    }

    public void markNeedRefresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Sets the comment list case's hasMore flag, so it again reports more pages to load.
        commentListCase.hasMore = true;
    }
}
