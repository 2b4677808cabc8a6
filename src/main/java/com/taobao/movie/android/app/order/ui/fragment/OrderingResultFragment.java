/*
 * Hosts the order-result screen: the presenter pushes data in through the view callbacks, and this
 * fragment turns it into recycler items for the festival card, the banner, the lucky-draw and
 * scratch-lottery items and their results. User events on those items go back to the presenter as
 * reward queries. The answers come back through showRewardResult, showEmptyStatus or
 * showErrorStatus. In the scene-dialog mode, a five-second countdown in the title bar closes the
 * host activity unless the user closes it first. Each method first checks the instrumentation hook
 * and returns early when it handles the call.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Typeface;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecycleItem;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.common.widget.ScratchViewDialog;
import com.taobao.movie.android.app.home.simplified.SimplifiedBusinessActivity;
import com.taobao.movie.android.app.order.ui.item.LotteryDrawItem;
import com.taobao.movie.android.app.order.ui.item.LuckDrawItem;
import com.taobao.movie.android.app.order.ui.item.LuckDrawResultItem;
import com.taobao.movie.android.app.presenter.order.OrderingResultBasePresenter;
import com.taobao.movie.android.common.constants.AdvertiseCode;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.MToolBar;
import com.taobao.movie.android.commonui.widget.OrderingResultItemDecoration;
import com.taobao.movie.android.integration.order.model.RewardResultMo;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.oscar.uiInfo.QueryAdvertiseInfo;
import com.taobao.movie.android.integration.product.model.FilmFestivalItem;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketMo;
import com.taobao.movie.android.trade.R;

import java.util.List;
import java.util.Properties;

import com.taobao.movie.android.app.ui.common.BannerItem;
import unnamed.CalendarHintDialog;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.FestivalOrderingResultPresenter;
import unnamed.Logger4;
import unnamed.OrderJumpHelper;
import unnamed.PageRouter2;
import unnamed.PreferenceHelper;
import unnamed.RegionInfoProxy;
import unnamed.ResourceUtils;
import unnamed.SimplifiedTitleBarHelper;
import unnamed.StringBuilderUtil2;
import unnamed.TrackLogger;
import unnamed.UiUtils;
import unnamed.UtTracker;

/**
 * Extends the base result fragment, whose presenter, adapter, adapterUtil, recyclerView and
 * mTitleBar fields are used throughout. Most methods are callbacks the presenter or the item
 * listeners invoke.
 */
public class OrderingResultFragment extends OrderingResultBaseFragment {
    /**
     * Hook checked at the top of each method. When InstrumentAPI.support reports the given key,
     * the call goes to surgeon$dispatch and the normal body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Height-to-width ratio applied to the banner's content width in getBannerRatio.
     */
    protected static final float RATIO = 0.353125f;
    protected static final float SPRING_RATIO_2020 = 0.43874645f;

    /**
     * Created once in initToolBar, only in scene-dialog mode. It is cancelled by the close button
     * and in onDetach, so a pending onFinish cannot close the activity after the user has already
     * acted or the fragment is gone.
     */
    private CountDownTimer mCountDownTimer;
    private int maxHeight;
    private int scrollY;

    /**
     * Passed to each ScratchViewDialog. Once the user has scratched, the callback sets it to
     * false, so later dialogs receive false.
     */
    private Boolean needShow = true;
    /**
     * Last reward answer for the scratch lottery. It is replayed when the lottery item is tapped
     * again after its dialog has already been shown.
     */
    private RewardResultMo lotteryResult = null;
    /**
     * Set by the first showLoteryDialog call. Afterwards, taps on the lottery item reopen the
     * dialog with lotteryResult instead of querying the presenter again.
     */
    private boolean isAlreadyShow = false;

    /**
     * Only a SimplifiedBusinessActivity host is closed. With any other host this does nothing, so
     * the timer and close button have no effect there.
     */
    private void closeActivityInSceneDialog() {
        ISurgeon surgeon = $surgeonFlag;
        // Standard hook gate, repeated in every method below: a supported key means the dispatcher
        // handles the call and the local body does not run.
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this});
            return;
        }
        FragmentActivity activity = getActivity();
        if (activity instanceof SimplifiedBusinessActivity) {
            ((SimplifiedBusinessActivity) activity).closeActivity();
        }
    }

    @Override
    public void onConfigurationChanged(Configuration configuration) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, configuration});
            return;
        }
        super.onConfigurationChanged(configuration);
        // Every existing decoration is removed before one fresh decoration is added. Without the
        // loop, each configuration change would stack another spacing decoration and grow the
        // gaps.
        while (recyclerView.getItemDecorationCount() > 0) {
            recyclerView.removeItemDecorationAt(0);
        }
        recyclerView.addItemDecoration(getDecoration());
        // Rebinds all items so they relayout with the new configuration and decoration.
        recyclerView.getAdapter().notifyDataSetChanged();
    }

    @Override
    public void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, bundle});
            return;
        }
        super.onCreate(bundle);
        // The UT page name is switched only for the floating scene-dialog flow. The normal page
        // keeps the base class's tracking setup.
        if (presenter.isFromSceneDialog()) {
            //加浮层的情况下，设置UT
            setUTPageEnable(true);
            setUTPageName("Page_MVFloatOrderResult");
        }
    }

    @Override
    public void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        super.onDestroy();
        // The presenter is told after super.onDestroy, so it can drop its view reference and stop
        // delivering callbacks to a destroyed fragment.
        presenter.onViewDestroyed();
    }

    @Override
    public void onResume() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onResume();
    }

    @Override
    public OrderingResultBasePresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (OrderingResultBasePresenter) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // The fragment's arguments, set through getInstance, are the presenter's only input here.
        return new FestivalOrderingResultPresenter(getArguments());
    }

    @Override
    public void gotoOrderDetail(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, str});
            return;
        }
        // The scene-dialog flag is forwarded, so the detail page opens in the matching mode. It is
        // false when no presenter exists, although the next line still reads the presenter's order
        // id.
        boolean z = presenter != null && ((OrderingResultBasePresenter) presenter).isFromSceneDialog();
        OrderJumpHelper.openOrderDetailPage(getBaseActivity(), presenter.getOrderingResultMo().tbOrderId, false, z);
        // Records the detail-button click under the given preference keys on the shared tracker.
        PreferenceHelper.putPreference(UtTracker.instance, "Detail_Button", "toparea.dticket", true);
    }

    @Override
    public void gotoMyCalendar(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, str});
            return;
        }
        OrderJumpHelper.openFilmFestival(getBaseActivity(), str);
        onUTButtonClick("show_schedule_click");
    }

    @Override
    public void showFilmFestivalItem(boolean z, FilmFestivalItem filmFestivalItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, new Boolean(z), filmFestivalItem});
            return;
        }
        // True shows or refreshes the festival card. False removes it.
        if (z) {
            List itemsOfType = adapter.getItemsOfType(OrderResultFestivalItem.class);
            // The first call creates and appends the card. Later calls update the existing card in
            // place and notify only its position, which avoids a full rebind.
            if (itemsOfType == null || itemsOfType.size() == 0) {
                // Clears any stale festival item before appending. When the list is empty this
                // removal has nothing to remove.
                adapter.removeItem(OrderResultFestivalItem.class);
                adapterUtil.addItem(new OrderResultFestivalItem(filmFestivalItem, onItemEventListener));
            } else {
                ((OrderResultFestivalItem) itemsOfType.get(0)).updateData(filmFestivalItem);
                adapter.notifyItemChanged(adapter.indexOfRecycleItem((RecycleItem) itemsOfType.get(0)));
            }
            onUTButtonClick("show_schedule_click");
            return;
        }
        adapter.removeItem(OrderResultFestivalItem.class);
    }

    @Override
    public void showMyCalendarHint(FilmFestivalItem filmFestivalItem) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, filmFestivalItem});
            return;
        }
        // Ticket info is filled only when an item is given. With null, the dialog is shown with
        // its defaults.
        CalendarHintDialog calendarHintDialog = new CalendarHintDialog(getActivity());
        if (filmFestivalItem != null) {
            calendarHintDialog.setTicketInfo(filmFestivalItem.movieName, filmFestivalItem.ticketCount, filmFestivalItem.festivalPic);
        }
        calendarHintDialog.setOnActionClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            public void onClick(View view) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                ((OrderingResultBasePresenter) presenter).refreshBottomBar();
            }
        });
        // The dialog is shown only while the fragment is attached, so a late presenter callback
        // does not open a dialog on a detached screen.
        if (UiUtils.isFragmentAttached(this)) {
            calendarHintDialog.show();
        }
    }

    @Override
    public void showPaymentResultRights(TinyRedPacketMo tinyRedPacketMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, tinyRedPacketMo});
            return;
        }
        // The banner index is read again after the old item is removed. A new draw item goes just
        // above the banner, or at the end when there is no banner.
        int indexOfItem = adapter.indexOfItem(BannerItem.class);
        if (tinyRedPacketMo != null && tinyRedPacketMo.drawRewards != null) {
            // bizTag picks the item type. PAYMENT_SYNTHESIS gives a lucky-draw item,
            // PAYMENT_SCRATCH gives a scratch-lottery item, and any other tag adds nothing, though
            // the list is still refreshed.
            if ("PAYMENT_SYNTHESIS".equals(tinyRedPacketMo.bizTag)) {
                LuckDrawItem luckDrawItem = new LuckDrawItem(tinyRedPacketMo, paymentListener, "tickets");
                // The old item of the same type is removed first, so repeated calls keep a single
                // draw item.
                adapter.removeItem(LuckDrawItem.class);
                indexOfItem = adapter.indexOfItem(BannerItem.class);
                if (indexOfItem >= 0) {
                    adapter.insertItem(indexOfItem, luckDrawItem);
                } else {
                    adapter.addItem(luckDrawItem);
                }
            } else if ("PAYMENT_SCRATCH".equals(tinyRedPacketMo.bizTag)) {
                LotteryDrawItem lotteryDrawItem = new LotteryDrawItem(tinyRedPacketMo, paymentListener, "tickets");
                adapter.removeItem(LotteryDrawItem.class);
                indexOfItem = adapter.indexOfItem(BannerItem.class);
                if (indexOfItem >= 0) {
                    adapter.insertItem(indexOfItem, lotteryDrawItem);
                } else {
                    adapter.addItem(lotteryDrawItem);
                }
            }
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public void showErrorStatus(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, str});
            return;
        }
        // A failed reward query resets the lucky-draw item's choice so the user can pick again.
        // The scratch lottery instead opens its dialog with no reward and the error text.
        if (adapter != null && adapter.indexOfItem(LuckDrawItem.class) >= 0) {
            ((LuckDrawItem) adapter.getItem(adapter.indexOfItem(LuckDrawItem.class))).resetSelection();
        } else if (adapter != null && adapter.indexOfItem(LotteryDrawItem.class) >= 0) {
            showLoteryDialog(null, str);
        }
    }

    @Override
    public void showEmptyStatus(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this, str});
            return;
        }
        // An empty answer replaces the draw item with a result item carrying a null reward and the
        // literal "0". As elsewhere, it goes above the banner or at the end.
        if (adapter != null && adapter.indexOfItem(LuckDrawItem.class) >= 0) {
            adapter.removeItem(LuckDrawItem.class);
            LuckDrawResultItem luckDrawResultItem = new LuckDrawResultItem(null, null, "0", "tickets");
            int indexOfItem = adapter.indexOfItem(BannerItem.class);
            if (indexOfItem >= 0) {
                adapter.insertItem(indexOfItem, luckDrawResultItem);
            } else {
                adapter.addItem(luckDrawResultItem);
            }
        } else if (adapter != null && adapter.indexOfItem(LotteryDrawItem.class) >= 0) {
            // For the lottery, an empty answer opens the scratch dialog with no reward and the
            // message.
            showLoteryDialog(null, str);
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public boolean onRefresh(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            return ((Boolean) surgeon.surgeon$dispatch("17", new Object[]{this, new Boolean(z)})).booleanValue();
        }
        // Always returns false, so no refresh is started from here.
        return false;
    }

    @Override
    public void showRewardResult(RewardResultMo rewardResultMo, String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, rewardResultMo, str});
            return;
        }
        // The lucky-draw branch always removes the draw item, but adds the result item only when a
        // reward object came back. A null reward leaves neither item in the list.
        if (adapter != null && adapter.indexOfItem(LuckDrawItem.class) >= 0) {
            adapter.removeItem(LuckDrawItem.class);
            LuckDrawResultItem luckDrawResultItem = new LuckDrawResultItem(rewardResultMo, null, str, "tickets");
            int indexOfItem = adapter.indexOfItem(BannerItem.class);
            if (rewardResultMo != null) {
                if (indexOfItem >= 0) {
                    adapter.insertItem(indexOfItem, luckDrawResultItem);
                } else {
                    adapter.addItem(luckDrawResultItem);
                }
            }
        } else if (adapter != null && adapter.indexOfItem(LotteryDrawItem.class) >= 0) {
            // The answer is stored before the dialog opens, so a later tap on the lottery item can
            // replay it without a new query.
            this.lotteryResult = rewardResultMo;
            showLoteryDialog(rewardResultMo, str);
        }
        adapter.notifyDataSetChanged();
    }

    public void showLoteryDialog(final RewardResultMo rewardResultMo, final String str) {
        RewardResultMo.RewardBean rewardBean;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this, rewardResultMo, str});
            return;
        }
        // The lottery item is first switched to its result state. The dialog still opens when no
        // lottery item is present.
        if (adapter != null && adapter.indexOfItem(LotteryDrawItem.class) >= 0) {
            ((LotteryDrawItem) adapter.getItem(adapter.indexOfItem(LotteryDrawItem.class))).showLotteryResult();
            adapter.notifyDataSetChanged();
        }
        // Set even when the reward is null, so after any dialog, further taps replay lotteryResult
        // instead of querying again.
        this.isAlreadyShow = true;
        // Only the first reward is shown. A null result, null list or empty list gives a null
        // bean, which the dialog receives as is.
        if (rewardResultMo == null || rewardResultMo.rewards == null || rewardResultMo.rewards.size() <= 0) {
            rewardBean = null;
        } else {
            rewardBean = rewardResultMo.rewards.get(0);
        }
        ScratchViewDialog scratchViewDialog = new ScratchViewDialog(getActivity(), rewardBean, this.needShow, new ScratchViewDialog.ScratchCallback() {
            private static transient ISurgeon $surgeonFlag;

            public void hasScratch() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                    return;
                }
                // Once scratched, later dialogs receive false for needShow.
                OrderingResultFragment.this.needShow = false;
            }
        }, str, "tickets");
        // As with the calendar hint, the dialog is shown only while the fragment is attached.
        if (UiUtils.isFragmentAttached(this)) {
            scratchViewDialog.show();
        }
    }

    /**
     * Banner taps are routed to handleBannerClick, which expects obj to be the tapped banner's
     * Integer index.
     */
    protected RecyclerExtDataItem.OnItemEventListener<QueryAdvertiseInfo> bannerListener =
            (i, queryAdvertiseInfo, obj) -> handleBannerClick(i, queryAdvertiseInfo, obj);
    /**
     * Listener handed to the lucky-draw and lottery items. It turns their selection events into
     * reward queries, passing mode 1 for event 159 and mode 2 for event 160.
     */
    protected RecyclerExtDataItem.OnItemEventListener<TinyRedPacketMo> paymentListener = new RecyclerExtDataItem.OnItemEventListener<TinyRedPacketMo>() {
        private static transient ISurgeon $surgeonFlag;

        public boolean onEvent(int i, TinyRedPacketMo tinyRedPacketMo, Object obj) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "1")) {
                return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, new Integer(i), tinyRedPacketMo, obj})).booleanValue();
            }
            boolean z = true;
            // Only events 159 and 160 with a String payload act. The payload is used as the
            // lotteryMixId for tracking and for the query. Any other event or payload falls
            // through unchanged.
            if (i != 159) {
                if (i == 160 && obj != null && (obj instanceof String)) {
                    // After the scratch dialog has been shown once, a tap tracks a go-to-detail
                    // click and reopens the dialog with the stored result instead of querying.
                    if (OrderingResultFragment.this.isAlreadyShow) {
                        OrderingResultFragment.this.onUTButtonClick("Scratch_Rights_Item_Goto_Detail", "lotteryMixId", obj.toString(), "orderType", "tickets");
                        OrderingResultFragment orderingResultFragment = OrderingResultFragment.this;
                        orderingResultFragment.showLoteryDialog(orderingResultFragment.lotteryResult, obj.toString());
                    } else {
                        OrderingResultFragment.this.onUTButtonClick("Scratch_Rights_Item_Choose", "lotteryMixId", obj.toString(), "orderType", "tickets");
                        ((OrderingResultBasePresenter) presenter).queryRewardResult(obj.toString(), 2);
                    }
                }
            } else if (obj != null && (obj instanceof String)) {
                OrderingResultFragment.this.onUTButtonClick("Lucky_Draw_Rights_Item_Choose_Me", "lotteryMixId", obj.toString(), "orderType", "tickets");
                ((OrderingResultBasePresenter) presenter).queryRewardResult(obj.toString(), 1);
            }
            // Always true, for handled and ignored events alike.
            return z;
        }
    };

    @Override
    public void onDetach() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this});
            return;
        }
        // The timer is cancelled before detaching, so its onFinish cannot try to close an activity
        // the fragment has left.
        CountDownTimer countDownTimer = this.mCountDownTimer;
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        super.onDetach();
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this, view, bundle});
            return;
        }
        super.initViewContent(view, bundle);
        toolBar = (MToolBar) view.findViewById(R.id.toolbar);
        initToolBar(toolBar);
        // Sets up the title bar fade for this fragment, passing 100 and true to the shared helper.
        UiUtils.fadeTitleBarForFragmentFlagged(this, toolBar, 100.0f, true);
    }

    @Override
    public void initToolBar(MToolBar mToolBar) {
        int c;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, mToolBar});
        } else if (mToolBar != null) {
            getBaseActivity().setSupportActionBar(mToolBar);
            mTitleBar = (MTitleBar) mToolBar.findViewById(R.id.titlebar);
            // Scene-dialog mode gets the simplified title bar, a close button, a 55dp bar and the
            // auto-close countdown. Other flows get the standard title styling below.
            if (presenter != null && ((OrderingResultBasePresenter) presenter).isFromSceneDialog()) {
                SimplifiedTitleBarHelper.INSTANCE.setupTitleBar(getActivity(), mTitleBar, new View.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    public void onClick(View view) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, view});
                            return;
                        }
                        // Stops the countdown before closing, so onFinish cannot call close a
                        // second time.
                        if (OrderingResultFragment.this.mCountDownTimer != null) {
                            OrderingResultFragment.this.mCountDownTimer.cancel();
                        }
                        OrderingResultFragment.this.closeActivityInSceneDialog();
                    }
                });
                c = DensityUtil4.dp2px(55.0f);
                // The null check keeps one timer per fragment, even if initToolBar runs again.
                if (this.mCountDownTimer == null) {
                    this.mCountDownTimer = new CountDownTimer(5000, 1000) {

                        private static transient ISurgeon $surgeonFlag;

                        public void onFinish() {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "2")) {
                                surgeon.surgeon$dispatch("2", new Object[]{this});
                                return;
                            }
                            OrderingResultFragment.this.closeActivityInSceneDialog();
                        }

                        public void onTick(long j) {
                            ISurgeon surgeon = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon, "1")) {
                                surgeon.surgeon$dispatch("1", new Object[]{this, new Long(j)});
                                return;
                            }
                            // Remaining milliseconds are turned into whole seconds rounded up by
                            // adding one. For example, j=4999 gives 4+1=5, j=3998 gives 4, and
                            // j=999 gives 1, so the title counts 5 down to 1 before onFinish.
                            int i = (int) ((j / 1000) + 1);
                            OrderingResultFragment.this.mTitleBar.setTitle(i + "秒后关闭");
                        }
                    }.start();
                }
            } else {
                // Standard flow: a bold 17dp black title with the right button hidden.
                mToolBar.setType(1);
                int color = ResourceUtils.getColor(R.color.color_tpp_primary_black);
                Typeface typeface = Typeface.DEFAULT_BOLD;
                TypedValue typedValue = new TypedValue();
                // The bar height comes from the resolved theme attribute, converted to pixels.
                // When the theme does not define it, 56dp is used.
                if (getContext().getTheme().resolveAttribute(16843499, typedValue, true)) {
                    c = TypedValue.complexToDimensionPixelSize(typedValue.data, getResources().getDisplayMetrics());
                } else {
                    c = DensityUtil4.dp2px(56.0f);
                }
                mTitleBar.setTitle(getString(R.string.ordering_result_page_title));
                mTitleBar.setRightButtonVisable(8);
                TextView titleTextView = mTitleBar.getTitleTextView();
                if (titleTextView != null) {
                    titleTextView.setTypeface(typeface);
                    titleTextView.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 17.0f);
                    titleTextView.setTextColor(color);
                }
            }
            // Both branches assign c, so the title bar's height is always set here from the chosen
            // value.
            ViewGroup.LayoutParams layoutParams = mTitleBar.getLayoutParams();
            layoutParams.height = c;
            mTitleBar.setLayoutParams(layoutParams);
        }
    }

    /**
     * obj must be an Integer index into returnValue. A wrong type, bad index or missing data
     * throws inside the try, is logged, and skips routing and banner tracking. The generic Banner
     * click event is still sent, and the method returns true.
     */
    private boolean handleBannerClick(int i, QueryAdvertiseInfo queryAdvertiseInfo, Object obj) {
        try {
            // Routes by actionUrl, with deeplinkUrl as the fallback, both taken from the tapped
            // banner.
            PageRouter2.handleUrlWithFallback(getActivity(), queryAdvertiseInfo.returnValue.get(((Integer) obj).intValue()).actionUrl, queryAdvertiseInfo.returnValue.get(((Integer) obj).intValue()).deeplinkUrl);
            TrackLogger.trackBannerClick(RegionInfoProxy.INSTANCE.getCityCode(), AdvertiseCode.ORDER_PAY_SUCCESS_BANNER.toString(), queryAdvertiseInfo.returnValue.get(((Integer) obj).intValue()).id);
        } catch (Exception e) {
            Logger4.d("OrderingResultFragment", e);
        }
        UtTracker utTracker = UtTracker.instance;
        utTracker.newClickEvent().setControlName("Banner").send();
        return true;
    }

    private float getBannerRatio() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return ((Float) surgeon.surgeon$dispatch("2", new Object[]{this})).floatValue();
        }
        // Scales RATIO by the content width over the full width, because the banner is inset by
        // 24dp. Example: width 1080px with 24dp = 72px gives (1008 * 0.353125) / 1080 ≈ 0.3296.
        return (((float) (DensityUtil4.getScreenWidth() - DensityUtil4.dp2px(24.0f))) * RATIO) / ((float) DensityUtil4.getScreenWidth());
    }

    @Override
    public void showBanner(List<BannerMo> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, list});
            return;
        }
        // Any old banner is removed first. A null or empty list therefore leaves no banner, while
        // a non-empty list replaces it, so there is never more than one.
        adapter.removeItem(BannerItem.class);
        if (!CollectionUtils6.isEmpty(list)) {
            QueryAdvertiseInfo queryAdvertiseInfo = new QueryAdvertiseInfo();
            queryAdvertiseInfo.returnValue = list;
            // The exposure event is reported for the first banner only, and only when it is
            // non-null. The whole list is still handed to the banner item.
            BannerMo bannerMo = list.get(0);
            if (bannerMo != null) {
                UtTracker.instance.newExposureEvent().setEventName("ORDER_PAY_SUCCESS_BANNER_SHOW").addArg("bannerId", StringBuilderUtil2.createBuilder("").append(bannerMo.id).toString()).addArg("bannerTitle", bannerMo.title).addArg("dispatch_id", bannerMo.getDispatchId()).addArg("dispatch_system", bannerMo.comboDispatchSystem).report();
            }
            // Appended through adapterUtil. Draw items inserted later look up the banner's index
            // and go just above it.
            adapterUtil.addItem(new BannerItem(queryAdvertiseInfo, this.bannerListener, getBannerRatio()));
        }
        adapter.notifyDataSetChanged();
    }

    @Override
    public RecyclerView.ItemDecoration getDecoration() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (RecyclerView.ItemDecoration) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Spacing decoration of 9dp. It is also rebuilt on each configuration change.
        return new OrderingResultItemDecoration(DensityUtil4.dp2px(9.0f));
    }

    @Override
    public Properties getProperties() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            return (Properties) surgeon.surgeon$dispatch("28", new Object[]{this});
        }
        // Returns an empty set unless the presenter exists, the flow is the scene dialog and a
        // show id is present. In that case it carries show_id.
        Properties properties = new Properties();
        if (presenter != null) {
            if (((OrderingResultBasePresenter) presenter).isFromSceneDialog()) {
                String showId = presenter.getShowId();
                if (presenter.getShowId() != null) {
                    properties.setProperty("show_id", showId);
                }
            }
        }
        return properties;
    }

    @Override
    public void showProgressDialog(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "25")) {
            surgeon.surgeon$dispatch("25", new Object[]{this, str});
        } else if (getBaseActivity() != null && !getBaseActivity().isFinishing()) {
            getBaseActivity().showProgressDialog(str);
        }
    }

    @Override
    public void dismissProgressDialog() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this});
        } else if (getBaseActivity() != null && !getBaseActivity().isFinishing()) {
            getBaseActivity().dismissProgressDialog();
        }
    }

    public void doArticleUT(ArticleResult articleResult) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this, articleResult});
            return;
        }
        // Forwards the article's fields to the tracker, with the fixed source value 6.
        TrackLogger.trackArticleItemClick(articleResult.id, articleResult.media, articleResult.favorCount, articleResult.commentCount, articleResult.type, 6);
    }

    public static OrderingResultFragment getInstance(Intent intent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return (OrderingResultFragment) surgeon.surgeon$dispatch("18", new Object[]{intent});
        }
        OrderingResultFragment orderingResultFragment = new OrderingResultFragment();
        // The intent's extras become the arguments that createPresenter later gives to the
        // presenter.
        orderingResultFragment.setArguments(intent.getExtras());
        return orderingResultFragment;
    }

    public static OrderingResultFragment getInstance(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (OrderingResultFragment) surgeon.surgeon$dispatch("19", new Object[]{bundle});
        }
        OrderingResultFragment orderingResultFragment = new OrderingResultFragment();
        // Same as the Intent overload, but the bundle is used directly as the arguments.
        orderingResultFragment.setArguments(bundle);
        return orderingResultFragment;
    }
}
