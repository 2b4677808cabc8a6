/*
 * One View.OnClickListener type serves many screens. Each constructor records a kind number for
 * its target's class, and onClick switches on that number to cast target back and call one static
 * handler with the target and the clicked view. Kinds run from 0 to 29 with one constructor per
 * value, so kind and target agree for every instance built here. A new target needs a new
 * constructor with an unused kind and a matching case.
 */
package unnamed;

import android.view.View;

/**
 * Click listener that forwards the click to the static handler of the target
 * passed to its constructor.
 */
public final class ViewClickDispatcher implements View.OnClickListener {
    
	/**
	 * Final and set only by the constructors; it is the sole selector in onClick, so its values
	 * must stay in step with the switch cases.
	 */
	public final int kind;
	/**
	 * Held as Object so one field covers every target class. onClick casts it according to kind,
	 * and the listener keeps the target reachable for as long as the listener itself is
	 * referenced.
	 */
	public final Object target;
    
	/**
	 * Each constructor follows this shape and differs only in the parameter type and the kind it
	 * stores.
	 */
	public ViewClickDispatcher(cn.ixtanix.artist.ArtistFragment target) {
		this.kind = 0;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.common.uikit.MoTipWithClosePopWindow target) {
		this.kind = 1;
		this.target = target;
	}

	/**
	 * Fragments, pop windows, dialogs, view holders and views all share this mechanism; each needs
	 * only a static handler that takes the target and a View.
	 */
	public ViewClickDispatcher(cn.ixtanix.commonbusiness.notice.NoticeDetailFragment target) {
		this.kind = 2;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.PopJoinSpliceFragment target) {
		this.kind = 3;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.PopStartSpliceFragment target) {
		this.kind = 4;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.SpliceJoinTeamFragment target) {
		this.kind = 5;
		this.target = target;
	}

	/**
	 * SkuBottomBarView resolves in this package without a qualified name, unlike most targets.
	 */
	public ViewClickDispatcher(SkuBottomBarView target) {
		this.kind = 6;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.commonbusiness.yymember.view.MemberAuthPopWindow target) {
		this.kind = 7;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.evaluate.view.DMEvaluateDeleteDialog target) {
		this.kind = 8;
		this.target = target;
	}

	/**
	 * Kind 9 is the only kind whose target class comes from the pictures.bricks view package.
	 */
	public ViewClickDispatcher(com.alibaba.pictures.bricks.view.TDialog target) {
		this.kind = 9;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.mine.report.ReportActivity target) {
		this.kind = 10;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.projectfiltercopy.commonview.CitySelectBottomDialog target) {
		this.kind = 11;
		this.target = target;
	}

	/**
	 * Kinds 12 to 14 cover three rank tip views. Each case casts to its own class, so a tips view
	 * of one type cannot be dispatched under another's kind.
	 */
	public ViewClickDispatcher(cn.ixtanix.rank.view.WantSeeGuideTips target) {
		this.kind = 12;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.rank.view.WantSeePosterTips target) {
		this.kind = 13;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.rank.view.WantSeeTips target) {
		this.kind = 14;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectbookingregister.ui.fragment.ProjectBookingRegisterFragment target) {
		this.kind = 15;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.fragment.ProjectDetailItemMainFragment target) {
		this.kind = 16;
		this.target = target;
	}

	/**
	 * This ProjectNoticePromptViewHolder and the one given kind 24 are distinct classes from
	 * different packages, so each needs its own kind.
	 */
	public ViewClickDispatcher(cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectNoticePromptViewHolder target) {
		this.kind = 17;
		this.target = target;
	}

	/**
	 * BuyNowTipDialog, like SkuBottomBarView, is referenced from this package unqualified.
	 */
	public ViewClickDispatcher(BuyNowTipDialog target) {
		this.kind = 18;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectBlockUnwantedTipsView target) {
		this.kind = 19;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectWantSeeHelper target) {
		this.kind = 20;
		this.target = target;
	}

	/**
	 * Nested view holder types such as this one are dispatched exactly like top-level targets.
	 */
	public ViewClickDispatcher(cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video.ProjectPicAndVideoAdapter.PicViewHolder target) {
		this.kind = 21;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video.ProjectPicAndVideoView target) {
		this.kind = 22;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorPerformStrategy.PerformStrategyViewHolder target) {
		this.kind = 23;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorProjectNotice.ProjectNoticePromptViewHolder target) {
		this.kind = 24;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.tourvenueservice.TourVenueServiceViewHolder target) {
		this.kind = 25;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.wantsee.ProjectWantSeeRecommendView target) {
		this.kind = 26;
		this.target = target;
	}

	/**
	 * Kinds 27 to 29 cover the scenic detail fragment and two of its components, each with its own
	 * handler.
	 */
	public ViewClickDispatcher(cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.ScenicDetailFragment target) {
		this.kind = 27;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicBasicInfoViewHolder target) {
		this.kind = 28;
		this.target = target;
	}

	public ViewClickDispatcher(cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicItemsGroupLayout target) {
		this.kind = 29;
		this.target = target;
	}

	/**
	 * Runs on each click of any view this listener is attached to; one instance can serve several
	 * views of its target, since the clicked view is passed along.
	 */
	@Override
    public final void onClick(View view) {
        // A kind with no case would do nothing here; the constructors produce only values 0 to 29,
        // and each has a case below.
        switch (kind) {
			case 0:
				// Each case casts target to the type its constructor accepted, so a mismatched
				// kind would throw ClassCastException here rather than call the wrong handler.
				cn.ixtanix.artist.ArtistFragment.onViewClick((cn.ixtanix.artist.ArtistFragment) target, view);
				break;
			case 1:
				cn.ixtanix.common.uikit.MoTipWithClosePopWindow.handleCloseClick((cn.ixtanix.common.uikit.MoTipWithClosePopWindow) target, view);
				break;
			case 2:
				cn.ixtanix.commonbusiness.notice.NoticeDetailFragment.onViewClick((cn.ixtanix.commonbusiness.notice.NoticeDetailFragment) target, view);
				break;
			case 3:
				// Cases 3 to 5 call same-named close handlers on three different splice fragment
				// classes; they cannot share a case because the casts differ.
				cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.PopJoinSpliceFragment.onCloseClick((cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.PopJoinSpliceFragment) target, view);
				break;
			case 4:
				cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.PopStartSpliceFragment.onCloseClick((cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.PopStartSpliceFragment) target, view);
				break;
			case 5:
				cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.SpliceJoinTeamFragment.onCloseClick((cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.SpliceJoinTeamFragment) target, view);
				break;
			case 6:
				// A view target goes through the same static-call pattern as the fragment targets.
				SkuBottomBarView.handleSpliceDoubleAction((SkuBottomBarView) target, view);
				break;
			case 7:
				cn.ixtanix.commonbusiness.yymember.view.MemberAuthPopWindow.onViewClick((cn.ixtanix.commonbusiness.yymember.view.MemberAuthPopWindow) target, view);
				break;
			case 8:
				cn.ixtanix.evaluate.view.DMEvaluateDeleteDialog.onCancelClick((cn.ixtanix.evaluate.view.DMEvaluateDeleteDialog) target, view);
				break;
			case 9:
				// The only case whose handler class differs from the target's class: the TDialog
				// is passed to a static method of MyGrabbingListFragment.
				cn.ixtanix.mine.grablist.MyGrabbingListFragment.onDialogConfirmClick((com.alibaba.pictures.bricks.view.TDialog) target, view);
				break;
			case 10:
				cn.ixtanix.mine.report.ReportActivity.onViewClick((cn.ixtanix.mine.report.ReportActivity) target, view);
				break;
			case 11:
				cn.ixtanix.projectfiltercopy.commonview.CitySelectBottomDialog.onCloseClick((cn.ixtanix.projectfiltercopy.commonview.CitySelectBottomDialog) target, view);
				break;
			case 12:
				cn.ixtanix.rank.view.WantSeeGuideTips.onViewClick((cn.ixtanix.rank.view.WantSeeGuideTips) target, view);
				break;
			case 13:
				cn.ixtanix.rank.view.WantSeePosterTips.onViewClick((cn.ixtanix.rank.view.WantSeePosterTips) target, view);
				break;
			case 14:
				cn.ixtanix.rank.view.WantSeeTips.onViewClick((cn.ixtanix.rank.view.WantSeeTips) target, view);
				break;
			case 15:
				cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectbookingregister.ui.fragment.ProjectBookingRegisterFragment.onViewClick((cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectbookingregister.ui.fragment.ProjectBookingRegisterFragment) target, view);
				break;
			case 16:
				cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.fragment.ProjectDetailItemMainFragment.onViewClick((cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.fragment.ProjectDetailItemMainFragment) target, view);
				break;
			case 17:
				cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectNoticePromptViewHolder.dispatchClick((cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.viewholder.ProjectNoticePromptViewHolder) target, view);
				break;
			case 18:
				BuyNowTipDialog.dismissOnClick((BuyNowTipDialog) target, view);
				break;
			case 19:
				cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectBlockUnwantedTipsView.onCloseClicked((cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectBlockUnwantedTipsView) target, view);
				break;
			case 20:
				cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectWantSeeHelper.onViewClick((cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bottom.ProjectWantSeeHelper) target, view);
				break;
			case 21:
				cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video.ProjectPicAndVideoAdapter.PicViewHolder.onItemClick((cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video.ProjectPicAndVideoAdapter.PicViewHolder) target, view);
				break;
			case 22:
				cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video.ProjectPicAndVideoView.onMuteClick((cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.video.ProjectPicAndVideoView) target, view);
				break;
			case 23:
				cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorPerformStrategy.PerformStrategyViewHolder.openStrategy((cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorPerformStrategy.PerformStrategyViewHolder) target, view);
				break;
			case 24:
				cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorProjectNotice.ProjectNoticePromptViewHolder.onTitleExplainClick((cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.VhCreatorProjectNotice.ProjectNoticePromptViewHolder) target, view);
				break;
			case 25:
				cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.tourvenueservice.TourVenueServiceViewHolder.onServiceNotesClick((cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.tourvenueservice.TourVenueServiceViewHolder) target, view);
				break;
			case 26:
				cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.wantsee.ProjectWantSeeRecommendView.onRefreshClick((cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.wantsee.ProjectWantSeeRecommendView) target, view);
				break;
			case 27:
				cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.ScenicDetailFragment.onNavBackClick((cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.ScenicDetailFragment) target, view);
				break;
			case 28:
				cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicBasicInfoViewHolder.onSiteNameClick((cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicBasicInfoViewHolder) target, view);
				break;
			case 29:
				// Last case, kind 29; a new target would take kind 30 with its own case after this
				// one.
				cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicItemsGroupLayout.onMoreViewClick((cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.component.ScenicItemsGroupLayout) target, view);
				break;
        }
    }
}
