/*
 * Filter panel of grouped option buttons built from filterItem.selection the first time it is
 * shown. Each button is wrapped in a ViewHolder keyed by its group's option string.
 * selectedHolders tracks what is picked, and it is rebuilt from the map passed to show(). Item
 * taps toggle selection and obey single-select groups, reset clears the selection, and confirm
 * sends the option-to-beans map to the listener. hide() reports panel exposure and, after a long
 * enough stay, each item's exposure.
 */
package cn.ixtanix.projectfiltercopy.floatview;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import cn.ixtanix.projectfiltercopy.bean.FilterBean;
import cn.ixtanix.projectfiltercopy.bean.FilterData;
import cn.ixtanix.projectfiltercopy.bean.FilterGroupBean;
import cn.ixtanix.projectfiltercopy.bean.FilterItemBean;
import cn.ixtanix.projectfiltercopy.bean.Type;
import cn.ixtanix.projectfiltercopy.util.FUtil;

import com.alibaba.pictures.R;
import com.alibaba.pictures.bricks.util.PioneerUIModeHelper;
import cn.ixtanix.commonbusiness.util.SetUtil;
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy;
import com.alibaba.pictures.cornerstone.util.ResHelper;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Set;

public class FilterFloatLayer extends AbsFloatLayer implements View.OnClickListener {
    /**
     * Once true, later shows reuse the built views even if filterItem's contents change.
     */
    private boolean initialized = false;

    private HashMap<String, List<ViewHolder>> selectedHolders = new HashMap<>();//每个option当前选中的 key是group的option
    /**
     * Filled only by generateUI and never cleared, so it always holds the holders built on first
     * show.
     */
    private HashMap<String, List<ViewHolder>> holdersByOption = new HashMap<>();//每个option的holder
    private HashMap<String, FilterGroupBean> groupsByOption = new HashMap<>();//每个option对应的每一组

    private final View rootView;
    private ViewGroup filterContainer;
    private View confirmButton;//confirm按钮
    private FilterItemBean filterItem;
    /**
     * Read once here and used for item backgrounds; ViewHolder reads the flag again on every
     * update.
     */
    private boolean pioneerMode = false;
    public FilterFloatLayer(Context context, FilterItemBean bean) {
        super(context);
        filterItem = bean;
        if (AppInfoProxy.INSTANCE.getAppConfigProvider() != null) {
            pioneerMode = AppInfoProxy.INSTANCE.getAppConfigProvider().getIsPioneerOpen();
        }
        // Inflated without a parent, so full width and wrap-content height are set by hand.
        rootView = LayoutInflater.from(context).inflate(R.layout.copy_item_filter_filter_float, null);
        rootView.setLayoutParams(new ViewGroup.LayoutParams(-1, -2));

        filterContainer = rootView.findViewById(R.id.item_filter_container);
        View resetButton = rootView.findViewById(R.id.item_filter_reset);
        confirmButton = rootView.findViewById(R.id.item_filter_confirm);
        resetButton.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        PioneerUIModeHelper.instance.applyButtonStyle(resetButton, confirmButton);
    }

    @Override
    public Type getType() {
        return Type.FILTER;
    }

    @Override
    public View getView() {
        return rootView;
    }


    /**
     * The list for an option is created on first use. Callers add only holders that are not
     * already selected, so no holder appears twice.
     */
    private void addSelected(String option, ViewHolder holder) {
        List<ViewHolder> holders = selectedHolders.get(option);
        if (holders == null) {
            holders = new ArrayList<>();
            selectedHolders.put(option, holders);
        }
        holders.add(holder);
        holder.updateSelected(true);
    }

    /**
     * Visuals are reset before the map is cleared; clearing first would leave buttons drawn as
     * selected.
     */
    private void clearSelected() {
        Set<String> keys = selectedHolders.keySet();
        for (String key : keys) {
            List<ViewHolder> holders = selectedHolders.get(key);
            if (SetUtil.isNullOrEmpty(holders)) {
                continue;
            }
            for (ViewHolder h : holders) {
                h.updateSelected(false);
            }
        }
        selectedHolders.clear();
    }

    private long showTimeMillis;

    @Override
    public void hide() {
        // Panel exposure is always reported, but item exposure only after more than 500 ms. For
        // example, shown at 10000 and hidden at 10300 gives 300, so only the panel is reported.
        long duration = System.currentTimeMillis() - showTimeMillis;
        getFilterUt().reportFilterExpose(confirmButton, duration);
        if (duration > 500) {
            //各选项的曝光
            List<FilterGroupBean> list = filterItem == null ? null : filterItem.selection;
            if (!SetUtil.isNullOrEmpty(list)) {
                for (FilterGroupBean bean : list) {
                    // Invalid groups are skipped here as in generateUI, so index i matches the
                    // position stored in each holder.
                    if (!bean.isValid()) {
                        continue;
                    }
                    List<FilterBean> lineItem = bean.lineItem;
                    int size = lineItem.size();
                    for (int i = 0; i <size; i++) {
                        FilterBean groupBean = lineItem.get(i);
                        getFilterUt().reportItemExpose(groupBean, i);
                    }
                }

            }
        }
    }

    @Override
    public void onClick(View v) {
        // All item buttons share one id from their layout, and the holder comes from the view tag.
        int vid = v.getId();
        if (vid == R.id.item_filter_confirm) {
            FilterData data = new FilterData();
            data.mFilterMap = getResult();
            getListener().onFloatCall(getType(), data);
            getFilterUt().reportButtonClick("confirm");
        } else if (vid == R.id.item_filter_reset) {
            //重置到未选状态
            getFilterUt().reportButtonClick("reset");
            // Reset changes only what is drawn and tracked; the listener hears nothing until
            // confirm.
            clearSelected();
        } else if (vid == R.id.item_filter_one_item_id) {//item点击
            Object obg = v.getTag();
            if (obg instanceof ViewHolder) {
                ViewHolder h = (ViewHolder) obg;
                String option = h.option;
                FilterGroupBean filterGroupBean = groupsByOption.get(option);
                // A tag whose option has no built group is ignored.
                if (filterGroupBean == null) {
                    return;
                }
                // A tap on a selected item removes it from its option's list and unmarks it.
                if (h.selected) {
                    List<ViewHolder> holders = selectedHolders.get(option);
                    if (!SetUtil.isNullOrEmpty(holders)) {
                        holders.remove(h);
                    }
                    h.updateSelected(false);
                } else {
                    // In a single-select group, other picks are dropped first; with A selected,
                    // tapping B unmarks A, empties the list and leaves [B].
                    if (filterGroupBean.isSingleSelected) {
                        List<ViewHolder> holders = selectedHolders.get(option);
                        if (!SetUtil.isNullOrEmpty(holders)) {
                            for (ViewHolder vh : holders) {
                                vh.updateSelected(false);
                            }
                            holders.clear();
                        }
                    }
                    addSelected(option, h);
                }
                // The position is the item's index within its group.
                getFilterUt().reportItemClick(h.bean, h.position);
            }
        }
    }

    @Override
    public void show(@Nullable Object data) {
        // Unchecked cast: data should map option strings to chosen beans, and null means nothing
        // is preselected.
        HashMap<String, List<FilterBean>> select = (HashMap<String, List<FilterBean>>)data;
        showTimeMillis = System.currentTimeMillis();
        //数据更新 生成UI 只有第一次生效
        generateUI();

        clearSelected();
        if (select != null && !SetUtil.isMapEmpty(select)) {
            Set<String> keys = select.keySet();
            for (String key : keys) {
                List<FilterBean> selects = select.get(key);
                List<ViewHolder> holders = holdersByOption.get(key);
                if (SetUtil.isNullOrEmpty(selects) || SetUtil.isNullOrEmpty(holders)) {
                    continue;
                }
                for (ViewHolder h : holders) {
                    // Matching uses List.contains, so it relies on FilterBean's equals.
                    if (selects.contains(h.bean)) {
                        addSelected(key, h);
                    }
                }
            }
        }
    }

    /**
     * Options with no picks are left out, so nothing selected gives an empty map; beans keep their
     * selection order.
     */
    private HashMap<String, List<FilterBean>> getResult() {
        HashMap<String, List<FilterBean>> map = new HashMap<>();
        Set<String> keys = selectedHolders.keySet();
        for (String key : keys) {
            List<ViewHolder> holders = selectedHolders.get(key);
            if (SetUtil.isNullOrEmpty(holders)) {
                continue;
            }
            ArrayList<FilterBean> list = new ArrayList<>();
            map.put(key, list);
            for (ViewHolder h : holders) {
                list.add(h.bean);
            }
        }
        return map;
    }

    /**
     * 根据数据生成UI 只生效一次
     */
    private void generateUI() {
        if (initialized) {
            return;
        }
        initialized = true;
        //数据更新 生成UI
        List<FilterGroupBean> data = filterItem == null ? null : filterItem.selection;
        if (SetUtil.isNullOrEmpty(data)) {
            return;
        }
        for (FilterGroupBean itemData : data) {//每个筛选项
            // Invalid groups get no holders, no group entry and no view.
            if (!itemData.isValid()) {
                continue;
            }
            ArrayList<ViewHolder> holders = new ArrayList<>();
            holdersByOption.put(itemData.option, holders);
            groupsByOption.put(itemData.option, itemData);
            // Inflating with the parent but without attaching gives the group proper layout
            // params; it is added with full width and wrap height at the end of the loop.
            View groupView = LayoutInflater.from(context).inflate(R.layout.copy_item_filter_one_filter_container, filterContainer, false);
            TextView itemNameView = groupView.findViewById(R.id.item_filter_flex_title);
            ViewGroup itemFlex = groupView.findViewById(R.id.item_filter_flex);
            itemNameView.setText(itemData.name);
            List<FilterBean> lineItem = itemData.lineItem;
            int size =  lineItem.size();
            for (int i = 0; i < size; i++) {//每个选项
                FilterBean groupData = lineItem.get(i);
                View oneItemView = LayoutInflater.from(context).inflate(R.layout.copy_item_filter_one_filter_item, itemFlex, false);
                TextView text = oneItemView.findViewById(R.id.item_filter_text);

                if (pioneerMode) {
                    text.setBackground(ResHelper.instance.getDrawable(R.drawable.copy_bg_filter_fast_btn_selector_orange_pioneer));
                }else {
                    text.setBackground(ResHelper.instance.getDrawable(R.drawable.copy_bg_filter_fast_btn_selector));
                }
                text.setText(groupData.name);
                text.setSelected(false);//默认取消选中
                ViewHolder holder = new ViewHolder(itemData.option, groupData, text, i);
                holders.add(holder);
                // The tag is how onClick gets back from the clicked view to this holder.
                oneItemView.setTag(holder);
                oneItemView.setOnClickListener(this);
                itemFlex.addView(oneItemView, -2, -2);
            }

            filterContainer.addView(groupView, -1, -2);
        }
    }

    /**
     * Ties one option button to its bean, group option and index, and tracks whether it is
     * selected.
     */
    public static class ViewHolder {
        public final TextView textView;//显示的条目
        public final FilterBean bean;//选项详情
        public boolean selected = false;//当前是否选中
        public final String option;
        public final int position;

        public ViewHolder(String option, FilterBean bean, TextView textView, int position) {
            this.option = option;
            this.bean = bean;
            this.textView = textView;
            this.position = position;
        }

        /**
         * The pioneer flag is read on each call, so the text color follows the current setting
         * while the button background keeps the one chosen at build time.
         */
        public void updateSelected(boolean selected) {
            boolean pioneerMode = false;
            if (AppInfoProxy.INSTANCE.getAppConfigProvider() != null) {
                pioneerMode = AppInfoProxy.INSTANCE.getAppConfigProvider().getIsPioneerOpen();
            }
            this.selected = selected;
            textView.setSelected(selected);
            int selectedColor = FUtil.selectedTextColor;
            if (pioneerMode) {
                selectedColor = FUtil.pioneerSelectedTextColor;
            }
            textView.setTextColor(selected ? selectedColor : FUtil.normalTextColor);
        }

    }
}
