/*
 * Renders a vertical list of price-tier heat rows into the layout_heat_list container found under
 * the root view given at construction. updateHeatList clears the container and clones the incoming
 * beans. It moves the tier whose priceId matches the selection to the front, then inflates one
 * item row per bean. The first row is styled as highlighted and the last row's divider is hidden.
 * The constructor and each method first ask InstrumentAPI whether $surgeonFlag supports their key,
 * and if so pass their arguments to that ISurgeon instead of running the local body.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.view;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.WishHeaPricetBean;

import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.List;

public class NcovSkuSeeHeatView {
    /**
     * Static hook shared by all instances and checked at the start of every member; when
     * InstrumentAPI.support reports a key as supported, that member's work goes to it.
     */
    private static transient ISurgeon $surgeonFlag;
    private LinearLayout heatListLayout;
    private Context context;
    private View rootView;

    public NcovSkuSeeHeatView(View rootView) {
        this.rootView = rootView;
        context = rootView.getContext();
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "3")) {
            // This is the only assignment of heatListLayout, and updateHeatList's local path needs
            // it set.
            heatListLayout = rootView.findViewById(R.id.layout_heat_list);
        } else {
            iSurgeon.surgeon$dispatch("3", new Object[]{this});
        }
    }

    public View getRootView() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "1")) {
            return rootView;
        }
        return (View) iSurgeon.surgeon$dispatch("1", new Object[]{this});
    }

    public void setViewVisibility(int visibility) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "2")) {
            rootView.setVisibility(visibility);
        } else {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(visibility)});
        }
    }

    /**
     *@param priceList 票档热度列表
     *@param priceId 当前选中的票档ID
     */
    public void updateHeatList(List<WishHeaPricetBean> priceList, long priceId) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (!InstrumentAPI.support(iSurgeon, "4")) {
            // Clearing first means a repeated call replaces the rows rather than appending to
            // them.
            heatListLayout.removeAllViews();
            // 优先把选中状态的票档信息排在首位
            WishHeaPricetBean currentPrice = null;
            // priceList must be non-null because size() is read before any check; null elements
            // are skipped below.
            final int priceCount = priceList.size();
            // step 1. 复制票档列表
            ArrayList<WishHeaPricetBean> sortList = new ArrayList<>();
            for (int i = 0; i < priceCount;i++ ){
                WishHeaPricetBean bean = priceList.get(i);
                if (bean != null){
                    try{
                        // The beans are cloned so removing and reordering never touch the caller's
                        // list; a bean whose clone throws CloneNotSupportedException is dropped
                        // from the display without notice.
                        sortList.add((WishHeaPricetBean)bean.clone());
                    } catch (CloneNotSupportedException e){}
                }
            }
            // Only the first bean with a matching priceId is moved; for example, ids [10, 20, 30]
            // with priceId 30 become [30, 10, 20], and with no match the order is kept.
            for (int i = 0; i < sortList.size(); i++){
                WishHeaPricetBean sortBean = sortList.get(i);
                if (sortBean.priceId == priceId){
                    currentPrice = sortBean;
                    sortList.remove(i);
                    break;
                }
            }

            if (currentPrice != null)
                sortList.add(0, currentPrice);
            for (int i = 0; i < sortList.size(); i++) {
                WishHeaPricetBean info = sortList.get(i);
                if (info != null) {
                    View itemView = LayoutInflater.from(context).inflate(R.layout.fragment_sku_ncov_see_heat_item, null, false);
                    heatListLayout.addView(itemView);
                    // Used to spot the last row; the value stays the same on every pass because
                    // sortList is not changed inside this loop.
                    final int sortCount = sortList.size();
                    ISurgeon iSurgeon1 = $surgeonFlag;
                    // Per-row styling has its own key "5", so it can be dispatched apart from the
                    // whole update; the inflated row is already attached to the container at this
                    // point.
                    if (!InstrumentAPI.support(iSurgeon1, "5")) {
                        TextView tv_name = itemView.findViewById(R.id.tv_name);
                        ImageView image_xin = itemView.findViewById(R.id.image_xin);
                        LinearLayout layout_heat_icon = itemView.findViewById(R.id.layout_heat_icon);
                        NcovSkuHeatIconView heatIconView = new NcovSkuHeatIconView(layout_heat_icon);
                        TextView tv_people_tip = itemView.findViewById(R.id.tv_people_tip);
                        View view_line = itemView.findViewById(R.id.view_line);
                        view_line.setVisibility(View.VISIBLE);
                        // Row 0 gets the highlight colour and the image_xin marker even when no
                        // matching tier was moved to the front.
                        if (i == 0) {
                            tv_name.setTextColor(context.getResources().getColor(R.color.color_FF2869));
                            image_xin.setVisibility(View.VISIBLE);
                        } else {
                            tv_name.setTextColor(context.getResources().getColor(R.color.color_3c3f44));
                            image_xin.setVisibility(View.GONE);
                        }
                        // The divider shows under each row except the last, so a single-row list
                        // has none.
                        if (i == sortCount-1) {
                            view_line.setVisibility(View.GONE);
                        }

                        tv_name.setText(info.priceName);

                        tv_people_tip.setText(info.heatDesc);
                        // The heat value goes to an NcovSkuHeatIconView that wraps this row's
                        // layout_heat_icon.
                        heatIconView.setHeat(info.heat);
                    } else {
                        iSurgeon1.surgeon$dispatch("5", new Object[]{this, itemView, info, Integer.valueOf(i), Integer.valueOf(sortCount)});
                    }
                }
            }
        } else {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, priceList, Long.valueOf(priceId)});
        }
    }
}
