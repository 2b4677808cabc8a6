/*
 * Shows a popup where the user picks marketing activities, platform coupons and cinema coupons for
 * an order, and re-prices the order after each change. createAdapter builds a sticky list with a
 * title and spacers, then addCouponAndReduce passes on each present part of reduceCouponItemVO;
 * addReduceItem, addGeneralCouponItem and addCinemaCouponItem each add one SectionItem, which
 * binds its part and keeps folding state on the model objects and in its own flags. A coupon tap
 * (hasSelectedCoupon) or an activity tap (onSelectedReduce) writes fields into the shared
 * cacPaymentRequestMo and calls doRequest. A successful reply goes to refreshDialog, which
 * rebuilds the sections and keeps their folded state. The finish button dismisses the popup and
 * posts a RefreshFragmentEvent when a request has succeeded.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.app.Activity;
import android.content.DialogInterface;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.pictures.dolores.response.BizResponseType;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.fragment.OrderingNewFragment;
import com.taobao.movie.android.common.coupon.RefreshFragmentEvent;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.integration.order.model.CacPaymentRequestMo;
import com.taobao.movie.android.integration.order.model.CouponItemVO;
import com.taobao.movie.android.integration.order.model.CouponPayTool;
import com.taobao.movie.android.integration.order.model.OrderingPromotionItemVO;
import com.taobao.movie.android.integration.order.model.OrderingPromotionModuleVO;
import com.taobao.movie.android.integration.order.model.PaymentSolutionCacVO;
import com.taobao.movie.android.integration.order.model.ReduceCouponItemVO;
import com.taobao.movie.android.integration.order.model.ReduceItemVO;
import com.taobao.movie.android.integration.order.model.ReducePayTool;
import com.taobao.movie.android.integration.order.model.SaleItemVO;
import com.taobao.movie.android.integration.order.service.OrderExtService;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.recyclerview.sticky.StickyListAdapter;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.SaleCinemaCouponFilter;
import unnamed.ActivityFlagFilter;
import com.taobao.movie.android.app.presenter.bricks.MtopResultSimpleListener;
import unnamed.CouponReduceFilter;
import unnamed.CouponPredicate;
import unnamed.BaseCouponItem;
import unnamed.ColorTheme;
import unnamed.TextViewConsumer;
import unnamed.CouponFilter;
import unnamed.TitleFilter;
import unnamed.UiUtils;
import unnamed.ReduceListFilter;
import unnamed.HideViewsTask;
import unnamed.OptionalWrapper;
import unnamed.DensityUtil4;
import unnamed.ResourceUtils;
import unnamed.CollectionUtils6;
import unnamed.UtTracker;
import unnamed.UtTracker2;
import unnamed.CouponReduceConsumer3;
import unnamed.CouponReduceConsumer4;
import unnamed.LazyStream;
import unnamed.ItemViewHolder;
import unnamed.ExposeTracker2;
import unnamed.TrackFieldUtil;
import com.taobao.movie.android.app.order.biz.service.impl.OrderExtServiceImpl;

/**
 * Implements CouponHandler, so every CommonCouponView created in setUpCouponView receives this
 * window and reports taps back through hasSelectedCoupon.
 */
public class OrderingSaleCouponReducePopupWindow955 extends OrderingBasePopupWindow implements CommonCouponView.CouponHandler {
    /**
     * When InstrumentAPI.support reports the method's string key for this flag, the method passes
     * its arguments to surgeon$dispatch and returns that result instead of running its own body.
     */
    private static transient ISurgeon $surgeonFlag;
    private OrderingNewFragment orderingNewFragment;

    /**
     * 商家券
     */
    private static final int COUPON_CINEMA = 2;
    /**
     * 平台券
     */
    private static final int COUPON_GENERAL = 3;

    /**
     * colorGray and colorNormal are read from the same color resource, while colorRed follows
     * ColorTheme.primaryColor(); all three are fixed when the window is constructed.
     */
    final private int colorGray;
    final private int colorRed;
    final private int colorNormal;
    /**
     * Used to build coupon views and show the exclusion alert; it comes from the Activity passed
     * to the constructor.
     */
    private BaseActivity baseActivity;
    /**
     * Latest successful consultPaymentSolution69 result. It stays null until a request succeeds,
     * and onFinishClicked posts the refresh event only when it is non-null.
     */
    private PaymentSolutionCacVO paymentSolutionCac;
    /**
     * Receives a tracking call (onCouponUt925) for each coupon view that setUpCouponView renders.
     */
    private OrderingSelectorPopupWindowCoupon69.CouponSelected couponSelectedListener;
    /**
     * Created in the constructor and set to null by dismiss; doRequest creates a new one if
     * needed.
     */
    private OrderExtService orderExtService;
    /**
     * The model the sections are built from; refreshDialog replaces it with each new server
     * result.
     */
    private ReduceCouponItemVO reduceCouponItemVO;
    /**
     * Request state shared by every selection path: requestCacpayment and onSelectedReduce change
     * its flags, coupon codes and actionType, and the success callback writes the server's answer
     * back into it.
     */
    private CacPaymentRequestMo cacPaymentRequestMo;
    /**
     * Sent along with click and exposure tracking and passed to every CommonCouponView.
     */
    private String showId;
    /**
     * Exclusion message per section type (2 cinema, 3 general), filled by putPopMessage from
     * popUpTips each time a coupon section is rendered.
     */
    private Map<Integer,String> popMap;
    /**
     * Snapshot of each section's needExpandse taken by refreshDialog before it swaps the model, so
     * the rebuilt sections can reopen the same way.
     */
    private boolean cinemaNeedExpanse;
    private boolean generalNeedExpanse;
    private boolean reduceNeedExpanse;

    /**
     * Set only in setupView; refreshDialog checks for null because a refresh may arrive before the
     * view exists.
     */
    private TextView tvTotalPrice;

    /**
     * activity must be a BaseActivity, because it is cast without a check; cacPaymentRequestMo and
     * orderingNewFragment must not be null.
     */
    public OrderingSaleCouponReducePopupWindow955(Activity activity, PopupWindow.OnDismissListener onDismissListener,
                                                  ReduceCouponItemVO reduceCouponItemVO,
                                                  OrderingSelectorPopupWindowCoupon69.CouponSelected couponSelected,
                                                  @NonNull CacPaymentRequestMo cacPaymentRequestMo,
                                                  String showId,
                                                  @NonNull OrderingNewFragment orderingNewFragment){
        super(activity, onDismissListener);
        colorGray = ResourceUtils.getColor(R.color.color_tpp_primary_assist);
        colorRed = ColorTheme.primaryColor();
        colorNormal = ResourceUtils.getColor(R.color.color_tpp_primary_assist);
        // Throws ClassCastException if the Activity is not a BaseActivity.
        this.baseActivity = (BaseActivity) activity;
        this.couponSelectedListener = couponSelected;
        this.needDivider = false;
        this.reduceCouponItemVO = reduceCouponItemVO;
        // This service instance is the one doRequest uses and dismiss cancels by this window's
        // hashCode.
        orderExtService = new OrderExtServiceImpl();
        this.cacPaymentRequestMo = cacPaymentRequestMo;
        this.orderingNewFragment = orderingNewFragment;
        // Holds at most one message per coupon section type.
        this.popMap = new HashMap<>(4);
        this.showId = showId;
    }
    @Override
    protected RecyclerView.Adapter createAdapter() {
        // Item order: top spacer, a sticky title header, an 18-unit blank, then the sections.
        // refreshDialog removes only SectionItem entries, so these first three items survive a
        // refresh.
        if(!InstrumentAPI.support($surgeonFlag, "4")) {
            StickyListAdapter adapter = new StickyListAdapter(context);
            adapter.addItem(new TopSpaceBlankItem("",0, false));
            // 标题
            String[] titles = new String[]{
                    context.getString(R.string.ordering_selector_block_coupon_reduce_title)
            };
            adapter.addItem(new HeaderItem2(titles, 1, true, null, false, false, true));
            adapter.addItem(new BlankItem2(18, 1, false));
            // false marks the first build, so the expansion snapshot taken by refreshDialog is not
            // applied here.
            addCouponAndReduce(adapter, false);
            return adapter;
        } else {
            return (RecyclerView.Adapter) $surgeonFlag.surgeon$dispatch("4", new Object[]{this});
        }
    }
    @Override
    public void dismiss() {
        if(InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        super.dismiss();
        // The fragment may have lost its host while the popup was open, so the progress dialog is
        // closed only when it is still attached.
        if (UiUtils.isFragmentAttached(orderingNewFragment)) {
            orderingNewFragment.dismissProgressDialog();
        }
        if (orderExtService != null) {
            // Cancels any consultPaymentSolution69 call tagged with this window's hashCode, so a
            // late reply cannot refresh a dismissed popup.
            orderExtService.cancel(hashCode());
            orderExtService = null;
        }
    }

    private void addCouponAndReduce(StickyListAdapter adapter, boolean dataChanged) {
        if(!InstrumentAPI.support($surgeonFlag, "7")) {
            // The parts go on in the order reduce item, general coupons, cinema coupons, each with
            // its own index (0, 1, 2), and only when that part of the model is non-null.
            OptionalWrapper.ofNullable(reduceCouponItemVO.reduceItem).ifPresent(new CouponReduceConsumer4(this, dataChanged, adapter, 0));
            OptionalWrapper.ofNullable(reduceCouponItemVO.generalCouponItem).ifPresent(new CouponReduceConsumer4(this, dataChanged, adapter, 1));
            OptionalWrapper.ofNullable(reduceCouponItemVO.cinemaCouponItem).ifPresent(new CouponReduceConsumer4(this, dataChanged, adapter, 2));
        } else {
            $surgeonFlag.surgeon$dispatch("7", new Object[]{this, adapter, Boolean.valueOf(dataChanged)});
        }
    }

    @Override
    protected int getLayoutId() {
        if(!InstrumentAPI.support($surgeonFlag, "2")) {
            // The shared selector layout; setupView then adapts it with a bottom price bar.
            return R.layout.order_ordering_popupwindow_selector_common;
        } else {
            return (Integer) $surgeonFlag.surgeon$dispatch("2", new Object[]{this});
        }
    }


    /**
     * One list row per section: the marketing-activity item, the platform coupon group or the
     * cinema coupon group. Its static helpers take the item explicitly and reach the window
     * through outerWindow(). Expand state for a section lives on the model's needExpandse, so
     * every toggle just flips that flag and lets the adapter rebind the row.
     */
    public class SectionItem extends BaseCouponItem<Object> implements View.OnClickListener {
        private static transient ISurgeon $surgeonFlag;

        // 商家券展开/收起
        private boolean cinemaExpanded;
        // 平台券展开/收起
        private boolean generalExpanded;
        /**
         * 0 for the reduce row (addReduceItem), COUPON_GENERAL or COUPON_CINEMA for the coupon
         * rows; it picks the default title, the popMap key and which not-usable flag to toggle.
         */
        private int sectionType;

        public SectionItem(Object object, int spanSize, boolean full,int secionType) {
            super(object, spanSize, full);
            this.sectionType=secionType;
        }

        /**
         * The static helpers have no implicit enclosing instance, so they reach the window's
         * colors, context, popMap and recyclerView through this accessor.
         */
        private OrderingSaleCouponReducePopupWindow955 outerWindow() {
            return OrderingSaleCouponReducePopupWindow955.this;
        }

        // ================= 营销活动 =================

        public static void bindReduceItem(SectionItem item, TextView leftZone, TextView rightZone, LinearLayout layoutContainer,
                                    IconFontTextView arrowDownUp, LinearLayout selectZone) {
            // 营销活动
            ReduceItemVO reduceItem = ((ReduceItemVO) item.getData());
            // Shows the model's title when it passes TitleFilter; otherwise the left text falls
            // back to a fixed label.
            OptionalWrapper.ofNullable(reduceItem.title)
                    .filter(TitleFilter.INSTANCE)
                    .ifPresentOrElse(
                            new TextViewConsumer(leftZone, 1),
                            () -> leftZone.setText("营销活动")
                    );
            // 处理右侧状态描述
            if (reduceItem.itemStatus!=null && reduceItem.itemStatus==1){

                rightZone.setTextColor(item.outerWindow().colorNormal);
                rightZone.setText("未参加活动");
            }else if(reduceItem.itemStatus!=null && reduceItem.itemStatus==2){
                //  “已参加N个活动”
                boolean onlyBrand=true;
                if(!CollectionUtils6.isEmpty(reduceItem.reduceList)){
                    for(ReducePayTool payTool:reduceItem.reduceList){
                        if(payTool!=null && payTool.activityBrand!=null){
                            if(payTool.activityBrand.brandType!=3){
                                onlyBrand=false;
                                break;
                            }
                        }
                    }
                }
                rightZone.setTextColor(item.outerWindow().colorNormal);
                // With only brandType-3 tools the count is shown, e.g. a list of 2 gives a "joined
                // 2 activities" text.
                if(onlyBrand && !CollectionUtils6.isEmpty(reduceItem.reduceList)){
                        rightZone.setText("已参加"+reduceItem.reduceList.size()+"个活动");
                }else if(reduceItem.activityDiscountAmount!=null){
                    rightZone.setTextColor(item.outerWindow().colorRed);
                    rightZone.setText("-￥"+CollectionUtils6.formatPrice(reduceItem.activityDiscountAmount));
                }else{
                    rightZone.setVisibility(View.GONE);
                }
            }else if(reduceItem.itemStatus!=null && reduceItem.itemStatus==3){
                rightZone.setTextColor(item.outerWindow().colorGray);
                rightZone.setText("已兑换，无需参加活动");
            }else if(reduceItem.itemStatus!=null && reduceItem.itemStatus==4){
                rightZone.setTextColor(item.outerWindow().colorGray);
                rightZone.setText(reduceItem.description);
            }else{
                rightZone.setTextColor(item.outerWindow().colorGray);
                rightZone.setText(reduceItem.description);
            }
            // 先清空layoutContainer的元素
            layoutContainer.removeAllViews();
            // A reduce list that passes ReduceListFilter gets a check row; otherwise HideViewsTask
            // receives the container, arrow and tap zone.
            OptionalWrapper.ofNullable(reduceItem.reduceList)
                    .filter(ReduceListFilter.INSTANCE)
                    .ifPresentOrElse(
                            reduceList -> addReduceCheckRow(item, layoutContainer, reduceItem, arrowDownUp, selectZone, reduceList),
                            new HideViewsTask(layoutContainer, arrowDownUp, selectZone,3)
                    );
        }

        /**
         * Inflates with a null parent and then adds the row, so the layout's root parameters come
         * from layoutContainer's defaults.
         */
        public static void addReduceRow(SectionItem item, LinearLayout layoutContainer,ReducePayTool reducePayTool){
            View rowReduce = LayoutInflater.from(item.outerWindow().context).inflate(R.layout.order_ordering_popupwindow_reduce_row, null);
            layoutContainer.addView(rowReduce);
            TextView textView=rowReduce.findViewById(R.id.tv_desc);
            textView.setText(reducePayTool.title);
        }
        /**
         * Setting the model flag and rebinding the whole adapter is what opens the section; the
         * row's visibility is derived from needExpandse in addReduceCheckRow.
         */
        public static void expandReduce(SectionItem item, ReduceItemVO payTool){
            payTool.needExpandse = true;
            item.outerWindow().recyclerView.getAdapter().notifyDataSetChanged();
        }
        /**
         * layoutContainer is not used; the rebind hides it through needExpandse.
         */
        public static void collapseReduce(SectionItem item, ReduceItemVO payTool,LinearLayout layoutContainer){
            payTool.needExpandse = false;
            item.outerWindow().recyclerView.getAdapter().notifyDataSetChanged();
        }

        /**
         * Builds the single check row for the activity list: one text row per ReducePayTool, a
         * check mark for useActivityFlag, a tap that flips participation through onSelectedReduce,
         * and the fold arrow for the section.
         */
        public static void addReduceCheckRow(SectionItem item, final LinearLayout layoutContainer, final ReduceItemVO reduceItemVO ,final IconFontTextView arrowDownUp,final LinearLayout selectZone,ArrayList<ReducePayTool>  reduceList){
            View rowReduce = LayoutInflater.from(item.outerWindow().context).inflate(R.layout.order_ordering_popupwindow_selector_item_reduce_check, null);
            // The margins are set after addView because only then does the row hold
            // LinearLayout.LayoutParams generated by the container; before that getLayoutParams()
            // returns null for a view inflated without a parent.
            layoutContainer.addView(rowReduce);
            ((LinearLayout.LayoutParams)rowReduce.getLayoutParams()).leftMargin=DensityUtil4.dp2px(12);
            ((LinearLayout.LayoutParams)rowReduce.getLayoutParams()).rightMargin=DensityUtil4.dp2px(12);
            LinearLayout reduceContainer = rowReduce.findViewById(R.id.reduce_contaier);
            IconFontTextView reduceItemCheck = rowReduce.findViewById(R.id.reduce_item_check);
            // Each tool in reduceList becomes one text row inside the check row.
            LazyStream.of(reduceList).forEach(reducePayTool -> addReduceRow(item, reduceContainer, (ReducePayTool) reducePayTool));
            // A flag that passes ActivityFlagFilter.USE_ACTIVITY shows a red checked icon; null or
            // any other value shows a gray unchecked one.
            OptionalWrapper.ofNullable(reduceItemVO.useActivityFlag)
                    .filter(ActivityFlagFilter.USE_ACTIVITY)
                    .ifPresentOrElse(
                            flag -> {
                                reduceItemCheck.setText(R.string.icon_font_checked);
                                reduceItemCheck.setTextColor(item.outerWindow().colorRed);
                            },
                            () -> {
                                reduceItemCheck.setText(R.string.icon_font_selected_no);
                                reduceItemCheck.setTextColor(item.outerWindow().colorGray);
                            }
                    );
            // Tapping the check row sends a new request rather than changing the icon locally; the
            // icon updates when refreshDialog rebuilds the list.
            rowReduce.findViewById(R.id.select_zone).setOnClickListener(v -> item.outerWindow().onSelectedReduce(reduceItemVO));
            arrowDownUp.setVisibility(View.VISIBLE);
            // The arrow and the container both follow needExpandse, so they stay consistent after
            // every notifyDataSetChanged.
            arrowDownUp.setText(reduceItemVO.needExpandse ? ResourceUtils.getString4(R.string.icon_font_up_small) : ResourceUtils.getString4(R.string.icon_font_down_small));
            layoutContainer.setVisibility(reduceItemVO.needExpandse ? View.VISIBLE : View.GONE);
            // The header tap zone only toggles folding; it does not change the selection.
            selectZone.setOnClickListener(v -> {
                if (reduceItemVO.needExpandse) {
                    collapseReduce(item, reduceItemVO, layoutContainer);
                } else {
                    expandReduce(item, reduceItemVO);
                }
            });
        }
        // ================= 优惠券 =================

        public static void bindCouponItem(SectionItem item, LinearLayout layoutContainer, IconFontTextView arrowDownUp, LinearLayout selectZone, TextView couponNameTv,TextView couponSumTv,TextView couponDesc,Object couponLists) {
            // couponLists is the row's data already matched as a coupon item by bindView.
            CouponItemVO couponItemVO = ((CouponItemVO) couponLists);
            // A non-empty coupon list is rendered; otherwise HideViewsTask receives the container,
            // arrow and tap zone.
            OptionalWrapper.ofNullable(couponItemVO.couponList)
                    .filter(CouponFilter.NON_EMPTY)
                    .ifPresentOrElse(
                            couponList -> renderCouponSection(item, couponItemVO, layoutContainer, arrowDownUp, selectZone, (ArrayList<CouponPayTool>) couponList),
                            new HideViewsTask(layoutContainer, arrowDownUp, selectZone,2)
                    );
            // With no server title the default name depends on sectionType; for any other type the
            // old text is left unchanged.
            if (TextUtils.isEmpty(couponItemVO.title)){
                if (item.sectionType==COUPON_CINEMA){
                    couponNameTv.setText("商家券");
                }else if (item.sectionType==COUPON_GENERAL){
                    couponNameTv.setText("平台券");
                }
            }else{
                couponNameTv.setText(couponItemVO.title);
            }
            // 代金券数量
            if (couponItemVO.couponList!=null){
                // The count covers every coupon, usable or not, e.g. 5 coupons give "5张".
                couponSumTv.setText(couponItemVO.couponList.size()+"张");
            }
            // Status 9 shows amountDescription as plain text, or clears it when empty.
            if(couponItemVO.itemStatus!=null && couponItemVO.itemStatus==9){
                if(!TextUtils.isEmpty(couponItemVO.amountDescription)){
                    couponDesc.setText(couponItemVO.amountDescription);
                }else{
                    couponDesc.setText("");
                }
            }else if(couponItemVO.itemStatus!=null &&  couponItemVO.itemStatus==8){
                // Status 8 shows amountDescription in red at 14dp.
                couponDesc.setTextColor(item.outerWindow().colorRed);
                couponDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                if(!TextUtils.isEmpty(couponItemVO.amountDescription)){
                    couponDesc.setText(couponItemVO.amountDescription);
                }else{
                    couponDesc.setText("");
                }
            }else{
                // All other statuses accept a description with one <b>…</b> part to highlight.
                couponDesc.setTextSize(TypedValue.COMPLEX_UNIT_DIP,14);
                if(!TextUtils.isEmpty(couponItemVO.amountDescription)){
                    // Example: "Save <b>5</b> now" gives index 5 and index1 9; after both tags are
                    // removed the text is "Save 5 now", and the highlight runs from 5 to 9-3=6,
                    // covering "5", because removing the three characters of "<b>" moves the
                    // closing position back by 3.
                    int index=couponItemVO.amountDescription.indexOf("<b>");
                    int index1=couponItemVO.amountDescription.indexOf("</b>");
                    if(index!=-1 && index1!=-1){
                        String pre=couponItemVO.amountDescription.replace("<b>","");
                        pre=pre.replace("</b>","");
                        SpannableString spanString = new SpannableString(pre);
                        // When the bold part starts the text only the color span is set; otherwise
                        // the lead-in before it is also drawn at 13dp in gray.
                        if(index==0){
                            spanString.setSpan(new ForegroundColorSpan(ColorTheme.primaryColor()), index, index1 - 3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//改变颜色
                        }else{
                            spanString.setSpan(new ForegroundColorSpan(ColorTheme.primaryColor()), index, index1-3, Spanned.SPAN_INCLUSIVE_INCLUSIVE);//改变颜色
                            spanString.setSpan(new AbsoluteSizeSpan(DensityUtil4.dp2px(13)), 0,index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//改变字体
                            spanString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.tpp_gray_3)), 0,index, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);//改变颜色
                        }
                        couponDesc.setText(spanString);
                    }else{
                        // Without both tags the text is shown as-is and colored by status: 1 gray,
                        // 5, 6 or 7 red, anything else normal.
                        couponDesc.setText(couponItemVO.amountDescription);

                        if(couponItemVO.itemStatus!=null && couponItemVO.itemStatus==1){
                            couponDesc.setTextColor(item.outerWindow().colorGray);
                        }else if(couponItemVO.itemStatus!=null && (couponItemVO.itemStatus==5 || couponItemVO.itemStatus==6 || couponItemVO.itemStatus==7)){
                            couponDesc.setTextColor(item.outerWindow().colorRed);
                        }else{
                            couponDesc.setTextColor(item.outerWindow().colorNormal);

                        }
                    }
                }else{
                    couponDesc.setText("");
                }

            }
        }
        /**
         * Same pattern as expandReduce: the model flag changes and the adapter rebinds the row.
         */
        public static void expandCoupon(SectionItem item, CouponItemVO payTool){
            payTool.needExpandse = true;
            item.outerWindow().recyclerView.getAdapter().notifyDataSetChanged();

        }
        /**
         * layoutContainer is not used; the rebind applies the new flag.
         */
        public static void collapseCoupon(SectionItem item, CouponItemVO payTool,LinearLayout layoutContainer){
            payTool.needExpandse = false;
            item.outerWindow().recyclerView.getAdapter().notifyDataSetChanged();
        }

        /**
         * Lays out one coupon group: usable coupons go straight into layoutContainer, and disabled
         * ones follow either as a foldable block or, when nothing is usable, directly. Folding of
         * the whole group follows couponItemVO.needExpandse, and folding of the disabled block
         * follows the item's generalExpanded or cinemaExpanded flag.
         */
        public static void renderCouponSection(SectionItem item, CouponItemVO couponItemVO, LinearLayout layoutContainer, IconFontTextView arrowDownUp, LinearLayout selectZone, ArrayList<CouponPayTool> couponList){
            CouponItemVO countyItem=couponItemVO;
            ArrayList<CouponPayTool> expandCoupons=new ArrayList<>();
            ArrayList<CouponPayTool> notExpandCoupons=new ArrayList<>();
            // Order inside each group keeps the order of couponList.
            LazyStream.of(couponList).forEachIndexed(
                    (index, coupon) -> (coupon.isDisabled() ? notExpandCoupons : expandCoupons).add(coupon));
            // Coupons are split into two groups (a disabled coupon goes to the second). The first group is always listed directly.
            // The section's exclusion message is what hasSelectedCoupon shows before a coupon that drops the activity is chosen.
            putPopMessage(item, couponItemVO.popUpTips);
            if (expandCoupons.size()>0){

                item.outerWindow().setUpCouponView(layoutContainer,couponItemVO,expandCoupons,item.sectionType);

            }
            if (notExpandCoupons.size()>0){

                // The foldable block is used only when usable coupons exist; with 0 usable and 3
                // disabled, the 3 are listed directly with no fold.
                if (expandCoupons.size()>0){

                    View notUseView = LayoutInflater.from(item.outerWindow().context).inflate(R.layout.common_coupon_not_use_item, null);
                    LinearLayout notUseContainer = notUseView.findViewById(R.id.ll_not_use_coupon_container);
                    LinearLayout notUseExpandLL = notUseView.findViewById(R.id.ll_not_use_expand);
                    TextView notUseTv = notUseView.findViewById(R.id.tv_not_use_sum);
                    IconFontTextView notUseArrowDownUp = notUseView.findViewById(R.id.arrow_down_up);
                    // Initial label, e.g. 3 disabled coupons give "3张券不可用"; setNotUseCouponExpand
                    // rewrites it from the fold flag.
                    notUseTv.setText(notExpandCoupons.size()+"张券不可用");
                    notUseExpandLL.setOnClickListener(v -> SectionItem.onNotUseExpandClick(item, v));
                    // The fold flag belongs to this SectionItem, and refreshDialog creates new
                    // items, so after a refresh the disabled block starts folded again.
                    if (item.sectionType==COUPON_GENERAL){

                        item.outerWindow().setNotUseCouponExpand(item.generalExpanded,notUseContainer,notUseArrowDownUp,notUseTv,notExpandCoupons.size());
                    }if (item.sectionType==COUPON_CINEMA){

                        item.outerWindow().setNotUseCouponExpand(item.cinemaExpanded,notUseContainer,notUseArrowDownUp,notUseTv,notExpandCoupons.size());

                    }
                    // The disabled coupons go into the block's own container, which then joins the
                    // section after the usable ones.
                    item.outerWindow().setUpCouponView(notUseContainer,couponItemVO,notExpandCoupons,item.sectionType);
                    layoutContainer.addView(notUseView);
                }else{
                    item.outerWindow().setUpCouponView(layoutContainer,couponItemVO,notExpandCoupons,item.sectionType);

                }

            }
            // Applied after the content is built, so a folded section still holds its views, just
            // hidden.
            layoutContainer.setVisibility(couponItemVO.needExpandse ? View.VISIBLE : View.GONE);
            arrowDownUp.setVisibility(View.VISIBLE);
            arrowDownUp.setText(couponItemVO.needExpandse ? ResourceUtils.getString4(R.string.icon_font_up_small) : ResourceUtils.getString4(R.string.icon_font_down_small));
            // The same tap zone closes or opens, depending on the flag at tap time.
            selectZone.setOnClickListener(v -> {
                if (couponItemVO.needExpandse) {
                    collapseCoupon(item, couponItemVO, layoutContainer);
                } else {
                    expandCoupon(item, couponItemVO);
                }
            });
        }

        // 展开/收起不可用券
        public static void onNotUseExpandClick(SectionItem item, View view){
            // The click is tracked with the show id before the state changes.
            TrackFieldUtil.track(UtTracker.instance.newClick(view).controlName("NonusableCouponUnfoldClick").spm("nonusablecouponunfold.dbutton"),
                    "show_id", item.outerWindow().showId, true);
            // Only the flag matching this item's sectionType flips; on the reduce row (type 0)
            // neither flag changes and the tap only rebinds.
            if (item.sectionType==COUPON_GENERAL){
                item.generalExpanded = !item.generalExpanded;
            }
            if (item.sectionType==COUPON_CINEMA){
                item.cinemaExpanded = !item.cinemaExpanded;
            }
            // Rebinding the adapter reruns renderCouponSection, which reads the flipped flag.
            item.outerWindow().recyclerView.getAdapter().notifyDataSetChanged();
        }

        public static void putPopMessage(SectionItem item, String popMessage){
            // A later render of the same section type overwrites the earlier message, including
            // with null.
            item.outerWindow().popMap.put(item.sectionType,popMessage);
        }
        @Override
        public int getLayoutId() {
            // Both the reduce row and the coupon rows use this one layout.
            if(!InstrumentAPI.support($surgeonFlag, "3")) {
                // 融合优惠券和满减
                return R.layout.order_ordering_popupwindow_selector_item_reduce_coupon;
            } else {
                return (int) $surgeonFlag.surgeon$dispatch("3", new Object[]{this});
            }
        }

        @Override
        protected void bindView(ItemViewHolder holder) {
            if(!InstrumentAPI.support($surgeonFlag, "1")) {
                // The right zone doubles as the fold tap target passed to the bind helpers.
                LinearLayout selectZone = (LinearLayout) holder.findViewById(R.id.right_zone);
                IconFontTextView arrowDownUp = (IconFontTextView) holder.findViewById(R.id.arrow_down_up);
                TextView couponNameTv=(TextView) holder.findViewById(R.id.tv_coupon_name);
                TextView couponSumTv=(TextView) holder.findViewById(R.id.tv_coupon_sum);
                TextView couponDesc=(TextView) holder.findViewById(R.id.tv_coupon_desc);
                LinearLayout layoutContainer = (LinearLayout) holder.findViewById(R.id.coupon_container);
                // 清空容器中的内容,避免重复
                layoutContainer.removeAllViews();
                // Reset on each bind because row views are reused.
                couponDesc.setVisibility(View.VISIBLE);

                // Data passing CouponFilter.COUPON_ITEM is bound as a coupon group; anything else
                // is bound as the reduce item, with the name and description views used as its
                // left and right zones.
                OptionalWrapper.of(getData()).filter(CouponFilter.COUPON_ITEM)
                        .ifPresentOrElse(
                                item -> bindCouponItem(this, layoutContainer, arrowDownUp, selectZone, couponNameTv, couponSumTv, couponDesc, item),
                                () -> bindReduceItem(this, couponNameTv, couponDesc, layoutContainer, arrowDownUp, selectZone)
                        );
            } else {
                $surgeonFlag.surgeon$dispatch("1", new Object[]{this, holder});
            }
        }

        @Override
        public void onClick(View v) {
            if(!InstrumentAPI.support($surgeonFlag, "2")) {
                // Any click on this item just rebinds the list, which redraws every section from
                // its current model flags.
                recyclerView.getAdapter().notifyDataSetChanged();
            } else {
                $surgeonFlag.surgeon$dispatch("2", new Object[]{this, v});
            }
        }
    }
    @Override
    protected void setupView(View root) {
        if(!InstrumentAPI.support($surgeonFlag, "5")) {
            ((FrameLayout.LayoutParams) recyclerView.getLayoutParams()).bottomMargin = DensityUtil4.dp2px(85);
            // The recycler keeps an 85dp bottom margin so its last rows are not hidden behind the
            // finish bar shown here.
            root.findViewById(R.id.blank_white).setBackgroundColor(ResourceUtils.getColor(R.color.color_tpp_primary_bg));
            // The full-width finish button is hidden and the bar with the price and the small
            // finish button is shown instead.
            root.findViewById(R.id.tv_finish).setVisibility(View.GONE);
            root.findViewById(R.id.rl_finish).setVisibility(View.VISIBLE);
            // Finishing goes through onFinishClicked, which dismisses and posts the refresh event.
            root.findViewById(R.id.tv_finish_small).setOnClickListener(v -> invokeOnFinishClicked(this, v));
            tvTotalPrice = root.findViewById(R.id.tv_price);
            // totalDiscount is divided by 100 as a float, e.g. 1250 shows "12.5".
            tvTotalPrice.setText(String.valueOf(reduceCouponItemVO.totalDiscount / 100f));
            // Sends one exposure event for the not-usable fold control each time the view is set
            // up.
            ExposeTracker2.create(UtTracker.instance, parentView, "NonusableCouponUnfoldExpose", "nonusablecouponunfold.dbutton").addArg("show_id", showId).build().send();
        } else {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{this, root});
        }
    }

    public void refreshDialog(ReduceCouponItemVO reduceCouponItemVO) {
        if(!InstrumentAPI.support($surgeonFlag, "6")) {
            // A null result leaves the current list and price unchanged.
            if(reduceCouponItemVO==null){
                return;
            }
            // The snapshot must be taken from the old model before the assignment below, because
            // the new model carries its own default flags.
            cinemaNeedExpanse = (this.reduceCouponItemVO.cinemaCouponItem != null) ? this.reduceCouponItemVO.cinemaCouponItem.needExpandse : false;
            generalNeedExpanse = (this.reduceCouponItemVO.generalCouponItem != null) ? this.reduceCouponItemVO.generalCouponItem.needExpandse : false;
            reduceNeedExpanse = (this.reduceCouponItemVO.reduceItem != null) ? this.reduceCouponItemVO.reduceItem.needExpandse : false;

            this.reduceCouponItemVO = reduceCouponItemVO;
            if (recyclerView != null && recyclerView.getAdapter() != null) {
                StickyListAdapter adapter = (StickyListAdapter) recyclerView.getAdapter();
                // Only the section rows are removed; the title and spacers from createAdapter stay
                // at the top.
                adapter.removeItem(SectionItem.class);
                // true tells the add methods to copy the snapshot onto the new models.
                addCouponAndReduce(adapter, true);
                adapter.notifyDataSetChanged();
            }
            if (tvTotalPrice != null) {
                // The price updates from the new model in the same units as in setupView.
                tvTotalPrice.setText(String.valueOf(reduceCouponItemVO.totalDiscount / 100f));
            }
        } else {
            $surgeonFlag.surgeon$dispatch("6", new Object[]{this, reduceCouponItemVO});
        }
    }

    private void setNotUseCouponExpand(boolean expand,ViewGroup couponLayout,IconFontTextView arrowDownUp,
                                       TextView notUseTv,int couponSum){
        if(!InstrumentAPI.support($surgeonFlag, "14")) {
            // expand true shows the disabled coupons, sets the up arrow and changes the label to
            // "收起"; false hides them and shows the count, e.g. "2张券不可用".
            couponLayout.setVisibility(expand ?View.VISIBLE : View.GONE);
            arrowDownUp.setText(expand?
                    ResourceUtils.getString4(R.string.icon_font_up_small) :ResourceUtils.getString4(R.string.icon_font_down_small));
            notUseTv.setText(expand ?"收起":(couponSum+"张券不可用"));
        } else {
            $surgeonFlag.surgeon$dispatch("14", new Object[]{this, Boolean.valueOf(expand), couponLayout, arrowDownUp, notUseTv, Integer.valueOf(couponSum)});
        }
    }

    private void setUpCouponView(ViewGroup layoutContainer, CouponItemVO couponItemVO,List<CouponPayTool> couponList,int sectionType){
        if(!InstrumentAPI.support($surgeonFlag, "13")) {
            // Null entries are skipped, but i still counts them, so later positions include them.
            for (int i=0;i<couponList.size();i++) {

                CouponPayTool bean=couponList.get(i);
                if (bean!=null) {
                    CommonCouponView couponView=new CommonCouponView(baseActivity);
                    // pfMemberScore defaults to -1 for the second argument and 0 for the later one
                    // when the group has none; the position passed is couponList.size()+i+1, e.g.
                    // 3 coupons give 4, 5 and 6.
                    couponView.bindData(bean, couponItemVO.pfMemberScore!=null?couponItemVO.pfMemberScore:-1,baseActivity,OrderingSaleCouponReducePopupWindow955.this,sectionType,i+1+couponList.size(),couponItemVO.pfMemberScore!=null?couponItemVO.pfMemberScore:0,false,showId);
                    // The listener is told about each coupon as it is shown, with the same
                    // position value the view gets.
                    couponSelectedListener.onCouponUt925(bean,sectionType,couponList.size()+i+1,couponItemVO.pfMemberScore!=null?couponItemVO.pfMemberScore:0,true);
                    //将每一条coupon添加到layoutContainer中
                    layoutContainer.addView(couponView);
                }
            }
        } else {
            $surgeonFlag.surgeon$dispatch("13", new Object[]{this, layoutContainer, couponItemVO, couponList, Integer.valueOf(sectionType)});
        }
    }

    private void doRequest() {
        if(!InstrumentAPI.support($surgeonFlag, "12")) {
            // dismiss nulls the service, so a request started afterwards gets a new one.
            if (orderExtService == null) {
                orderExtService = new OrderExtServiceImpl();
            }
            // The call is tagged with hashCode(), matching the cancel in dismiss.
            orderExtService.consultPaymentSolution69(hashCode(), cacPaymentRequestMo, new MtopResultSimpleListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onPreExecute() {
                    if (!InstrumentAPI.support($surgeonFlag, "1")) {
                        // The progress dialog is shown on the host fragment only while it is
                        // attached.
                        if (UiUtils.isFragmentAttached(orderingNewFragment)) {
                            orderingNewFragment.showProgressDialog("");
                        }
                    } else {
                        $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
                    }
                }

                @Override
                public void onFail(int bizErrorCode, int apiErrorCode, String showMsg) {
                    if (!InstrumentAPI.support($surgeonFlag, "3")) {
                        // All failure handling is skipped when the fragment has been detached.
                        if (UiUtils.isFragmentAttached(orderingNewFragment)) {
                            orderingNewFragment.dismissProgressDialog();
                            // A network failure shows a toast; the api codes below pick between
                            // alerts, some of which close the order page.
                            if (bizErrorCode == BizResponseType.NET_WORK_ERROR.getCode()) {
                                orderingNewFragment.toastResourceId(R.string.movie_network_error);
                            } else if (apiErrorCode == 200005 || apiErrorCode == 200006) {
                                // dialog点击确定后返回
                                orderingNewFragment.alert("", showMsg, "我知道了", new DialogInterface.OnClickListener() {
                                    private static transient ISurgeon $surgeonFlag;

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (!InstrumentAPI.support($surgeonFlag, "1")) {
                                            if (UiUtils.isFragmentAttached(orderingNewFragment)) {
                                                // Confirming this alert leaves the order page
                                                // through backPressed.
                                                orderingNewFragment.backPressed();
                                            }
                                        } else {
                                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                                        }
                                    }
                                });
                            } else if (apiErrorCode == 55046) {
                                // Code 55046 is tracked and then answered with a fixed "too
                                // frequent" alert.
                                orderingNewFragment.onOrderUTButtonClick("PaySolutionFastFailed");
                                orderingNewFragment.alert("", "操作过于频繁，请稍后再试。", "我知道了", null);
                            } else if (apiErrorCode == 56301) {
                                // Code 56301 also leaves the order page when the alert is
                                // confirmed.
                                orderingNewFragment.alert("", showMsg, "我知道了", new DialogInterface.OnClickListener() {
                                    private static transient ISurgeon $surgeonFlag;

                                    @Override
                                    public void onClick(DialogInterface dialog, int which) {
                                        if (!InstrumentAPI.support($surgeonFlag, "1")) {
                                            if (UiUtils.isFragmentAttached(orderingNewFragment)) {
                                                orderingNewFragment.backPressed();
                                            }
                                        } else {
                                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                                        }
                                    }
                                }, null, null);
                            } else if (apiErrorCode == 65536 && !TextUtils.isEmpty(showMsg)) {
                                // Code 65536 shows the server message only when there is one;
                                // otherwise it falls through to the generic toast below.
                                orderingNewFragment.alert("", showMsg, "我知道了", null);
                            } else {
                                // Any other failure shows the generic retry toast.
                                orderingNewFragment.toast("系统开小差了，请重试");
                            }
                        }
                    } else {
                        $surgeonFlag.surgeon$dispatch("3", new Object[]{this, Integer.valueOf(bizErrorCode), Integer.valueOf(apiErrorCode), showMsg});
                    }
                }

                @Override
                public void onSuccess(@Nullable Object data) {
                    if (!InstrumentAPI.support($surgeonFlag, "2")) {
                        if (UiUtils.isFragmentAttached(orderingNewFragment)) {
                            orderingNewFragment.dismissProgressDialog();



                            // The reply is stored before use, so onFinishClicked can forward it
                            // even if it holds no sale item.
                            PaymentSolutionCacVO paymentSolutionCac = (PaymentSolutionCacVO) data;
                            OrderingSaleCouponReducePopupWindow955.this.paymentSolutionCac = paymentSolutionCac;
                            // The shared request takes the server's answer, so the next selection
                            // builds on the updated state.
                            cacPaymentRequestMo.updateParam(paymentSolutionCac);
                            // bankActivityId is passed back to updateBankActivityId after
                            // updateParam has run.
                            cacPaymentRequestMo.updateBankActivityId(cacPaymentRequestMo.bankActivityId);
                            if (paymentSolutionCac != null) {
                                SaleItemVO saleItem = paymentSolutionCac.saleItem;
                                if (saleItem != null && !CollectionUtils6.isEmpty(saleItem.promotionModules)) {

                                    // Looks up the sale-coupon item inside the sale-coupon module;
                                    // only its saleReduceCouponItem feeds the popup.
                                    OrderingPromotionItemVO reduceItemVO=paymentSolutionCac.getItem(paymentSolutionCac.saleItem.promotionModules, OrderingPromotionModuleVO.ModuleCode.MODULE_SALE_COUPON.code,OrderingPromotionItemVO.ItemCode.ITEM_SALE_COUPON.code);
                                    if (reduceItemVO != null) {
                                        // The popup redraws only when that item exists; otherwise
                                        // the list stays as it was.
                                        refreshDialog(reduceItemVO.saleReduceCouponItem);
                                    }
                                }
                            }
                        }
                    } else {
                        $surgeonFlag.surgeon$dispatch("2", new Object[]{this, data});
                    }
                }
            });
        } else {
            $surgeonFlag.surgeon$dispatch("12", new Object[]{this});
        }
    }

    @Override
    public void hasSelectedCoupon(final CouponPayTool bean,final int sectionType,final int posInList,final int count) {
        if(!InstrumentAPI.support($surgeonFlag, "8")) {
            // A coupon that is already selected (selectFlag 1) is sent as a deselect, with no
            // confirmation.
            if (bean.selectFlag!=null && bean.selectFlag==1) {

                doSelectCoupon(bean, false,sectionType);

            } else if (bean.selectableStatus == 2 && !TextUtils.isEmpty(popMap.get(sectionType))) {

                // A coupon with selectableStatus 2 and a message for its section first asks for
                // confirmation; the message comes from popMap, keyed by the same sectionType.
                baseActivity.alert("", popMap.get(sectionType), baseActivity.getString(R.string.tpp_confirm), new DialogInterface.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                            return;
                        }
                        UtTracker2.control("SaleCouponActivityExclusivePopConfirm");
                        // Confirming forces the selection, which also sets useSaleActivityFlag to
                        // 0 in requestCacpayment.
                        doSelectCoupon(bean, true,sectionType);
                    }
                }, baseActivity.getString(R.string.tpp_cancel), new DialogInterface.OnClickListener() {
                    private static transient ISurgeon $surgeonFlag;

                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        if (InstrumentAPI.support($surgeonFlag, "1")) {
                            $surgeonFlag.surgeon$dispatch("1", new Object[]{this, dialog, Integer.valueOf(which)});
                            return;
                        }
                        // Cancelling only tracks the choice; no request is sent.
                        UtTracker2.control("SaleCouponActivityExclusivePopCancel");
                    }
                });

            } else {
                // All other coupons are requested right away.
                doSelectCoupon(bean,false,sectionType);
            }

        } else {
            $surgeonFlag.surgeon$dispatch("8", new Object[]{this, bean, Integer.valueOf(sectionType), Integer.valueOf(posInList), Integer.valueOf(count)});
        }
    }

    private void doSelectCoupon(CouponPayTool bean,boolean forceSelect,int from) {
        if(!InstrumentAPI.support($surgeonFlag, "9")) {

            // from is the section type, which requestCacpayment uses to choose between the cinema
            // and general fields.
            requestCacpayment(bean,forceSelect,from);
        } else {
            $surgeonFlag.surgeon$dispatch("9", new Object[]{this, bean, Boolean.valueOf(forceSelect), Integer.valueOf(from)});
        }
    }
    public void onSelectedReduce(ReduceItemVO reduceItemVO){
        if(!InstrumentAPI.support($surgeonFlag, "11")) {
            // The flag is flipped: a current useActivityFlag of 0 sends 1, while 1, null or any
            // other value sends 0.
            cacPaymentRequestMo.useSaleActivityFlag = (reduceItemVO.useActivityFlag != null && reduceItemVO.useActivityFlag == 0) ? 1 : 0;
            if ((reduceItemVO.useActivityFlag != null && reduceItemVO.useActivityFlag == 0)) {
                UtTracker2.control("SaleAcceptActivity");
            } else {
                UtTracker2.control("SaleRefuseActivity");
            }
            // actionType 11 is set for activity changes, 27 for cinema coupons and 10 for platform
            // coupons before each request.
            cacPaymentRequestMo.actionType = 11;
            doRequest();
        } else {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this, reduceItemVO});
        }
    }

    private void requestCacpayment(CouponPayTool bean, boolean forceSelect,int from) {
        if(!InstrumentAPI.support($surgeonFlag, "10")) {
            if (from == COUPON_CINEMA) {

                // A selectFlag that passes SaleCinemaCouponFilter clears the cinema coupon;
                // otherwise this coupon's fcode is set with useSaleCinemaCouponFlag 1.
                cacPaymentRequestMo.actionType = 27;
                //商家券
                OptionalWrapper.ofNullable(bean.selectFlag)
                        .filter(SaleCinemaCouponFilter.INSTANCE)
                        .ifPresentOrElse(
                                flag -> clearSaleCinemaCoupon((Integer) flag),
                                () -> setSaleCinemaCoupon(bean)
                        );

            } else if (from == COUPON_GENERAL) {
                //平台券
                cacPaymentRequestMo.actionType = 10;
                // Same toggle for platform coupons, using CouponReduceFilter.saleCouponFilter and
                // the saleCoupons fields.
                OptionalWrapper.ofNullable(bean.selectFlag)
                        .filter(CouponReduceFilter.saleCouponFilter)
                        .ifPresentOrElse(
                                flag -> clearSaleCoupon((Integer) flag),
                                () -> setSaleCoupon(bean)
                        );
            }

            // A forced selection turns the activity off in the same request, since the confirmed
            // coupon cannot be combined with it.
            if (forceSelect) {
                cacPaymentRequestMo.useSaleActivityFlag = 0;
            }
            // The request is sent even for a section type that matched neither branch, with the
            // request fields left as they were.
            doRequest();
        } else {
            $surgeonFlag.surgeon$dispatch("10", new Object[]{this, bean, Boolean.valueOf(forceSelect), Integer.valueOf(from)});
        }
    }

    private void addReduceItem(boolean dataChanged, StickyListAdapter adapter, ReduceItemVO reduceItemVO){
        // When dataChanged passes saleCouponReducePredicate the saved reduceNeedExpanse is
        // restored; otherwise the section starts folded.
        OptionalWrapper.of(dataChanged).filter(CouponPredicate.saleCouponReducePredicate)
                .ifPresentOrElse(
                        valid -> applyReduceExpanse(reduceItemVO, (Boolean) valid),
                        () -> clearReduceExpanse(reduceItemVO)
                );
        // Section type 0 marks the reduce row, so it matches neither coupon branch in the
        // SectionItem helpers.
        adapter.addItem(new SectionItem(reduceItemVO, 1, false, 0));
    }

    private void addGeneralCouponItem(boolean dataChanged, StickyListAdapter adapter, CouponItemVO couponItemVO) {
        // Only on a refresh (dataChanged true) is CouponReduceConsumer3 run for this group with
        // index 0.
        OptionalWrapper.of(dataChanged).filter(OrderingSaleCouponReducePopupWindow955::isTrue)
                .ifPresent(new CouponReduceConsumer3(this,couponItemVO,0));
        // The section type ties this row to the platform entries in popMap and requestCacpayment.
        adapter.addItem(new SectionItem(couponItemVO, 1, false,COUPON_GENERAL));
    }

    private void addCinemaCouponItem(boolean dataChanged, StickyListAdapter adapter, CouponItemVO couponItemVO) {
        // Only on a refresh is CouponReduceConsumer3 run for this group with index 1.
        OptionalWrapper.of(dataChanged).filter(OrderingSaleCouponReducePopupWindow955::isTrueValue)
                .ifPresent(new CouponReduceConsumer3(this,couponItemVO,1));
        // The section type ties this row to the cinema entries in popMap and requestCacpayment.
        adapter.addItem(new SectionItem(couponItemVO, 1, false,COUPON_CINEMA));
    }

    private void applyReduceExpanse(ReduceItemVO payTool, Boolean valid){
        // valid is not read; the value comes from the snapshot taken by refreshDialog.
        payTool.needExpandse = reduceNeedExpanse;
    }
    private void applyCinemaExpanse(CouponItemVO payTool, Boolean valid){
        payTool.needExpandse = cinemaNeedExpanse;
    }
    private void applyGeneralExpanse(CouponItemVO payTool, Boolean valid){
        payTool.needExpandse = generalNeedExpanse;
    }

    private static boolean isSaleCouponSelected(Integer useActivityFlag) {
        // Unboxes its argument, so null throws NullPointerException.
        return useActivityFlag == 1;
    }

    private void setSaleCoupon(CouponPayTool couponItemVO) {
        // fcode identifies the chosen platform coupon in the request.
        cacPaymentRequestMo.saleCoupons = couponItemVO.fcode;
        cacPaymentRequestMo.useSaleCouponFlag = 1;
    }

    private void clearSaleCoupon(Integer useSaleCouponFlag) {
        // Clearing removes the code and resets the flag together, so the two never disagree.
        cacPaymentRequestMo.saleCoupons = null;
        cacPaymentRequestMo.useSaleCouponFlag = 0;
    }

    private void setSaleCinemaCoupon(CouponPayTool couponItemVO) {
        // fcode identifies the chosen cinema coupon in the request.
        cacPaymentRequestMo.saleCinemaCoupons = couponItemVO.fcode;
        cacPaymentRequestMo.useSaleCinemaCouponFlag = 1;
    }

    private void clearSaleCinemaCoupon(Integer useSaleCinemaCouponFlag) {
        // Clears the cinema coupon code and flag together.
        cacPaymentRequestMo.saleCinemaCoupons = null;
        cacPaymentRequestMo.useSaleCinemaCouponFlag = 0;
    }
    private static boolean isSaleCinemaCouponSelected(Integer useSaleCinemaCouponFlag) {
        // Unboxes its argument, so null throws NullPointerException.
        return useSaleCinemaCouponFlag == 1;
    }
    private static boolean isTrue(Boolean bool) {
        // isTrue, isTrueFlag and isTrueValue all unbox their argument and throw on null.
        return bool;
    }
    private static boolean isTrueFlag(Boolean bool) {
        return bool;
    }
    private static boolean isTrueValue(Boolean bool) {
        return bool;
    }
    private static void clearReduceExpanse(ReduceItemVO payTool){
        // Folds the reduce section without consulting any snapshot.
        payTool.needExpandse=false;
    }
    private void onFinishClicked(View view) {
        // Dismissing first cancels pending requests; the event then carries the last successful
        // result and bankActivityId to the listening page.
        dismiss();
        if (paymentSolutionCac!=null){
            EventBus.getDefault().post(new RefreshFragmentEvent(paymentSolutionCac,cacPaymentRequestMo.bankActivityId));
        }
    }

    public static void invokeAddGeneralCouponItem(OrderingSaleCouponReducePopupWindow955 window, boolean dataChanged,
            StickyListAdapter adapter, CouponItemVO couponItemVO) {
        // Each invoke method below is a static bridge that forwards to the private member of the
        // same name on the given window, with no logic of its own.
        window.addGeneralCouponItem(dataChanged, adapter, couponItemVO);
    }

    public static boolean invokeIsSaleCinemaCouponSelected(Integer flag) {
        return isSaleCinemaCouponSelected(flag);
    }

    public static void invokeApplyCinemaExpanse(OrderingSaleCouponReducePopupWindow955 window, CouponItemVO payTool,
            Boolean valid) {
        window.applyCinemaExpanse(payTool, valid);
    }

    public static void invokeApplyReduceExpanse(OrderingSaleCouponReducePopupWindow955 window, ReduceItemVO payTool,
            Boolean valid) {
        window.applyReduceExpanse(payTool, valid);
    }

    public static void invokeAddReduceItem(OrderingSaleCouponReducePopupWindow955 window, boolean dataChanged,
            StickyListAdapter adapter, ReduceItemVO reduceItemVO) {
        window.addReduceItem(dataChanged, adapter, reduceItemVO);
    }

    public static void invokeSetSaleCinemaCoupon(OrderingSaleCouponReducePopupWindow955 window, CouponPayTool couponPayTool) {
        window.setSaleCinemaCoupon(couponPayTool);
    }

    public static void invokeClearReduceExpanse(ReduceItemVO payTool) {
        clearReduceExpanse(payTool);
    }

    public static boolean invokeIsTrueFlag(Boolean bool) {
        return isTrueFlag(bool);
    }

    public static void invokeAddCinemaCouponItem(OrderingSaleCouponReducePopupWindow955 window, boolean dataChanged,
            StickyListAdapter adapter, CouponItemVO couponItemVO) {
        window.addCinemaCouponItem(dataChanged, adapter, couponItemVO);
    }

    public static void invokeSetSaleCoupon(OrderingSaleCouponReducePopupWindow955 window, CouponPayTool couponPayTool) {
        window.setSaleCoupon(couponPayTool);
    }

    public static void invokeClearSaleCinemaCoupon(OrderingSaleCouponReducePopupWindow955 window, Integer flag) {
        window.clearSaleCinemaCoupon(flag);
    }

    public static boolean invokeIsTrueValue(Boolean bool) {
        return isTrueValue(bool);
    }

    public static boolean invokeIsTrue(Boolean bool) {
        return isTrue(bool);
    }

    public static void invokeClearSaleCoupon(OrderingSaleCouponReducePopupWindow955 window, Integer flag) {
        window.clearSaleCoupon(flag);
    }

    public static void invokeApplyGeneralExpanse(OrderingSaleCouponReducePopupWindow955 window, CouponItemVO payTool,
            Boolean valid) {
        window.applyGeneralExpanse(payTool, valid);
    }

    public static boolean invokeIsSaleCouponSelected(Integer flag) {
        return isSaleCouponSelected(flag);
    }

    public static void invokeOnFinishClicked(OrderingSaleCouponReducePopupWindow955 window, View view) {
        window.onFinishClicked(view);
    }

    @Override
    protected int getMaxHeight() {
        if(!InstrumentAPI.support($surgeonFlag, "1")) {
            // Returns 0 unless dispatched through the instrument flag.
            return 0;
        } else {
            return (Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this});
        }
    }

}
