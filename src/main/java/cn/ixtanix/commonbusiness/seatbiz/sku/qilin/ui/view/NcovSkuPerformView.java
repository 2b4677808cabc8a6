/*
 * Drives the performance picker of a SKU panel: bindPerforms inflates one row per
 * PerformSummaryBean into the flow layout, tags each row with its bean, decorates it with holiday,
 * status and promotion tags, and picks an initial selection from the checked flag, the salable
 * rule or a sole clickable entry. updateItemStates then restyles every row against currentPerform,
 * while a touch on a clickable row records selectedPerform and selectedPerformId before calling
 * onPerformClick. reset clears the selected row and unhighlights all rows. Nearly every method
 * first offers its call to the ISurgeon dispatcher under a string key and runs its own body only
 * when InstrumentAPI reports that key unsupported.
 */
package cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.view;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.util.DisplayMetrics;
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
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ut.SkuInfo;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ut.SkuUTHelper;
import cn.ixtanix.commonbusiness.util.SetUtil;
import cn.ixtanix.uikit.view.SeeAnimateView;
import cn.ixtanix.utils.StringUtil;

import com.alibaba.fastjson.JSON;
import com.alibaba.pictures.bricks.util.DensityUtil;
import com.alibaba.pictures.bricks.view.SafeTouchListener;
import com.alibaba.pictures.cornerstone.proxy.AppInfoProxy;
import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class NcovSkuPerformView {
    /**
     * Dispatcher consulted at the start of each method; while InstrumentAPI.support rejects a key,
     * the local body runs instead.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Row bean currently chosen, either preselected by bindPerforms or set by a tap; compared
     * against tapped rows so repeat taps on the same performId are ignored.
     */
    private PerformSummaryBean selectedPerform;
    /**
     * Full detail of the selected performance, passed in by the caller of bindPerforms;
     * updateItemStates does nothing while it is null.
     */
    private PerformBean currentPerform;
    private boolean checkable;
    private boolean salableOnly;
    /**
     * Inflated row views in list order, each carrying its PerformSummaryBean as view tag; cleared
     * and refilled on every bindPerforms.
     */
    private List<View> itemViews = new ArrayList<>();
    /**
     * Shared with the bottom bar: bindPerforms reads pageType and writes discountTip, buyStatus
     * and isCanClickable into it.
     */
    private NcovSkuBottomInfo bottomInfo = null;
    /**
     * Performance id to preselect; a row matches it only if its checked flag is set and checkable
     * is true.
     */
    private long selectedPerformId = 0L;
    /**
     * Chooses the alternate drawable and colour set throughout; read once from the app config
     * provider, false when none is registered.
     */
    private boolean isPioneer = false;
    private View rootView;
    private Context context;
    private Activity activity;
    private long itemId;
    private TextView nameView;
    private TextView tipView;
    private TextView changeTipView;
    private LinearLayout flowLayout;

    /**
     * Captures the panel root and its context, then looks up the title, tip, change-tip and
     * flow-layout views; these lookups run only when key "5" is not dispatched, and later methods
     * use the fields without null checks.
     */
    public NcovSkuPerformView(View rootView, Activity activity, long itemId, NcovSkuBottomInfo bottomInfo) {
        AppInfoProxy appInfo = AppInfoProxy.INSTANCE;
        if (appInfo.getAppConfigProvider() != null) {
            isPioneer = appInfo.getAppConfigProvider().getIsPioneerOpen();
        } else {
            isPioneer = false;
        }
        this.rootView = rootView;
        this.context = rootView.getContext();
        this.activity = activity;
        this.itemId = itemId;
        this.bottomInfo = bottomInfo;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
        } else {
            this.nameView = (TextView) this.rootView.findViewById(R.id.tv_perform_name);
            this.tipView = (TextView) this.rootView.findViewById(R.id.tv_perform_tip);
            this.changeTipView = (TextView) this.rootView.findViewById(R.id.tv_perform_changetip);
            this.flowLayout = (LinearLayout) this.rootView.findViewById(R.id.project_detail_perform_flowlayout);
        }
    }

    /**
     * Serialises currentPerform.skuList into a JSON array of SkuInfo objects holding sku id and
     * front-end status as text, skipping null entries; returns an empty string when sizeOf reports
     * no entries. Callers only reach it with currentPerform set. For example two prices with skuId
     * 11 and 12 and status 1 and 0 give two objects, "11"/"1" and "12"/"0".
     */
    private String skuStatusJson() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (String) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        if (StringUtil.sizeOf(this.currentPerform.skuList) > 0) {
            ArrayList<SkuInfo> list = new ArrayList<>();
            for (int i = 0; i < this.currentPerform.skuList.size(); i++) {
                PriceBean priceBean = this.currentPerform.skuList.get(i);
                if (priceBean != null) {
                    SkuInfo info = new SkuInfo();
                    // Concatenating with an empty string stores numeric ids and statuses as
                    // strings.
                    info.sku_id = priceBean.skuId + "";
                    info.status = priceBean.frontEndStatus + "";
                    list.add(info);
                }
            }
            return JSON.toJSONString(list);
        }
        return "";
    }

    /**
     * Restyles each row against currentPerform: the matching row gets the selected background,
     * bold accent text and a description, every other row gets the plain background with dark or
     * faded text depending on clickable. With clear true no row counts as matching, so all rows
     * fall back to unselected styling. Each row's exposure tracking is also refreshed with the
     * current SKU status JSON.
     */
    private void updateItemStates(boolean clear) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, clear});
            return;
        }
        // Nothing to restyle until rows exist and a performance is current.
        if (cn.ixtanix.common.util.StringUtil.sizeOf(this.itemViews) != 0 && this.currentPerform != null) {
            for (View view : this.itemViews) {
                TextView itemText = (TextView) view.findViewById(R.id.item_text);
                TextView performDes = (TextView) view.findViewById(R.id.perform_des);
                LinearLayout itemLayout = (LinearLayout) view.findViewById(R.id.ll_perform_item);
                PerformSummaryBean performSummaryBean = (PerformSummaryBean) view.getTag();
                // Rows without a bean tag are skipped.
                if (performSummaryBean == null) {
                    continue;
                }
                // The exposure label joins begin date string and name, e.g. begin "05-01" and name
                // "Evening" give "05-01 (Evening)"; skuStatusJson is rebuilt for every row.
                SkuUTHelper.getInstance()
                        .setPerformItemExposure(view, this.itemId, performSummaryBean,
                        performSummaryBean.performBeginDTStr + " (" + performSummaryBean.performName + ")",
                        performSummaryBean.index, skuStatusJson());
                if (performSummaryBean.performId == this.currentPerform.performId && !clear) {
                    itemLayout.setBackgroundResource(isPioneer ? R.drawable.ncov_sku_perform_select_pioneer_bg
                            : R.drawable.ncov_sku_perform_select_bg);
                    itemText.getPaint().setFakeBoldText(true);
                    itemText.setTextColor(Color.parseColor(isPioneer ? "#FF5000" : "#FF3497"));
                    // Description is the row remark, then the detailed time on a new line unless
                    // it equals the remark; e.g. remark "A" and detail "B" show "A\nB", while
                    // remark and detail both "A" show just "A".
                    StringBuilder sb = new StringBuilder();
                    if (!TextUtils.isEmpty(performSummaryBean.remark)) {
                        sb.append(performSummaryBean.remark);
                    }
                    PerformBean perform = this.currentPerform;
                    if (perform != null && !TextUtils.isEmpty(perform.performTimeDetailStr)
                            && !this.currentPerform.performTimeDetailStr.equals(performSummaryBean.remark)) {
                        if (sb.length() > 0) {
                            sb.append("\n");
                        }
                        sb.append(this.currentPerform.performTimeDetailStr);
                    }
                    // A whitespace-only description leaves the view's text and visibility as they
                    // were.
                    if (!TextUtils.isEmpty(sb.toString().trim())) {
                        performDes.setText(sb);
                        performDes.setVisibility(0);
                    }
                    // Skips the unselected styling below.
                    continue;
                }
                // Unselected rows: dark text if clickable, translucent black otherwise.
                if (performSummaryBean.clickable) {
                    itemText.getPaint().setFakeBoldText(false);
                    itemText.setTextColor(ContextCompat.getColor(this.context, R.color.color_2e333e));
                } else {
                    itemText.getPaint().setFakeBoldText(false);
                    itemText.setTextColor(Color.parseColor("#33000000"));
                }
                // 8 is View.GONE and 0, used elsewhere, is View.VISIBLE.
                performDes.setVisibility(8);
                itemLayout.setBackgroundResource(isPioneer ? R.drawable.ncov_sku_perform_bg_pioneer
                        : R.drawable.ncov_sku_perform_bg);
            }
            // Refresh the "want to see" heart state of each item
            ISurgeon surgeonWant = $surgeonFlag;
            // When pageType is not 1, this second pass re-highlights the current item unless clear
            // is set, plays its heart animation and resets the others' hearts.
            if (InstrumentAPI.support(surgeonWant, "13")) {
                surgeonWant.surgeon$dispatch("13", new Object[]{this});
            } else if (StringUtil.sizeOf(this.itemViews) != 0 && this.currentPerform != null
                    && this.bottomInfo.pageType != 1) {
                // This pass applies accent colour resources that differ from the first pass's
                // parsed colours, so on pages with pageType other than 1 these colours are what
                // the selected row ends up with.
                for (View view : this.itemViews) {
                    View itemLayout = view.findViewById(R.id.ll_perform_item);
                    TextView itemText = (TextView) view.findViewById(R.id.item_text);
                    TextView performDes = (TextView) view.findViewById(R.id.perform_des);
                    SeeAnimateView wantView = (SeeAnimateView) view.findViewById(R.id.image_xin);
                    PerformSummaryBean performSummaryBean = (PerformSummaryBean) view.getTag();
                    if (performSummaryBean == null) {
                        continue;
                    }
                    if (performSummaryBean.performId == this.currentPerform.performId && !clear) {
                        itemLayout.setBackgroundResource(isPioneer ? R.drawable.ncov_sku_perform_select_pioneer_bg
                                : R.drawable.ncov_sku_perform_select_bg);
                        itemText.getPaint().setFakeBoldText(true);
                        itemText.setTextColor(ContextCompat.getColor(this.context,
                                isPioneer ? R.color.color_FF7600 : R.color.color_FF2869));
                        // Reveals the description written in the first pass, if it holds any text.
                        if (!TextUtils.isEmpty(performDes.getText().toString().trim())) {
                            performDes.setVisibility(0);
                        }
                        // Only the selected row animates its heart; every other row gets the
                        // cancel image and a hidden description.
                        wantView.clickAnimate();
                        continue;
                    }
                    performDes.setVisibility(8);
                    wantView.setCancelImage();
                }
            }
        }
    }

    /**
     * Drops the selected row bean and repaints every row unselected; currentPerform and
     * selectedPerformId keep their values, so a later updateItemStates(false) would highlight the
     * same performance again.
     */
    public void reset() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        this.selectedPerform = null;
        updateItemStates(true);
    }

    /**
     * Shows or hides the whole panel root; takes a View visibility constant.
     */
    public void setVisibility(int visibility) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, visibility});
            return;
        }
        this.rootView.setVisibility(visibility);
    }

    /**
     * Toggles the holiday tips view under the root, and does nothing when the root is null.
     */
    public void setHolidayTipsVisible(boolean visible) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, visible});
            return;
        }
        View root = this.rootView;
        if (root != null) {
            root.findViewById(R.id.holiday_tips).setVisibility(visible ? 0 : 8);
        }
    }

    /**
     * Rebuilds the picker from list. An empty list returns before any state changes, so previous
     * rows, selection and change-tip link stay as they were. Otherwise selection state is reset,
     * rows are inflated and tagged, a preselected or sole clickable row becomes current, bottom
     * bar info is updated and tracking reported. The change-tip link is refreshed whether or not
     * row building was dispatched under key "8".
     */
    public void bindPerforms(String tip, List<PerformSummaryBean> list, PerformBean perform, boolean checkable,
            boolean salableOnly, long selectedPerformId, ArrayList<ItemContent> changeTips) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, tip, list, perform, checkable, salableOnly,
                    selectedPerformId, changeTips});
            return;
        }
        if (StringUtil.sizeOf(list) == 0) {
            return;
        }
        this.checkable = checkable;
        this.salableOnly = salableOnly;
        // Cleared first so that a selection survives only if a row of this list matches again.
        this.currentPerform = null;
        this.selectedPerform = null;
        this.selectedPerformId = selectedPerformId;
        ISurgeon surgeonBind = $surgeonFlag;
        if (InstrumentAPI.support(surgeonBind, "8")) {
            surgeonBind.surgeon$dispatch("8", new Object[]{this, list, perform, tip});
        } else {
            this.rootView.setVisibility(0);
            // Default title; replaced below when the want-to-see heart is enabled.
            this.nameView.setText("场次");
            // An empty tip keeps the tip view's previous text.
            if (!TextUtils.isEmpty(tip)) {
                this.tipView.setText(tip);
            }
            // Layout and itemViews are emptied together so itemViews keeps mirroring the rows on
            // screen.
            this.flowLayout.removeAllViews();
            this.itemViews.clear();
            for (int i = 0; i < list.size(); i++) {
                PerformSummaryBean performSummaryBean = list.get(i);
                if (performSummaryBean != null) {
                    // Index is the list position and counts null entries too, so indices can skip
                    // numbers.
                    performSummaryBean.index = i;
                    View inflate = LayoutInflater.from(this.context).inflate(R.layout.sku_ncov_itembox_perform, null);
                    ((LinearLayout) inflate.findViewById(R.id.ll_perform_item))
                            .setBackgroundResource(isPioneer ? R.drawable.ncov_sku_perform_bg_pioneer
                            : R.drawable.ncov_sku_perform_bg);
                    TextView holidayTag = (TextView) inflate.findViewById(R.id.holiday_tag_text);
                    TextView itemText = (TextView) inflate.findViewById(R.id.item_text);
                    itemText.getPaint().setFakeBoldText(false);
                    itemText.setText(performSummaryBean.performName);
                    TextView performDes = (TextView) inflate.findViewById(R.id.perform_des);
                    PromotionTagView promotionTagView = (PromotionTagView) inflate.findViewById(R.id.layout_tag_righttop);
                    // dayType 1 and 2 each show their own one-character label; any other value
                    // hides the label.
                    int dayType = performSummaryBean.dayType;
                    if (dayType == 1) {
                        holidayTag.setVisibility(0);
                        holidayTag.setText("班");
                    } else if (dayType == 2) {
                        holidayTag.setVisibility(0);
                        holidayTag.setText("休");
                    } else {
                        holidayTag.setVisibility(8);
                    }
                    Tag otherTag = performSummaryBean.otherTag;
                    Tag promotionTag = performSummaryBean.promotionTag;
                    ISurgeon surgeonTag = $surgeonFlag;
                    if (InstrumentAPI.support(surgeonTag, "14")) {
                        surgeonTag.surgeon$dispatch("14", new Object[]{this, inflate, otherTag, promotionTag,
                                promotionTagView});
                    } else {
                        LinearLayout tagLayout = (LinearLayout) inflate.findViewById(R.id.layout_tag);
                        LinearLayout promotionLayout = (LinearLayout) inflate.findViewById(R.id.layout_tag_promotion);
                        // Tag containers are emptied and the promotion view hidden before
                        // decorating.
                        promotionLayout.removeAllViews();
                        tagLayout.removeAllViews();
                        promotionTagView.setVisibility(8);
                        // An otherTag with text gets a chip: muted grey on the normal background
                        // when not positive, accent colour and background when positive.
                        if (otherTag != null && !TextUtils.isEmpty(otherTag.tagDesc)) {
                            View tagItem = LayoutInflater.from(this.context).inflate(R.layout.sku_ncov_tag, null);
                            TextView tagText = (TextView) tagItem.findViewById(R.id.tv_tag);
                            tagText.setText(otherTag.tagDesc);
                            if (!otherTag.isPositive()) {
                                tagText.setTextColor(this.context.getResources().getColor(R.color.color_6A7A99));
                                tagText.setBackgroundResource(R.drawable.ncov_sku_tag_normal_bg);
                            } else {
                                tagText.setTextColor(this.context.getResources()
                                        .getColor(isPioneer ? R.color.color_FF7600 : R.color.color_FF2869));
                                tagText.setBackgroundResource(isPioneer ? R.drawable.ncov_sku_tag_positive_pioneer_bg
                                        : R.drawable.ncov_sku_tag_positive_bg);
                            }
                            tagLayout.addView(tagItem);
                        }
                        // The promotion view receives the tag, possibly null, through setTag.
                        promotionTagView.setTag(promotionTag);
                        // An invisible placeholder carrying the promotion text reserves room in
                        // the promotion layout; tag "1004" fixes its width at 40dp, "1005" and
                        // "1006" at 75dp, "1008" pads it 29dp on the left, and any other code pads
                        // 2dp on the left.
                        if (promotionTag != null && !TextUtils.isEmpty(promotionTag.tagDesc)) {
                            ISurgeon surgeonRoot;
                            // The placeholder's context comes from the dispatched root when key
                            // "2" is supported, otherwise from rootView.
                            TextView placeholder = new TextView((InstrumentAPI.support(surgeonRoot = $surgeonFlag, "2")
                                    ? (View) surgeonRoot.surgeon$dispatch("2", new Object[]{this}) : this.rootView)
                                    .getContext());
                            placeholder.setSingleLine();
                            placeholder.setText(promotionTag.tagDesc);
                            DensityUtil density = DensityUtil.INSTANCE;
                            placeholder.setPadding(density.dp2px(this.context, 2), 0, 0, density.dp2px(this.context, 2));
                            // Unit 1 is TypedValue.COMPLEX_UNIT_DIP, so the text is 10dp.
                            placeholder.setTextSize(1, 10.0F);
                            // 4 is View.INVISIBLE: the placeholder takes space but draws nothing.
                            placeholder.setVisibility(4);
                            if ("1004".equals(promotionTag.tag)) {
                                placeholder.setWidth(density.dp2px(this.context, 40));
                            } else if (!"1005".equals(promotionTag.tag) && !"1006".equals(promotionTag.tag)) {
                                if ("1008".equals(promotionTag.tag)) {
                                    placeholder.setPadding(density.dp2px(this.context, 29), 0, 0, 0);
                                } else {
                                    placeholder.setPadding(density.dp2px(this.context, 2), 0, 0, 0);
                                }
                            } else {
                                placeholder.setWidth(density.dp2px(this.context, 75));
                            }
                            promotionLayout.addView(placeholder);
                        }
                        // After the promotion view has been laid out, the name text is fitted
                        // around its width; the listener then removes itself so the fitting runs
                        // once per row.
                        promotionTagView.getCurrentView().getViewTreeObserver()
                                .addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
                                    private static transient ISurgeon $surgeonFlag;

                                    @Override
                                    public void onGlobalLayout() {
                                        ISurgeon surgeonLayout = $surgeonFlag;
                                        if (InstrumentAPI.support(surgeonLayout, "1")) {
                                            surgeonLayout.surgeon$dispatch("1", new Object[]{this});
                                            return;
                                        }
                                        TextView nameText = (TextView) inflate.findViewById(R.id.item_text);
                                        DisplayMetrics displayMetrics = context.getResources().getDisplayMetrics();
                                        int width = inflate.getWidth();
                                        // A name wrapping onto several lines makes the row at
                                        // least screen width minus 33dp minus 1px wide and pads
                                        // the name's right edge by the promotion width plus 16dp;
                                        // e.g. a 1080px screen at density 3 gives 1080 - 99 - 1 =
                                        // 980px.
                                        if (nameText.getLineCount() > 1) {
                                            int widthPixels = com.alibaba.wireless.security.aopsdk.replace.android.util.DisplayMetrics.getwidthPixels(displayMetrics);
                                            DensityUtil density = DensityUtil.INSTANCE;
                                            int minWidth = widthPixels - density.dp2px(context, 33) - 1;
                                            inflate.setMinimumWidth(minWidth);
                                            int paddingLeft = nameText.getPaddingLeft();
                                            int paddingTop = nameText.getPaddingTop();
                                            int extraPadding = density.dp2px(context, 16);
                                            nameText.setPadding(paddingLeft, paddingTop,
                                                    promotionTagView.getCurrentView().getWidth() + extraPadding,
                                                    nameText.getPaddingBottom());
                                        } else {
                                            // A single-line name is capped to row width minus 16dp
                                            // minus the promotion width, e.g. 600 - 48 - 120 =
                                            // 432px at density 3.
                                            nameText.setMaxWidth(width - DensityUtil.INSTANCE.dp2px(context, 16)
                                                    - promotionTagView.getCurrentView().getWidth());
                                        }
                                        promotionTagView.getCurrentView().getViewTreeObserver()
                                                .removeOnGlobalLayoutListener(this);
                                    }
                                });
                    }
                    ISurgeon surgeonWant = $surgeonFlag;
                    if (InstrumentAPI.support(surgeonWant, "12")) {
                        surgeonWant.surgeon$dispatch("12", new Object[]{this, inflate});
                    } else if (this.bottomInfo.pageType != 1) {
                        View wantLayout = inflate.findViewById(R.id.layout_xin);
                        SeeAnimateView wantView = (SeeAnimateView) inflate.findViewById(R.id.image_xin);
                        wantLayout.setVisibility(0);
                        wantView.setCancelImage();
                        wantView.setUseGreenLottie(isPioneer);
                        this.nameView.setText("预约想看场次");
                    }
                    // Only clickable rows get a touch listener; the others stay inert with light
                    // grey text.
                    if (performSummaryBean.clickable) {
                        itemText.setTextColor(ContextCompat.getColor(this.context, R.color.color_666666));
                        inflate.setOnTouchListener(new SafeTouchListener() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void onClick(View clicked) {
                                ISurgeon surgeonClick = $surgeonFlag;
                                if (InstrumentAPI.support(surgeonClick, "1")) {
                                    surgeonClick.surgeon$dispatch("1", new Object[]{this, clicked});
                                    return;
                                }
                                // The tapped row's bean comes from its view tag, which is set
                                // below before the row is added.
                                PerformSummaryBean tag = (PerformSummaryBean) clicked.getTag();
                                if (tag == null) {
                                    return;
                                }
                                // Tapping the already selected performance does nothing.
                                if (NcovSkuPerformView.this.selectedPerform != null
                                        && tag.performId == NcovSkuPerformView.this.selectedPerform.performId) {
                                    return;
                                }
                                // Selection fields are already updated by the time onPerformClick
                                // runs.
                                NcovSkuPerformView.this.selectedPerform = tag;
                                NcovSkuPerformView.this.selectedPerformId = NcovSkuPerformView.this.selectedPerform.performId;
                                NcovSkuPerformView.this.onPerformClick(tag);
                                // Click tracking is reported only on pageType 1 pages.
                                if (NcovSkuPerformView.this.bottomInfo != null
                                        && NcovSkuPerformView.this.bottomInfo.pageType == 1) {
                                    SkuUTHelper.getInstance()
                                            .reportSkuClick(NcovSkuPerformView.this.itemId + "", "perform",
                                            tag.performBeginDTStr);
                                }
                            }
                        });
                    } else {
                        itemText.setTextColor(ContextCompat.getColor(this.context, R.color.color_cccccc));
                    }
                    inflate.setTag(performSummaryBean);
                    this.itemViews.add(inflate);
                    this.flowLayout.addView(inflate);
                    // Preselection needs checked, checkable and a matching id. pageType 2 accepts
                    // it outright; otherwise salableOnly also requires salable; with neither, the
                    // row's promotion tips also go to the bottom bar. If several rows match, the
                    // last one wins.
                    if (performSummaryBean.checked && this.checkable
                            && performSummaryBean.performId == this.selectedPerformId) {
                        NcovSkuBottomInfo info = this.bottomInfo;
                        if (info.pageType == 2) {
                            this.currentPerform = perform;
                            this.selectedPerform = performSummaryBean;
                        } else if (this.salableOnly) {
                            if (performSummaryBean.salable) {
                                this.currentPerform = perform;
                                this.selectedPerform = performSummaryBean;
                            }
                        } else {
                            this.currentPerform = perform;
                            this.selectedPerform = performSummaryBean;
                            info.discountTip = performSummaryBean.mktPromotionTips;
                        }
                    }
                }
            }
            // A list of exactly one clickable entry is selected regardless of checked, checkable
            // or salableOnly, overriding any preselection.
            if (list.size() == 1 && list.get(0) != null && list.get(0).clickable) {
                PerformSummaryBean onlyPerform = list.get(0);
                this.selectedPerform = onlyPerform;
                this.currentPerform = perform;
                this.selectedPerformId = onlyPerform.performId;
                this.bottomInfo.discountTip = onlyPerform.mktPromotionTips;
            }
            // Without both a current performance and a selected row, nothing is highlighted and
            // the bottom bar info is left unchanged.
            if (this.currentPerform != null && this.selectedPerform != null) {
                SkuUTHelper.getInstance()
                        .reportPerformSelected(this.itemId, this.selectedPerform,
                        this.selectedPerform.performBeginDTStr + " (" + this.selectedPerform.performName + ")",
                        this.selectedPerform.index, skuStatusJson());
                updateItemStates(false);
                NcovSkuBottomInfo info = this.bottomInfo;
                // On pageType 1, chooseSeatType 1 sets buyStatus 4 and enables clicking only when
                // the performance is both salable and permitted; any other seat type sets
                // buyStatus 1.
                if (info.pageType == 1) {
                    PerformBean current = this.currentPerform;
                    if (current.chooseSeatType == 1) {
                        info.buyStatus = 4;
                        if (current.performSalable && current.buyPermission) {
                            info.isCanClickable = true;
                        } else {
                            info.isCanClickable = false;
                        }
                    } else {
                        info.buyStatus = 1;
                    }
                }
                // Page properties receive 1 for chooseSeatType 1 and 0 for any other value.
                int seatType = this.currentPerform.chooseSeatType == 1 ? 1 : 0;
                SkuUTHelper.getInstance().updatePageProperties(this.itemId, this.activity, seatType);
            }
        }
        // Non-empty changeTips show the link and its icon, wire the link to showChangeTips and
        // report its exposure with the item id; otherwise both views are hidden.
        if (!SetUtil.isEmpty(changeTips)) {
            this.rootView.findViewById(R.id.tv_perform_changetip_icon).setVisibility(0);
            this.changeTipView.setVisibility(0);
            // The listener captures this call's changeTips; a later bind replaces it with a
            // listener holding its own list.
            this.changeTipView.setOnClickListener(new View.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(View view) {
                    ISurgeon surgeonClick = $surgeonFlag;
                    if (InstrumentAPI.support(surgeonClick, "1")) {
                        surgeonClick.surgeon$dispatch("1", new Object[]{this, view});
                        return;
                    }
                    NcovSkuPerformView.this.showChangeTips(changeTips);
                }
            });
            HashMap<String, String> map = new HashMap<>();
            map.put("item_id", this.itemId + "");
            DogCat.INSTANCE.exposeView(this.changeTipView).spmb("page_screenings").spm("top", "item").args(map).exposure();
        } else {
            this.rootView.findViewById(R.id.tv_perform_changetip_icon).setVisibility(8);
            this.changeTipView.setVisibility(8);
        }
    }

    public void onPerformClick(PerformSummaryBean performSummaryBean) {
        throw null;
    }

    public void showChangeTips(ArrayList<ItemContent> list) {
        throw null;
    }
}
