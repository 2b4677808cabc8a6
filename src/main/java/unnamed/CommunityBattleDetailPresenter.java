/*
 * Presents a battle detail page together with its reply comments. initParam reads the battle id,
 * group, sort type and an optional serialized battle module, and derives the user's selected tag.
 * requestBattleDetail then loads the battle asynchronously. On success it shows either the
 * passed-in module or the loaded one, then passes battleId to setArticleId; on failure it shows an
 * error. The presenter registers with EventBus in its constructor and unregisters in detachView.
 * While registered, CommunityBattleHolder events re-derive the selected tag.
 */
package unnamed;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.community.ICommunityBattleDetailView;
import com.taobao.movie.android.integration.oscar.model.CommunityBattleModuleMo;
import com.taobao.movie.android.integration.oscar.model.TagItemVO;
import com.taobao.movie.android.model.comment.ShowComment;
import com.taobao.movie.android.video.request.QueryBattleDetailRequest;

import de.greenrobot.event.EventBus;

public class CommunityBattleDetailPresenter extends ReplyCommentPresenter<ICommunityBattleDetailView> {
    private static transient ISurgeon $surgeonFlag;

    private String battleId;
    private CommunityBattleModuleMo battleModule;
    private QueryBattleDetailRequest battleRequest;

    public CommunityBattleDetailPresenter() {
        super(ShowComment.CommentType.BATTLE_DETAIL);
        showHotFirst = false;
        battleRequest = new QueryBattleDetailRequest();
        // Registration pairs with the unregister in detachView, so onEventMainThread can fire at
        // any time between the two.
        EventBus.getDefault().register(this);
    }

    @Override
    public void detachView(boolean isRetainInstance) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, isRetainInstance});
            return;
        }
        super.detachView(isRetainInstance);
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void initParam(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        battleId = bundle.getString("battleid");
        groupId = bundle.getString("topid");
        sortType = bundle.getString("bottomreplyid");
        // This stays null when the caller passed no module. updateUserSelectedTags accepts null,
        // and onBattleModuleLoaded then falls back to the loaded module.
        battleModule =  (CommunityBattleModuleMo) bundle.getSerializable("battlemodel");
        updateUserSelectedTags(battleModule);
    }

    public void onEventMainThread(CommunityBattleHolder holder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, holder});
            return;
        }
        updateUserSelectedTags(holder.battleModule);
    }

    private void updateUserSelectedTags(CommunityBattleModuleMo battleModule) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, battleModule});
            return;
        }
        // Tags are cleared first, so a null module, or a list with fewer than two entries, leaves
        // no tag at all.
        userTags.clear();
        if(battleModule == null || CollectionUtils6.isEmpty(battleModule.battleList) || battleModule.battleList.size() <= 1) {
            return;
        }
        // Only the first two battle sides are checked, and the first takes precedence. If side 0
        // is selected, the tag gets id "9" with its name. Otherwise, if side 1 is selected, it
        // gets id "10". If neither is selected, the list stays empty.
        if(battleModule.battleList.get(0).userSelected) {
            userTags.add(new TagItemVO("9", battleModule.battleList.get(0).name));
        } else if(battleModule.battleList.get(1).userSelected){
            userTags.add(new TagItemVO("10", battleModule.battleList.get(1).name));
        }
    }

    public void requestBattleDetail() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // second patch point for the inlined request step
        ISurgeon requestSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(requestSurgeon, "6")) {
            requestSurgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // The request object is created once and reused, so each call overwrites id and cityCode
        // before sending.
        battleRequest.id = battleId;
        battleRequest.cityCode = RegionInfoProxy.INSTANCE.getCityCode();
        // The callbacks run later. Both check isViewAttached, because the response may arrive
        // after the view has gone.
        DoloresRequestBuilder.ofBaseRequest(battleRequest).withViewModel(viewModel)
                .executeAsync()
                .doOnSuccess(this::onBattleModuleLoaded)
                .doOnFail(this::onBattleLoadError);
    }

    private void onBattleModuleLoaded(CommunityBattleModuleMo battleModuleMo) {
        if (!isViewAttached()) {
            return;
        }
        // A module passed through initParam takes precedence over the response. Its show is only
        // filled in when missing, and its tags were already derived in initParam.
        if(this.battleModule != null) {
            if(this.battleModule.show == null) {
                this.battleModule.show = battleModuleMo.show;
            }

            getView().showBattle(this.battleModule);
        }else{
            updateUserSelectedTags(battleModuleMo);
            getView().showBattle(battleModuleMo);
        }
        // This runs after either branch, so the comment list is keyed to battleId only once the
        // battle itself has loaded.
        refreshBattleDetail();
    }

    public void refreshBattleDetail() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        setArticleId(battleId);
    }

    public void markBattleDetailLoaded() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        listLoader.valid = true;
    }

    private void onBattleLoadError(DoloresResponse response) {
        if (!isViewAttached()) {
            return;
        }
        int code = response.getStatus();
        String msg = response.getMessage();
        // The error is never reported as empty data. The response status is passed for both code
        // arguments, and a null or empty message becomes "".
        boolean isDataEmpty = false;
        getView().showError(isDataEmpty, code, code, TextUtils.isEmpty(msg) ? "" : msg);
    }
}
