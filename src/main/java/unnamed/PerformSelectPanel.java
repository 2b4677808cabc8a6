/*
 * Builds and styles a row of selectable performance entries inside a LinearLayout, tracks which
 * entry is selected, and reports the entries and the selection to UtManagerHolder. bindPerforms
 * inflates one view per non-null PerformSummaryBean, stores the bean as that view's tag, picks an
 * initial selection and then calls refreshPerformItems, which reads the tags back to restyle every
 * view. clearSelection reuses that restyling with nothing highlighted. The static access methods
 * expose the selection fields, item id, bottom info and context to other classes in the package.
 * Each method first offers its work to $surgeonFlag's dispatch and runs its own body only when
 * that id is not supported.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.content.ContextCompat;

import cn.ixtanix.commonbusiness.notice.bean.ItemContent;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.NcovSkuBottomInfo;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.PerformBean;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.PerformSummaryBean;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.PriceBean;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.Tag;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.view.PromotionTagView;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ut.SkuInfo;
import cn.ixtanix.uikit.view.SeeAnimateView;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PerformSelectPanel {
    private static transient ISurgeon $surgeonFlag;

    /**
     * Set only when bindPerforms makes a selection; while it is null, refreshPerformItems does
     * nothing, and buildSkuInfoJson must not be called.
     */
    private PerformBean currentPerformBean;

    private TextView performNameView;
    private TextView performTipView;
    private TextView changeTipView;

    private LinearLayout flowLayout;

    private boolean needChecked;

    private long itemId;

    private View rootView;

    private boolean salableOnly;

    /**
     * Holds the inflated entry views in the same order as flowLayout's children; both are cleared
     * together before a rebuild.
     */
    private List<View> performViews = new ArrayList<>();

    /**
     * Shared with the caller. bindPerforms writes discountTip, buyStatus and isCanClickable into
     * it, and its pageType steers the heart controls and the selection rules. It must be non-null
     * before bindPerforms runs.
     */
    private NcovSkuBottomInfo bottomInfo = null;

    private Activity activity;
    private Context context;

    /**
     * The id the caller asked to preselect. bindPerforms overwrites it when it auto-selects a
     * single clickable entry, and other classes can set it through access$8800.
     */
    private long selectedPerformId = 0;

    private PerformSummaryBean selectedPerformSummary;

    /**
     * Chooses the alternate drawables and colours throughout; read once in the constructor from
     * the app config provider, and false when there is no provider.
     */
    private boolean isPioneer = false;

    public void onPerformClick(PerformSummaryBean selectedPerformSummary) {
        throw null;
    }

    public PerformSelectPanel(View rootView, final Activity activity, final long itemId, NcovSkuBottomInfo bottomInfo) {
        // The pioneer flag and the fields below are set before the dispatch check, so they hold
        // even when id "5" takes over the view lookups.
        AppEnvironment appEnvironment = AppEnvironment.INSTANCE;
        if (appEnvironment.getAppConfigProvider() != null) {
            isPioneer = appEnvironment.getAppConfigProvider().getIsPioneerOpen();
        } else {
            isPioneer = false;
        }
        this.rootView = rootView;
        // rootView must be non-null; its context is used for inflation and colour lookups.
        context = rootView.getContext();
        this.activity = activity;
        this.itemId = itemId;
        this.bottomInfo = bottomInfo;

        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this});
        } else {
            performNameView = (TextView) rootView.findViewById(R.id.tv_perform_name);
            performTipView = (TextView) rootView.findViewById(R.id.tv_perform_tip);
            changeTipView = (TextView) rootView.findViewById(R.id.tv_perform_changetip);
            flowLayout = (LinearLayout) rootView.findViewById(R.id.project_detail_perform_flowlayout);
        }
    }

    // 供同包的监听类访问的方法
    static PerformSummaryBean access$8400(PerformSelectPanel panel) {
        return panel.selectedPerformSummary;
    }

    static PerformSummaryBean access$8600(PerformSelectPanel panel, PerformSummaryBean selectedPerformSummary) {
        // Both setters return the value they stored, so a caller can use the assignment as an
        // expression.
        panel.selectedPerformSummary = selectedPerformSummary;
        return selectedPerformSummary;
    }

    static long access$8800(PerformSelectPanel panel, long selectedPerformId) {
        panel.selectedPerformId = selectedPerformId;
        return selectedPerformId;
    }

    static NcovSkuBottomInfo access$8900(PerformSelectPanel panel) {
        return panel.bottomInfo;
    }

    static long access$9000(PerformSelectPanel panel) {
        return panel.itemId;
    }

    static Context access$9100(PerformSelectPanel panel) {
        return panel.context;
    }

    /**
     * 构造演出项的json
     */
    private String buildSkuInfoJson() {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            return (String) $surgeonFlag.surgeon$dispatch("9", new Object[]{this});
        } else {
            String skuJson = "";
            // Dereferences currentPerformBean without a check; the shown callers reach here only
            // after confirming it is non-null. Each non-null PriceBean becomes one SkuInfo whose
            // id and front-end status are turned into strings. Null prices are skipped, and a sku
            // list of size 0 yields an empty string.
            if (CollectionUtil.size(currentPerformBean.skuList) > 0) {
                ArrayList<SkuInfo> skuInfoList = new ArrayList<>();
                for (int i = 0; i < currentPerformBean.skuList.size(); i++) {
                    PriceBean priceBean = currentPerformBean.skuList.get(i);
                    if (priceBean == null) {
                        continue;
                    }
                    SkuInfo skuInfo = new SkuInfo();
                    skuInfo.sku_id = priceBean.skuId + "";
                    skuInfo.status = priceBean.frontEndStatus + "";
                    skuInfoList.add(skuInfo);
                }
                skuJson = JSON.toJSONString(skuInfoList);
            }
            return skuJson;
        }
    }

    /**
     * 刷新演出项的状态
     */
    private void refreshPerformItems(boolean isClear) {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, isClear});
            return;
        }

        // isClear true stops any entry from matching the selected branch, so every view gets the
        // unselected style. Without views or a current bean, nothing is restyled.
        if (ListUtil.size(performViews) == 0 || currentPerformBean == null) {
            return;
        }

        for (View v : performViews) {
            TextView nameView = (TextView) v.findViewById(R.id.item_text);
            TextView timeView = (TextView) v.findViewById(R.id.perform_des);
            LinearLayout itemLl = (LinearLayout) v.findViewById(R.id.ll_perform_item);

            PerformSummaryBean s = (PerformSummaryBean) v.getTag();
            if (s == null) {
                continue;
            }
            // Every tagged view is reported to tracking with its label, list index and the sku
            // JSON, which is rebuilt for each view from the same current bean.
            UtManagerHolder.getInstance().updateItem(v, itemId, s, s.performBeginDTStr + " (" + s.performName + ")", s.index, buildSkuInfoJson());
            if (s.performId == currentPerformBean.performId && !isClear) {
                itemLl.setBackgroundResource(isPioneer?R.drawable.ncov_sku_perform_select_pioneer_bg:R.drawable.ncov_sku_perform_select_bg);

                nameView.getPaint().setFakeBoldText(true);
                nameView.setTextColor(Color.parseColor(isPioneer?"#FF5000":"#FF3497"));

                StringBuilder performDesStrBuilder = new StringBuilder();

                if (!TextUtils.isEmpty(s.remark)) {
                    performDesStrBuilder.append(s.remark);
                }
                // The detail time goes on its own line unless it repeats the remark: remark "A"
                // with detail "B" shows "A\nB", while remark "B" with detail "B" shows only "B".
                if (currentPerformBean != null && !TextUtils.isEmpty(currentPerformBean.performTimeDetailStr)
                        && !currentPerformBean.performTimeDetailStr.equals(s.remark)) {
                    if (performDesStrBuilder.length() > 0) {
                        performDesStrBuilder.append("\n");
                    }
                    performDesStrBuilder.append(currentPerformBean.performTimeDetailStr);
                }
                // A blank description leaves timeView's visibility as it was; only the unselected
                // branch hides it.
                if (!TextUtils.isEmpty(performDesStrBuilder.toString().trim())) {
                    timeView.setText(performDesStrBuilder);
                    timeView.setVisibility(View.VISIBLE);
                }
                // continue skips the unselected styling below, which would otherwise undo the
                // highlight.
                continue;
            }

                // Unselected entries lose bold text, are greyed more strongly when not clickable,
                // hide their description and get the plain background.
                if (s.clickable) {
                    nameView.getPaint().setFakeBoldText(false);
                    nameView.setTextColor(ContextCompat.getColor(context, R.color.color_2e333e));
                } else {
                    nameView.getPaint().setFakeBoldText(false);
                    nameView.setTextColor(Color.parseColor("#33000000"));
                }
                timeView.setVisibility(View.GONE);
                itemLl.setBackgroundResource(isPioneer?R.drawable.ncov_sku_perform_bg_pioneer:R.drawable.ncov_sku_perform_bg);
            }

        // 刷新心愿状态
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this});
        } else {
            // The second pass is skipped entirely when pageType is 1, the case where bindPerforms
            // does not show the heart views.
            if (CollectionUtil.size(performViews) == 0 || currentPerformBean == null) {
                return;
            }

            if (bottomInfo.pageType == 1) {
                return;
            }
            for (View v : performViews) {
                View itemLl = v.findViewById(R.id.ll_perform_item);
                TextView nameView = (TextView) v.findViewById(R.id.item_text);
                TextView timeView = (TextView) v.findViewById(R.id.perform_des);
                SeeAnimateView xinV = (SeeAnimateView) v.findViewById(R.id.image_xin);

                PerformSummaryBean s = (PerformSummaryBean) v.getTag();
                if (s == null) {
                    continue;
                }

                // For the selected entry this pass sets the text colour again from a colour
                // resource, replacing the value from the first pass, and plays the heart
                // animation. Every other entry resets its heart and hides its description.
                if (s.performId == currentPerformBean.performId && !isClear) {
                    itemLl.setBackgroundResource(isPioneer?R.drawable.ncov_sku_perform_select_pioneer_bg:R.drawable.ncov_sku_perform_select_bg);

                    nameView.getPaint().setFakeBoldText(true);
                    nameView.setTextColor(ContextCompat.getColor(context, isPioneer?R.color.color_FF7600:R.color.color_FF2869));
                    if (!TextUtils.isEmpty(timeView.getText().toString().trim())) {
                        timeView.setVisibility(View.VISIBLE);
                    }
                    xinV.clickAnimate();
                } else {
                    timeView.setVisibility(View.GONE);
                    xinV.setCancelImage();
                }

            }
        }
    }

    public void clearSelection() {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this});
            return;
        }

        // currentPerformBean is kept, so the refresh still runs and restyles all entries as
        // unselected; selectedPerformId stays unchanged. If no bean was ever selected, the refresh
        // returns early and the views keep their styling.
        selectedPerformSummary = null;
        refreshPerformItems(true);
    }

    public void setRootVisibility(int visibility) {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this, visibility});
            return;
        }

        rootView.setVisibility(visibility);
    }

    public void setHolidayTipsVisible(boolean isShow) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            $surgeonFlag.surgeon$dispatch("15", new Object[]{this, isShow});
            return;
        }

        if (rootView != null) {
            // Looks up holiday_tips on each call; a null rootView turns the call into a no-op.
            rootView.findViewById(R.id.holiday_tips).setVisibility(isShow ? View.VISIBLE : View.GONE);
        }
    }

    public void bindPerforms(String performTip, final List<PerformSummaryBean> performSummaryBeans,
                             PerformBean performBean, boolean needChecked, boolean isClickable, long selectedPerformId, final ArrayList<ItemContent> itemContents) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, performTip, performSummaryBeans, performBean, needChecked, isClickable, selectedPerformId, itemContents});
            return;
        }

        // An empty list returns before anything is reset, leaving the previous entries, selection
        // and listeners in place.
        if (CollectionUtil.size(performSummaryBeans) == 0) {
            return;
        }
        this.needChecked = needChecked;
        this.salableOnly = isClickable;

        // Selection is cleared before the rebuild, so a stale bean cannot stay selected when no
        // entry in the new list qualifies.
        currentPerformBean = null;
        selectedPerformSummary = null;

        this.selectedPerformId = selectedPerformId;
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, performSummaryBeans, performBean, performTip});
        } else {
            rootView.setVisibility(View.VISIBLE);
            // The heading starts as "场次" and is replaced below by "预约想看场次" when pageType is not 1.
            performNameView.setText("场次");
            if (!TextUtils.isEmpty(performTip)) {
                performTipView.setText(performTip);
            }

            flowLayout.removeAllViews();
            performViews.clear();

            for (int i = 0; i < performSummaryBeans.size(); ++i) {
                PerformSummaryBean s = performSummaryBeans.get(i);
                if (s == null) {
                    continue;
                }
                // index keeps the position in the full list, null slots included: for [a, null, b]
                // the indexes are 0 and 2, and tracking reports this index.
                s.index = i;
                View item = LayoutInflater.from(context).inflate(R.layout.sku_ncov_itembox_perform, null);
                LinearLayout itemLl = (LinearLayout) item.findViewById(R.id.ll_perform_item);
                itemLl.setBackgroundResource(isPioneer?R.drawable.ncov_sku_perform_bg_pioneer:R.drawable.ncov_sku_perform_bg);
                TextView holidayTagText = (TextView) item.findViewById(R.id.holiday_tag_text);
                TextView nameView = (TextView) item.findViewById(R.id.item_text);
                nameView.getPaint().setFakeBoldText(false);

                nameView.setText(s.performName);
                TextView timeView = (TextView) item.findViewById(R.id.perform_des);
                PromotionTagView tagView = (PromotionTagView) item.findViewById(R.id.layout_tag_righttop);


                // dayType 1 shows the "班" badge, 2 shows "休", and any other value hides the badge.
                if (s.dayType == 1) {
                    holidayTagText.setVisibility(View.VISIBLE);
                    holidayTagText.setText("班");
                } else if (s.dayType == 2) {
                    holidayTagText.setVisibility(View.VISIBLE);
                    holidayTagText.setText("休");
                } else {
                    holidayTagText.setVisibility(View.GONE);
                }

                final Tag otherTag = s.otherTag;
                final Tag promotionTag = s.promotionTag;
                if (InstrumentAPI.support($surgeonFlag, "14")) {
                    $surgeonFlag.surgeon$dispatch("14", new Object[]{this, item, otherTag, promotionTag, tagView});
                } else {
                    LinearLayout layoutTag = (LinearLayout) item.findViewById(R.id.layout_tag);
                    LinearLayout layoutPromotion = (LinearLayout) item.findViewById(R.id.layout_tag_promotion);

                    layoutPromotion.removeAllViews();
                    layoutTag.removeAllViews();

                    tagView.setVisibility(View.GONE);

                    //简单tag（这里需控制样式）
                    if (otherTag != null && !TextUtils.isEmpty(otherTag.tagDesc)) {
                        // A non-positive tag uses the neutral colour and background. A positive
                        // one uses the accent colour and background, both of which change under
                        // the pioneer flag.
                        View leftTagView = LayoutInflater.from(context).inflate(R.layout.sku_ncov_tag, null);
                        TextView tagContent = (TextView) leftTagView.findViewById(R.id.tv_tag);
                        tagContent.setText(otherTag.tagDesc);
                        if (!otherTag.isPositive()) {
                            tagContent.setTextColor(context.getResources().getColor(R.color.color_6A7A99));
                            tagContent.setBackgroundResource(R.drawable.ncov_sku_tag_normal_bg);
                        } else {
                            tagContent.setTextColor(context.getResources().getColor(isPioneer ? R.color.color_FF7600 : R.color.color_FF2869));
                            tagContent.setBackgroundResource(isPioneer ? R.drawable.ncov_sku_tag_positive_pioneer_bg : R.drawable.ncov_sku_tag_positive_bg);
                        }
                        layoutTag.addView(leftTagView);
                    }

                    //promotionTagView
                    tagView.setTag(promotionTag);

                    if (promotionTag != null && !TextUtils.isEmpty(promotionTag.tagDesc)) {
                        //借一个TextView用来拿文案的长度
                        TextView temp = new TextView((InstrumentAPI.support($surgeonFlag, "2")
                                ? (View) $surgeonFlag.surgeon$dispatch("2", new Object[]{this}) : rootView).getContext());
                        // The invisible view only takes up room in layoutPromotion; its context
                        // comes from rootView, or from the view returned by dispatch id "2".
                        temp.setSingleLine();
                        temp.setText(promotionTag.tagDesc);
                        temp.setPadding(DensityUtils.INSTANCE.dip2px(context, 2), 0, 0, DensityUtils.INSTANCE.dip2px(context, 2));
                        temp.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
                        temp.setVisibility(View.INVISIBLE);
                        // The 2 dp left and bottom padding set above stays for codes "1004",
                        // "1005" and "1006", which only fix the width. "1008" and unlisted codes
                        // replace it with a left-only padding of 29 dp or 2 dp.
                        if ("1004".equals(promotionTag.tag)) {
                            temp.setWidth(DensityUtils.INSTANCE.dip2px(context, 40));
                        } else if ("1005".equals(promotionTag.tag) || "1006".equals(promotionTag.tag)) {
                            temp.setWidth(DensityUtils.INSTANCE.dip2px(context, 75));
                        } else if ("1008".equals(promotionTag.tag)) {
                            temp.setPadding(DensityUtils.INSTANCE.dip2px(context, 29), 0, 0, 0);
                        } else {
                            temp.setPadding(DensityUtils.INSTANCE.dip2px(context, 2), 0, 0, 0);
                        }
                        layoutPromotion.addView(temp);
                    }

                    ViewTreeObserver vto = tagView.getCurrentView().getViewTreeObserver();
                    // A new layout listener is registered on the tag view's current view for every
                    // item built; it receives this panel, the item and tagView.
                    vto.addOnGlobalLayoutListener(new PromotionTagLayoutListener(this, item, tagView));
                }


                if (InstrumentAPI.support($surgeonFlag, "12")) {
                    $surgeonFlag.surgeon$dispatch("12", new Object[]{this, item});
                } else {
                    // Entries get a heart control only when pageType is not 1; refreshPerformItems
                    // skips its heart pass under the same condition.
                    if (bottomInfo.pageType != 1) {
                        View xinV = item.findViewById(R.id.layout_xin);
                        SeeAnimateView xinAv = (SeeAnimateView) item.findViewById(R.id.image_xin);

                        xinV.setVisibility(View.VISIBLE);
                        xinAv.setCancelImage();
                        xinAv.setUseGreenLottie(isPioneer);

                        performNameView.setText("预约想看场次");
                    }
                }

                // Only clickable entries receive PerformClickListener; the others get a lighter
                // grey and no touch handling here.
                if (s.clickable) {
                    nameView.setTextColor(ContextCompat.getColor(context, R.color.color_666666));

                    item.setOnTouchListener(new PerformClickListener(this));
                } else {
                    nameView.setTextColor(ContextCompat.getColor(context, R.color.color_cccccc));
                }
                // refreshPerformItems finds the summary behind each view through this tag, and
                // views without a tag are skipped there.
                item.setTag(s);

                performViews.add(item);
                flowLayout.addView(item);

                // The initial selection needs the summary to be checked, needChecked to be true
                // and the summary's id to equal selectedPerformId. With pageType 2 the summary is
                // always taken. Otherwise, when isClickable is true, only a salable summary is
                // taken; when it is false, the summary is taken and its promotion tips become the
                // bottom info's discount tip. If several entries match, the last one wins.
                if (s.checked && needChecked && s.performId == selectedPerformId) {
                    if (bottomInfo.pageType == 2) {
                        currentPerformBean = performBean;
                        selectedPerformSummary = s;
                    } else {
                        if (isClickable) {
                            if (s.salable) {
                                currentPerformBean = performBean;
                                selectedPerformSummary = s;
                            }
                        } else {
                            currentPerformBean = performBean;
                            selectedPerformSummary = s;
                            bottomInfo.discountTip = s.mktPromotionTips;
                        }
                    }
                }
            }

            // A list of exactly one clickable entry is selected regardless of the checks above,
            // which also overrides selectedPerformId and the discount tip. The size counts null
            // slots, so [a, null] is not treated as a single entry.
            if (performSummaryBeans.size() == 1 && performSummaryBeans.get(0) != null && performSummaryBeans.get(0).clickable) {
                selectedPerformSummary = performSummaryBeans.get(0);
                currentPerformBean = performBean;
                this.selectedPerformId = selectedPerformSummary.performId;
                bottomInfo.discountTip = selectedPerformSummary.mktPromotionTips;
            }

            // Nothing below runs without a selection, so bottomInfo keeps its earlier purchase
            // state when no entry qualifies.
            if (currentPerformBean != null && selectedPerformSummary != null) {
                UtManagerHolder.getInstance().updateSelected(itemId, selectedPerformSummary, selectedPerformSummary.performBeginDTStr + " (" + selectedPerformSummary.performName + ")", selectedPerformSummary.index, buildSkuInfoJson());
                refreshPerformItems(false);

                if (bottomInfo.pageType == 1) {
                    // On pageType 1, a bean with chooseSeatType 1 sets buyStatus 4 and is
                    // clickable only when performSalable and buyPermission are both true; any
                    // other chooseSeatType sets buyStatus 1.
                    if (currentPerformBean.chooseSeatType == 1) {
                        bottomInfo.buyStatus = 4;
                        if (currentPerformBean.performSalable && currentPerformBean.buyPermission) {
                            bottomInfo.isCanClickable = true;
                        } else {
                            bottomInfo.isCanClickable = false;
                        }
                    } else {
                        bottomInfo.buyStatus = 1;
                    }
                }

                // Tracking receives 1 for chooseSeatType 1 and 0 for any other value.
                int pageType = currentPerformBean.chooseSeatType == 1 ? 1 : 0;
                UtManagerHolder.getInstance().updateSelection(itemId, activity, pageType);
            }
        }

        // This block runs even when dispatch id "8" took over the build above. A non-empty list
        // shows the change tip and its icon, opens the content list on click, and binds tracking
        // to the tip view with page "page_screenings" and the item_id.
        if (!CollectionUtils3.isEmpty(itemContents)) {
            rootView.findViewById(R.id.tv_perform_changetip_icon).setVisibility(View.VISIBLE);
            changeTipView.setVisibility(View.VISIBLE);
            changeTipView.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View v) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                    } else {
                        showItemContentList(itemContents);
                    }
                }
            });
            HashMap<String, String> extraMaps = new HashMap<>();
            extraMaps.put("item_id", itemId + "");
            UtTracker.tracker.bindView(changeTipView).setPage("page_screenings").addParam("top", "item").addParams(extraMaps).send();
        } else {
            // An empty list hides both the tip and its icon.
            rootView.findViewById(R.id.tv_perform_changetip_icon).setVisibility(View.GONE);
            changeTipView.setVisibility(View.GONE);
        }
    }

    public void showItemContentList(ArrayList<ItemContent> itemContents) {
        throw null;
    }
}
