package com.taobao.movie.android.app.seat.ui.fragment;
import android.content.Context;
import android.os.Handler;
import android.text.TextUtils;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.offsingle.dialog.OffSinglePurchasedTicketDialog;
import com.taobao.movie.android.app.presenter.bricks.MtopResultListener;
import com.taobao.movie.android.app.seat.ui.util.CheckOrderAndLockedSeatsHelper;
import com.taobao.movie.android.app.seat.ui.util.SeatUiUtil;
import com.taobao.movie.android.common.theme.SeatThemeMtopHelper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.StateManagerFragment;
import com.taobao.movie.android.commonui.widget.ShotShareSnackbar;
import com.taobao.movie.android.integration.order.model.SeatLockedMo;
import com.taobao.movie.android.integration.seat.info.SeatPageInfoVo;
import com.taobao.movie.android.integration.seat.model.HallSeatMap;
import com.taobao.movie.android.integration.seat.model.RecommendSeatInfo;
import com.taobao.movie.android.integration.seat.model.SeatPageMo;
import com.taobao.movie.android.integration.seat.model.SeatPageScheduleVo;
import com.taobao.movie.android.integration.seat.model.SeatPriceResult;
import com.taobao.movie.android.sdk.infrastructure.monitor.business.CorePageStateMonitor;
import com.taobao.movie.android.sdk.infrastructure.screenshot.ScreenShotDetector;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.seat.SeatMapSingleView;
import com.taobao.movie.seat.SeatTable;
import com.taobao.movie.seat.TouchInterceptor;
import com.taobao.movie.seat.UserClickListener;
import com.taobao.movie.seat.YueYingSeatView;
import com.taobao.movie.statemanager.manager.StateChanger;
import java.util.List;
import java.util.Map;

import unnamed.CollectionUtils6;
import unnamed.CoreState;
import unnamed.ImagesListener;
import unnamed.ImmersionStatusBar;
import unnamed.LifecycleRunnables;
import unnamed.PerfTimer;
import unnamed.PrefixedText;
import unnamed.StateInfo;
import unnamed.StringConcat;
import unnamed.StringConcatUtils;
import unnamed.ToastHelper2;
import unnamed.TrackItem;
import unnamed.UiUtils;
import unnamed.ViewActionRunnable;

public class SelectSeatFragment extends StateManagerFragment implements SimplifiedBusinessActivity.FloatWindowEventListener,
        CheckOrderAndLockedSeatsHelper.VipSpecialLister, SeatUiUtil.PageListener,
        SeatThemeMtopHelper.onThemeLoaded, ShotShareSnackbar.Callback, ScreenShotDetector.OnScreenShotListener,
        SeatTable.OnThumbnailsListener ,TouchInterceptor{

    /**
     * When InstrumentAPI.support reports a handler for a key, each method hands its receiver and
     * arguments to surgeon$dispatch and skips its own body. Every nested class declares its own
     * flag, so equal keys in different classes are separate entries.
     */
    private static transient ISurgeon $surgeonFlag;

    protected String cashCoupon;
    protected String preSaleCode;
    final Handler mHandler = new Handler();
    /**
     * The "-1" default is the same literal that onDataLoaded treats like an empty show id.
     */
    private String showId = "-1";

    private enum SelectSeatUTType {
        SeatConfirmClick,
        UpdateProfileInSeatForSingles
    }

    public class SeatAreaHolder extends CoreState implements SeatTable.SeatTableListener, UserClickListener {

        private static transient ISurgeon $surgeonFlag;
        public List<TrackItem> priceItems;
        public SeatTable seatTable;
        private Map<Integer, RecommendSeatInfo> recommendSeatMap;

        /**
         * This acts only in Tuodan mode, where it opens the purchased-ticket dialog and logs the
         * schedule mode. In every other mode it does nothing.
         */
        @Override
        public void onUserMaxCanBuy() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "25")) {
                surgeon.surgeon$dispatch("25", new Object[]{this});
            } else if (isTuodanOf(SelectSeatFragment.this)) {
                OffSinglePurchasedTicketDialog dialog = OffSinglePurchasedTicketDialog.of(SelectSeatFragment.this.getBaseActivity());
                dialog.bindView(null);
                dialog.show();
                SelectSeatFragment.this.onUTButtonClick("SinglesLimitPop", "from", getScheduleMode(SelectSeatFragment.this));
            }
        }

        public void setHasQuestion(boolean z) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, z});
            } else if (this.seatTable != null) {
                this.seatTable.setHasQuestion(z);
            }
        }

        public void setRecommendSeats(Map<Integer, RecommendSeatInfo> map) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, map});
            } else {
                this.recommendSeatMap = map;
            }
        }

        public void setTopOverlayColor(@ColorInt int i) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, i});
            } else if (this.seatTable != null) {
                this.seatTable.setTopOverlayColor(i);
            }
        }

        /**
         * Only SeatMapSingleView and YueYingSeatView take a header icon. Other table types and a
         * null table are ignored.
         */
        public void setUserHeaderIcon2(PrefixedText prefixedText) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "26")) {
                surgeon.surgeon$dispatch("26", new Object[]{this, prefixedText});
                return;
            }
            SeatTable seatTable2 = this.seatTable;
            if (seatTable2 instanceof SeatMapSingleView) {
                ((SeatMapSingleView) seatTable2).setUserHeaderIcon(prefixedText);
            } else if (seatTable2 instanceof YueYingSeatView) {
                ((YueYingSeatView) seatTable2).setUserHeaderIcon(prefixedText);
            }
        }
        /**
         * onPreExecute shows the progress dialog unconditionally. onFail and onSuccess dismiss it
         * only when the activity is alive or the fragment is attached.
         */
        public class PriceResultListener implements MtopResultListener {

            private static transient ISurgeon $surgeonFlag;

            @Override
            public void hitCache(boolean z, @Nullable Object obj) {
                SeatPriceResult seatPriceResult = (SeatPriceResult) obj;
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, z, seatPriceResult});
                }
            }

            @Override
            public void onFail(int i, int i2, String str) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, i, i2, str});
                    return;
                }
                // The toast and the seat removal happen only while the activity is alive.
                // Otherwise the failure is dropped without any UI change.
                if (UiUtils.isActivityAlive(SelectSeatFragment.this.getActivity())) {
                    SelectSeatFragment.this.getBaseActivity().dismissProgressDialog();
                    ToastHelper2.showToast(0, str, false);
                    SeatAreaHolder.removeOneSelectedSeat(SeatAreaHolder.this);
                }
            }

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                } else {
                    SelectSeatFragment.this.getBaseActivity().showProgressDialog("", false, true);
                }
            }

            @Override
            public void onSuccess(@Nullable Object obj) {
                SeatPriceResult seatPriceResult = (SeatPriceResult) obj;
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, seatPriceResult});
                } else if (UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                    SelectSeatFragment.this.getBaseActivity().dismissProgressDialog();
                    if (seatPriceResult != null) {
                        if (!CollectionUtils6.isEmpty(seatPriceResult.messageList)) {
                            setMTipMessages(SelectSeatFragment.this, seatPriceResult.messageList);
                        }
                        SelectSeatFragment.this.updateSeatPricePanel(SeatAreaHolder.this.getState(), SeatAreaHolder.this.priceItems, seatPriceResult);
                        SelectSeatFragment.this.checkSelectSeatNum();
                        return;
                    }
                    SeatAreaHolder.removeOneSelectedSeat(SeatAreaHolder.this);
                }
            }
        }     }

    public class PageBlockTask implements Runnable {

        private static transient ISurgeon $surgeonFlag;
        public SeatLockedMo seatLockedMo;

        private PageBlockTask() {
        }

        /**
         * This forwards the locked seats, the page data and the fragment's current codes to
         * openOrdering. The constant 2 is passed through as is.
         */
        private void blockSeatsAndOpenOrdering(boolean z) {
            SeatUiUtil.openOrdering(SelectSeatFragment.this.getBaseActivity(), this.seatLockedMo, getSeatPageMo(SelectSeatFragment.this), SelectSeatFragment.this.preSaleCode, SelectSeatFragment.this.cashCoupon, 2, isNewMcardAvailable(SelectSeatFragment.this), getEndorseOrderId(SelectSeatFragment.this), getSeatPriceInfo(SelectSeatFragment.this), getMovieDateId(SelectSeatFragment.this), z, isFromSceneDialog(SelectSeatFragment.this), SelectSeatFragment.this);
        }

        @Override
        public void run() {
            boolean z;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this});
                return;
            }
            // The flag is true only when the page data exists, has a user, that user is
            // movieDateLeader, and the page is YueYing. The null checks must stay ahead of the
            // field reads, because any missing link yields false instead of throwing.
            if (getSeatPageMo(SelectSeatFragment.this) == null || getSeatPageMo(SelectSeatFragment.this).user == null || !getSeatPageMo(SelectSeatFragment.this).user.movieDateLeader || !SelectSeatFragment.isYueYingOf(SelectSeatFragment.this)) {
                z = false;
            } else {
                z = true;
            }
            // Opening the ordering page goes through ViewActionRunnable tied to the activity's
            // lifecycle, not through a direct call here.
            LifecycleRunnables.runOnLifecycle(SelectSeatFragment.this.getActivity(), new ViewActionRunnable(this, z));
        }

        // Entry point for the deferred action that opens the ordering page.
        public static void invokeBlockSeats(PageBlockTask task, boolean z) {
            task.blockSeatsAndOpenOrdering(z);
        }
    }

    public class ScheduleSeatCallback extends ImagesListener {

        private static transient ISurgeon $surgeonFlag;

        public ScheduleSeatCallback(Context context, StateChanger stateChanger) {
            super(context, stateChanger);
        }

        private void reportPageState(int i, String str, String str2) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                surgeon.surgeon$dispatch("3", new Object[]{this, i, str, str2});
                return;
            }
            // The reported API name depends on preview mode, so monitoring can tell the two
            // requests apart.
            String str3 = isPreviewOf(SelectSeatFragment.this) ? "mtop.film.mtopseatapi.previewscheduleseat" : "mtop.film.mtopseatapi.getscheduleseat";
            // Pages opened from the scene dialog report the fragment's own SPM and page name. All
            // others report the hosting activity's values.
            String pageSPM = isFromSceneDialog(SelectSeatFragment.this) ? SelectSeatFragment.this.getPageSPM() : SelectSeatFragment.this.getBaseActivity().getPageSPM();
            CorePageStateMonitor.Companion.report(i, str3, pageSPM, isFromSceneDialog(SelectSeatFragment.this) ? SelectSeatFragment.this.getUTPageName() : SelectSeatFragment.this.getBaseActivity().getUTPageName(), StringConcatUtils.concat(str, ""), str2);
        }

        // True when the response carries no seat map sections.
        @Override
        public boolean isDataEmpty(Object obj) {
            SeatPageMo seatPageMo2 = (SeatPageMo) obj;
            HallSeatMap hallSeatMap;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                return ((Boolean) surgeon.surgeon$dispatch("2", new Object[]{this, seatPageMo2})).booleanValue();
            }
            // A null page, a null hall map or an empty section list all count as empty data.
            if (seatPageMo2 == null || (hallSeatMap = seatPageMo2.hallSeatMap) == null || CollectionUtils6.isEmpty(hallSeatMap.sectionSeatMapList)) {
                return true;
            }
            return false;
        }

        @Override
        public void onDataLoaded(boolean z, Object obj) {
            SeatPageMo seatPageMo = (SeatPageMo) obj;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, z, seatPageMo});
                return;
            }
            PerfTimer.INSTANCE.record("选座页面，数据请求成功");
            if (UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                ((BaseActivity) SelectSeatFragment.this.getActivity()).dismissProgressDialog();
                // An empty section format map or a null page shows the empty state and reports
                // code 2. It returns before anything is stored, so the previously held page data
                // is left untouched.
                if (CollectionUtils6.isMapEmpty(SelectSeatFragment.getSectionFormatMap(SelectSeatFragment.this)) || seatPageMo == null) {
                    SelectSeatFragment.this.showState(getEmptyState());
                    reportPageState(2, "sectionFormatMap==null", "座位图加载失败");
                    return;
                }
                reportPageState(0, "", "");
                SelectSeatFragment.clearLotteryMixId(SelectSeatFragment.this, null);
                SelectSeatFragment.this.showState("CoreState");
                // This must run before the SeatPageInfoVo below is built, since that object is
                // constructed from getSeatPageMo rather than from the local argument.
                SelectSeatFragment.setSeatPageMo(SelectSeatFragment.this, seatPageMo);
                SelectSeatFragment selectSeatFragment = SelectSeatFragment.this;
                SelectSeatFragment.setSeatPageInfoVo(selectSeatFragment, new SeatPageInfoVo(SelectSeatFragment.getSeatPageMo(selectSeatFragment)));
                SelectSeatFragment.getSeatPageInfoVo(SelectSeatFragment.this).format();
                SelectSeatFragment selectSeatFragment2 = SelectSeatFragment.this;
                selectSeatFragment2.updateUTPageProperties(selectSeatFragment2.getProperties());
                // Duang pages use hall style -1, and all others use 0. The status bar is set dark
                // only when the page is not Duang.
                SelectSeatFragment.this.setHallStyle(SelectSeatFragment.this.isDuang() ? -1 : 0);
                SelectSeatFragment selectSeatFragment3 = SelectSeatFragment.this;
                ImmersionStatusBar.setFragmentStatusBarDark(selectSeatFragment3, !selectSeatFragment3.isDuang());
                SelectSeatFragment selectSeatFragment4 = SelectSeatFragment.this;
                SelectSeatFragment.triggerInitMCardTips(selectSeatFragment4);
                SelectSeatFragment.triggerSetupView(SelectSeatFragment.this, seatPageMo, "");
                SelectSeatFragment selectSeatFragment5 = SelectSeatFragment.this;
                SelectSeatFragment.triggerInitTipMessageListView(selectSeatFragment5, seatPageMo.tipMessageItemList);
                SelectSeatFragment.this.initSeatStateView();
                SelectSeatFragment selectSeatFragment6 = SelectSeatFragment.this;
                SelectSeatFragment.triggerResetBottomPanel(selectSeatFragment6, selectSeatFragment6.layoutView, SelectSeatFragment.isTuodanOf(SelectSeatFragment.this));
                SelectSeatFragment.triggerResetPricePanel(SelectSeatFragment.this);
                SelectSeatFragment selectSeatFragment7 = SelectSeatFragment.this;
                SelectSeatFragment.triggerInitCityPassBanner(selectSeatFragment7);
                // VipSpecial pages reset the theme seat indicator map and refresh the indicator.
                // The next branch also drops their theme seat table map, while other pages redraw
                // the seat table bitmap.
                if (SelectSeatFragment.isVipSpecialOf(SelectSeatFragment.this)) {
                    SelectSeatFragment selectSeatFragment8 = SelectSeatFragment.this;
                    SelectSeatFragment.clearThemeSeatIndicatorMap(selectSeatFragment8, null);
                    SelectSeatFragment.this.updateSeatIndicator();
                }
                if (SelectSeatFragment.isVipSpecialOf(SelectSeatFragment.this)) {
                    SelectSeatFragment selectSeatFragment9 = SelectSeatFragment.this;
                    SelectSeatFragment.clearThemeSeatTableMap(selectSeatFragment9, null);
                } else {
                    SelectSeatFragment selectSeatFragment10 = SelectSeatFragment.this;
                    SelectSeatFragment.triggerUpdateSeatTableBitmap(selectSeatFragment10);
                }
                // A missing schedule or an unsupported type ends in an alert whose button uses
                // BackPressClickListener. All order checks and dialogs in the other branch are
                // skipped.
                if (seatPageMo.schedule == null || !seatPageMo.schedule.isSupportType()) {
                    SelectSeatFragment.this.getBaseActivity().alert(null, context.getString(R.string.error_system_failure), context.getString(R.string.known), new BackPressClickListener(this));
                } else {
                    // The unpaid order check is told to skip for YueYing pages, and the VIP flags
                    // are set before any check below can run.
                    SelectSeatFragment.getCheckOrderUtil(SelectSeatFragment.this).setSkipUnpaidCheck(SelectSeatFragment.isYueYingOf(SelectSeatFragment.this));
                    SelectSeatFragment.getCheckOrderUtil(SelectSeatFragment.this).setVipFlags(SelectSeatFragment.isVipSpecialOf(SelectSeatFragment.this), SelectSeatFragment.this.getIsFullSeat());
                    // Each load takes only one branch: the area tip, the VipSpecial dialog or the
                    // unpaid order check. The area tip shows only while the stored flag is still
                    // true (it defaults to true) and is cleared right after posting, so it appears
                    // at most once while that stored value persists.
                    if (SelectSeatFragment.isAreaOf(SelectSeatFragment.this) && MovieCacheSet.getDefault().getBoolean("ShowAreaTipDialog", true)) {
                        // Posted to the handler rather than run inline, so the dialog opens after
                        // the rest of this callback finishes.
                        SelectSeatFragment.this.mHandler.post(new SelectSeatFragment$SeatPageListener$2(this));
                        MovieCacheSet.getDefault().putBoolean("ShowAreaTipDialog", false);
                    } else if (SelectSeatFragment.isVipSpecialOf(SelectSeatFragment.this)) {
                        SelectSeatFragment.triggerShowVipNewDialog(SelectSeatFragment.this);
                    } else {
                        SelectSeatFragment.getCheckOrderUtil(SelectSeatFragment.this).checkUnpaidOrder(SelectSeatFragment.this.getBaseActivity(), SelectSeatFragment.getSeatPageMo(SelectSeatFragment.this), SelectSeatFragment.getCheckListener(SelectSeatFragment.this), SelectSeatFragment.this);
                    }
                }
                // The movie date id is kept only on participation pages.
                if (!SelectSeatFragment.isParticipationOf(SelectSeatFragment.this)) {
                    SelectSeatFragment.clearMovieDateId(SelectSeatFragment.this, null);
                }
                // The theme is queried with the schedule's own showId only when no show id is
                // held, meaning an empty value or the "-1" literal. A null schedule skips the
                // query.
                if (TextUtils.isEmpty(SelectSeatFragment.getShowId2(SelectSeatFragment.this)) || "-1".equals(SelectSeatFragment.getShowId2(SelectSeatFragment.this))) {
                    SeatPageScheduleVo seatPageScheduleVo = seatPageMo.schedule;
                    if (seatPageScheduleVo != null) {
                        SelectSeatFragment selectSeatFragment11 = SelectSeatFragment.this;
                        SelectSeatFragment.triggerQuerySeatTheme(selectSeatFragment11, seatPageScheduleVo.showId);
                    }
                }
            }
        }

        @Override
        protected StateInfo getEmptyState() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return (StateInfo) surgeon.surgeon$dispatch("5", new Object[]{this});
            }
            ((BaseActivity) SelectSeatFragment.this.getActivity()).dismissProgressDialog();
            StateInfo stateInfo = new StateInfo("EmptyState");
            stateInfo.title = "座位图加载失败";
            stateInfo.subtitle = "请检查网络后，刷新重试";
            stateInfo.buttonText = context.getString(R.string.error_network_btn);
            return stateInfo;
        }

        @Override
        public StateInfo getErrorState(int i, String str) {
            StateInfo stateInfo;
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                return (StateInfo) surgeon.surgeon$dispatch("6", new Object[]{this, i, str});
            } else if (isDefaultError(i, str)) {
                return super.getErrorState(i, str);
            } else {
                // Code 58001 uses the server message as the title, with an empty string when it is
                // missing, and shows no subtitle. Other errors that are not default get fixed text
                // and a refresh button.
                if (i != 58001) {
                    stateInfo = new StateInfo("ExceptionState");
                    stateInfo.title = "座位图加载失败";
                    stateInfo.subtitle = "请检查网络后，刷新重试";
                    stateInfo.buttonText = "刷新";
                } else {
                    if (TextUtils.isEmpty(str)) {
                        str = "";
                    }
                    stateInfo = new StateInfo("ExceptionState");
                    stateInfo.title = str;
                    stateInfo.buttonText = context.getString(R.string.error_network_btn);
                }
                return stateInfo;
            }
        }

        @Override
        public void onRetry() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "7")) {
                surgeon.surgeon$dispatch("7", new Object[]{this});
            } else {
                SelectSeatFragment.this.requestData();
            }
        }

        @Override
        public void onFail(int i, int i2, String str) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                surgeon.surgeon$dispatch("1", new Object[]{this, i, i2, str});
                return;
            }
            // The parent handles the failure first. The report, which uses i2 as its code text,
            // and the dialog dismissal then happen only while the fragment is attached.
            super.onFail(i, i2, str);
            if (UiUtils.isFragmentAttached(SelectSeatFragment.this)) {
                reportPageState(2, StringConcat.concat(i2, ""), str);
                ((BaseActivity) SelectSeatFragment.this.getActivity()).dismissProgressDialog();
            }
        }
    }
}
