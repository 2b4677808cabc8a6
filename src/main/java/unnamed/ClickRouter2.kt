/*
 * Routes click events from many screens through one View.OnClickListener. Each secondary
 * constructor stores a target, an extra value and a fixed routeType code. onClick switches on that
 * code, casts target and extra back to the types that constructor took, and calls the matching
 * static handler with them plus the clicked view. The only state is the three read-only fields set
 * at construction, so a handler always receives the objects bound when the listener was built.
 */
package unnamed

import android.content.Context
import android.view.View
import android.widget.FrameLayout
import cn.ixtanix.artist.ArtistFragment
import cn.ixtanix.artist.ArtistFragmentRefreshNavbar1
import cn.ixtanix.comment.bean.CommentContentLabelBean
import cn.ixtanix.commonbusiness.notice.NoticeDetailFragment
import cn.ixtanix.commonbusiness.notice.NoticeViewHolder
import cn.ixtanix.commonbusiness.notice.bean.NoticeListBean
import cn.ixtanix.commonbusiness.search.bean.ProjectItemBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.GroupItemBean
import cn.ixtanix.commonbusiness.seatbiz.promotion.bean.MemberBenefitDetailVO
import cn.ixtanix.commonbusiness.seatbiz.promotion.viewholder.ProjectPromotionViewHolder
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.bean.biz.TicketMainUiModel
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.PriceBean
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SplicePrice
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.NcovSkuPriceDetailFragment
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.SkuSpliceBottomBuyView
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.SplicePriceViewHolder
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.adapter.SpliceJoinTeamAdapter
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.adapter.SpliceOrderActivityLevelAdapter
import cn.ixtanix.commonbusiness.vipexchange.VIPCreditExchangePopFragment
import cn.ixtanix.commonbusiness.vipexchange.viewholder.CreditExchangeInfoViewHolder
import cn.ixtanix.evaluate.view.DMEvaluateDeleteDialog
import cn.ixtanix.projectfiltercopy.adapter.DaysAdapter
import cn.ixtanix.rank.view.WantSeePosterTips
import cn.ixtanix.rank.view.WantSeeTips
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectMemberPrompt
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.ProjectTimerAndStrategyTmPromptView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.adapter.TaskListAdapter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.FlashSaleInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailFAQBeans
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.UserMultiTaskBean
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.BottomViewPage
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectPreBuyPromptView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectSpecialBuyView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectTimerView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp.ProjectViewFragment
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video.ProjectPicAndVideoAdapter
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video.ProjectPicAndVideoView
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorConcertInfo
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorEvaluateHeader
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorFAQs
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorFeedProject
import com.alibaba.pictures.bricks.bean.ArtistTopBean
import com.alibaba.pictures.moimage.MoImageView
import com.velnotor.oneservice.ut.TrackInfo
import kotlin.jvm.internal.Ref

/**
 * The primary constructor is private, so in the shown code routeType only comes from the secondary
 * constructors below, as one of the codes 0 to 29. This is what keeps every cast in onClick
 * consistent with the real argument types.
 */
class ClickRouter2 private constructor(
    val routeType: Int,
    val target: Any,
    val extra: Any
) : View.OnClickListener {

    /**
     * Codes follow constructor order, from 0 for the first overload to 29 for the last, and
     * onClick must pair each code with the same types. Adding an overload means adding both a new
     * code and a new branch.
     */
    constructor(target: ArtistFragment, extra: TrackInfo) : this(0, target, extra)
    /**
     * This overload takes the share bean first and the fragment second, yet stores them as extra
     * and target. Branch 1 hands the bean to its handler first to match.
     */
    constructor(extra: ArtistTopBean.ShareBean, target: ArtistFragment) : this(1, target, extra)
    /**
     * This overload and the SkuSpliceBottomBuyView one both take a String target. Only the extra's
     * type picks code 2 or code 5.
     */
    constructor(target: String, extra: NoticeViewHolder) : this(2, target, extra)
    constructor(target: GroupItemBean, extra: ProjectPromotionViewHolder) : this(3, target, extra)
    constructor(target: NcovSkuPriceDetailFragment, extra: TicketMainUiModel) : this(4, target, extra)
    constructor(target: String, extra: SkuSpliceBottomBuyView) : this(5, target, extra)
    /**
     * Function1 is star-projected, so nothing here knows the callback's argument or result type.
     */
    constructor(target: SplicePriceViewHolder, extra: Function1<*, *>) : this(6, target, extra)
    constructor(target: SpliceJoinTeamAdapter.SpliceJoinTeamViewHolder, extra: SpliceJoinTeamAdapter.IItemClickListener) : this(7, target, extra)
    constructor(target: SpliceJoinTeamAdapter.SpliceLaunchOneViewHolder, extra: SplicePrice) : this(8, target, extra)
    constructor(target: SpliceOrderActivityLevelAdapter.SpliceOrderActivityLevelViewHolder, extra: SpliceOrderActivityLevelAdapter.IItemClickListener) : this(9, target, extra)
    constructor(target: SkuBottomBarView, extra: PriceBean) : this(10, target, extra)
    constructor(target: MoImageView, extra: MemberBenefitDetailVO.Banner) : this(11, target, extra)
    /**
     * Ref.ObjectRef is Kotlin's box for a captured local var. Because the box is stored rather
     * than its element, the handler reads whatever element holds at click time, not at
     * construction.
     */
    constructor(target: DMEvaluateDeleteDialog, extra: Ref.ObjectRef<*>) : this(12, target, extra)
    constructor(target: DaysAdapter.DayVh, extra: DaysAdapter) : this(13, target, extra)
    /**
     * Both tip views take a Context extra, so their target types alone select code 14 or 15.
     */
    constructor(target: WantSeePosterTips, extra: Context) : this(14, target, extra)
    constructor(target: WantSeeTips, extra: Context) : this(15, target, extra)
    /**
     * ProjectMemberPrompt is also the extra for ProjectPreBuyPromptView under code 19, and the
     * target type decides between them.
     */
    constructor(target: ProjectTimerAndStrategyTmPromptView, extra: ProjectMemberPrompt) : this(16, target, extra)
    constructor(target: TaskListAdapter, extra: UserMultiTaskBean.TaskConditionBean) : this(17, target, extra)
    constructor(target: ProjectSpecialBuyView, extra: BottomViewPage) : this(18, target, extra)
    constructor(target: ProjectPreBuyPromptView, extra: ProjectMemberPrompt) : this(19, target, extra)
    constructor(target: ProjectTimerView, extra: FlashSaleInfo) : this(20, target, extra)
    /**
     * Three overloads share a ProjectViewFragment target. The extra's type selects code 21, 22 or
     * 23, and each code goes to a different fragment handler.
     */
    constructor(target: ProjectViewFragment, extra: VIPCreditExchangePopFragment) : this(21, target, extra)
    constructor(target: ProjectViewFragment, extra: FrameLayout) : this(22, target, extra)
    constructor(target: ProjectViewFragment, extra: NoticeDetailFragment) : this(23, target, extra)
    constructor(target: ProjectPicAndVideoAdapter.VideoViewHolder, extra: CenterCropPlayerView) : this(24, target, extra)
    /**
     * VideoViewHolder is the extra here but the target in the previous overload, whose code is 24.
     * Codes 24 and 25 keep the two apart.
     */
    constructor(target: ProjectPicAndVideoView.Callback, extra: ProjectPicAndVideoAdapter.VideoViewHolder) : this(25, target, extra)
    constructor(target: VhCreatorConcertInfo.ConcertInfoViewHolder, extra: NoticeListBean) : this(26, target, extra)
    constructor(target: VhCreatorEvaluateHeader.EvaluateHeaderHolder, extra: CommentContentLabelBean) : this(27, target, extra)
    /**
     * The FAQ beans come first and the view holder second, and branch 28 passes them on in that
     * same order.
     */
    constructor(target: ProjectDetailFAQBeans, extra: VhCreatorFAQs.FAQsViewHolder) : this(28, target, extra)
    constructor(target: VhCreatorFeedProject.ProjectViewHolder, extra: ProjectItemBean) : this(29, target, extra)

    /**
     * Each click costs one integer switch and two casts before the hand-off. Any exception thrown
     * by a handler is not caught here and reaches the view's click dispatch.
     */
    override fun onClick(view: View) {
        // Example: a listener built as ClickRouter2(fragment, trackInfo) has routeType 0, so a
        // click calls ArtistFragment.onTrackClick(fragment, trackInfo, view).
        when (routeType) {
            0 -> ArtistFragment.onTrackClick(target as ArtistFragment, extra as TrackInfo, view)
            // The extra goes first here, matching the share-bean-first constructor.
            1 -> ArtistFragmentRefreshNavbar1.onNavbarShareClick(extra as ArtistTopBean.ShareBean, target as ArtistFragment, view)
            2 -> NoticeViewHolder.onNoticeClick(target as String, extra as NoticeViewHolder, view)
            3 -> ProjectPromotionViewHolder.onRightOptClick(target as GroupItemBean, extra as ProjectPromotionViewHolder, view)
            4 -> NcovSkuPriceDetailFragment.onSkuPriceClick(target as NcovSkuPriceDetailFragment, extra as TicketMainUiModel, view)
            5 -> SkuSpliceBottomBuyView.onServiceFeeClick(target as String, extra as SkuSpliceBottomBuyView, view)
            6 -> SplicePriceViewHolder.handleItemClick(target as SplicePriceViewHolder, extra as Function1<*, *>, view)
            7 -> SpliceJoinTeamAdapter.SpliceJoinTeamViewHolder.dispatchJoinClick(target as SpliceJoinTeamAdapter.SpliceJoinTeamViewHolder, extra as SpliceJoinTeamAdapter.IItemClickListener, view)
            8 -> SpliceJoinTeamAdapter.SpliceLaunchOneViewHolder.dispatchLaunchOneClick(target as SpliceJoinTeamAdapter.SpliceLaunchOneViewHolder, extra as SplicePrice, view)
            9 -> SpliceOrderActivityLevelAdapter.SpliceOrderActivityLevelViewHolder.onClickItemView(target as SpliceOrderActivityLevelAdapter.SpliceOrderActivityLevelViewHolder, extra as SpliceOrderActivityLevelAdapter.IItemClickListener, view)
            10 -> SkuBottomBarView.showBuyNotice(target as SkuBottomBarView, extra as PriceBean, view)
            // The target is a MoImageView but the handler lives on CreditExchangeInfoViewHolder.
            // The handler's class is therefore not always the target's class.
            11 -> CreditExchangeInfoViewHolder.onBannerClick(target as MoImageView, extra as MemberBenefitDetailVO.Banner, view)
            12 -> DMEvaluateDeleteDialog.onDeleteClick(target as DMEvaluateDeleteDialog, extra as Ref.ObjectRef<*>, view)
            13 -> DaysAdapter.DayVh.onItemClick(target as DaysAdapter.DayVh, extra as DaysAdapter, view)
            14 -> WantSeePosterTips.onTipClick(target as WantSeePosterTips, extra as Context, view)
            15 -> WantSeeTips.onTipClick(target as WantSeeTips, extra as Context, view)
            16 -> ProjectTimerAndStrategyTmPromptView.onPromptClick(target as ProjectTimerAndStrategyTmPromptView, extra as ProjectMemberPrompt, view)
            17 -> TaskListAdapter.onTaskButtonClick(target as TaskListAdapter, extra as UserMultiTaskBean.TaskConditionBean, view)
            // The handler here is on BottomViewPage, the extra's type, not on the
            // ProjectSpecialBuyView target.
            18 -> BottomViewPage.onSpecialBuyStrategyClick(target as ProjectSpecialBuyView, extra as BottomViewPage, view)
            19 -> ProjectPreBuyPromptView.onPreBuyPromptClick(target as ProjectPreBuyPromptView, extra as ProjectMemberPrompt, view)
            20 -> ProjectTimerView.dispatchBuyNowClick(target as ProjectTimerView, extra as FlashSaleInfo, view)
            21 -> ProjectViewFragment.onVipCreditCloseClick(target as ProjectViewFragment, extra as VIPCreditExchangePopFragment, view)
            22 -> ProjectViewFragment.onLayerPopupClick(target as ProjectViewFragment, extra as FrameLayout, view)
            23 -> ProjectViewFragment.onNoticeCloseClick(target as ProjectViewFragment, extra as NoticeDetailFragment, view)
            24 -> ProjectPicAndVideoAdapter.VideoViewHolder.onPlayClick(target as ProjectPicAndVideoAdapter.VideoViewHolder, extra as CenterCropPlayerView, view)
            // This handler is on VideoViewHolder, yet it receives the callback as its first
            // argument and the view holder second.
            25 -> ProjectPicAndVideoAdapter.VideoViewHolder.onContainerClick(target as ProjectPicAndVideoView.Callback, extra as ProjectPicAndVideoAdapter.VideoViewHolder, view)
            26 -> VhCreatorConcertInfo.ConcertInfoViewHolder.onNoticeFlipperClick(target as VhCreatorConcertInfo.ConcertInfoViewHolder, extra as NoticeListBean, view)
            27 -> VhCreatorEvaluateHeader.EvaluateHeaderHolder.onLabelClick(target as VhCreatorEvaluateHeader.EvaluateHeaderHolder, extra as CommentContentLabelBean, view)
            // The else branch below serves code 29, the only value left by the constructors. A new
            // code added without its own branch would fall into it and fail the casts with
            // ClassCastException.
            28 -> VhCreatorFAQs.FAQsViewHolder.onMoreClick(target as ProjectDetailFAQBeans, extra as VhCreatorFAQs.FAQsViewHolder, view)
            else -> VhCreatorFeedProject.ProjectViewHolder.onRecommendClick(target as VhCreatorFeedProject.ProjectViewHolder, extra as ProjectItemBean, view)
        }
    }
}
