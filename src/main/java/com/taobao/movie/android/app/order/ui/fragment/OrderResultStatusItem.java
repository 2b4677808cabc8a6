/*
 * Renders the header row of an order result: either a ticket-issued state or a ticket-issuing
 * state, with the film name, ticket count and a container of optional tip lines. onBindViewHolder
 * chooses the branch from the order status and fills the savings, buy-one-get-one, happy-coin and
 * reward lines. After binding, showDegradeHappyCoinTip and showReceivedHappyCoinTip can add
 * happy-coin tips to the bound holder. Both go through showTipWithAnimation, which shares one
 * animator per item and cancels it when the row leaves the window. Clicks either report through
 * the item listener or open the member center.
 */
package com.taobao.movie.android.app.order.ui.fragment;

import android.animation.ObjectAnimator;
import android.content.Context;
import android.content.res.Resources;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.app.order.biz.util.UnionCardBroadcast;
import com.taobao.movie.android.integration.order.model.HappyCoinDialogVo;
import com.taobao.movie.android.integration.order.model.OrderingResultMo;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.profile.model.MemberChangeResultVO;
import com.taobao.movie.android.trade.R;

import de.greenrobot.event.EventBus;

import unnamed.CollectionUtils;
import unnamed.DensityUtil;
import unnamed.LogUtil;
import unnamed.LoginManagerProxy;
import unnamed.PageRouter;
import unnamed.RegionInfoProxy;
import unnamed.ResourceUtils;
import unnamed.ShapeBuilder;
import com.taobao.movie.android.common.userprofile.UserProfileManager;
import unnamed.UtTracker;
import unnamed.UtTracker2;

public class OrderResultStatusItem
        extends RecyclerExtDataItem<OrderResultStatusItem.ViewHolder, OrderingResultMo> {

    /**
     * Set once in the constructor. It gates showReceivedHappyCoinTip, so the received-coin tip
     * cannot appear for an item built with false.
     */
    private boolean showReceivedTip;
    /**
     * Created lazily on the first animated tip and then reused as a non-null marker. As a result,
     * only the first tip shown by this item slides in, and later tips appear without motion.
     */
    private ObjectAnimator tipAnimator;

    /**
     * autoShowCommitScorePop is accepted but not stored.
     */
    public OrderResultStatusItem(OrderingResultMo data, boolean autoShowCommitScorePop, boolean showReceivedTip,
                                 OnItemEventListener mEventListener) {
        super(data, mEventListener);
        this.showReceivedTip = showReceivedTip;
    }

    @Override
    public int getLayoutId() {
        return R.layout.order_ui_frag_ordering_result_status_item;
    }

    @Override
    public void onBindViewHolder(OrderResultStatusItem.ViewHolder vh) {
        ViewHolder holder = (ViewHolder) vh;
        Resources resources = holder.itemView.getContext().getResources();

        holder.filmName.setText(this.getData().showName);
        // The seat count is read with seats.size(), so seats must be non-null here. The first
        // format argument is an empty string, and the second is the number of seats.
        holder.filmTicketNum.setText(resources.getString(R.string.ordering_result_film_name_and_ticket_num, "", this.getData().seats.size()));
        // These three tip views are hidden at the start of every bind. Only the branches below
        // turn them on, so a recycled holder never keeps a stale tip.
        holder.numberTextView.setVisibility(View.GONE);
        holder.bogoTextView.setVisibility(View.GONE);
        holder.statusDesc.setVisibility(View.GONE);

        // 出票和出票成功样式
        if (ProductFullStatus.TRADE_SUCCESS.status.equals(this.getData().status)) {// 出票成功
            holder.tradeDoneLogo.setImageResource(R.drawable.order_result_ticket_success);
            if (this.getData().endorse) {
                holder.statusTitle.setText(R.string.ordering_result_endorse_success_title);
            } else {
                holder.statusTitle.setText(R.string.ordering_result_success_drawn_title);
            }
            // The buy-one-get-one text shows only when showDescMap holds a non-empty
            // "bogoBenefits" entry. Showing it also sends an exposure event.
            if (data.showDescMap != null && data.showDescMap.containsKey("bogoBenefits")
                    && !TextUtils.isEmpty(data.showDescMap.get("bogoBenefits"))) {//1+1立减
                holder.bogoTextView.setVisibility(View.VISIBLE);
                holder.bogoTextView.setText(data.showDescMap.get("bogoBenefits"));
                // scheduleId stays an empty string when there is no scheduleMo, so the tracking
                // call always gets a non-null value.
                String scheduleId = "";
                if (data.scheduleMo != null) {
                    scheduleId = data.scheduleMo.id;
                }
                UtTracker2.trackControl("OneFreeExpose", "curLevelName", "" + LoginManagerProxy.instance.getMemberLevel(), "cityCode",
                        RegionInfoProxy.INSTANCE.getCityCode(), "scheduleId", scheduleId, "cinemaId", data.cinemaId);
            }
            // 节省数字
            if (getData().ticketDetailMCardOrderItem != null && !TextUtils.isEmpty(getData().ticketDetailMCardOrderItem.mcardTradeSuccessTips)) {
                holder.numberTextView.setVisibility(View.VISIBLE);
                holder.numberTextView.setText(getData().ticketDetailMCardOrderItem.mcardTradeSuccessTips);
                holder.numberTextView.setOnClickListener(new UnionCardClickListener(this, holder));
                // A UnionCardBroadcast is posted on the default EventBus every time this branch
                // binds, not only the first time.
                EventBus.getDefault().post(new UnionCardBroadcast());
            } else if (getData().tppCardItem != null && !TextUtils.isEmpty(getData().tppCardItem.code)) {
                int discount = 0;
                try {
                    // A code that is not an integer, such as "abc", throws and leaves discount at
                    // 0. The check below then keeps the savings line hidden.
                    discount = Integer.parseInt(getData().tppCardItem.code);
                } catch (Exception e) {
                    //ignore
                }
                if (discount > 0) {
                    //trace
                    if (!TextUtils.isEmpty(getData().tppCardItem.desc)) {
                        // The combined "MCard" and "CityPass" case is tested first. Otherwise a
                        // description containing both would match the single "MCard" test and
                        // report the wrong event.
                        if (getData().tppCardItem.desc.contains("MCard") && getData().tppCardItem.desc.contains("CityPass")) {
                            UtTracker2.trackControlOnPage("Page_MVOrderResult", "MCardAndCityPassBarShow");
                        } else if (getData().tppCardItem.desc.contains("MCard")) {
                            UtTracker2.trackControlOnPage("Page_MVOrderResult", "MCardBarShow");
                        } else if (getData().tppCardItem.desc.contains("CityPass")) {
                            UtTracker2.trackControlOnPage("Page_MVOrderResult", "CityPassBarShow");
                        }
                    }
                    holder.numberTextView.setVisibility(View.VISIBLE);
                    // Discounts above 500 go through PriceFormatter. For example, code "800" takes
                    // this path, while code "300" takes the template path below.
                    if (discount > 500) {
                        PriceFormatter integerPriceFormatter = new PriceFormatter(this, discount);
                        holder.numberTextView.setText(integerPriceFormatter.onFormat(discount));
                    } else {
                        // The formatted price is inserted into tppCardItem.name with
                        // String.format. If the template is empty or formatting throws, the raw
                        // name is kept. A null result renders as an empty string, and the text is
                        // parsed as HTML.
                        String origin = CollectionUtils.formatPrice(discount);
                        String tplText = getData().tppCardItem.name;
                        String cardDiscountStr = tplText;
                        if (!TextUtils.isEmpty(tplText)) {
                            try {
                                cardDiscountStr = String.format(tplText, origin);
                            } catch (Exception e) {
                                //ignore
                            }
                        }
                        holder.numberTextView.setText(Html.fromHtml(cardDiscountStr == null ? "" : cardDiscountStr));
                    }
                }
            }
            //快乐币
            if (!TextUtils.isEmpty(data.happyCoinDesc)) {
                holder.happyCoinView.setVisibility(View.VISIBLE);
                holder.happyCoinText.setText(data.happyCoinDesc);
            } else {
                holder.happyCoinView.setVisibility(View.GONE);
            }
            // 观影红包
            if (data.rewardDetail != null && !TextUtils.isEmpty(data.rewardDetail.rewardDesc)) {
                // Gives the reward container a rounded background with a 6dp radius in a light
                // pink fill before it is shown.
                ShapeBuilder.create().setRadius(DensityUtil.dp2px(6)).setSolidColor(ResourceUtils.parseColor("#FFF3F5")).applyTo(holder.rewardDetailLayout);
                holder.rewardDetailLayout.setVisibility(View.VISIBLE);
                // Tapping the reward line reports event 31 through the item listener.
                holder.rewardDetailLayout.setOnClickListener(v -> onEvent(31));
                holder.tvRewardDetail.setText(resources.getString(R.string.product_detail_reward_detail, data.rewardDetail.rewardDesc));
            } else {
                // The text is cleared as well as hidden, so stale reward copy cannot reappear if
                // the container is later shown.
                holder.rewardDetailLayout.setVisibility(View.GONE);
                holder.tvRewardDetail.setText("");
            }
        } else {// 出票中
            holder.tradeDoneLogo.setImageResource(R.drawable.order_result_ticketing);
            if (this.getData().endorse) {
                holder.statusTitle.setText(R.string.ordering_result_endorse_process_title);
            } else {
                holder.statusTitle.setText(R.string.product_detail_tk_pay_success);
            }
            holder.happyCoinView.setVisibility(View.GONE);
            // Endorse orders show no description. Other orders show orderingRefundDesc when it is
            // non-empty, and otherwise a default pay-success message.
            if (this.getData().endorse) {
                holder.statusDesc.setVisibility(View.GONE);
            } else {
                String msg = resources.getString(R.string.product_detail_tk_pay_success_toast);
                if (!TextUtils.isEmpty(this.getData().orderingRefundDesc)) {
                    msg = this.getData().orderingRefundDesc;
                }
                holder.statusDesc.setVisibility(View.VISIBLE);
                holder.statusDesc.setText(msg);
            }
        }

        final String receivedTip = null;
        if (!TextUtils.isEmpty(receivedTip)) {
            showTipWithAnimation(holder.receivedHappyCoinTip, receivedTip);
        }
        // The tip container is hidden only when none of its four tip views is visible, so an empty
        // container takes no space.
        if (holder.numberTextView.getVisibility() != View.VISIBLE && holder.bogoTextView.getVisibility() != View.VISIBLE &&
                holder.statusDesc.getVisibility() != View.VISIBLE && holder.receivedHappyCoinTip.getVisibility() != View.VISIBLE) {
            holder.tipContainer.setVisibility(View.GONE);
        } else {
            holder.tipContainer.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Adds the degraded happy-coin line to the bound holder. It needs a holder and a non-empty
     * happycoin_count. Empty fields on the passed object are overwritten with defaults, so the
     * caller's object is changed.
     */
    public void showDegradeHappyCoinTip(HappyCoinDialogVo happyCoinDialogVo) {
        if (boundHolder != null && happyCoinDialogVo != null && !TextUtils.isEmpty(happyCoinDialogVo.happycoin_count)) {
            boundHolder.degradeHappyCoinView.setVisibility(View.VISIBLE);
            happyCoinDialogVo.title = TextUtils.isEmpty(happyCoinDialogVo.title) ? "本次购票奖励" : happyCoinDialogVo.title;
            happyCoinDialogVo.unit = TextUtils.isEmpty(happyCoinDialogVo.unit) ? ResourceUtils.getString(R.string.member_score) : happyCoinDialogVo.unit;
            happyCoinDialogVo.desc = TextUtils.isEmpty(happyCoinDialogVo.desc) ? "可在会员中心兑换福利" : happyCoinDialogVo.desc;
            // For example, a count of "20" with every other field empty produces "本次购票奖励20"
            // followed by the member_score string, "，" and "可在会员中心兑换福利".
            String degradeContent = happyCoinDialogVo.title + happyCoinDialogVo.happycoin_count + happyCoinDialogVo.unit + "，" + happyCoinDialogVo.desc;
            showTipWithAnimation(boundHolder.degradeHappyCoinText, degradeContent);
            // Tapping the line opens the member center through openMemberCenter, which sends its
            // tracking event first.
            boundHolder.degradeHappyCoinView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    openMemberCenter(OrderResultStatusItem.this, v.getContext());
                }
            });
        }
    }

    /**
     * Adds the received happy-coin tip only when the item was built with showReceivedTip true and
     * a holder and a non-empty count are present. Like the degraded tip, it writes defaults into
     * the passed object.
     */
    public void showReceivedHappyCoinTip(HappyCoinDialogVo happyCoinDialogVo) {
        if (boundHolder != null && this.showReceivedTip && happyCoinDialogVo != null && !TextUtils.isEmpty(happyCoinDialogVo.happycoin_count)) {
            // The container is made visible again here. onBindViewHolder may have hidden it when
            // no tip was visible at bind time.
            boundHolder.tipContainer.setVisibility(View.VISIBLE);
            happyCoinDialogVo.title = TextUtils.isEmpty(happyCoinDialogVo.title) ? "恭喜获得" : happyCoinDialogVo.title;
            happyCoinDialogVo.unit = TextUtils.isEmpty(happyCoinDialogVo.unit) ? ResourceUtils.getString(R.string.member_score) : happyCoinDialogVo.unit;
            happyCoinDialogVo.desc = TextUtils.isEmpty(happyCoinDialogVo.desc) ? "可在会员中心查看" : happyCoinDialogVo.desc;
            String receivedContent = happyCoinDialogVo.title + happyCoinDialogVo.happycoin_count + happyCoinDialogVo.unit + "，" + happyCoinDialogVo.desc;
            showTipWithAnimation(boundHolder.receivedHappyCoinTip, receivedContent);
        }
    }

    /**
     * Does nothing for a null view or empty content. Otherwise the view is shown and filled before
     * any animation starts.
     */
    private void showTipWithAnimation(TextView tipView, String content) {
        if (tipView == null || TextUtils.isEmpty(content)) {
            return;
        }
        tipView.setVisibility(View.VISIBLE);
        tipView.setText(content);
        if (tipAnimator == null) {
            // The tip slides down from 45 pixels above its resting place to 0 over 200 ms.
            tipAnimator = ObjectAnimator.ofFloat(tipView, "translationY", -45, 0).setDuration(200);
            tipAnimator.start();
            // The listener is registered only together with the first animator. It cancels a
            // running slide when the row leaves the window, so the animation does not keep running
            // after detach.
            boundHolder.itemView.addOnAttachStateChangeListener(new View.OnAttachStateChangeListener() {
                @Override
                public void onViewAttachedToWindow(View v) {
                }

                @Override
                public void onViewDetachedFromWindow(View v) {
                    if (tipAnimator != null && tipAnimator.isRunning()) {
                        tipAnimator.cancel();
                    }
                }
            });
        }
    }

    /**
     * Tracking runs before navigation inside a try block. Any exception while reading the profile
     * result or its nested fields is logged, and gotoVipCenter still runs.
     */
    static void openMemberCenter(OrderResultStatusItem item, Context context) {
        try {
            MemberChangeResultVO memberChangeResultVO = UserProfileManager.getInstance().getMemberChangeResult(false);
            // The click event is sent only when a member change result with a user banner exists.
            // Otherwise the code goes straight to the member center.
            if (memberChangeResultVO != null && memberChangeResultVO.userBanner != null) {
                UtTracker.instance.clickCat().setEventName("memberCenterClick").setSpm("toparea.dmemberCenter").setEnabled(true).
                        setArgs("usrLevel", memberChangeResultVO.memberCurLevel.curLevelName
                                , "url", memberChangeResultVO.userBanner.url2
                                , "tip", memberChangeResultVO.userBanner.desc
                                , "tipType", memberChangeResultVO.userBanner.name).send();
            }
        } catch (Exception e) {
            LogUtil.logError("memberCenterClick", e);
        }
        PageRouter.gotoVipCenter(context);
    }

    /**
     * All child views are looked up once, in the constructor. The late tip methods reach them
     * through the bound holder.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        public ImageView tradeDoneLogo;
        public TextView filmTicketNum;
        public TextView filmName;
        public TextView statusTitle;
        public LinearLayout tipContainer;
        public TextView statusDesc;
        public TextView receivedHappyCoinTip;
        public TextView bogoTextView;
        public TextView numberTextView;
        public View happyCoinView;
        public TextView happyCoinText;
        public ImageView happyCoinIcon;
        public View degradeHappyCoinView;
        public TextView degradeHappyCoinText;
        public View rewardDetailLayout;
        public TextView tvRewardDetail;

        public ViewHolder(View itemView) {
            super(itemView);
            tradeDoneLogo = itemView.findViewById(R.id.draw_title_pic);
            filmTicketNum = itemView.findViewById(R.id.film_ticket_num);
            filmName = itemView.findViewById(R.id.film_name);
            statusTitle = itemView.findViewById(R.id.draw_title_text);
            tipContainer = itemView.findViewById(R.id.order_result_tip_container);
            statusDesc = itemView.findViewById(R.id.draw_desc);
            receivedHappyCoinTip = itemView.findViewById(R.id.order_result_received_happy_coin_tip);
            bogoTextView = itemView.findViewById(R.id.mcard_save_bogo_number);
            numberTextView = itemView.findViewById(R.id.mcard_save_number);
            happyCoinView = itemView.findViewById(R.id.happy_coin_container);
            happyCoinText = itemView.findViewById(R.id.happy_coin_text);
            happyCoinIcon = itemView.findViewById(R.id.happy_coin_icon);
            degradeHappyCoinView = itemView.findViewById(R.id.degrade_happy_coin_container);
            degradeHappyCoinText = itemView.findViewById(R.id.degrade_happy_coin);
            // Top padding equal to the status bar height moves the row's content down by that
            // amount. The padding is set once, when the holder is created.
            itemView.setPadding(0, DensityUtil.getStatusBarHeight(), 0, 0);
            rewardDetailLayout = itemView.findViewById(R.id.reward_detail_container);
            tvRewardDetail = itemView.findViewById(R.id.tv_reward_detail);
        }

    }
}
