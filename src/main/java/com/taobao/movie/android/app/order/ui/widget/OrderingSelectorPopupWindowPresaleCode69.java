/*
 * Shows a popup where the user picks presale codes for an order, allowing at most one code per
 * seat. The constructor maps each code to its starting selected flag in `selectedMap`. It also
 * records that starting choice as a joined fcode string. Each code row gets this popup as both of
 * its listeners: taps toggle entries through `onClickItem`, and rows read their state back through
 * `onUpdateCheck`. The finish button gathers the chosen codes, closes the popup and reports them
 * through `PresaleSelected` only if the choice changed. `refreshDialog` swaps in a new list,
 * resets that state and rebuilds the rows.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.FrameLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.movie.android.app.ui.coupon.CouponVO;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.order.model.PreSaleCodePayTool;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import java.util.ArrayList;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Set;

import unnamed.AppEntry;
import unnamed.OrderViewHelper;
import unnamed.DisplayHelper;
import unnamed.OptionalWrapper;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils6;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.ToastHelper2;
import com.taobao.movie.android.app.trade.MoviePageRouter;

public class OrderingSelectorPopupWindowPresaleCode69 extends OrderingBasePopupWindow implements View.OnClickListener, CommonOrderingAreaSalePresale.OnCheckUpdateListener, CommonOrderingAreaSalePresale.OnPresaleWindowListener{
    /**
     * Maps each code to whether it is currently chosen. Insertion order follows the list, so the
     * finish button reports codes in list order and the same set always joins to the same string.
     */
    private LinkedHashMap<PreSaleCodePayTool, Boolean> selectedMap;
    private BaseActivity baseActivity;
    private ArrayList<PreSaleCodePayTool> preSaleList;
    private PresaleSelected presaleSelected;
    /**
     * Holds the fcodes that were selected when the list was loaded, each followed by "|". For
     * example, codes A and B give "A|B|", and an empty or unselected list gives "". The finish
     * button compares against this baseline.
     */
    private String currentUserSelected;
    private String showId;

    private int colorSelectYes;
    private int colorSelectNo;

    private boolean isSupportEndorseOrRefund;
    /**
     * Caps the number of chosen codes. `needMore` allows a new selection only while the count is
     * below this value, so a value of 0 blocks every new selection.
     */
    private int seatCount;
    private String useTip;
    public OrderingSelectorPopupWindowPresaleCode69(Activity context, boolean isSupportEndorseOrRefund, PopupWindow.OnDismissListener listener, ArrayList<PreSaleCodePayTool> preSaleList, int seatCount, PresaleSelected presaleSelected, String useTip, String showId) {
        super(context, listener);

        // The cast throws `ClassCastException` when the caller passes an `Activity` that is not a
        // `BaseActivity`.
        this.baseActivity = (BaseActivity) context;
        this.isSupportEndorseOrRefund = isSupportEndorseOrRefund;
        this.preSaleList = preSaleList;
        this.seatCount = seatCount;
        this.presaleSelected = presaleSelected;
        this.useTip = useTip;

        selectedMap = new LinkedHashMap<>();
        StringBuilder sb = new StringBuilder();
        if(!CollectionUtils6.isEmpty(preSaleList)){
            for(PreSaleCodePayTool tool : preSaleList){
                if(tool != null){
                    // The starting flag comes from the tool itself. From then on, only this map
                    // changes; the tool's own flag does not.
                    selectedMap.put(tool, tool.hasBeingSelected());
                    if(tool.hasBeingSelected()){
                        sb.append(tool.fcode);
                        sb.append("|");
                    }
                }
            }
        }
        this.currentUserSelected = sb.toString();
        this.needDivider = false;
        this.colorSelectYes = ResourceUtils.getColor(R.color.tpp_primary_red);
        this.colorSelectNo = ResourceUtils.getColor(R.color.color_tpp_primary_gray_c8);

        this.showId = showId;
    }

    @Override
    protected RecyclerView.Adapter createAdapter() {

        StickyListAdapter stickyListAdapter = new StickyListAdapter(context);

        // 顶部空白item
        stickyListAdapter.addItem(new TopSpaceBlankItem("", 0, false));

        // 添加标题
        String[] operationTitle = new String[] {ResourceUtils.getString4(R.string.ordering_selector_header_title_presalecode_new), ResourceUtils.getString4(R.string.ordering_selector_header_title_add_new_coupon)};
        // Keeps the header's base click behaviour and also logs "PresaleFloatCancel" after it.
        OrderingBasePopupWindow.HeaderItem2 headerItem = new OrderingBasePopupWindow.HeaderItem2(operationTitle, 1, true, null, false, false, true, this) {
            @Override
            public void onClick(View v) {
                super.onClick(v);
                UtTracker2.trackControl("PresaleFloatCancel");
            }
        };
        headerItem.setTitleBackground(R.drawable.order_page_dialog_head_title_gary_bg);
        stickyListAdapter.addItem(headerItem);
        // title底部空白
        stickyListAdapter.addItem(new OrderingBasePopupWindow.BlankItem2(18, 1, false, AppEntry.getBridge().getColor(R.color.color_tpp_primary_bg)));

        // 订单使用提示
        OptionalWrapper
                .ofNullable(useTip)
                .filter(OrderingSelectorPopupWindowPresaleCode69::lambdaIsNotEmpty)
                .ifPresent(orderTip -> lambdaAddTextItem(stickyListAdapter, orderTip));

        // With codes, adds a 9-unit spacer and then one row per tool. With no codes, adds a single
        // 155dp blank placeholder instead.
        if (!CollectionUtils6.isEmpty(preSaleList)) {
            // 紧跟空白
            stickyListAdapter.addItem(new OrderingBasePopupWindow.BlankItem2(9, 1, false, ResourceUtils.getColor(R.color.color_tpp_primary_bg)));
            for (PreSaleCodePayTool tool : preSaleList) {
                stickyListAdapter.addItem(new CommonOrderingAreaSalePresale(tool, 1, false, this, this,true));
            }
        } else {
            stickyListAdapter.addItem(new OrderingBasePopupWindow.CommonBlankItem(DisplayHelper.instance.dpToPxInt(155), 2, false));
        }
        return stickyListAdapter;
    }

    /**
     * Only reached with non-null values because of `ofNullable`. An empty tip is filtered out, so
     * no tip row is added.
     */
    private static boolean lambdaIsNotEmpty(String value) {
        return value.length() > 0;
    }

    private void lambdaAddTextItem(StickyListAdapter stickyListAdapter, String orderTip) {
        BestPriceItem orderTipItem = new BestPriceItem(orderTip, 1, false, false);
        stickyListAdapter.addItem(orderTipItem);
    }

    @Override
    protected int getLayoutId() {
        return R.layout.order_ordering_popupwindow_selector_common;
    }

    @Override
    protected void setupView(View view) {
        OrderViewHelper.getStatusBarHeight(context);
        DensityUtil4.getScreenHeight();

        //底部留一块空白区
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) recyclerView.getLayoutParams();
        params.bottomMargin = DensityUtil4.dp2px(85f);

        parentView.findViewById(R.id.tv_finish).setVisibility(View.GONE);
        parentView.findViewById(R.id.fl_finish).setVisibility(View.VISIBLE);
        parentView.findViewById(R.id.tv_finish_exchange).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Entries with a null value count as unselected, and so do entries set to false.
                Set<Map.Entry<PreSaleCodePayTool, Boolean>> entries = selectedMap.entrySet();
                ArrayList<PreSaleCodePayTool> seletedList = new ArrayList<>();
                for (Map.Entry<PreSaleCodePayTool, Boolean> entry : entries) {
                    if (entry.getValue() != null) {
                        if (entry.getValue()) {
                            seletedList.add(entry.getKey());
                        }
                    }
                }

                StringBuilder stringBuilder = new StringBuilder();
                if (!CollectionUtils6.isEmpty(seletedList)) {
                    for (PreSaleCodePayTool tool : seletedList) {
                        stringBuilder.append(tool.fcode);
                        stringBuilder.append("|");
                    }
                }
                String preSaleCode = stringBuilder.toString();

                // The popup closes before the callback runs. The callback fires only when the
                // joined string differs from the baseline. For example, if A starts selected and
                // the user deselects and then reselects A, the string is still "A|" and nothing is
                // reported.
                dismiss();
                if (presaleSelected != null && !TextUtils.equals(preSaleCode, currentUserSelected)) {
                    presaleSelected.onPresaleSeleceted(seletedList);
                }
            }
        });


        if(null != blank_white){
            // `blank_white` is sized in a pre-draw pass, once layout has produced the measurements
            // it depends on. The listener removes itself first, so the resize runs on the first
            // draw only. The new height is the bottom mask height minus the header space, pinned
            // to the bottom.
            parentView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {

                @Override
                public boolean onPreDraw() {
                    parentView.getViewTreeObserver().removeOnPreDrawListener(this);
                    FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) blank_white.getLayoutParams();
                    layoutParams.height = getBottomBgMaskHeight() - getDialogHeaderSpace();
                    layoutParams.gravity = Gravity.BOTTOM;
                    blank_white.setLayoutParams(layoutParams);
                    return true;
                }
            });
            blank_white.setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
        }
    }


    @Override
    public void onClick(View v) {
        // Logs the add-new-coupon control together with the show id. It then opens the
        // "bindcoupon" page with "fromorderpage" set to true.
        UtTracker.instance.from(v)
                .setControlName("AddNewCouponClick")
                .setSpm("addnewcoupon.dbutton")
                .addArg("couponType", String.valueOf(0))
                .addArg("show_id", showId)
                .setEnabled(true)
                .commit();

        Bundle bundle = new Bundle();
        bundle.putBoolean("fromorderpage",true);
        MoviePageRouter.navigate(baseActivity, "bindcoupon",bundle);
    }

    @Override
    protected int getMaxHeight() {
        return 0;
    }

    /**
     * 更新item数据状态
      */
    private void updateClickStat(boolean isSelectedItem, boolean isDisableCoupon, CouponVO couponVO){
        // A disabled coupon shows as `DISABLED` whether or not it is selected in the map.
        if(isDisableCoupon){
            couponVO.selectorState = CouponVO.SelectorState.DISABLED;
        }else{
            couponVO.selectorState = isSelectedItem ? CouponVO.SelectorState.SELECTED : CouponVO.SelectorState.UNSELECTED;
        }
    }


    @Override
    public void onClickItem(PreSaleCodePayTool couponVO) {
        // Deselecting is always allowed. Selecting is allowed only while `needMore` reports room,
        // and otherwise a toast appears and the map is left unchanged. For example, with
        // `seatCount` 2 and two codes chosen, tapping a third code shows the toast. A tool that is
        // missing from the map reads as unselected and is added as selected. The whole adapter is
        // notified, so every row redraws.
        if (this.selectedMap.get(couponVO) != null && this.selectedMap.get(couponVO).booleanValue()) {
            this.selectedMap.put(couponVO, Boolean.valueOf(false));
            recyclerView.getAdapter().notifyDataSetChanged();
        } else {
            if (this.needMore()) {
                this.selectedMap.put(couponVO, Boolean.valueOf(true));
                recyclerView.getAdapter().notifyDataSetChanged();
            } else {
                ToastHelper2.showToast(0, this.context.getString(R.string.ordering_selector_presalecode_not_need_more), false);
            }

        }
    }


    private boolean needMore() {
        int num = 0;
        Boolean is;
        // Counts the true values in the map, treating null as false. For example, values [true,
        // null, true] give 2, and with `seatCount` 3 the result is true.
        for(Iterator ti = this.selectedMap.values().iterator(); ti.hasNext(); num += is ? 1 : 0) {
            is = (Boolean)ti.next();
            if(is == null) {
                is = false;
            }
        }
        return num < this.seatCount;
    }


    @Override
    public void onUpdateCheck(PreSaleCodePayTool couponVO, CouponVO couponVO2) {
        // Selection state comes from the map rather than from the tool's own flag, so it reflects
        // toggles made in this popup.
        boolean isSelected = selectedMap.get(couponVO) != null && selectedMap.get(couponVO).booleanValue();
        updateClickStat(isSelected, couponVO.isDisable(), couponVO2);
    }

    /**
     * Receives the chosen codes in map order. This happens only after the popup has closed and the
     * selection differs from the baseline.
     */
    public interface PresaleSelected{
        void onPresaleSeleceted(ArrayList<PreSaleCodePayTool> preSaleCodeList);

    }

    /**
     * Rebuilds the map and the baseline string from the new list's own selected flags. Any toggles
     * the user made that were not confirmed with the finish button are discarded.
     */
    public void refreshDialog(ArrayList<PreSaleCodePayTool> preSaleList){
        this.preSaleList = preSaleList;

        // The old map is cleared first, so tools that are not in the new list leave no stale
        // entries behind to be counted by `needMore` or reported on finish.
        selectedMap.clear();
        StringBuilder sb = new StringBuilder();
        if(!CollectionUtils6.isEmpty(this.preSaleList)){
            for(PreSaleCodePayTool tool : this.preSaleList){
                selectedMap.put(tool, tool.hasBeingSelected());
                if(tool.hasBeingSelected()){
                    sb.append(tool.fcode);
                    sb.append("|");
                }
            }
        }
        this.currentUserSelected = sb.toString();

        // When no adapter exists yet, only the state is updated. `createAdapter` later builds rows
        // from the new `preSaleList`.
        if(recyclerView != null && recyclerView.getAdapter() != null){
            StickyListAdapter stickyListAdapter = (StickyListAdapter) recyclerView.getAdapter();
            // Old rows, placeholders, spacers and the tip are removed before re-adding them in
            // createAdapter's order, so repeated refreshes do not stack duplicates.
            stickyListAdapter.removeItem(CommonOrderingAreaSalePresale.class);
            stickyListAdapter.removeItem(CommonBlankItem.class);
            stickyListAdapter.removeItem(BlankItem2.class);
            stickyListAdapter.removeItem(BestPriceItem.class);
            // Removing `BlankItem2` also removes the spacer under the header, so it is added back
            // first, ahead of the tip and the code rows.
            stickyListAdapter.addItem(new BlankItem2(18, 1, false, AppEntry.getBridge().getColor(R.color.color_tpp_primary_bg)));
            OptionalWrapper.ofNullable(useTip).filter(OrderingSelectorPopupWindowPresaleCode69::lambdaIsNotEmpty).ifPresent(orderTip -> lambdaAddTextItem(stickyListAdapter, orderTip));
            if(!CollectionUtils6.isEmpty(this.preSaleList)){
            	stickyListAdapter.addItem(new BlankItem2(9, 1, false, ResourceUtils.getColor(R.color.color_tpp_primary_bg)));

                for(PreSaleCodePayTool tool : this.preSaleList){
                    stickyListAdapter.addItem(new CommonOrderingAreaSalePresale(tool, 1, false, this, this,true));
                }
            }else{
                // An empty list shows a 55dp blank placeholder.
                stickyListAdapter.addItem(new CommonBlankItem(DisplayHelper.instance.dpToPxInt(55), 1, false));
            }
            // A single full notify is sent after all removals and additions, so the list redraws
            // once with the final row set.
            stickyListAdapter.notifyDataSetChanged();
        }

    }
}
