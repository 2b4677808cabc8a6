/*
 * Routes a failed Dolores request to one of thirty failure handlers, chosen when the action is
 * built. Each constructor takes one target object and records it with a fixed code. onFail
 * switches on that code, casts the target back to the same type and passes it, with the failing
 * response, to the matching handler. Most branches hand both to a static helper on the target's
 * own class. A few read the response's error code and message directly, and the egg listener
 * ignores the response. Both fields are final, so the pairing of code and target never changes
 * after construction.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.comment.view.DMHotDiscussView;
import cn.ixtanix.commonbusiness.address.manager.AddressListener;
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.prepare.SeatPrepare;
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.request.SVGRequest;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.model.SkuModel;
import cn.ixtanix.commonbusiness.view.AttentionView;
import cn.ixtanix.im.AliMeUtil;
import cn.ixtanix.mine.report.arch.RepositoryCallBack;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.presenter.ProjectPresenter;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.presenter.PrivilegeCodeVerifyPresenter;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.presenter.ProjectItemPresenter;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.fragment.ProjectDetailItemMainFragment;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.venuemap.VenuePresenter;
import cn.ixtanix.ultron.net.UltronDataManager;
import cn.ixtanix.ultron.secondpage.notice.net.DmPurchaseNoticeViewModel;
import cn.ixtanix.ultron.secondpage.selfaddress.view.DmSelfAddressActivity;
import cn.ixtanix.ultron.secondpage.selfaddress.view.DmSelfAddressFragment;

import com.alibaba.pictures.bricks.search.v2.listener.OnEggListener;
import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.app.home.activity.SplashActivityOld;
import com.taobao.movie.android.app.live.ui.activity.LiveActivity;
import com.taobao.movie.android.app.oscar.ui.community.presenter.CommunityFilmHallDetailPresenter;
import com.taobao.movie.android.app.presenter.community.CommunityAiyiJoinPresenter;
import com.taobao.movie.android.app.presenter.community.CommunityBattleDetailPresenter;
import com.taobao.movie.android.app.presenter.community.CommunityFilmCalendarPresenter;
import com.taobao.movie.android.app.presenter.community.DiscussAreaPresenter;
import com.taobao.movie.android.app.presenter.community.DiscussDetailPresenter;
import com.taobao.movie.android.app.presenter.community.DiscussTopicListPresenter;
import com.taobao.movie.android.app.presenter.community.GetMissionResultPresenter;

public final class DoloresFailAction implements FailAction {
    // Selects the failure handler; set by the constructor matching the target's type.
    public final int under;
    /**
     * Target of the failure callback. Its runtime type matches the code in under because each
     * constructor sets the two together. A null constructor argument is stored as is.
     */
    public final Object under2;

    @Override // com.alibaba.pictures.dolores.business.FailAction
    public final void onFail(DoloresResponse doloresResponse) {
        int i = this.under;
        Object obj = this.under2;
        // Codes 0 to 28 each have their own case. Only the GetMissionResultPresenter constructor
        // produces 29, which lands in default. Each cast names the type that the constructor for
        // that code accepted, so it succeeds. Casting a null target also succeeds, so helpers can
        // receive null.
        switch (i) {
            case 0:
                // Codes 0 and 1 both route to DMHotDiscussView helpers. Code 0 is for a target
                // built from a plain View, and code 1 is for one built from a DMHotDiscussView.
                DMHotDiscussView.onViewRequestFail((View) obj, doloresResponse);
                return;
            case 1:
                DMHotDiscussView.onDiscussRequestFail((DMHotDiscussView) obj, doloresResponse);
                return;
            case 2:
                AddressListener addressListener = (AddressListener) obj;
                // Returns silently if either the response or the listener is null. Otherwise the
                // listener receives only the error code and message, not the whole response.
                if (doloresResponse == null || addressListener == null) {
                    return;
                }
                addressListener.onAddressListFail(doloresResponse.getErrorCode(), doloresResponse.getErrorMsg());
                return;
            case 3:
                // Codes 3 to 6, 10 to 18 and 20 to 28 all pass the target and the full response,
                // which may be null, to a static helper on the target's class. Any null handling
                // is up to that helper.
                SeatPrepare.onPrepareFail((SeatPrepare) obj, doloresResponse);
                return;
            case 4:
                SVGRequest.DownLoadListener.onDownloadFail((SVGRequest.DownLoadListener) obj, doloresResponse);
                return;
            case 5:
                SkuModel.onSkuRequestFail((SkuModel) obj, doloresResponse);
                return;
            case 6:
                AttentionView.onAttentionFail((AttentionView) obj, doloresResponse);
                return;
            case 7:
                AliMeUtil.OnAliMeTokenListener onAliMeTokenListener = (AliMeUtil.OnAliMeTokenListener) obj;
                // Only the listener is null-checked here, and the response's error code and
                // message are read directly. Code 2, by contrast, also checks the response.
                if (onAliMeTokenListener != null) {
                    onAliMeTokenListener.onFailed(doloresResponse.getErrorCode(), doloresResponse.getErrorMsg());
                    return;
                }
                return;
            case 8:
                // Code 8 comes from the AliMeTokenListener constructor and code 7 from the
                // OnAliMeTokenListener one. The numbering does not follow constructor order, so
                // match codes by value, not by position.
                AliMeUtil.onTokenRequestFail((AliMeUtil.AliMeTokenListener) obj, doloresResponse);
                return;
            case 9:
                RepositoryCallBack repositoryCallBack = (RepositoryCallBack) obj;
                // Only the response is null-checked here, and the callback receives its error code
                // and message.
                if (doloresResponse != null) {
                    repositoryCallBack.onFail(doloresResponse.getErrorCode(), doloresResponse.getErrorMsg());
                    return;
                }
                return;
            case 10:
                ProjectPresenter.onProjectRequestFail((ProjectPresenter) obj, doloresResponse);
                return;
            case 11:
                PrivilegeCodeVerifyPresenter.onVerifyFail((PrivilegeCodeVerifyPresenter) obj, doloresResponse);
                return;
            case 12:
                ProjectItemPresenter.onItemRequestFail((ProjectItemPresenter) obj, doloresResponse);
                return;
            case 13:
                ProjectDetailItemMainFragment.onDetailRequestFail((ProjectDetailItemMainFragment) obj, doloresResponse);
                return;
            case 14:
                VenuePresenter.onVenueRequestFail((VenuePresenter) obj, doloresResponse);
                return;
            case 15:
                UltronDataManager.onDataRequestFail((UltronDataManager) obj, doloresResponse);
                return;
            case 16:
                DmPurchaseNoticeViewModel.onNoticeRequestFail((DmPurchaseNoticeViewModel) obj, doloresResponse);
                return;
            case 17:
                DmSelfAddressActivity.onAddressRequestFail((DmSelfAddressActivity) obj, doloresResponse);
                return;
            case 18:
                DmSelfAddressFragment.onAddressRequestFail((DmSelfAddressFragment) obj, doloresResponse);
                return;
            // Ignores the response. It calls showLoading(false) and then onEggFinish(false), in
            // that order, on the same listener.
            case 19:
                ((OnEggListener) obj).showLoading(false);
                ((OnEggListener) obj).onEggFinish(false);
                return;
            case 20:
                SplashActivityOld.onSplashRequestFail((SplashActivityOld) obj, doloresResponse);
                return;
            case 21:
                LiveActivity.onLiveRequestFail((LiveActivity) obj, doloresResponse);
                return;
            case 22:
                CommunityFilmHallDetailPresenter.onDetailRequestFail((CommunityFilmHallDetailPresenter) obj, doloresResponse);
                return;
            case 23:
                CommunityAiyiJoinPresenter.onJoinRequestFail((CommunityAiyiJoinPresenter) obj, doloresResponse);
                return;
            case 24:
                CommunityBattleDetailPresenter.onBattleDetailFailed((CommunityBattleDetailPresenter) obj, doloresResponse);
                return;
            case 25:
                CommunityFilmCalendarPresenter.onCalendarRequestFail((CommunityFilmCalendarPresenter) obj, doloresResponse);
                return;
            case 26:
                DiscussAreaPresenter.onDiscussAreaRequestFail((DiscussAreaPresenter) obj, doloresResponse);
                return;
            case 27:
                DiscussDetailPresenter.onDiscussDetailRequestFail((DiscussDetailPresenter) obj, doloresResponse);
                return;
            case 28:
                DiscussTopicListPresenter.onTopicListRequestFail((DiscussTopicListPresenter) obj, doloresResponse);
                return;
            // Reached by code 29 and by any value not listed above.
            default:
                GetMissionResultPresenter.onMissionRequestFail((GetMissionResultPresenter) obj, doloresResponse);
                return;
        }
    }

    /**
     * Each constructor fixes its code. Adding a target type needs a new constructor, a new unused
     * code and a matching case in onFail. Without the case, the new code falls into default and
     * its target is cast to GetMissionResultPresenter.
     */
    public DoloresFailAction(View view) {
        this.under = 0;
        this.under2 = view;
    }

    public DoloresFailAction(DMHotDiscussView dmHotDiscussView) {
        this.under = 1;
        this.under2 = dmHotDiscussView;
    }

    /**
     * The code 2 handler accepts a null listener or a null response and then does nothing.
     */
    public DoloresFailAction(AddressListener addressListener) {
        this.under = 2;
        this.under2 = addressListener;
    }

    public DoloresFailAction(SeatPrepare seatPrepare) {
        this.under = 3;
        this.under2 = seatPrepare;
    }

    public DoloresFailAction(SVGRequest.DownLoadListener downLoadListener) {
        this.under = 4;
        this.under2 = downLoadListener;
    }

    public DoloresFailAction(SkuModel skuModel) {
        this.under = 5;
        this.under2 = skuModel;
    }

    public DoloresFailAction(AttentionView attentionView) {
        this.under = 6;
        this.under2 = attentionView;
    }

    public DoloresFailAction(AliMeUtil.AliMeTokenListener aliMeTokenListener) {
        this.under = 8;
        this.under2 = aliMeTokenListener;
    }

    public DoloresFailAction(AliMeUtil.OnAliMeTokenListener onAliMeTokenListener) {
        this.under = 7;
        this.under2 = onAliMeTokenListener;
    }

    public DoloresFailAction(RepositoryCallBack repositoryCallBack) {
        this.under = 9;
        this.under2 = repositoryCallBack;
    }

    public DoloresFailAction(ProjectPresenter projectPresenter) {
        this.under = 10;
        this.under2 = projectPresenter;
    }

    public DoloresFailAction(PrivilegeCodeVerifyPresenter privilegeCodeVerifyPresenter) {
        this.under = 11;
        this.under2 = privilegeCodeVerifyPresenter;
    }

    public DoloresFailAction(ProjectItemPresenter projectItemPresenter) {
        this.under = 12;
        this.under2 = projectItemPresenter;
    }

    public DoloresFailAction(ProjectDetailItemMainFragment projectDetailItemMainFragment) {
        this.under = 13;
        this.under2 = projectDetailItemMainFragment;
    }

    public DoloresFailAction(VenuePresenter venuePresenter) {
        this.under = 14;
        this.under2 = venuePresenter;
    }

    public DoloresFailAction(UltronDataManager ultronDataManager) {
        this.under = 15;
        this.under2 = ultronDataManager;
    }

    public DoloresFailAction(DmPurchaseNoticeViewModel dmPurchaseNoticeViewModel) {
        this.under = 16;
        this.under2 = dmPurchaseNoticeViewModel;
    }

    public DoloresFailAction(DmSelfAddressActivity dmSelfAddressActivity) {
        this.under = 17;
        this.under2 = dmSelfAddressActivity;
    }

    public DoloresFailAction(DmSelfAddressFragment dmSelfAddressFragment) {
        this.under = 18;
        this.under2 = dmSelfAddressFragment;
    }

    /**
     * The response is never passed on for this target, as the code 19 branch shows.
     */
    public DoloresFailAction(OnEggListener onEggListener) {
        this.under = 19;
        this.under2 = onEggListener;
    }

    public DoloresFailAction(SplashActivityOld splashActivityOld) {
        this.under = 20;
        this.under2 = splashActivityOld;
    }

    public DoloresFailAction(LiveActivity liveActivity) {
        this.under = 21;
        this.under2 = liveActivity;
    }

    public DoloresFailAction(CommunityFilmHallDetailPresenter communityFilmHallDetailPresenter) {
        this.under = 22;
        this.under2 = communityFilmHallDetailPresenter;
    }

    public DoloresFailAction(CommunityAiyiJoinPresenter communityAiyiJoinPresenter) {
        this.under = 23;
        this.under2 = communityAiyiJoinPresenter;
    }

    public DoloresFailAction(CommunityBattleDetailPresenter communityBattleDetailPresenter) {
        this.under = 24;
        this.under2 = communityBattleDetailPresenter;
    }

    public DoloresFailAction(CommunityFilmCalendarPresenter communityFilmCalendarPresenter) {
        this.under = 25;
        this.under2 = communityFilmCalendarPresenter;
    }

    public DoloresFailAction(DiscussAreaPresenter discussAreaPresenter) {
        this.under = 26;
        this.under2 = discussAreaPresenter;
    }

    public DoloresFailAction(DiscussDetailPresenter discussDetailPresenter) {
        this.under = 27;
        this.under2 = discussDetailPresenter;
    }

    public DoloresFailAction(DiscussTopicListPresenter discussTopicListPresenter) {
        this.under = 28;
        this.under2 = discussTopicListPresenter;
    }

    /**
     * Code 29 has no case of its own and is handled by the default branch.
     */
    public DoloresFailAction(GetMissionResultPresenter getMissionResultPresenter) {
        this.under = 29;
        this.under2 = getMissionResultPresenter;
    }
}
