/*
 * Builds and runs one page of a date-paged schedule list: the fragment reads its page position
 * from its arguments, takes that day's model from the PageListModel its host supplied, and fills a
 * RecyclerView in a fixed order. That order is an activity banner item, then one row per schedule
 * or a single empty-state row, then a food sales block with a title, an optional food ticket row,
 * the first five goods and a "more" row that appends the rest. The host must call the chained
 * setters (listeners, ids, model, page operator) before the view is created, because onViewCreated
 * copies those fields into the items it builds. Once food goods exist, a scroll listener posts
 * IntHolder(1) or IntHolder(0) on EventBus to report whether the food or the schedule area is in
 * view; setNeedHandleScroll can mute it until the scroll next goes idle. Most methods first ask
 * InstrumentAPI whether $surgeonFlag supports their key and, if so, hand the call to
 * surgeon$dispatch and skip their own body.
 */
package com.taobao.movie.android.app.ui.schedule.fragment;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.dolores.time.TimeSyncer;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.listitem.recycle.PreLoadAdapter;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.ui.schedule.items.FilmScheduleActivityItem;
import com.taobao.movie.android.app.ui.schedule.items.FilmScheduleDataItem;
import com.taobao.movie.android.app.ui.schedule.items.FilmScheduleEmptyDataItem;
import com.taobao.movie.android.app.ui.schedule.items.FilmScheduleFoodTicketItem;
import com.taobao.movie.android.app.ui.schedule.items.FilmScheduleSaleActivityItem;
import com.taobao.movie.android.app.ui.schedule.items.FilmScheduleSaleMoreItem;
import com.taobao.movie.android.app.ui.schedule.items.FilmScheduleSaleTitleItem;
import com.taobao.movie.android.app.ui.schedule.items.FilmScheduleSalesItem;
import com.taobao.movie.android.app.ui.schedule.items.FilmScheduleSalesNumberTitleItem;
import com.taobao.movie.android.app.ui.schedule.listener.OnFilmChildOnClickListener;
import com.taobao.movie.android.app.ui.schedule.widget.ScheduleSalesContainer;
import com.taobao.movie.android.commonui.ScheduleActivityPopTip;
import com.taobao.movie.android.commonui.component.BaseFragment;
import com.taobao.movie.android.commonui.widget.DividerItemDecoration;
import com.taobao.movie.android.integration.order.model.Sale69Mo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageDailySchedulePageViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageNotifyBannerViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageOneDayScheduleViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.SchedulePageScheduleViewMo;
import com.taobao.movie.android.integration.oscar.viewmodel.response.SaleModule;
import com.taobao.movie.android.integration.oscar.viewmodel.response.ScheduleSaleItem;
import com.taobao.movie.android.integration.profile.model.TagVO;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.android.utils.DateUtils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.List;

import unnamed.DensityUtil4;
import unnamed.IntHolder;
import unnamed.CollectionUtils6;
import unnamed.ResourceUtils;
import com.taobao.movie.android.app.ui.schedule.event.ScheduleScrollToStickyEvent;
import unnamed.TipGuide;
import unnamed.UiUtils;

/**
 * Each instance shows one day's page, selected by the pos stored in its arguments; the list
 * contents are built once, in onViewCreated.
 */
public class SchedulePageListFragment extends BaseFragment {
    /**
     * Shared by every guarded method in this class; each method passes its own string key to
     * InstrumentAPI.support before deciding whether to run its body.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Bundle key that newInstance writes and onCreateView reads back into pos.
     */
    private static final String POS = "POS";
    /**
     * The activity and union card listeners are passed into the FilmScheduleActivityItem built in
     * onViewCreated, so they must be set through addAllOnItemClickListner before the view is
     * created.
     */
    private RecyclerExtDataItem.OnItemEventListener activityListener;
    private RecyclerExtDataItem.OnItemEventListener unionCardListener;
    private RecyclerExtDataItem.OnItemEventListener salesActivityListener;
    private OnFilmChildOnClickListener onItemClickListener;
    /**
     * showId, cinemaId and memberScore are copied onto type-13 banners and into the schedule and
     * activity items when the list is built.
     */
    private String showId;
    private String cinemaId;
    private int memberScore;
    /**
     * One-shot scroll target: scrollToPreFocusSchedule scrolls to it once and then resets it to an
     * empty string.
     */
    private String preFocusScheduleId;
    private CustomRecyclerAdapter adapter;
    private RecyclerView recyclerView;
    private LinearLayoutManager layoutManager;
    /**
     * Source of this page's data, read by pos; while it is null, onViewCreated adds no items and
     * the list stays empty.
     */
    private PageListModel<SchedulePageDailySchedulePageViewMo> model;
    private int pos;
    private View mContainer;
    private int tabContainerHeight;
    private MainPageOperator pageOperator;
    /**
     * Once this is set, showMemberDialog refuses to open another bubble, so this fragment instance
     * shows at most one.
     */
    public ScheduleActivityPopTip memberPopWindow = null;
    private Handler handler;
    /**
     * Refilled only when the sale block has activity entries; only its first entry can become a
     * FilmScheduleFoodTicketItem.
     */
    private List<SchedulePageNotifyBannerViewMo> activityFoodVos = new ArrayList<>();
    /**
     * When false, the scroll listener posts no section events; it is set back to true whenever
     * scrolling becomes idle.
     */
    private boolean needHandleScroll = true;
    /**
     * Holds the day's full goods list once onViewCreated replaces it with the model's saleList;
     * the first five are shown at once and the rest are appended by addMoreFoods.
     */
    private List<Sale69Mo> allGoodsList = new ArrayList<>();
    //点击了商品列表的监听
    private ScheduleSalesContainer.ISalesClick onSaleItemClickListener;
    /**
     * Taken from PreLoadAdapter.AdapterRegistry in onViewCreated so the list can reuse its
     * recycled view pool; released in onDestroyView.
     */
    private PreLoadAdapter preLoadAdapter;
    public SchedulePageListFragment() {

    }

    //==================================添加小卖相关=========================================

    private void addFoodSaleItem(Sale69Mo sale69Mo, boolean isShowTop) {
        // If InstrumentAPI reports support for key "4", surgeon$dispatch receives the arguments
        // and the rest of the method is skipped; the other guarded methods follow the same pattern
        // with their own keys.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, sale69Mo, isShowTop});
            return;
        }
        if (adapter == null) {
            return;
        }
        FilmScheduleSalesItem item = new FilmScheduleSalesItem(sale69Mo, onSaleItemClickListener, isShowTop);
        adapter.addItemAt(item, true);
    }

    /**
     * Expands the goods block: removes the "more" row first, then appends every goods item after
     * the fifth. Numbering continues from the 1 to 5 assigned in onViewCreated. For example, with
     * 8 goods the sublist holds positions 5 to 7, which get indices 6, 7 and 8 and isShowTop flags
     * false, false and true.
     */
    private void addMoreFoods() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        int index = 6;
        adapter.removeItemsOfType(FilmScheduleSaleMoreItem.class, true);
        // With five or fewer goods there is nothing to append, but the "more" row has still been
        // removed.
        if (allGoodsList.size() <= 5) {
            return;
        }
        List<Sale69Mo> list = allGoodsList.subList(5, allGoodsList.size());

        for (int i = 0; i < list.size(); i++) {
            list.get(i).index = index++;
            // Only the final appended row gets isShowTop set to true.
            addFoodSaleItem(list.get(i), i < list.size() - 1 ? false : true);
        }
    }

    /**
     * Click action for the empty-state row when layoutType is 2 and the day has disableEndorse
     * set; it only shows a toast and stays on the current page.
     */
    private void showExpiredFoodToast(View v) {
        if(pageOperator!=null){
            pageOperator.toast("该日期小食已过期，不可改签");
        }
    }


    /**
     * 去下一页
     */
    private void switchToNextPage(View v) {
        if(pageOperator!=null)pageOperator.switchTo(pos + 1);
    }

    private void switchToNextPageAfterNotice(View v) {
        if(pageOperator!=null)pageOperator.switchTo(pos + 1);
    }

    private void switchToNextPageFromFooter(View v) {
        if(pageOperator!=null)pageOperator.switchTo(pos + 1);
    }

    /**
     * Click callback given to the "more" row; it expands the remaining goods in place.
     */
    private void loadMoreFoods() {

        addMoreFoods();

    }

    /**
     * Puts pos into the arguments bundle instead of a field, so onCreateView can read it back from
     * getArguments().
     */
    public static SchedulePageListFragment newInstance(int pos) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (SchedulePageListFragment) surgeon.surgeon$dispatch("1", new Object[]{pos});
        }
        SchedulePageListFragment fragment = new SchedulePageListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(POS, pos);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Finds each schedule whose id equals scheduleId, scrolls the list to that row's adapter index
     * and posts ScheduleScrollToStickyEvent. The loop does not stop at the first match, so each
     * match scrolls and posts, and the last one decides the final position.
     */
    private void scrollToPreFocusSchedule(String scheduleId, SchedulePageOneDayScheduleViewMo oneDayScheduleViewMo) {

        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, scheduleId, oneDayScheduleViewMo});
            return;
        }
        // With an empty id, a missing day or no schedules, the method returns before clearing
        // preFocusScheduleId.
        if (TextUtils.isEmpty(scheduleId) || oneDayScheduleViewMo == null || CollectionUtils6.isEmpty(oneDayScheduleViewMo.scheduleVos)) {
            return;
        }
        for (SchedulePageScheduleViewMo mo : oneDayScheduleViewMo.scheduleVos) {
            if (TextUtils.equals(mo.scheduleId, scheduleId)) {
                // The offset comes from the adapter's data lookup, so it counts the activity row
                // above the schedules when that row is present.
                int offset = adapter.indexOfData(mo);
                recyclerView.scrollToPosition(offset);
                EventBus.getDefault().post(new ScheduleScrollToStickyEvent());
            }
        }
        // Cleared after a search has run, matched or not, so rebuilding the view will not jump to
        // the same schedule again.
        preFocusScheduleId = "";
    }

    /**
     * Stores all click listeners in one chained call; it must run before onViewCreated, because
     * the items built there capture these values.
     */
    public SchedulePageListFragment addAllOnItemClickListner(RecyclerExtDataItem.OnItemEventListener onActivityClickListener,
                                                             RecyclerExtDataItem.OnItemEventListener onUnionCardClickListener,
                                                             RecyclerExtDataItem.OnItemEventListener onVouchersActivityClickListener,
                                                             OnFilmChildOnClickListener itemOnClickListener,
                                                             ScheduleSalesContainer.ISalesClick salesClick) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            return (SchedulePageListFragment) surgeon.surgeon$dispatch("18", new Object[]{this, onActivityClickListener,
                    onUnionCardClickListener, onVouchersActivityClickListener,
                    itemOnClickListener, salesClick});
        }
        activityListener = onActivityClickListener;
        unionCardListener = onUnionCardClickListener;
        onItemClickListener = itemOnClickListener;
        salesActivityListener = onVouchersActivityClickListener;
        this.onSaleItemClickListener = salesClick;
        return this;
    }

    //是否展示提示引导
    public boolean checkFirstTips() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (boolean) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        if (TipGuide.INSTANCE.getTipState() == 1) {//判断节假提示展示过没
            if (layoutManager == null) {
                return false;
            }
            // Both ends of the range are inclusive, so a screen showing rows 2 through 6 fully
            // checks five rows.
            int itemComplete = layoutManager.findFirstCompletelyVisibleItemPosition();
            int itemLastComplete = layoutManager.findLastCompletelyVisibleItemPosition();
            for (int i = itemComplete; i <= itemLastComplete; i++) {
                RecyclerDataItem mDataItem = adapter.getItem(i);
                if (mDataItem instanceof FilmScheduleDataItem) {
                    FilmScheduleDataItem filmScheduleDataItem = (FilmScheduleDataItem) mDataItem;
                    // Because && short-circuits, showPricePopup is called only for open schedules
                    // that carry a festival price tag, so the popup is never triggered for other
                    // rows.
                    if (!filmScheduleDataItem.isClosed() &&//场次有售没?
                            ((SchedulePageScheduleViewMo) filmScheduleDataItem.getData()).festivalPriceTag != null && //场次有节假日价格?
                            filmScheduleDataItem.showPricePopup()) {
                        TipGuide.INSTANCE.dismissFestivalTip();
                        return true;
                    }
                }
            }
        }
        if (TipGuide.INSTANCE.getTipState() == 3) {
            if (layoutManager == null) {
                return false;
            }
            int itemComplete = layoutManager.findFirstCompletelyVisibleItemPosition();
            int itemLastComplete = layoutManager.findLastCompletelyVisibleItemPosition();
            for (int i = itemComplete; i <= itemLastComplete; i++) {
                RecyclerDataItem mDataItem = adapter.getItem(i);
                if (mDataItem instanceof FilmScheduleActivityItem) {
                    FilmScheduleActivityItem filmScheduleDataItem = (FilmScheduleActivityItem) mDataItem;
                    if (filmScheduleDataItem.hasSpecialActivityTag()) {//是否有特殊会员标签
                        // The bubble is anchored to the activity row's item view, taken from its
                        // view holder.
                        if (showMemberDialog(((RecyclerView.ViewHolder) filmScheduleDataItem.getViewHolder()).itemView)) {//展示气泡提示
                            TipGuide.INSTANCE.dismissMemberTip();
                            return true;
                        }
                    }
                    // Any activity row without the special tag, or whose bubble cannot open, ends
                    // the scan with false; later rows are not checked.
                    return false;
                }
            }
        }
        return false;
    }

    /**
     * Builds the divider decoration. needDraw compares the value it receives with the adapter's
     * view type ids and returns false for the eight item types listed, so a divider is drawn only
     * for types outside that list.
     */
    public RecyclerView.ItemDecoration getDecoration() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (RecyclerView.ItemDecoration) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        DividerItemDecoration decoration = new DividerItemDecoration(getActivity()) {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public boolean skipLastPositionPaddingCheck() {

                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return (boolean) surgeon.surgeon$dispatch("1", new Object[]{this});
                }
                return true;
            }

            @Override
            public boolean needDraw(int position) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    return (boolean) surgeon.surgeon$dispatch("2", new Object[]{this, position});
                }
                return position == adapter.getViewTypeId(FilmScheduleActivityItem.class) ||
                        position == adapter.getViewTypeId(FilmScheduleSaleActivityItem.class) ||
                        position == adapter.getViewTypeId(FilmScheduleSalesNumberTitleItem.class) ||
                        position == adapter.getViewTypeId(FilmScheduleSaleTitleItem.class) ||
                        position == adapter.getViewTypeId(FilmScheduleDataItem.class) ||
                        position == adapter.getViewTypeId(FilmScheduleSaleMoreItem.class) ||
                        position == adapter.getViewTypeId(FilmScheduleSalesItem.class) ||
                        position == adapter.getViewTypeId(FilmScheduleEmptyDataItem.class) ?
                        false : true;
            }
        };
        // Left padding 9dp and right padding 15dp are converted to pixels before the decoration
        // stores them.
        decoration.setDrawOver(false);
        decoration.setColor(getResources().getColor(R.color.common_text_color47));
        decoration.setLinePaddingLeft(DensityUtil4.dp2px(9f));
        decoration.setLinePaddingRight(DensityUtil4.dp2px(15f));
        return decoration;
    }

    /**
     * 小卖区域的起始位置
     */
    public int getFoodIndex() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            return (int) surgeon.surgeon$dispatch("19", new Object[]{this});
        }
        if (adapter.indexOfItem(FilmScheduleEmptyDataItem.class) >= 0) {
            return adapter.indexOfItem(FilmScheduleSaleTitleItem.class);
        }
        return adapter.indexOfItem(FilmScheduleSaleTitleItem.class) - 1;
    }

    /**
     * 小卖标题所在位置
     */
    public int getFoodScrollPosition() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            return (int) surgeon.surgeon$dispatch("20", new Object[]{this});
        }
        if (adapter != null) {
            return adapter.indexOfItem(FilmScheduleSaleTitleItem.class);
        }
        return 0;
    }

    public RecyclerView getRecyclerView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            return (RecyclerView) surgeon.surgeon$dispatch("22", new Object[]{this});
        }
        return recyclerView;
    }

    /**
     * 场次区域所在位置
     */
    public int getScheduleIndex() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            return (int) surgeon.surgeon$dispatch("21", new Object[]{this});
        }
        if (adapter.indexOfItem(FilmScheduleSaleTitleItem.class) > 0) {
            return adapter.indexOfItem(FilmScheduleSaleTitleItem.class) - 1;
        } else if (adapter.indexOfItem(FilmScheduleDataItem.class) >= 0) {
            return adapter.indexOfItem(FilmScheduleDataItem.class);
        } else if (adapter.indexOfItem(FilmScheduleActivityItem.class) >= 0) {
            return adapter.indexOfItem(FilmScheduleActivityItem.class);
        } else {
            return adapter.indexOfItem(FilmScheduleEmptyDataItem.class);
        }
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (View) surgeon.surgeon$dispatch("2", new Object[]{this, inflater, container, savedInstanceState});
        }
        Bundle bundle = getArguments();
        if (bundle != null) {
            pos = bundle.getInt(POS);
        }
        mContainer = inflater.inflate(R.layout.oscar_schedule_page_list_container, null);
        layoutManager = new LinearLayoutManager(inflater.getContext());
        adapter = new CustomRecyclerAdapter(getContext());
        recyclerView = mContainer.findViewById(R.id.recycler_view);
        recyclerView.setOverScrollMode(View.OVER_SCROLL_NEVER);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(adapter);

        int padding = (int) ResourceUtils.getDimension2(R.dimen.schedule_page_hor_padding);
        // Horizontal padding comes from a dimension resource; top and bottom padding are each 9dp.
        recyclerView.setPadding(padding, DensityUtil4.dp2px(9f), padding, DensityUtil4.dp2px(9f));
        recyclerView.addItemDecoration(getDecoration());
        handler = new Handler(Looper.getMainLooper());
        return mContainer;
    }

    @Override
    public void onDestroyView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            surgeon.surgeon$dispatch("24", new Object[]{this});
            return;
        }
        super.onDestroyView();
        if (preLoadAdapter != null) {
            preLoadAdapter.clearContext();
            PreLoadAdapter.AdapterRegistry.unregister(SchedulePageListFragment.class);
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view, savedInstanceState});
            return;
        }
        super.onViewCreated(view, savedInstanceState);
        SchedulePageDailySchedulePageViewMo dailySchedulePageViewMo = null;
        if (model != null) {
            dailySchedulePageViewMo = model.getModel(pos);
        }
        // When a preloaded adapter with a pool is available, the list shares its recycled view
        // pool, and setRecycleChildrenOnDetach returns child views to that pool when the list is
        // detached.
        preLoadAdapter = PreLoadAdapter.AdapterRegistry.take(SchedulePageListFragment.class, false);
        if (preLoadAdapter != null && preLoadAdapter.getRecycledPool() != null) {
            preLoadAdapter.updateContext(recyclerView.getContext());
            recyclerView.setRecycledViewPool(preLoadAdapter.getRecycledPool());
            layoutManager.setRecycleChildrenOnDetach(true);
        }

        if (dailySchedulePageViewMo != null) {

            // Sorts the day's banners into buckets. Positive types 11 and 13 are kept and other
            // positive types are dropped; type -6 entries are matched by subItemType, ignoring
            // case.
            ArrayList<SchedulePageNotifyBannerViewMo> ucardBanners = new ArrayList<>();
            ArrayList<SchedulePageNotifyBannerViewMo> memberCardBanners = new ArrayList<>();
            ArrayList<SchedulePageNotifyBannerViewMo> memberCardDiscountBanners = new ArrayList<>();
            ArrayList<SchedulePageNotifyBannerViewMo> otherActivtiyBanners = new ArrayList<>();
            TagVO memberTagVo = null;
            if (!CollectionUtils6.isEmpty(dailySchedulePageViewMo.schedulePageNotifyBannerViewMos)) {
                for (SchedulePageNotifyBannerViewMo activityVo : dailySchedulePageViewMo.schedulePageNotifyBannerViewMos) {
                    if (activityVo.type > 0) {
                        if (activityVo.type == 11) {
                            memberCardDiscountBanners.add(activityVo);
                        } else if (activityVo.type == 13) {
                            // Type-13 banners get this page's show id, cinema id and member score,
                            // and the first sub-banner with tagType 31 becomes the member tag.
                            activityVo.localShowId = showId;
                            activityVo.localCinemaId = cinemaId;
                            activityVo.localPoints = memberScore;
                            if (!CollectionUtils6.isEmpty(activityVo.subBannerList)) {
                                for (TagVO subBannerVO : activityVo.subBannerList) {
                                    if (subBannerVO.tagType == 31) {
                                        memberTagVo = subBannerVO;
                                        break;
                                    }
                                }
                            }
                            otherActivtiyBanners.add(activityVo);
                        }
                    } else if (activityVo.type == -6) {
                        if ("UCard_88".equalsIgnoreCase(activityVo.subItemType)) {
                            ucardBanners.add(activityVo);
                        }
                        if ("MCard_DF".equalsIgnoreCase(activityVo.subItemType)) {
                            memberCardBanners.add(activityVo);
                        }
                    }
                }
                // Member card banners are passed to the item, but on their own they do not cause
                // the activity item to be added.
                if (otherActivtiyBanners.size() > 0 || memberCardDiscountBanners.size() > 0 || ucardBanners.size() > 0 || memberTagVo != null) {
                    adapter.addItem(new FilmScheduleActivityItem(otherActivtiyBanners, memberTagVo, ucardBanners, memberCardBanners, memberCardDiscountBanners,
                            dailySchedulePageViewMo.responseViewMo, cinemaId, showId, activityListener, unionCardListener));

                }
            }

            if (dailySchedulePageViewMo.schedulePageOneDayScheduleViewMo != null &&
                    !CollectionUtils6.isEmpty(dailySchedulePageViewMo.schedulePageOneDayScheduleViewMo.scheduleVos)) {
                // Schedule rows are numbered from 1 in list order; the number is passed to each
                // FilmScheduleDataItem.
                int i = 1;
                for (SchedulePageScheduleViewMo scheduleViewMo : dailySchedulePageViewMo.schedulePageOneDayScheduleViewMo.scheduleVos) {
                    adapter.addItem(new FilmScheduleDataItem(scheduleViewMo, dailySchedulePageViewMo.layoutType, onItemClickListener, cinemaId, dailySchedulePageViewMo.festivalTip, showId, scheduleViewMo.scheduleId, i++));
                }
            } else {
                // A missing one-day object ends the method here; the empty-state row is only built
                // when the object exists but has no schedules.
                if (dailySchedulePageViewMo.schedulePageOneDayScheduleViewMo == null) {
                    return;
                }//空场次
                String tip;
                // Chooses the empty message. A positive scheduleCount means schedules exist but
                // none are listed; otherwise layoutType 1 gets the presale-for-show text. With
                // neither a hall filter nor a version filter set, the plain presale text is used;
                // otherwise the message names today's month and day from the server clock.
                if (dailySchedulePageViewMo.schedulePageOneDayScheduleViewMo.scheduleCount > 0) {
                    tip = dailySchedulePageViewMo.layoutType == 1 ? getString(R.string.has_no_schedule_for_show) : getString(R.string.has_no_schedule);
                } else if (dailySchedulePageViewMo.layoutType == 1) {
                    tip = getString(R.string.presale_has_no_schedule_for_show);
                } else if (TextUtils.isEmpty(dailySchedulePageViewMo.outScheduleHall) && TextUtils.isEmpty(dailySchedulePageViewMo.outScheduleVersion)) {
                    tip = getString(R.string.presale_has_no_schedule);
                } else {
                    tip = "今天 " + DateUtils.formatMonthDay(TimeSyncer.INSTANCE.getServerTime()) + " 没有符合条件的场次";
                }

                View.OnClickListener action = null;
                // layoutType 2 switches to the next page unless the day disables endorsement, in
                // which case only a toast appears; every other layout also switches from the
                // footer.
                if (dailySchedulePageViewMo.layoutType == 2) {
                    try {
                        if (dailySchedulePageViewMo.schedulePageOneDayScheduleViewMo.disableEndorse) {
                            action = this::showExpiredFoodToast;
                        } else {
                            action = this::switchToNextPage;
                        }
                    } catch (Exception e) {
                        action = this::switchToNextPageAfterNotice;
                    }

                } else {
                    action = this::switchToNextPageFromFooter;
                }


                // A day that only carries food sales uses a fixed message, and false is passed as
                // the row's flag instead of true.
                if (dailySchedulePageViewMo.schedulePageOneDayScheduleViewMo.onlyAddFoodSaleItem) {//只有小卖
                    adapter.addItem(new FilmScheduleEmptyDataItem("目前暂无场次安排呦～", false, action));
                } else {
                    adapter.addItem(new FilmScheduleEmptyDataItem(tip, true, action));
                }
            }

            // The food block is built only when saleList has entries; a missing saleModule leaves
            // the title empty.
            if (null != dailySchedulePageViewMo.scheduleSaleItem &&
                    !CollectionUtils6.isEmpty(dailySchedulePageViewMo.scheduleSaleItem.saleList)) {
                String saleTillte = "";
                SaleModule saleModule = dailySchedulePageViewMo.scheduleSaleItem.saleModule;
                if (saleModule != null) {
                    saleTillte = saleModule.title;
                }
                adapter.addItem(new FilmScheduleSaleTitleItem(saleTillte, null));
                //小卖活动
                if (!CollectionUtils6.isEmpty(dailySchedulePageViewMo.scheduleSaleItem.activityVos)) {
                    ArrayList<SchedulePageNotifyBannerViewMo> oscarActivityVos = new ArrayList<>();
                    ArrayList<SchedulePageNotifyBannerViewMo> discountActivityVos = new ArrayList<>();
                    // Activity entries are split by type: -9 goes to the discount list, 13 to the
                    // food list, and all others to the oscar list. Only the first food entry
                    // becomes a ticket row, and only if it has activity tags.
                    activityFoodVos.clear();
                    for (SchedulePageNotifyBannerViewMo activitiyViewMo :
                            dailySchedulePageViewMo.scheduleSaleItem.activityVos) {
                        if (activitiyViewMo.type == -9) {
                            discountActivityVos.add(activitiyViewMo);
                        } else if (activitiyViewMo.type == 13) {
                            activityFoodVos.add(activitiyViewMo);
                        } else {
                            oscarActivityVos.add(activitiyViewMo);
                        }
                    }

                    if (!CollectionUtils6.isEmpty(activityFoodVos) && !CollectionUtils6.isEmpty(activityFoodVos.get(0).activityTagList)) {
                        adapter.addItem(new FilmScheduleFoodTicketItem(activityFoodVos.get(0)));
                    }

                }


                /**添加小卖item 先展示前5个条目*/
                allGoodsList = dailySchedulePageViewMo.scheduleSaleItem.saleList;
                // Shows at most five goods, numbered 1 to 5. isShowTop is true only on the last of
                // them and only when five or fewer goods exist; for example, 3 goods give false,
                // false, true, while 7 goods give all false followed by a "more" row.
                int itemSize = 5;
                List<Sale69Mo> subList = allGoodsList.size() > itemSize ? allGoodsList.subList(0, itemSize) : allGoodsList;
                for (int i = 0; i < subList.size(); i++) {
                    subList.get(i).index = i + 1;
                    addFoodSaleItem(subList.get(i), (allGoodsList.size() <= 5 && i == (subList.size() - 1)));
                }

                // The "more" row appears only when goods remain after the first five; clicking it
                // runs loadMoreFoods.
                if (allGoodsList.size() > itemSize) {//添加查看更多
                    FilmScheduleSaleMoreItem salesMoreItem = new FilmScheduleSaleMoreItem(dailySchedulePageViewMo.scheduleSaleItem, onSaleItemClickListener);
                    salesMoreItem.setClickListener(this::loadMoreFoods);
                    adapter.addItem(salesMoreItem);
                }

                // Reports which section is in view. If the first visible row is at or past
                // getFoodIndex, or the list has reached its bottom, it posts IntHolder(1); if the
                // first visible row is at or before getScheduleIndex, it posts IntHolder(0).
                // Positions between the two post nothing.
                recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "1")) {
                            surgeon.surgeon$dispatch("1", new Object[]{this, recyclerView, dx, dy});
                            return;
                        }
                        if (!needHandleScroll) {
                            return;
                        }

                        if (layoutManager.findFirstVisibleItemPosition() >= getFoodIndex()) {//吃食显示
                            EventBus.getDefault().post(new IntHolder(1));
                        } else {//选座
                            int recyclerViewHeight = recyclerView.computeVerticalScrollExtent();
                            // The list is at its bottom when the visible extent plus the scroll
                            // offset reaches the full scroll range; for example, 800 + 1200 >=
                            // 2000.
                            boolean arrivedBottom = recyclerViewHeight + recyclerView.computeVerticalScrollOffset() >= recyclerView.computeVerticalScrollRange();
                            if (arrivedBottom) {
                                EventBus.getDefault().post(new IntHolder(1));
                            } else if (layoutManager.findFirstVisibleItemPosition() <= getScheduleIndex()) {
                                EventBus.getDefault().post(new IntHolder(0));
                            }
                        }
                    }

                    @Override
                    public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                        ISurgeon surgeon = $surgeonFlag;
                        if (InstrumentAPI.support(surgeon, "2")) {
                            surgeon.surgeon$dispatch("2", new Object[]{this, recyclerView, newState});
                            return;
                        }
                        // Resetting on idle means setNeedHandleScroll(false) only mutes events
                        // until the current scroll stops.
                        if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                            //滚动停止，重置滚动
                            needHandleScroll = true;
                        }
                    }
                });
            }
            // Runs after all rows are added, so the adapter can find the index of the pre-focused
            // schedule.
            scrollToPreFocusSchedule(preFocusScheduleId, dailySchedulePageViewMo.schedulePageOneDayScheduleViewMo);
        }
    }


    /**
     * Like the other setters below, it returns this so the host can chain calls before the view is
     * created.
     */
    public SchedulePageListFragment setCinemaId(String cinemaId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (SchedulePageListFragment) surgeon.surgeon$dispatch("10", new Object[]{this, cinemaId});
        }
        this.cinemaId = cinemaId;
        return this;
    }

    public SchedulePageListFragment setMemScore(int scoreNum) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            return (SchedulePageListFragment) surgeon.surgeon$dispatch("13", new Object[]{this, scoreNum});
        }
        this.memberScore = scoreNum;
        return this;
    }

    /**
     * Lets the host mute section events, for example while it scrolls the list itself; the
     * listener turns them back on at the next idle state.
     */
    public void setNeedHandleScroll(boolean needHandleScroll) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, needHandleScroll});
            return;
        }
        this.needHandleScroll = needHandleScroll;
    }

    /**
     * Must be set before onViewCreated; a model set later has no effect on a list that is already
     * built.
     */
    public SchedulePageListFragment setPageListViewModel(PageListModel<SchedulePageDailySchedulePageViewMo> model) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (SchedulePageListFragment) surgeon.surgeon$dispatch("9", new Object[]{this, model});
        }
        this.model = model;
        return this;
    }

    /**
     * The id is only used by the next onViewCreated, which scrolls to it and then clears it.
     */
    public SchedulePageListFragment setPreFocusScheduleId(String scheduleId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            return (SchedulePageListFragment) surgeon.surgeon$dispatch("14", new Object[]{this, scheduleId});
        }
        this.preFocusScheduleId = scheduleId;
        return this;
    }

    /**
     * Writes the value into showId, the same field setShowId writes.
     */
    public SchedulePageListFragment setScheduleId(String showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            return (SchedulePageListFragment) surgeon.surgeon$dispatch("12", new Object[]{this, showId});
        }
        this.showId = showId;
        return this;
    }

    public SchedulePageListFragment setShowId(String showId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (SchedulePageListFragment) surgeon.surgeon$dispatch("11", new Object[]{this, showId});
        }
        this.showId = showId;
        return this;
    }

    public SchedulePageListFragment setSwitchPageOperator(MainPageOperator pageOperator) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            return (SchedulePageListFragment) surgeon.surgeon$dispatch("16", new Object[]{this, pageOperator});
        }
        this.pageOperator = pageOperator;
        return this;
    }

    /**
     * Stores the height of the tab container.
     */
    public SchedulePageListFragment setTabContainerHeight(int tabContainerHeight) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            return (SchedulePageListFragment) surgeon.surgeon$dispatch("15", new Object[]{this, tabContainerHeight});
        }
        this.tabContainerHeight = tabContainerHeight;
        return this;
    }


    /**
     * 展示引导提示框
     */
    public boolean showMemberDialog(View mRootView) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            return (boolean) surgeon.surgeon$dispatch("23", new Object[]{this, mRootView});
        }
        if (!UiUtils.isFragmentAttached(this) || memberPopWindow != null || !this.isVisible()) {
            return false;
        }
        if (((SchedulePageFragment) getParentFragment()).getCurrentFragment() != this) {
            return false;
        }

        memberPopWindow = new ScheduleActivityPopTip();
        memberPopWindow.show(mRootView);
        return true;
    }

    /**
     * Implemented by the host: switchTo moves the pager to a page index, and toast shows a
     * message.
     */
    public interface MainPageOperator {
        void switchTo(int position);
        void toast(String text);
    }

    /**
     * getModel(pos) supplies the day's data in onViewCreated; a null return leaves the page empty.
     */
    public interface PageListModel<T> {
        T getModel(int position);

        T getNextModel(int position);
    }
}
