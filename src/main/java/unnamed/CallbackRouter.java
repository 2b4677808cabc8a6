/*
 * One listener object that implements many callback interfaces and forwards each callback to a
 * static method on a stored target. Each constructor takes one target class and records a distinct
 * type number from 0 to 29. Most methods cast target to a single class unconditionally. Methods
 * shared by several target classes switch on type, and their default branch takes the last class.
 * An instance must only be registered for callbacks whose cast matches its target; any other
 * pairing throws ClassCastException at call time.
 */
package unnamed;

import android.app.Activity;
import android.graphics.Bitmap;
import android.os.Bundle;
import android.view.View;

import androidx.core.view.inputmethod.InputConnectionCompat;
import androidx.core.view.inputmethod.InputContentInfoCompat;
import androidx.fragment.app.FragmentKt;
import androidx.fragment.app.FragmentResultListener;

import cn.ixtanix.artist.ArtistFragment;
import cn.ixtanix.commonbusiness.calendarcopy.bean.CalendarBean;
import cn.ixtanix.commonbusiness.screenshot.ScreenShotDetector;
import cn.ixtanix.commonbusiness.seatbiz.promotion.NcovPromotionFragment;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.adapter.SpliceJoinTeamAdapter;
import cn.ixtanix.commonbusiness.util.DMRGBUtil;
import cn.ixtanix.projectfiltercopy.FilterViewManager$CalendarHandler;
import cn.ixtanix.projectfiltercopy.listener.FilterParamChangeListener;
import cn.ixtanix.projectfiltercopy.listener.HorDateClickResultListener;
import cn.ixtanix.tetris.component.brand.BrandIpPresenter$BrandColorHandler;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.adapter.ProjectPicAndVideoAdapter;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.ui.view.projectheader.ProjectHeaderPanel;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.mvp.ProjectViewFragment;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.xholdercreator.tourvenueservice.TourVenueServiceViewHolder;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.ScenicDetailFragment;
import cn.ixtanix.uikit.util.TDialog;
import cn.ixtanix.ultron.payresult.v2.PayResultFragment;
import cn.ixtanix.wantsee.GuideUtProvider;

import com.alibaba.pictures.bricks.album.fragment.AlbumCommonFragment;
import com.alibaba.pictures.bricks.album.fragment.AlbumTagCommonFragment;
import com.alibaba.pictures.bricks.channel.activity.BricksChannelPageTabFragment;
import com.alibaba.pictures.bricks.component.artist.ArtistCityStationViewHolder;
import com.alibaba.pictures.bricks.component.artist.ArtistTourView;
import com.alibaba.pictures.bricks.component.artist.BigProjectCardViewHolder;
import com.alibaba.pictures.bricks.component.artist.head.ArtistHeaderView;
import com.alibaba.pictures.bricks.component.artist.historyworks.HistoryWorksOneViewHolder;
import com.alibaba.pictures.bricks.component.artist.historyworks.HistoryWorksOneViewHolder$CoverRequestListener;
import com.alibaba.pictures.bricks.component.artist.historyworks.HistoryWorksViewHolder;
import com.alibaba.pictures.bricks.component.artist.historyworks.HistoryWorksViewHolder$CoverRequestListener;
import com.alibaba.pictures.bricks.component.artist.task.ArtistTaskViewHolder;
import com.alibaba.pictures.bricks.component.channel.ChannelCardGrabView;
import com.alibaba.pictures.bricks.component.channel.ChannelVenueViewHolder;
import com.alibaba.pictures.bricks.component.channel.ChannelVenueViewHolder$CoverLoadListener;
import com.alibaba.pictures.bricks.component.channel.ProjectFilterPresent;
import com.alibaba.pictures.bricks.component.home.HomeProjectItemComingShowView;
import com.alibaba.pictures.bricks.component.home.HomeProjectItemComingShowView$BlurBgDownloadListener;
import com.alibaba.pictures.bricks.component.home.atmov2.HeadAtmosphereV2View;
import com.alibaba.pictures.bricks.component.home.feed.WaterFlowBrandViewHolder;
import com.alibaba.pictures.bricks.util.blur.ImageBlurHelper;
import com.alibaba.pictures.bricks.view.BricksStrokeRelativeLayout;
import com.alibaba.pictures.bricks.view.DMCountDownView;
import com.alibaba.pictures.bricks.view.DMCountDownViewV2;
import com.alibaba.pictures.bricks.view.DMUpMarqueeView;
import com.alibaba.pictures.bricks.view.SafeLottieAnimationView;
import com.alibaba.pictures.bricks.view.irecycler.OnLoadMoreListener;
import com.velnotor.oneservice.image.FailEvent;
import com.velnotor.oneservice.image.IImageFailListener;
import com.youku.arch.v3.core.item.GenericItem;

import java.util.List;

import kotlin.jvm.functions.Function2;

public final class CallbackRouter implements InputConnectionCompat.OnCommitContentListener, FragmentResultListener, ScreenShotDetector.IScreenShotExtraListener, NcovPromotionFragment.OnConfirmClickListener, DMRGBUtil.OnFetchColorListener, FilterParamChangeListener, HorDateClickResultListener, HtmlParserManager.OnParseFinishedListener, HtmlParserManager.OnSpanClickListener, ProjectPicAndVideoAdapter.ClickListener, TDialog.OnDialogShowTimeListener, com.alibaba.pictures.bricks.util.DMRGBUtil.OnFetchColorListener, ImageBlurHelper.BlurImageCallback, BricksStrokeRelativeLayout.OnReceiveTouchListener, DMCountDownView.CountDownEndListener, DMCountDownViewV2.CountDownEndListener, DMUpMarqueeView.OnItemClickListener, SafeLottieAnimationView.OnLottieDrawFailListener, OnLoadMoreListener, IImageFailListener {
    /**
     * Fixed by the constructor and read only in the switches; it only needs to tell apart targets
     * that share a callback method.
     */
    public final int type;
    /**
     * Receives every forwarded call; its runtime class decides which listener methods can be
     * invoked on this instance without a failing cast.
     */
    public final Object target;

    @Override
    public final void exposureTime(long j) {
        // Only an instance built from a GuideUtProvider (type 13) fits this cast; the shown time
        // is passed unchanged to WantSeeGuidePopup.reportExposure.
        WantSeeGuidePopup.reportExposure((GuideUtProvider) this.target, j);
    }

    @Override
    public final void notifyFilterParamChanged() {
        // Casts without checking type, so only the GenericItem constructor (type 26) fits; no
        // switch tests 26.
        ProjectFilterPresent.notifyFilterChanged((GenericItem) this.target);
    }

    @Override
    public final void onBlurResult(String str, Bitmap bitmap) {
        // Type 19 reaches BigProjectCardViewHolder, and every other value falls to
        // ArtistHeaderView. So this callback suits only instances of type 19 or 20, and the key
        // string and bitmap pass through unchanged.
        switch (this.type) {
            case 19:
                BigProjectCardViewHolder.showBlurBitmap((BigProjectCardViewHolder) this.target, str, bitmap);
                return;
            default:
                ArtistHeaderView.applyBlurResult((ArtistHeaderView) this.target, str, bitmap);
                return;
        }
    }

    @Override
    public final void onClick(int i) {
        // The clicked position goes straight to ProjectHeaderPanel.handleVideoClick; only type 6
        // instances fit.
        ProjectHeaderPanel.handleVideoClick((ProjectHeaderPanel) this.target, i);
    }

    @Override
    public final void onCloseClick() {
        // Only instances built from a ProjectViewFragment (type 9) fit this cast.
        ProjectViewFragment.onCouponPromotionDismiss((ProjectViewFragment) this.target);
    }

    @Override
    public final boolean onCommitContent(InputContentInfoCompat inputContentInfoCompat, int i, Bundle bundle) {
        // Returns whatever InputConnectionCompat.a returns for the stored View (type 0) and the
        // three arguments; nothing is added here.
        return InputConnectionCompat.a((View) this.target, inputContentInfoCompat, i, bundle);
    }

    @Override
    public final void onCountDownEnd() {
        // For example, type 3 reaches the splice team holder and 17 the city station holder. Any
        // other value, meant for 23, goes to ArtistTaskViewHolder, so registering another type
        // here fails the cast.
        switch (this.type) {
            case 3:
                SpliceJoinTeamAdapter.SpliceJoinTeamViewHolder.dispatchTimeout((SpliceJoinTeamAdapter.SpliceJoinTeamViewHolder) this.target);
                return;
            case 17:
                ArtistCityStationViewHolder.onCountDownFinished((ArtistCityStationViewHolder) this.target);
                return;
            default:
                ArtistTaskViewHolder.refreshTasksOnTimerEnd((ArtistTaskViewHolder) this.target);
                return;
        }
    }

    @Override
    public final void onDetected(String str, Activity activity) {
        // Type 2 goes to ArtistFragment; every other value goes to PayResultFragment, which fits
        // only type 12.
        switch (this.type) {
            case 2:
                ArtistFragment.onScreenShotDetected((ArtistFragment) this.target, str, activity);
                return;
            default:
                PayResultFragment.forwardOnResume((PayResultFragment) this.target, str, activity);
                return;
        }
    }

    @Override
    public final void onDrawLottieFail(Throwable th, int i) {
        // The throwable and int code are forwarded unchanged; only type 28 fits.
        HeadAtmosphereV2View.logDrawFailure((HeadAtmosphereV2View) this.target, th, i);
    }

    @Override
    public final void onFail(FailEvent failEvent) {
        // Type 11 reaches ScenicDetailFragment; any other value casts to WaterFlowBrandViewHolder,
        // which only type 29 satisfies.
        switch (this.type) {
            case 11:
                ScenicDetailFragment.onHeaderBgFailed((ScenicDetailFragment) this.target, failEvent);
                return;
            default:
                WaterFlowBrandViewHolder.onImageLoadFailed((WaterFlowBrandViewHolder) this.target, failEvent);
                return;
        }
    }

    @Override
    public final void onFetchColor(int i) {
        // Four checked types each pick their own handler: 5, 21, 22 and 25. The default is meant
        // for type 27. For example, an instance built from a ChannelVenueViewHolder has type 25
        // and hands the color int to ChannelVenueViewHolder$CoverLoadListener.renderCover with
        // that holder.
        switch (this.type) {
            case 5:
                BrandIpPresenter$BrandColorHandler.applyColor((BrandIpPresenter$BrandColorHandler) this.target, i);
                return;
            case 21:
                HistoryWorksOneViewHolder$CoverRequestListener.renderCover((HistoryWorksOneViewHolder) this.target, i);
                return;
            case 22:
                HistoryWorksViewHolder$CoverRequestListener.renderCover((HistoryWorksViewHolder) this.target, i);
                return;
            case 25:
                ChannelVenueViewHolder$CoverLoadListener.renderCover((ChannelVenueViewHolder) this.target, i);
                return;
            default:
                HomeProjectItemComingShowView$BlurBgDownloadListener.applyBlurBgStyle((HomeProjectItemComingShowView) this.target, i);
                return;
        }
    }

    @Override
    public final void onFragmentResult(String str, Bundle bundle) {
        // The stored Function2 (type 1) and both arguments are passed to FragmentKt.a.
        FragmentKt.a((Function2) this.target, str, bundle);
    }

    @Override
    public final void onItemClick(int i, View view) {
        // Type 10 and 16 select their own handlers; any other value casts to ChannelCardGrabView,
        // which only type 24 satisfies.
        switch (this.type) {
            case 10:
                TourVenueServiceViewHolder.onFlipperItemClick((TourVenueServiceViewHolder) this.target, i, view);
                return;
            case 16:
                BricksChannelPageTabFragment.onSearchClick((BricksChannelPageTabFragment) this.target, i, view);
                return;
            default:
                ChannelCardGrabView.onFlipperItemClick((ChannelCardGrabView) this.target, i, view);
                return;
        }
    }

    @Override
    public final void onLoadMore(View view) {
        // Type 14 goes to AlbumCommonFragment; the default serves AlbumTagCommonFragment, type 15.
        switch (this.type) {
            case 14:
                AlbumCommonFragment.handleLoadMore((AlbumCommonFragment) this.target, view);
                return;
            default:
                AlbumTagCommonFragment.handleLoadMore((AlbumTagCommonFragment) this.target, view);
                return;
        }
    }

    /**
     * Type 26 is never compared in any switch; only notifyFilterParamChanged uses this target, and
     * it casts unconditionally.
     */
    public CallbackRouter(GenericItem genericItem) {
        this.type = 26;
        this.target = genericItem;
    }

    @Override
    public final void onParseFinished(List list) {
        // The parsed list is passed as is; only type 8 instances hold a
        // HtmlSpanParser$CachingParseListener.
        HtmlSpanParser.finishParse((HtmlSpanParser$CachingParseListener) this.target, list);
    }

    @Override
    public final void onProcessResult(CalendarBean calendarBean) {
        // Only type 4 instances fit; the CalendarBean is forwarded unchanged.
        FilterViewManager$CalendarHandler.handleCalendarResult((FilterViewManager$CalendarHandler) this.target, calendarBean);
    }

    @Override
    public final void onSpanClick(int i, String str) {
        // Position and text go to HtmlSpanParser.openUrl; only type 7 instances hold a
        // HtmlSpanParser.
        HtmlSpanParser.openUrl((HtmlSpanParser) this.target, i, str);
    }

    @Override
    public final void onTouchDown() {
        // Only type 18 instances fit; no argument is involved.
        ArtistTourView.skipAutoPlay((ArtistTourView) this.target);
    }

    /**
     * Type 0 serves only onCommitContent, which casts the target to View.
     */
    public CallbackRouter(View view) {
        this.type = 0;
        this.target = view;
    }

    public CallbackRouter(ArtistFragment artistFragment) {
        this.type = 2;
        this.target = artistFragment;
    }

    public CallbackRouter(SpliceJoinTeamAdapter.SpliceJoinTeamViewHolder spliceJoinTeamViewHolder) {
        this.type = 3;
        this.target = spliceJoinTeamViewHolder;
    }

    public CallbackRouter(FilterViewManager$CalendarHandler calendarHandler) {
        this.type = 4;
        this.target = calendarHandler;
    }

    public CallbackRouter(BrandIpPresenter$BrandColorHandler brandColorHandler) {
        this.type = 5;
        this.target = brandColorHandler;
    }

    public CallbackRouter(ProjectHeaderPanel projectHeaderPanel) {
        this.type = 6;
        this.target = projectHeaderPanel;
    }

    public CallbackRouter(ProjectViewFragment projectViewFragment) {
        this.type = 9;
        this.target = projectViewFragment;
    }

    public CallbackRouter(TourVenueServiceViewHolder tourVenueServiceViewHolder) {
        this.type = 10;
        this.target = tourVenueServiceViewHolder;
    }

    public CallbackRouter(ScenicDetailFragment scenicDetailFragment) {
        this.type = 11;
        this.target = scenicDetailFragment;
    }

    public CallbackRouter(PayResultFragment payResultFragment) {
        this.type = 12;
        this.target = payResultFragment;
    }

    public CallbackRouter(GuideUtProvider guideUtProvider) {
        this.type = 13;
        this.target = guideUtProvider;
    }

    public CallbackRouter(AlbumCommonFragment albumCommonFragment) {
        this.type = 14;
        this.target = albumCommonFragment;
    }

    public CallbackRouter(AlbumTagCommonFragment albumTagCommonFragment) {
        this.type = 15;
        this.target = albumTagCommonFragment;
    }

    public CallbackRouter(BricksChannelPageTabFragment bricksChannelPageTabFragment) {
        this.type = 16;
        this.target = bricksChannelPageTabFragment;
    }

    public CallbackRouter(ArtistCityStationViewHolder artistCityStationViewHolder) {
        this.type = 17;
        this.target = artistCityStationViewHolder;
    }

    public CallbackRouter(ArtistTourView artistTourView) {
        this.type = 18;
        this.target = artistTourView;
    }

    public CallbackRouter(BigProjectCardViewHolder bigProjectCardViewHolder) {
        this.type = 19;
        this.target = bigProjectCardViewHolder;
    }

    public CallbackRouter(ArtistHeaderView artistHeaderView) {
        this.type = 20;
        this.target = artistHeaderView;
    }

    public CallbackRouter(HistoryWorksOneViewHolder historyWorksOneViewHolder) {
        this.type = 21;
        this.target = historyWorksOneViewHolder;
    }

    public CallbackRouter(HistoryWorksViewHolder historyWorksViewHolder) {
        this.type = 22;
        this.target = historyWorksViewHolder;
    }

    public CallbackRouter(ArtistTaskViewHolder artistTaskViewHolder) {
        this.type = 23;
        this.target = artistTaskViewHolder;
    }

    public CallbackRouter(ChannelCardGrabView channelCardGrabView) {
        this.type = 24;
        this.target = channelCardGrabView;
    }

    public CallbackRouter(ChannelVenueViewHolder channelVenueViewHolder) {
        this.type = 25;
        this.target = channelVenueViewHolder;
    }

    public CallbackRouter(HomeProjectItemComingShowView homeProjectItemComingShowView) {
        this.type = 27;
        this.target = homeProjectItemComingShowView;
    }

    public CallbackRouter(HeadAtmosphereV2View headAtmosphereV2View) {
        this.type = 28;
        this.target = headAtmosphereV2View;
    }

    public CallbackRouter(WaterFlowBrandViewHolder waterFlowBrandViewHolder) {
        this.type = 29;
        this.target = waterFlowBrandViewHolder;
    }

    /**
     * Types 7 and 8 are assigned here, after the higher numbers; the order of constructors has no
     * effect on routing.
     */
    public CallbackRouter(HtmlSpanParser$CachingParseListener cachingParseListener) {
        this.type = 8;
        this.target = cachingParseListener;
    }

    public CallbackRouter(HtmlSpanParser htmlSpanParser) {
        this.type = 7;
        this.target = htmlSpanParser;
    }

    /**
     * Type 1 serves only onFragmentResult.
     */
    public CallbackRouter(Function2 function2) {
        this.type = 1;
        this.target = function2;
    }
}
