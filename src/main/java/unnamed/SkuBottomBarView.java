/*
 * Drives the bottom purchase bar of a SKU selection page. The constructor looks up the bar's views
 * once and styles them by the pioneer flag and the client name. bindPrice is then called for each
 * selected price: it records the price and, from the fixed bottomInfo, picks one of three layouts.
 * These are the splice default style handled by SpliceBottomBarController, a buy-now pop layer
 * that the shared action content is moved into, or the plain bar, which shows reservation, waiting
 * or buy-status buttons. Static helpers take the instance as host to open the buy-notice screen,
 * switch to the splice double-action style and pad the main content above the bar.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.ArrowEvent;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.NcovSkuBottomInfo;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.PriceBean;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SkuBean;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.bean.SkuNoticeVO;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.SkuSpliceJoinShortCutView;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.SpliceBottomAction;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.SpliceBottomBarStyle;
import cn.ixtanix.commonbusiness.seatbiz.sku.qilin.ui.splice.SpliceJoinViewAction;
import cn.ixtanix.commonbusiness.servicenotice.DmServiceAndNoticeActivity;
import cn.ixtanix.commonbusiness.servicenotice.ServiceNote;
import cn.ixtanix.commonbusiness.servicenotice.ServiceNoteList;
import cn.ixtanix.commonbusiness.servicenotice.TicketNoteList;
import cn.ixtanix.uikit.number.DMDigitTextView;
import cn.ixtanix.uikit.view.DMLabelType;
import cn.ixtanix.utils.PrettyLog;

import com.alibaba.pictures.bricks.view.BricksIconFontTextView;
import com.alibaba.pictures.bricks.view.DMSafeLabelView;
import com.alibaba.pictures.bricks.view.PuHuiTiTextView;
import com.alibaba.pictures.cornerstone.APPClient;
import com.alibaba.pictures.picturesbiz.R;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.kubus.Event;
import com.youku.kubus.EventBus;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes itself as the callback to SpliceBottomBarController, SkuSpliceJoinShortCutView and the
 * click listeners created here, so splice actions from those views come back through the two
 * implemented interfaces.
 */
public class SkuBottomBarView implements SpliceBottomAction, SpliceJoinViewAction {
    /**
     * Set by every bindPrice call, including calls where bottomInfo is null. switchToDoubleAction
     * and the pop-layer tracking in switchActionContent read it, and both do nothing with it while
     * it is null.
     */
    private PriceBean currentPrice;
    private ViewGroup bottomBarContainer;
    private SkuSpliceJoinShortCutView joinShortCutView;
    private SpliceBottomBarController spliceBottomController;
    private ViewGroup spliceBuyContainer;
    private View discountTipLayout;
    private TextView discountTipText;
    private ImageView discountTipTag;
    private View discountTipTagGray;
    private View discountView;
    private View bottomDivider;
    private View buyTipLayout;
    private TextView buyTipText;
    private View leftLayout;
    private TextView priceText;
    private View priceDetailLayout;
    private BricksIconFontTextView arrowIcon;
    private TextView priceTipText;
    private DMSafeLabelView buyButton;
    private DMDigitTextView pricePrefixText;
    private ViewGroup waitingLayout;
    private ViewGroup waitingRightBlock;
    private TextView waitingLeftText;
    private View translucentMask;
    private View buyDivLine;
    private View buyBottomBar;
    private View mainContentLayout;//主View
    /**
     * Fixed at construction. When it is null, bindPrice only records the price, hides the pop
     * layer and updates discount, then returns before touching any button.
     */
    private NcovSkuBottomInfo bottomInfo = null;
    private SkuBean sku;
    private Context context;
    private View tripDescFloatView;//购票须知的View
    private View numLayout;
    private TextView tripDescFloatText;//购票须知文本View
    private View waitingTipView;
    private View waitingInnerLine;
    private View popLayerStyleContainer;
    private View bottomView;
    private String logTag;
    /**
     * Read once in the constructor from the app config provider, and false when there is no
     * provider. It selects colors, typefaces and drawables both at construction and inside
     * bindPrice.
     */
    private boolean pioneerOpen = false;

    /**
     * owner must contain the main content, bar container, pop layer and splice containers plus the
     * close button. bottomView must contain the buy views looked up below. A missing close button
     * or pop layer throws when its listener is set. mainContentLayout alone is null-checked later.
     */
    public SkuBottomBarView(View owner, View bottomView, View discountView, NcovSkuBottomInfo bottomInfo, SkuBean sku, String logTag) {
        if (AppEnvironment.INSTANCE.getAppConfigProvider() != null) {
            pioneerOpen = AppEnvironment.INSTANCE.getAppConfigProvider().getIsPioneerOpen();
        } else {
            pioneerOpen = false;
        }
        this.bottomView = bottomView;
        this.discountView = discountView;
        this.mainContentLayout = owner.findViewById(R.id.id_sku_main_content_layout);
        this.bottomDivider = bottomView.findViewById(R.id.btn_buy_bottom_div);
        this.bottomInfo = bottomInfo;
        this.sku = sku;
        this.logTag = logTag;
        this.bottomBarContainer = owner.findViewById(R.id.id_sku_bottom_bar_container);
        this.popLayerStyleContainer = owner.findViewById(R.id.id_splice_bottom_pop_layer_style_container);
        this.spliceBuyContainer = owner.findViewById(R.id.id_splice_bottom_buy_container);
        View spliceClose = owner.findViewById(R.id.id_sku_splice_pop_layer_close);
        // Both helpers get bottomView and this instance, so they are built before any field lookup
        // below. Anything they call back on this object during construction sees those fields
        // still null.
        spliceBottomController = new SpliceBottomBarController(bottomView, this);
        joinShortCutView = new SkuSpliceJoinShortCutView(bottomView, this);
        // One dispatcher instance serves both the close button and the pop layer background, so
        // both taps reach the same handler.
        ViewClickDispatcher viewClickDispatcher = new ViewClickDispatcher(this);
        spliceClose.setOnClickListener(viewClickDispatcher);
        popLayerStyleContainer.setOnClickListener(viewClickDispatcher);
        //拦截底部栏点击
        this.bottomView.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View v) {
                // The listener only forwards when dispatch is supported and otherwise does
                // nothing. Registering it still makes bottomView clickable, so taps on empty parts
                // of the bar are consumed instead of passing to views underneath.
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1", new Object[]{this, v});
                }
            }
        });

        // This context is reused for dp conversion, string lookup, the ArrowEvent hash and
        // starting the notice activity. Its type therefore decides whether updateArrow posts an
        // event.
        context = bottomView.getContext();
        // When key "11" is supported, the dispatched call replaces every lookup and style step in
        // the else block.
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11", new Object[]{this});
        } else {
            //优惠提示布局
            discountTipLayout = discountView.findViewById(R.id.layout_bottom_discount_tip);
            discountTipText = discountView.findViewById(R.id.tv_bottom_discount_tip);
            discountTipTag = discountView.findViewById(R.id.tv_bottom_discount_tip_tag);
            // The coupon tag drawable is chosen once here. bindPrice only toggles the visibility
            // of this tag and its gray twin.
            discountTipTag.setImageResource(pioneerOpen?R.drawable.icon_coupon_sku_promotion_pioneer:R.drawable.icon_coupon_sku_promotion);
            discountTipTagGray = discountView.findViewById(R.id.tv_bottom_discount_tip_taggray);

            //底部购买按钮布局
            buyTipLayout = bottomView.findViewById(R.id.layout_bottom_buy_tip);
            buyTipText = bottomView.findViewById(R.id.tv_bottom_buy_tip);
            leftLayout = bottomView.findViewById(R.id.layout_left);
            // The listener receives this instance rather than a view or a price. Any price it
            // needs has to come from the state of this object at click time.
            leftLayout.setOnClickListener(new LeftLayoutClickListener(this));
            priceText = bottomView.findViewById(R.id.tv_price);
            priceText.setTextColor(Color.parseColor(pioneerOpen?"#000000":"#FF2869"));
            priceText.setTypeface(pioneerOpen? PuHuiTiTextView.Companion.getTypeface(): Typeface.DEFAULT);
            priceDetailLayout = bottomView.findViewById(R.id.layout_price_detail);
            arrowIcon = bottomView.findViewById(R.id.view_jiantou);
            priceTipText = bottomView.findViewById(R.id.tv_price_tip);
            buyButton = bottomView.findViewById(R.id.btn_buy_view);
            pricePrefixText = bottomView.findViewById(R.id.tv_sku_price_prefix);
            pricePrefixText.setTextColor(Color.parseColor(pioneerOpen?"#000000":"#FF2869"));
            pricePrefixText.setTypeface(pioneerOpen? PuHuiTiTextView.Companion.getTypeface(): Typeface.DEFAULT);
            //waiting状态按钮
            waitingLayout = bottomView.findViewById(R.id.btn_buy_waiting);
            waitingRightBlock = bottomView.findViewById(R.id.btnbolck_waiting_right);
            waitingLeftText = bottomView.findViewById(R.id.btn_waiting_left1);
            waitingLeftText.setTextColor(Color.parseColor(pioneerOpen?"#FF5000":"#FF3299"));
            waitingLeftText.setTypeface(pioneerOpen? PuHuiTiTextView.Companion.getTypeface(): Typeface.DEFAULT);
            ((TextView)bottomView.findViewById(R.id.btn_waiting_left2)).setTextColor(Color.parseColor(pioneerOpen?"#FF5000":"#FF3299"));
            ((TextView)bottomView.findViewById(R.id.btn_waiting_right1)).setTypeface(pioneerOpen? PuHuiTiTextView.Companion.getTypeface(): Typeface.DEFAULT);

            // The TPP client gets 22dp on all four radii. Every other client gets 22dp on the
            // first three and 2dp on the fourth, so one corner is nearly square.
            if (AppEnvironment.INSTANCE.getAppClientName().equals(APPClient.TPP.getClientName())) {
                buyButton.setLabelType(DMLabelType.LABEL_TYPE_BUYING)
                        .setLabelName("确定")
                        .setLabelTextSize(16)
                        .setContentGravity(Gravity.CENTER)
                        .setCornerRadii(DensityUtils.dpToPx(context, 22),
                                DensityUtils.dpToPx(context, 22),
                                DensityUtils.dpToPx(context, 22),
                                DensityUtils.dpToPx(context, 22));
            } else {
                buyButton.setLabelType(DMLabelType.LABEL_TYPE_BUYING)
                        .setLabelName("确定")
                        .setLabelTextSize(16)
                        .setContentGravity(Gravity.CENTER)
                        .setCornerRadii(DensityUtils.dpToPx(context, 22),
                                DensityUtils.dpToPx(context, 22),
                                DensityUtils.dpToPx(context, 22),
                                DensityUtils.dpToPx(context, 2));
            }

            // A touch listener, not a click listener, so it runs even when bindPrice has set the
            // button unclickable and the translucent mask is shown.
            buyButton.setOnTouchListener(new OrderButtonClickListener(this));
            translucentMask = bottomView.findViewById(R.id.view_translucent);
            buyDivLine = bottomView.findViewById(R.id.btn_buy_bottom_div_line);
            buyBottomBar = bottomView.findViewById(R.id.btn_buy_bottom_div);
            waitingTipView = bottomView.findViewById(R.id.btn_buy_waiting_tip);
            waitingInnerLine = bottomView.findViewById(R.id.line_waitting_inner);
            // The buy-notice float view, its text and numLayout are only shown or hidden and
            // re-margined later in bindPrice.
            tripDescFloatView = bottomView.findViewById(R.id.trip_desc_float_view);
            numLayout = bottomView.findViewById(R.id.layout_num);
            tripDescFloatText = bottomView.findViewById(R.id.trip_desc_float_viewtv);
        }

    }


    /**
     * 切换到拼单双按钮样式
     */
    public static void switchToDoubleAction(final SkuBottomBarView host, View view) {
        // The view argument is ignored. Nothing happens until bindPrice has stored a price whose
        // enableSpliceOrder is true; the request is then passed to
        // onSpliceSwitchBottomBarStyleClick.
        PriceBean priceBean = host.currentPrice;
        if (priceBean != null && priceBean.enableSpliceOrder) {
            host.onSpliceSwitchBottomBarStyleClick(SpliceBottomBarStyle.SPLICE_DOUBLE_ACTION, priceBean);
        }
    }

    /**
     * 展示购买须知等信息
     */
    public static void showBuyNotice(final SkuBottomBarView host, PriceBean priceBean, View view) {
        // The shown flag and the exposure event are set before any check, so they fire even when
        // nothing opens. priceBean and priceBean.remark must be non-null, or the next line throws.
        NoticeState.noticeShown = true;
        UtTracker.INSTANCE.builder().page("page_screenings").param("bottom", "buynotice").exposure( false).commit();

        List<SkuNoticeVO> noticeVOList = priceBean.remark.notice;
        String buyNotice = priceBean.priceName;

        // Under key "16" the notices and priceName are handed to the dispatched call. An empty or
        // null notice list opens nothing.
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            $surgeonFlag.surgeon$dispatch("16", new Object[]{host, noticeVOList, buyNotice});
        } else if (!CollectionUtils.isCollectionEmpty(noticeVOList)) {
            // Each SkuNoticeVO becomes one ServiceNote: icon is copied, title goes to tagName and
            // content to tagDescWithStyle, in list order.
            ArrayList<ServiceNote> mServiceNoteList = new ArrayList<>();
            for (SkuNoticeVO skuNoticeVO : noticeVOList) {
                ServiceNote serviceNote = new ServiceNote();
                serviceNote.icon = skuNoticeVO.icon;
                serviceNote.tagName = skuNoticeVO.title;
                serviceNote.tagDescWithStyle = skuNoticeVO.content;
                mServiceNoteList.add(serviceNote);
            }

            ArrayList<ServiceNoteList> serviceNoteLists = new ArrayList<>();
            // The list was filled from a non-empty notice list, so this size check passes whenever
            // the loop above ran.
            if (CollectionUtils5.getSize(mServiceNoteList) > 0) {
                ArrayList<ServiceNoteList> serviceList = new ArrayList<>();
                // All notices go into a single group with the fixed heading and priceName as its
                // alias title. serviceList carries that group into the bundle.
                ServiceNoteList serviceNoteList = new ServiceNoteList();
                serviceNoteList.aliasTitle = buyNotice;
                serviceNoteList.setNoteTitle("购买须知");
                serviceNoteList.setServiceNoteList(mServiceNoteList);
                serviceNoteLists.add(serviceNoteList);
                serviceList.add(serviceNoteList);

                // The "notice" key gets one ticket group with an empty title and an empty list
                // rather than no group at all.
                ArrayList<TicketNoteList> ticketNoteLists = new ArrayList<>();
                TicketNoteList ticketList = new TicketNoteList();
                ticketList.setNoteTitle("");
                ticketList.setTicketNoteList(new ArrayList<>());
                ticketNoteLists.add(ticketList);

                Bundle bundle = new Bundle();
                bundle.putParcelableArrayList("service", serviceList);
                bundle.putParcelableArrayList("notice", ticketNoteLists);
                bundle.putInt("index", 0);

                // Nothing opens when context is null. Any exception from startActivity is caught
                // and printed; for example, Android throws when an activity is started from a
                // non-Activity context without the new-task flag.
                if (host.context != null) {
                    try {
                        Intent intent = new Intent();
                        intent.setClass(host.context, DmServiceAndNoticeActivity.class);
                        intent.putExtras(bundle);
                        host.context.startActivity(intent);
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }

            }

        }
    }

    /**
     * 主Layout适配底部高度
     */
    public static void adjustContentPadding(final SkuBottomBarView host, View contentView) {
        // Padding is the bar height plus 12dp, capped at 300dp, then raised to at least 130dp. The
        // cap runs before the floor, so the result always lies between 130dp and 300dp. A 60dp bar
        // gives 72dp, lifted to 130dp. A 400dp bar gives 412dp, capped to 300dp. A bar not yet
        // measured, with height 0, gives 130dp.
        int bottomBarHeight = host.bottomView.getHeight();
        int newH = bottomBarHeight + DensityUtils.dpToPx(host.bottomView.getContext(), 12);
        int maxHeight = DensityUtils.dpToPx(host.bottomView.getContext(), 300);
        if (newH > maxHeight) newH = maxHeight;
        int paddingH = Math.max(newH, DensityUtils.dpToPx(host.bottomView.getContext(), 130));
        int oldH = contentView.getPaddingBottom();
        // The padding is only reset when it changes, which avoids a needless relayout. The log
        // line below is written either way.
        if (oldH != paddingH) {
            contentView.setPadding(contentView.getPaddingLeft(), contentView.getPaddingTop(),
                    contentView.getPaddingRight(), paddingH);
        }
        LogUtil.warn("SpliceTag", SpliceLogBuilder.build("设置SkuContentView paddingBottom: old=", oldH, " new=", paddingH, " bottomBarH=")
                .append(newH).toString());
    }

    /**
     * With fit true the container keeps its measured height, or 60dp when it has not been
     * measured, so removing the action child does not collapse it. With fit false it goes back to
     * WRAP_CONTENT. Nothing changes when the container has no layout params.
     */
    private void setBottomBarHeightFit(boolean fit) {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            $surgeonFlag.surgeon$dispatch("15",new Object[]{this,fit});
            return;
        }

        ViewGroup.LayoutParams params = bottomBarContainer.getLayoutParams();
        if (params != null) {
            if (fit) {
                int curHeight = bottomBarContainer.getHeight();
                params.height = (curHeight > 0) ? curHeight : DensityUtils.dpToPx(context, 60);
            } else {
                params.height = ViewGroup.LayoutParams.WRAP_CONTENT;
            }
            bottomBarContainer.setLayoutParams(params);
        }
    }


    /**
     * Moves the single action-content view between the bar container and the pop-layer buy
     * container. Each branch only acts when the view is in its source container, so repeated calls
     * with the same flag change nothing.
     */
    private void switchActionContent(boolean isPopLayer) {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14",new Object[]{this,isPopLayer});
            return;
        }

        if (isPopLayer) {
            //将购买容器移到弹层中
            View action = bottomBarContainer.findViewById(R.id.id_sku_bottom_bar_action_content);
            if (action != null) {
                //移除action购买tab 重置高度
                setBottomBarHeightFit(true);
                bottomBarContainer.removeView(action);
                // A view can have only one parent, so it is removed from the bar container before
                // it is added here with full width and wrapped height.
                spliceBuyContainer.addView(action, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                View recList = popLayerStyleContainer.findViewById(R.id.id_sku_splice_buy_now_content_view);
                if (recList != null) {
                    recList.startAnimation(AnimationUtils.loadAnimation(popLayerStyleContainer.getContext(), R.anim.sku_ncov_in_from_bottom)); //入场动画
                }
                if (currentPrice != null) {
                    String itemId = String.valueOf(currentPrice.itemId);
                    // Two tracking calls with the same item id, one with true and one with false,
                    // run each time the content moves into the pop layer.
                    SpliceTracker.INSTANCE.trackDirectBuyChangeAlt(true,itemId,currentPrice);
                    SpliceTracker.INSTANCE.trackDirectBuyChangeAlt(false,itemId,currentPrice);
                }
            }
        } else {
            //从购买弹层移到购买tab
            View action = spliceBuyContainer.findViewById(R.id.id_sku_bottom_bar_action_content);
            if (action != null) {
                //将action购买tab移除重置高度
                setBottomBarHeightFit(false);
                spliceBuyContainer.removeView(action);
                bottomBarContainer.addView(action, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
            }
        }
    }

    /**
     * Swaps the arrow glyph between the up and down iconfont strings, then broadcasts the state on
     * the default EventBus.
     */
    public void updateArrow(final boolean isShow) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10",new Object[]{this,isShow});
            return;
        }

        if (this.arrowIcon != null) {
            if (isShow) {
                arrowIcon.setText(context.getString(R.string.iconfont_shaixuanshang12));
            } else {
                arrowIcon.setText(context.getString(R.string.iconfont_shaixuanxia12));
            }
        }

        Context ctx = context;
        // The event is only posted when context is an Activity. The ArrowEvent carries that
        // context's hashCode, so receivers can tell which page's arrow changed.
        if (ctx instanceof Activity) {
            Event event = new Event("ARROW_EVENT");
            event.data = new ArrowEvent(ctx.hashCode(), isShow);
            EventBus.getDefault().post(event);
        }
    }

    @Override
    public void onSpliceSwitchBottomBarStyleClick(@NonNull SpliceBottomBarStyle style, @NonNull PriceBean priceBean) {
        throw new RuntimeException("Stub!");
    }

    public void showSpliceTip(@Nullable String tip) {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13",new Object[]{this,tip});
            return;
        }

        // The tip goes straight to the splice controller, null included; this class does not keep
        // it.
        spliceBottomController.setRightTipText(tip);
    }

    public void setSku(final SkuBean sku) {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18",new Object[]{this,sku});
            return;
        }

        // Only replaces the SKU that bindPrice passes to the log-state check. It neither rebinds
        // nor redraws anything.
        this.sku = sku;
    }

    /**
     * Recomputed on every bindPrice and false for a null price. It picks the discounted labels for
     * buyStatus 1 and 4.
     */
    boolean discount = false;

    /**
     * Rebuilds the whole bar for one price, and can be called again for each new selection. Each
     * section first hides or resets its views and then shows them on demand, so state from the
     * previous price does not linger.
     */
    public void bindPrice(final PriceBean priceBean) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12",new Object[]{this,priceBean});
            return;
        }

        // Recorded before the bottomInfo check, so switchToDoubleAction sees the latest price even
        // when the bar itself is not drawn.
        this.currentPrice = priceBean;//记录当前价格

        // The pop layer is hidden on every bind and shown again only on the buy-now style branch
        // further down.
        popLayerStyleContainer.setVisibility(View.GONE); //隐藏弹层

        if (priceBean != null) {
            this.discount = priceBean.isDiscount();
        } else {
            this.discount = false;
        }
        if (bottomInfo == null) return; //没有底部信息直接返回

        // pageType 1 enables the splice shortcut and the splice bar styles. pageType 2 selects the
        // reservation buttons below. Any other value gets the normal buy-status buttons.
        boolean isSpliceSupport = bottomInfo.pageType == 1;
        if (isSpliceSupport && priceBean != null && priceBean.enableSpliceOrder) {
            //支持拼团快捷View
            joinShortCutView.bindPriceBean(priceBean);
        } else {
            joinShortCutView.clearPriceBean();
        }

        // Hidden first so a tip from an earlier bind disappears when buyTip is now empty.
        buyTipLayout.setVisibility(View.GONE);
        if (!TextUtils.isEmpty(bottomInfo.buyTip)) {
            buyTipLayout.setVisibility(View.VISIBLE);
            buyTipText.setText(bottomInfo.buyTip);
        }

        if (priceBean != null && priceBean.remark != null
                && !CollectionUtils.isCollectionEmpty(priceBean.remark.notice)) {
            tripDescFloatView.setVisibility(View.VISIBLE);
            UtTracker.INSTANCE.view(this.tripDescFloatView).page("page_screenings").param("bottom", "buynotice").expose();

            // When numLayout is visible, a bottom margin of minus 10dp pulls the float view 10dp
            // down over it. When numLayout is not visible, the margin is 0.
            if (numLayout.getVisibility() != View.VISIBLE) {
                ((ViewGroup.MarginLayoutParams) tripDescFloatView.getLayoutParams()).bottomMargin = 0;
            } else {
                ((ViewGroup.MarginLayoutParams) tripDescFloatView.getLayoutParams()).bottomMargin = DensityUtil.INSTANCE.dpToPxInt(context, 10) * -1;
            }

            tripDescFloatText.setText(priceBean.priceName);
            //点击
            tripDescFloatView.setOnClickListener(new ClickRouter2(this, priceBean));
        } else {
            tripDescFloatView.setVisibility(View.GONE);
        }

        discountTipLayout.setVisibility(View.GONE);
        // The discount tip is hidden for buyStatus 2. The gray tag uses INVISIBLE, so it keeps its
        // space while waiting. When priceBean is null, neither tag changes and both keep their
        // last visibility.
        if (!TextUtils.isEmpty(bottomInfo.discountTip) && bottomInfo.buyStatus != 2) {
            discountTipLayout.setVisibility(View.VISIBLE);
            discountTipText.setText(bottomInfo.discountTip);
            if (priceBean != null) {
                if (priceBean.frontEndStatus == PriceBean.FRONTEND_STATU_WAINTING) {
                    discountTipTagGray.setVisibility(View.INVISIBLE);
                    discountTipTag.setVisibility(View.GONE);
                } else {
                    discountTipTagGray.setVisibility(View.GONE);
                    discountTipTag.setVisibility(View.VISIBLE);
                }
            }
        }

        // In the splice default style the action content stays in the bar, both dividers hide and
        // the controller draws the bar. The price, label and mask code in the else branch is
        // skipped entirely.
        if (isSpliceSupport && priceBean != null && priceBean.showSpliceBottomBarDefaultStyle()) {
            switchActionContent(false); //默认状态下
            buyDivLine.setVisibility(View.GONE);
            bottomDivider.setVisibility(View.GONE);

            spliceBottomController.bindPrice(priceBean);
        } else {
            // The buy-now style moves the action content into the pop layer and shows it. Every
            // other case puts it back in the bar. Both cases then hide the splice buttons and
            // build the normal bar.
            if (isSpliceSupport && priceBean != null && priceBean.showSpliceBottomBarBuyNowStyle()) {
                switchActionContent(true);
                popLayerStyleContainer.setVisibility(View.VISIBLE);
            } else {
                switchActionContent(false);
            }
            spliceBottomController.hideBottomBar();//隐藏底部拼按钮

            buyDivLine.setVisibility(View.VISIBLE);
            bottomDivider.setVisibility(View.VISIBLE);
            // The bar starts at 60dp. Only the waiting branch with mqw equal to 0 raises it to
            // 71dp, to make room for the waiting tip.
            buyBottomBar.getLayoutParams().height = DensityUtil.INSTANCE.dpToPxInt(context, 60);

            // Reservation page. The left price area hides and the button shows one of three
            // labels. For buyStatus 2 the sub-label set just above is cleared again; the other two
            // cases keep it and use 15sp text.
            if (bottomInfo.pageType == 2) {
                leftLayout.setVisibility(View.GONE);
                buyButton.setSubLabelText("开抢后有票会自动为你勾选");
                buyButton.setVisibility(View.VISIBLE);
                waitingLayout.setVisibility(View.GONE);

                if (bottomInfo.buyStatus == 2) {
                    buyButton.setLabelName("提交缺货登记");
                    buyButton.setSubLabelText("");
                } else if (bottomInfo.isSelectRecordTicket) {
                    buyButton.setLabelName("已预约");
                    buyButton.setLabelTextSize(15);
                } else {
                    buyButton.setLabelName("提交抢票预约");
                    buyButton.setLabelTextSize(15);
                }
            } else if (bottomInfo.buyStatus == PriceBean.FRONTEND_STATU_WAINTING) {
                waitingLayout.setVisibility(View.VISIBLE);
                bindWaitingBlock(waitingLayout);
                // A non-zero mqw gives the active right-block background, no tip and a 60dp bar.
                // Zero, or no price, gives the gray background, the tip, the inner line and a 71dp
                // bar.
                if (priceBean != null && priceBean.mqw != 0) {
                    waitingRightBlock.setBackgroundResource(pioneerOpen?R.drawable.pioneer_btn_default_r2:R.drawable.bg_submit_button_waiting_right);
                    waitingTipView.setVisibility(View.GONE);
                    buyDivLine.setVisibility(View.VISIBLE);
                    waitingInnerLine.setVisibility(View.GONE);
                    buyBottomBar.getLayoutParams().height = DensityUtil.INSTANCE.dpToPxInt(context, 60);
                } else {
                    waitingRightBlock.setBackgroundResource(pioneerOpen?R.drawable.bg_pioneer_submit_button_waiting_right_gray:R.drawable.bg_submit_button_waiting_right_gray);
                    waitingTipView.setVisibility(View.VISIBLE);
                    buyDivLine.setVisibility(View.GONE);
                    waitingInnerLine.setVisibility(View.VISIBLE);
                    buyBottomBar.getLayoutParams().height = DensityUtil.INSTANCE.dpToPxInt(context, 71);
                }
                buyButton.setVisibility(View.GONE);
                leftLayout.setVisibility(View.GONE);

                // Uses the same test as the background choice above, so the right block is
                // clickable exactly when it looks active.
                boolean hasNotice = priceBean != null && priceBean.mqw != 0;

                if (InstrumentAPI.support($surgeonFlag, "17")) {
                    $surgeonFlag.surgeon$dispatch("17",new Object[]{this,hasNotice});
                } else {
                    //wait状态 展示
                    waitingLayout.findViewById(R.id.btnbolck_waiting_left).setBackgroundResource(pioneerOpen?R.drawable.bg_pioneer_submit_button_waiting_left:R.drawable.bg_submit_button_waiting_left);
                    waitingLayout.findViewById(R.id.btnbolck_waiting_left).setOnClickListener(new ClickDelegate2(this));

                    // setClickable runs every time, but a new listener is only attached when
                    // hasNotice is true. An earlier listener stays in place but cannot fire while
                    // the block is unclickable.
                    waitingLayout.findViewById(R.id.btnbolck_waiting_right).setClickable(hasNotice);
                    if (hasNotice) {
                        waitingLayout.findViewById(R.id.btnbolck_waiting_right).setOnClickListener(new WaitingRightClickListener(this));
                    }
                }
            } else {
                // Normal buy page. Only status 1 and unknown statuses show the left price area;
                // status 1 and 4 switch to discount labels when the price is discounted.
                buyButton.setLabelTextSize(16);
                buyButton.setVisibility(View.VISIBLE);
                waitingLayout.setVisibility(View.GONE);

                switch (bottomInfo.buyStatus) {

                    case 1:
                        buyButton.setLabelName(discount ? "特惠购买" : "确定");
                        leftLayout.setVisibility(View.VISIBLE);
                        break;
                    case 2:
                        buyButton.setLabelName("提交缺货登记");
                        leftLayout.setVisibility(View.GONE);
                        break;
                    case 3:
                        buyButton.setLabelName("提交开售提醒");
                        leftLayout.setVisibility(View.GONE);
                        break;
                    case 4:
                        buyButton.setLabelName(discount ? "特惠选座" : "去选座");
                        leftLayout.setVisibility(View.GONE);
                        break;
                    default:
                        buyButton.setLabelName("确定");
                        leftLayout.setVisibility(View.VISIBLE);
                        break;
                }
            }

            // Runs for every non-default style, including the reservation and waiting pages, so
            // the price text is always refreshed there.
            priceText.setText(PriceFormatter.format(bottomInfo.allPrice));

            // A zero promotion hides the saving line. Otherwise the formatted amount sits between
            // the fixed prefix and suffix.
            if (bottomInfo.promotionAmount == 0) {
                priceTipText.setVisibility(View.GONE);
            } else {
                priceTipText.setVisibility(View.VISIBLE);
                priceTipText.setText(TextBuilderUtil.create("已省").append(PriceFormatter.format(bottomInfo.promotionAmount)).append("元").toString());
            }

            // The price-detail area only appears when buyStatus is 1 and the bar is clickable. Any
            // other status hides it even when clickable.
            if (bottomInfo.buyStatus == 1 && bottomInfo.isCanClickable) {
                priceDetailLayout.setVisibility(View.VISIBLE);
            } else {
                priceDetailLayout.setVisibility(View.GONE);
            }

            // When not clickable, the translucent mask covers the button. Because the button's
            // touch listener still receives events, the mask is the visible cue.
            if (bottomInfo.isCanClickable) {
                buyButton.setClickable(true);
                translucentMask.setVisibility(View.GONE);
            } else {
                buyButton.setClickable(false);
                translucentMask.setVisibility(View.VISIBLE);
            }
        }

        // Posted so the runnable runs later on the UI thread, after this bind returns. It is
        // skipped when the owner has no main content layout.
        if (mainContentLayout != null) {
            mainContentLayout.post(new DispatchRunnable(this,mainContentLayout));
        }
        // Runs at the end of every bind that gets past the bottomInfo check, with the current SKU,
        // buy button and mask.
        PrettyLog.verifySkuLogState(logTag, sku, buyButton, translucentMask);
    }

    public void refreshLayout() {
        throw new RuntimeException("Stub!");
    }

    public void bindWaitingBlock(View convertView) {
        throw new RuntimeException("Stub!");
    }

    public void clearState() {
        throw new RuntimeException("Stub!");
    }

    public void applyStyle(boolean showing, boolean isDark) {
        throw new RuntimeException("Stub!");
    }

    public void resetState() {
        throw new RuntimeException("Stub!");
    }

    /**
     * Checked by the constructor, showBuyNotice and several instance methods. When
     * InstrumentAPI.support is true for a method's key, surgeon$dispatch gets the arguments and
     * that method's own body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
}
