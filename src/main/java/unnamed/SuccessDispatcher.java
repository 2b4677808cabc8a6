/*
 * Routes a successful request result to one of thirteen handlers, each expecting its own result
 * class. Each constructor pairs a target object with one extra argument and fixes the type code, 0
 * through 12, that onSuccess later switches on. onSuccess casts target, argument and result back
 * to that branch's classes and calls a static handler with them, except code 6, which handles the
 * result inline. The fields are final and set only together in the constructors, so the first two
 * casts always match; the result cast depends on the caller supplying the right object.
 */
package unnamed;

import android.view.View;

import cn.ixtanix.comment.bean.FollowStateBean;
import cn.ixtanix.comment.view.DMHotDiscussView;
import cn.ixtanix.commonbusiness.model.UserAttentionBean;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpecialResultBean;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceParams;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SpliceStartBean;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.model.SkuModel;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.request.SkuDoloresRequest;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.NcovSkuFragment;
import cn.ixtanix.commonbusiness.view.AttentionView;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectDetailItemResultDataBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.repository.ProjectItemRepository;

import com.alibaba.pictures.bricks.search.v2.bean.SuggestRes;
import com.alibaba.pictures.dolores.business.AsyncResult;
import com.alibaba.pictures.dolores.business.SuccessAction;
import com.taobao.movie.android.app.presenter.schedule.ScheduleListBasePresenter;
import com.taobao.movie.android.common.userprofile.MemberInfo;
import com.taobao.movie.android.common.userprofile.MemberLevelListener;
import com.taobao.movie.android.integration.oscar.model.TabShowComment;
import com.taobao.movie.android.integration.oscar.viewmodel.response.ScheduleSaleItem;
import com.taobao.movie.android.integration.product.model.TicketDetailDispatchBean;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.integration.spring.QuickOpenCardResult;
import com.taobao.movie.android.integration.videos.model.FilmRankListVo;
import com.taobao.movie.android.net.listener.MtopResultListener;

import java.util.List;

public final class SuccessDispatcher implements SuccessAction {
    /**
     * Set by the constructor to a value from 0 to 12; 12 has no case of its own and reaches the
     * default branch.
     */
    public final int type;
    /**
     * Typed as Object so one class can carry every pairing; their real classes are fixed by
     * whichever constructor ran and restored by the casts in onSuccess.
     */
    public final Object target, argument;

    /**
     * Casts target and argument back to the classes stored by the matching constructor, casts the
     * result to what that handler expects, and passes all three on. A result of the wrong class
     * throws ClassCastException; a null result casts without error and reaches the handler as
     * null.
     */
    @Override
    public void onSuccess(Object obj) {
        switch (this.type) {
            case 0:
                DMHotDiscussView.onFollowStateResult((DMHotDiscussView) this.target, (View) this.argument, (FollowStateBean) obj);
                return;
            case 1:
                SkuModel.onSpecialResult((SkuModel) this.target, (SkuDoloresRequest) this.argument, (SpecialResultBean) obj);
                return;
            case 2:
                NcovSkuFragment.onSpliceStartResult((NcovSkuFragment) this.target, (SpliceParams) this.argument, (SpliceStartBean) obj);
                return;
            case 3:
                AttentionView.onAttentionResult((AttentionView) this.target, (String) this.argument, (UserAttentionBean.DataBean) obj);
                return;
            case 4:
                ProjectItemRepository.onProjectDetailResult((ProjectItemRepository) this.target, (RepositoryCallback) this.argument, (ProjectDetailItemResultDataBean) obj);
                return;
            case 5:
                SearchInputManager.updateSuggestions((SearchInputManager) this.target, (String) this.argument, (SuggestRes) obj);
                return;
            case 6:
                // Code 6 keeps the AsyncResult itself as target and the listener as argument
                // rather than a handler object.
                AsyncResult asyncResult = (AsyncResult) this.target;
                MtopResultListener mtopResultListener = (MtopResultListener) this.argument;
                TabShowComment tabShowComment = (TabShowComment) obj;
                // Copies the CDN flag of the underlying response onto the result before delivery;
                // with no response attached, the flag keeps the value the result already had.
                // Whenever a response is present the result must be non-null.
                if (asyncResult.getResponse() != null) {
                    tabShowComment.localIsCDN = asyncResult.getResponse().isCdn();
                }
                // No null test on the listener, so code 6 needs a non-null one.
                mtopResultListener.onSuccess(tabShowComment);
                return;
            case 7:
                // The result is cast to a raw List, so its element type is not checked here.
                MineDiscussionListPresenter.onDiscussionListResult((MineDiscussionListPresenter) this.target, (String) this.argument, (List) obj);
                return;
            case 8:
                TicketDetailPresenter.onTicketDispatchResult((TicketDetailPresenter) this.target, (TicketDetailMo) this.argument, (TicketDetailDispatchBean) obj);
                return;
            case 9:
                ScheduleListBasePresenter.onScheduleSaleResult((ScheduleListBasePresenter) this.target, (ScheduleListBasePresenter.ScheduleListCallback) this.argument, (ScheduleSaleItem) obj);
                return;
            case 10:
                FilterOwner.onQuickOpenCardResult((FilterOwner) this.target, (Integer) this.argument, (QuickOpenCardResult) obj);
                return;
            case 11:
                BillboardPresenter.handleSuccess((BillboardPresenter) this.target, (String) this.argument, (FilmRankListVo) obj);
                return;
            // Reached only by code 12, which the UserProfileManager constructor sets.
            default:
                UserProfileManager.updateMemberFlag((UserProfileManager) this.target, (MemberLevelListener) this.argument, (MemberInfo) obj);
                return;
        }
    }

    /**
     * Four constructors take a String argument, but each has a different first parameter class, so
     * overload resolution picks the code from the target's type.
     */
    public SuccessDispatcher(BillboardPresenter billboardPresenter, String str) {
        this.type = 11;
        this.target = billboardPresenter;
        this.argument = str;
    }

    public SuccessDispatcher(TicketDetailPresenter ticketDetailPresenter, TicketDetailMo ticketDetailMo) {
        this.type = 8;
        this.target = ticketDetailPresenter;
        this.argument = ticketDetailMo;
    }

    public SuccessDispatcher(DMHotDiscussView dMHotDiscussView, View view) {
        this.type = 0;
        this.target = dMHotDiscussView;
        this.argument = view;
    }

    public SuccessDispatcher(SkuModel skuModel, SkuDoloresRequest skuDoloresRequest) {
        this.type = 1;
        this.target = skuModel;
        this.argument = skuDoloresRequest;
    }

    public SuccessDispatcher(NcovSkuFragment ncovSkuFragment, SpliceParams spliceParams) {
        this.type = 2;
        this.target = ncovSkuFragment;
        this.argument = spliceParams;
    }

    public SuccessDispatcher(AttentionView attentionView, String str) {
        this.type = 3;
        this.target = attentionView;
        this.argument = str;
    }

    public SuccessDispatcher(ProjectItemRepository projectItemRepository, RepositoryCallback repositoryCallback) {
        this.type = 4;
        this.target = projectItemRepository;
        this.argument = repositoryCallback;
    }

    /**
     * Code 6: the target is the request's own AsyncResult, read during onSuccess for its response.
     */
    public SuccessDispatcher(AsyncResult asyncResult, MtopResultListener mtopResultListener) {
        this.type = 6;
        this.target = asyncResult;
        this.argument = mtopResultListener;
    }

    public SuccessDispatcher(ScheduleListBasePresenter scheduleListBasePresenter, ScheduleListBasePresenter.ScheduleListCallback callback) {
        this.type = 9;
        this.target = scheduleListBasePresenter;
        this.argument = callback;
    }

    public SuccessDispatcher(FilterOwner filterOwner, Integer num) {
        this.type = 10;
        this.target = filterOwner;
        this.argument = num;
    }

    public SuccessDispatcher(MineDiscussionListPresenter mineDiscussionListPresenter, String str) {
        this.type = 7;
        this.target = mineDiscussionListPresenter;
        this.argument = str;
    }

    public SuccessDispatcher(SearchInputManager searchInputManager, String str) {
        this.type = 5;
        this.target = searchInputManager;
        this.argument = str;
    }

    /**
     * Code 12 has no case label and is served by the default branch of onSuccess.
     */
    public SuccessDispatcher(UserProfileManager userProfileManager, MemberLevelListener memberLevelListener) {
        this.type = 12;
        this.target = userProfileManager;
        this.argument = memberLevelListener;
    }
}
