/*
 * Passes the result of a successful request to one of thirty receivers. Each constructor stores
 * its receiver as a plain Object and records a matching type code. Later, onSuccess switches on
 * that code, casts the receiver and the data back to the types that case expects, and hands the
 * data on. Most cases call a static method on the receiver's class, passing the receiver and the
 * data. Both fields are final and are set together, so the receiver cast always matches the
 * constructor that built the instance. The data cast relies on the caller, and a wrong type throws
 * ClassCastException.
 */
package cn.ixtanix.comment.request;

import cn.ixtanix.comment.bean.CommentPraiseInfoBean;
import cn.ixtanix.comment.view.DMHotDiscussView;
import cn.ixtanix.commonbusiness.address.bean.AddressListBean;
import cn.ixtanix.commonbusiness.address.manager.AddressListener;
import cn.ixtanix.commonbusiness.model.AliMeTokenInfo;
import cn.ixtanix.commonbusiness.seatbiz.seat.common.bean.region.RegionDataNew;
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.request.SVGRequest;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.FollowRelationBean;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpecialResultBean;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.model.SkuModel;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.NcovSkuFragment;
import cn.ixtanix.im.AliMeUtil;
import cn.ixtanix.issue.net.IssueResponse;
import cn.ixtanix.mine.report.ReportResponse;
import cn.ixtanix.mine.report.arch.RepositoryCallBack;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.bean.PrivilegeVerifyBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.bean.ProjectSwitchIdDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.common.presenter.ProjectPresenter;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.presenter.PrivilegeCodeVerifyPresenter;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.presenter.ProjectItemPresenter;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.venuemap.Venue;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.venuemap.VenuePresenter;
import cn.ixtanix.ultron.net.ConfirmOrderExtAsyncVO;
import cn.ixtanix.ultron.net.UltronDataManager;
import cn.ixtanix.ultron.secondpage.notice.bean.DmNoteListBean;
import cn.ixtanix.ultron.secondpage.notice.net.DmPurchaseNoticeViewModel;
import cn.ixtanix.ultron.secondpage.selfaddress.bean.DmSelfAddressListBean;
import cn.ixtanix.ultron.secondpage.selfaddress.view.DmSelfAddressActivity;
import cn.ixtanix.ultron.secondpage.selfaddress.view.DmSelfAddressFragment;

import com.alibaba.pictures.bricks.search.v2.bean.SearchRankWordRes;
import com.alibaba.pictures.bricks.search.v2.view.SearchHotListView;
import com.alibaba.pictures.dolores.business.SuccessAction;
import com.alibaba.pictures.picturesbiz.page.comment.EvaluateListPresenter;
import com.alibaba.pictures.picturesbiz.page.comment.bean.CommentExcerptBean;
import com.taobao.movie.android.app.live.ui.activity.LiveActivity;
import com.taobao.movie.android.app.model.community.DiscussionFavorAndDeleteEvent;
import com.taobao.movie.android.app.oscar.ui.community.presenter.CommunityFilmHallDetailPresenter;
import com.taobao.movie.android.app.oscar.ui.film.fragment.UpcomingFilmStikyFragment;
import com.taobao.movie.android.app.presenter.community.CommunityAiyiJoinPresenter;
import com.taobao.movie.android.app.presenter.community.CommunityBattleDetailPresenter;
import com.taobao.movie.android.app.presenter.community.CommunityFilmHallResponse;
import com.taobao.movie.android.app.presenter.community.DiscussAreaPresenter;
import com.taobao.movie.android.app.presenter.community.DiscussDetailPresenter;
import com.taobao.movie.android.app.presenter.community.DiscussTopicListPresenter;
import com.taobao.movie.android.app.presenter.community.GetMissionResultPresenter;
import com.taobao.movie.android.app.presenter.community.GetMissionRewardPresenter;
import com.taobao.movie.android.app.presenter.community.YilianClubVO;
import com.taobao.movie.android.integration.oscar.model.CommunityBattleModuleMo;
import com.taobao.movie.android.integration.oscar.model.DiscussAreaMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionDetailMo;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.DrawRewardDTO;
import com.taobao.movie.android.integration.oscar.model.MissionItemMo;
import com.taobao.movie.android.integration.oscar.model.TppLiveDetailMo;
import com.taobao.movie.appinfo.util.ToastUtil;

import java.util.List;

/**
 * Description：将请求成功的数据传给对应的method
 *
 */
public final class TargetedSuccessAction implements SuccessAction {

    /** Selects which target the result is dispatched to. */
    public final int actionType;

    /**
     * The receiver that onSuccess delivers to. Its runtime type is fixed by the chosen
     * constructor, and actionType records which type that is, so the two must never be set apart.
     */
    public final Object target;

    /**
     * Each constructor pairs one receiver type with one code. Java picks the overload from the
     * argument's compile-time type, so a bare null argument will not compile as ambiguous unless
     * it is cast to one of these types.
     */
    public TargetedSuccessAction(final PraiseRequest target) {
        this.actionType = 0;
        this.target = target;
    }

    /**
     * The codes run 0 to 29 in constructor order, except that DiscussionMo takes 26 and
     * DiscussTopicListPresenter takes 27. When adding a receiver, give it an unused code and add a
     * matching case before the default branch.
     */
    public TargetedSuccessAction(final DMHotDiscussView target) {
        this.actionType = 1;
        this.target = target;
    }

    public TargetedSuccessAction(final AddressListener target) {
        this.actionType = 2;
        this.target = target;
    }

    public TargetedSuccessAction(final SVGRequest.DownLoadListener target) {
        this.actionType = 3;
        this.target = target;
    }

    public TargetedSuccessAction(final SkuModel target) {
        this.actionType = 4;
        this.target = target;
    }

    public TargetedSuccessAction(final NcovSkuFragment target) {
        this.actionType = 5;
        this.target = target;
    }

    public TargetedSuccessAction(final AliMeUtil.OnAliMeTokenListener target) {
        this.actionType = 6;
        this.target = target;
    }

    public TargetedSuccessAction(final AliMeUtil.AliMeTokenListener target) {
        this.actionType = 7;
        this.target = target;
    }

    public TargetedSuccessAction(final RepositoryCallBack target) {
        this.actionType = 8;
        this.target = target;
    }

    public TargetedSuccessAction(final ProjectPresenter target) {
        this.actionType = 9;
        this.target = target;
    }

    public TargetedSuccessAction(final PrivilegeCodeVerifyPresenter target) {
        this.actionType = 10;
        this.target = target;
    }

    public TargetedSuccessAction(final ProjectItemPresenter target) {
        this.actionType = 11;
        this.target = target;
    }

    public TargetedSuccessAction(final VenuePresenter target) {
        this.actionType = 12;
        this.target = target;
    }

    public TargetedSuccessAction(final UltronDataManager target) {
        this.actionType = 13;
        this.target = target;
    }

    public TargetedSuccessAction(final DmPurchaseNoticeViewModel target) {
        this.actionType = 14;
        this.target = target;
    }

    public TargetedSuccessAction(final DmSelfAddressActivity target) {
        this.actionType = 15;
        this.target = target;
    }

    public TargetedSuccessAction(final DmSelfAddressFragment target) {
        this.actionType = 16;
        this.target = target;
    }

    public TargetedSuccessAction(final SearchHotListView target) {
        this.actionType = 17;
        this.target = target;
    }

    public TargetedSuccessAction(final EvaluateListPresenter target) {
        this.actionType = 18;
        this.target = target;
    }

    public TargetedSuccessAction(final LiveActivity target) {
        this.actionType = 19;
        this.target = target;
    }

    public TargetedSuccessAction(final CommunityFilmHallDetailPresenter target) {
        this.actionType = 20;
        this.target = target;
    }

    public TargetedSuccessAction(final UpcomingFilmStikyFragment target) {
        this.actionType = 21;
        this.target = target;
    }

    public TargetedSuccessAction(final CommunityAiyiJoinPresenter target) {
        this.actionType = 22;
        this.target = target;
    }

    public TargetedSuccessAction(final CommunityBattleDetailPresenter target) {
        this.actionType = 23;
        this.target = target;
    }

    public TargetedSuccessAction(final DiscussAreaPresenter target) {
        this.actionType = 24;
        this.target = target;
    }

    public TargetedSuccessAction(final DiscussDetailPresenter target) {
        this.actionType = 25;
        this.target = target;
    }

    /**
     * Code 27 is out of sequence with its neighbours; case 27 in onSuccess is the branch that
     * casts to this presenter.
     */
    public TargetedSuccessAction(final DiscussTopicListPresenter target) {
        this.actionType = 27;
        this.target = target;
    }

    public TargetedSuccessAction(final GetMissionResultPresenter target) {
        this.actionType = 28;
        this.target = target;
    }

    public TargetedSuccessAction(final GetMissionRewardPresenter target) {
        this.actionType = 29;
        this.target = target;
    }

    /**
     * Code 26 belongs to the discussion model itself, not a presenter, and case 26 uses it only
     * for its id.
     */
    public TargetedSuccessAction(final DiscussionMo target) {
        this.actionType = 26;
        this.target = target;
    }

    /**
     * Runs the single branch chosen by actionType. A branch casts data to its expected type before
     * using it. A null data passes any cast, so the null checks a case makes, such as those on the
     * token info, are the only null handling.
     */
    @Override
    public final void onSuccess(final Object data) {
        switch (actionType) {
            case 0: {
                PraiseRequest target = (PraiseRequest) this.target;
                // The praise bean is cast, so data of another type fails here, but the callback is
                // given no arguments.
                CommentPraiseInfoBean bean = (CommentPraiseInfoBean) data;
                // The callback field is read at delivery time, not at construction. A callback set
                // or cleared on the request afterwards is what gets notified. When it is null,
                // nothing is notified.
                PraiseRequest.PraiseRequestCallBack callBack = target.praiseCallBack;
                if (callBack != null) {
                    callBack.notifyPraiseClick();
                }
                break;
            }
            case 1: {
                DMHotDiscussView target = (DMHotDiscussView) this.target;
                DMHotDiscussView.onIssueResponseSuccess(target, (IssueResponse) data);
                break;
            }
            case 2: {
                AddressListener target = (AddressListener) this.target;
                AddressListBean bean = (AddressListBean) data;
                // Only this case, the two token cases and the discussion case check the receiver
                // for null. Other cases dereference it or pass it straight to a static helper.
                if (target != null) {
                    target.onAddressListSuccess(bean);
                }
                break;
            }
            case 3: {
                SVGRequest.DownLoadListener target = (SVGRequest.DownLoadListener) this.target;
                SVGRequest.DownLoadListener.onRegionDataSuccess(target, (RegionDataNew) data);
                break;
            }
            case 4: {
                SkuModel target = (SkuModel) this.target;
                SkuModel.onFollowRelationSuccess(target, (FollowRelationBean) data);
                break;
            }
            case 5: {
                NcovSkuFragment target = (NcovSkuFragment) this.target;
                NcovSkuFragment.onFollowRelationSuccess(target, (FollowRelationBean) data);
                break;
            }
            case 6: {
                AliMeUtil.OnAliMeTokenListener target = (AliMeUtil.OnAliMeTokenListener) this.target;
                // A null token info is treated as failure. For example, data == null calls
                // onFailed("", "") on the listener instead of reading a result.
                AliMeTokenInfo tokenInfo = (AliMeTokenInfo) data;
                if (tokenInfo != null) {
                    if (target != null) {
                        target.onSuccess(tokenInfo.getResult());
                    }
                } else {
                    if (target != null) {
                        target.onFailed("", "");
                    }
                }
                break;
            }
            // Same flow as case 6 for the other listener interface. Only the shape of the failure
            // call differs.
            case 7: {
                AliMeUtil.AliMeTokenListener target = (AliMeUtil.AliMeTokenListener) this.target;
                AliMeTokenInfo tokenInfo = (AliMeTokenInfo) data;
                if (tokenInfo != null) {
                    if (target != null) {
                        target.onSuccess(tokenInfo.getResult());
                    }
                } else {
                    if (target != null) {
                        target.onFailed();
                    }
                }
                break;
            }
            // Here the callback's own onSuccess is called directly with the report response, not
            // through a static helper on its class.
            case 8: {
                RepositoryCallBack target = (RepositoryCallBack) this.target;
                target.onSuccess((ReportResponse) data);
                break;
            }
            case 9: {
                ProjectPresenter target = (ProjectPresenter) this.target;
                // From here through case 25 each branch follows one pattern: cast the receiver,
                // cast the data to the bean named in the call, and pass both to a static method of
                // the receiver's class.
                ProjectPresenter.onProjectSwitchIdSuccess(target, (ProjectSwitchIdDataBean.ProjectSwitchIdResultBean) data);
                break;
            }
            case 10: {
                PrivilegeCodeVerifyPresenter target = (PrivilegeCodeVerifyPresenter) this.target;
                PrivilegeCodeVerifyPresenter.onPrivilegeVerifySuccess(target, (PrivilegeVerifyBean) data);
                break;
            }
            case 11: {
                ProjectItemPresenter target = (ProjectItemPresenter) this.target;
                ProjectItemPresenter.onSpecialResultSuccess(target, (SpecialResultBean) data);
                break;
            }
            case 12: {
                VenuePresenter target = (VenuePresenter) this.target;
                VenuePresenter.onVenueSuccess(target, (Venue) data);
                break;
            }
            case 13: {
                UltronDataManager target = (UltronDataManager) this.target;
                UltronDataManager.onConfirmOrderExtSuccess(target, (ConfirmOrderExtAsyncVO) data);
                break;
            }
            case 14: {
                DmPurchaseNoticeViewModel target = (DmPurchaseNoticeViewModel) this.target;
                DmPurchaseNoticeViewModel.onNoteListSuccess(target, (DmNoteListBean) data);
                break;
            }
            case 15: {
                DmSelfAddressActivity target = (DmSelfAddressActivity) this.target;
                DmSelfAddressActivity.onSelfAddressListSuccess(target, (DmSelfAddressListBean) data);
                break;
            }
            case 16: {
                DmSelfAddressFragment target = (DmSelfAddressFragment) this.target;
                DmSelfAddressFragment.onSelfAddressListSuccess(target, (DmSelfAddressListBean) data);
                break;
            }
            // The hot search list view receives its ranking words through its own fillData method,
            // not a static helper.
            case 17: {
                SearchHotListView target = (SearchHotListView) this.target;
                target.fillData((SearchRankWordRes) data);
                break;
            }
            case 18: {
                EvaluateListPresenter target = (EvaluateListPresenter) this.target;
                EvaluateListPresenter.onCommentExcerptSuccess(target, (CommentExcerptBean) data);
                break;
            }
            case 19: {
                LiveActivity target = (LiveActivity) this.target;
                LiveActivity.onLiveDetailSuccess(target, (TppLiveDetailMo) data);
                break;
            }
            case 20: {
                CommunityFilmHallDetailPresenter target = (CommunityFilmHallDetailPresenter) this.target;
                CommunityFilmHallDetailPresenter.onFilmHallSuccess(target, (CommunityFilmHallResponse) data);
                break;
            }
            // The data arrives as a raw List, so the element type is unchecked here. A list of the
            // wrong elements fails only where the helper reads them.
            case 21: {
                UpcomingFilmStikyFragment target = (UpcomingFilmStikyFragment) this.target;
                UpcomingFilmStikyFragment.onUpcomingListSuccess(target, (List) data);
                break;
            }
            case 22: {
                CommunityAiyiJoinPresenter target = (CommunityAiyiJoinPresenter) this.target;
                CommunityAiyiJoinPresenter.onClubSuccess(target, (YilianClubVO) data);
                break;
            }
            case 23: {
                CommunityBattleDetailPresenter target = (CommunityBattleDetailPresenter) this.target;
                CommunityBattleDetailPresenter.onBattleModuleSuccess(target, (CommunityBattleModuleMo) data);
                break;
            }
            case 24: {
                DiscussAreaPresenter target = (DiscussAreaPresenter) this.target;
                DiscussAreaPresenter.onDiscussAreaSuccess(target, (DiscussAreaMo) data);
                break;
            }
            case 25: {
                DiscussDetailPresenter target = (DiscussDetailPresenter) this.target;
                DiscussDetailPresenter.onDiscussionDetailSuccess(target, (DiscussionDetailMo) data);
                break;
            }
            // Handles success of a delete on a discussion. The Boolean result is cast but does not
            // affect what follows: the event and the toast happen whatever its value.
            case 26: {
                DiscussionMo target = (DiscussionMo) this.target;
                Boolean result = (Boolean) data;
                if (target != null) {
                    // The event carries the action name and the id of the discussion that was
                    // deleted. It is only built when the discussion object is present.
                    DiscussionFavorAndDeleteEvent event = new DiscussionFavorAndDeleteEvent();
                    event.action = "delete";
                    event.discussionId = target.id;
                    // Posting to the default greenrobot EventBus lets any registered subscriber
                    // for this event type drop or update the discussion without holding a
                    // reference to this action.
                    de.greenrobot.event.EventBus.getDefault().post(event);
                }
                // The deletion-success toast is shown even when the discussion was null and no
                // event was posted.
                ToastUtil.showToast(0, "删除成功", false);
                break;
            }
            case 27: {
                DiscussTopicListPresenter target = (DiscussTopicListPresenter) this.target;
                // As in case 21, the topic list comes through as a raw List.
                DiscussTopicListPresenter.onTopicListSuccess(target, (List) data);
                break;
            }
            case 28: {
                GetMissionResultPresenter target = (GetMissionResultPresenter) this.target;
                GetMissionResultPresenter.onMissionResultSuccess(target, (MissionItemMo) data);
                break;
            }
            // Only the GetMissionRewardPresenter constructor sets code 29, so the default branch
            // serves that receiver. Any other code not listed above would also land here and fail
            // the receiver cast.
            default: {
                GetMissionRewardPresenter target = (GetMissionRewardPresenter) this.target;
                GetMissionRewardPresenter.onMissionRewardSuccess(target, (DrawRewardDTO) data);
                break;
            }
        }
    }

}
