/*
 * Binds one red packet coupon row in a RecyclerView list and emits its tracking events.
 * onBindViewHolder fills the binding from the RedPacket data and picks which of the draw button,
 * use button and drawn marker to show. It then posts TinyRedPacketRunnable tasks for the visible
 * buttons and the row, and attaches the three click listeners from this package. Those listeners
 * and the static track methods read index, couponCode and utMo, which the caller supplies through
 * the constructor, setIndex and setCouponCode. resolveJumpUrl turns the jump button data into the
 * URL the use listener opens.
 */
package com.taobao.movie.android.app.home.redpacket;

import android.text.TextUtils;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.CustomRecyclerViewHolder;
import com.taobao.listitem.recycle.RecyclerExtDataItem;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.home.databinding.RewardPacketItemBinding;
import com.taobao.movie.android.integration.profile.model.RedPacket;
import com.taobao.movie.android.integration.profile.model.TinyRedPacketUtMo;

import unnamed.LogUtil;
import unnamed.OrderViewHelper;
import unnamed.ResourceUtils;
import unnamed.TinyRedPacketRunnable;
import unnamed.UtTracker;

/**
 * @desc 首页红包弹窗，红包券条目类型
 */
public class TinyRedPacketItem extends RecyclerExtDataItem<TinyRedPacketItem.ViewHolder, RedPacket> {
    /**
     * Shared by every instance method here. When InstrumentAPI reports a method's key as
     * supported, the call goes to surgeon$dispatch and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    /**
     * Computed once at class load from the class object's identity hash plus one, so it is stable
     * for the process but is not a compile-time constant.
     */
    public static final int viewType = TinyRedPacketItem.class.hashCode() + 1;

    /**
     * Stays 0 until setIndex is called; it feeds the exposure key strings and the "index" tracking
     * argument.
     */
    private int index;

    // 可领取红包的优惠券信息
    private String couponCode;

    // ut上报所需的参数
    private TinyRedPacketUtMo utMo;

    /**
     * utMo is stored as given; the tracking methods and listeners dereference it without a null
     * check.
     */
    public TinyRedPacketItem(RedPacket data, TinyRedPacketUtMo utMo, OnItemEventListener onItemEventListener) {
        super(data, onItemEventListener);
        this.utMo = utMo;
    }

    /**
     * Static, so it takes the item and holder explicitly. The exposure is tied to the title view,
     * and the string passed alongside the event name is "item-" plus the index, e.g. index 2 gives
     * "item-2".
     */
    public static void trackItemExpose(final TinyRedPacketItem tinyRedPacketItem, final ViewHolder holder) {
        LogUtil.e("zt", "itemView");
        // coupon_code uses the set couponCode when the packet can be drawn and data.code
        // otherwise, and canDraw is sent as "1" or "0" to match.
        UtTracker.INSTANCE.exposureDog(holder.binding.title).j("RedPacketAlertCouponItemExpose").A("RedPacketAlertCouponItemExpose", "item-" + tinyRedPacketItem.index).u("lottery_mix_id", tinyRedPacketItem.data.lotteryMixId, "lotteryMixId", tinyRedPacketItem.data.lotteryMixId, "vip_level", tinyRedPacketItem.utMo.userLevel, "points", String.valueOf(tinyRedPacketItem.utMo.happyCoin), "index", tinyRedPacketItem.index + "", "coupon_code", tinyRedPacketItem.data.canDraw ? tinyRedPacketItem.couponCode : tinyRedPacketItem.data.code, "city", tinyRedPacketItem.utMo.cityCode, "lottery_session_id", tinyRedPacketItem.utMo.trackId, "track_info", tinyRedPacketItem.data.trackInfo, "canDraw", tinyRedPacketItem.data.canDraw ? "1" : "0", "package_type", tinyRedPacketItem.utMo.packetType).k();
    }

    /**
     * Tied to the gotoUse view with the string "usebtn-" plus the index; page_code, cinema_id and
     * show_id fall back to null when jumpBtn is absent.
     */
    public static void trackUseButtonExpose(final TinyRedPacketItem tinyRedPacketItem, final ViewHolder holder) {
        UtTracker.INSTANCE.exposureDog(holder.binding.gotoUse).j("RedPacketAlertItemUseButtonShow").A("RedPacketAlertItemUseButtonShow", "usebtn-" + tinyRedPacketItem.index).u("lottery_mix_id", tinyRedPacketItem.data.lotteryMixId, "lotteryMixId", tinyRedPacketItem.data.lotteryMixId, "vip_level", tinyRedPacketItem.utMo.userLevel, "points", String.valueOf(tinyRedPacketItem.utMo.happyCoin), "index", tinyRedPacketItem.index + "", "canDraw", "1", "city", tinyRedPacketItem.utMo.cityCode, "coupon_code", tinyRedPacketItem.couponCode, "lottery_session_id", tinyRedPacketItem.utMo.trackId, "track_info", tinyRedPacketItem.data.trackInfo, "page_code", tinyRedPacketItem.data.jumpBtn != null ? tinyRedPacketItem.data.jumpBtn.pageCode : null, "cinema_id", tinyRedPacketItem.data.jumpBtn != null ? tinyRedPacketItem.data.jumpBtn.cinemaId : null, "show_id", tinyRedPacketItem.data.jumpBtn != null ? tinyRedPacketItem.data.jumpBtn.showId : null, "package_type", tinyRedPacketItem.utMo.packetType).k();
    }

    /**
     * Tied to btnDraw with the string "btn-" plus the index; unlike the other two it sends no
     * coupon_code and no package_type.
     */
    public static void trackDrawButtonExpose(final TinyRedPacketItem tinyRedPacketItem, final ViewHolder holder) {
        LogUtil.e("zt", "drawBtn");
        UtTracker.INSTANCE.exposureDog(holder.binding.btnDraw).j("RedPacketAlertItemDrawButtonShow").A("RedPacketAlertItemDrawButtonShow", "btn-" + tinyRedPacketItem.index).u("lotteryMixId", tinyRedPacketItem.data.lotteryMixId, "vip_level", tinyRedPacketItem.utMo.userLevel, "points", String.valueOf(tinyRedPacketItem.utMo.happyCoin), "index", tinyRedPacketItem.index + "", "canDraw", "1", "city", tinyRedPacketItem.utMo.cityCode, "lottery_session_id", tinyRedPacketItem.utMo.trackId, "track_info", tinyRedPacketItem.data.trackInfo).k();
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public int getLayoutId() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "7") ? ((Integer) iSurgeon.surgeon$dispatch("7", new Object[]{this})).intValue() : R.layout.reward_packet_item;
    }

    static String resolveJumpUrl(TinyRedPacketItem tinyRedPacketItem) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return (String) iSurgeon.surgeon$dispatch("6", new Object[]{tinyRedPacketItem});
        }
        if (!TextUtils.isEmpty(tinyRedPacketItem.data.jumpBtn.jumpUrl)) {
            return tinyRedPacketItem.data.jumpBtn.jumpUrl;
        }
        if (tinyRedPacketItem.data.jumpBtn != null) {
            if ("show_detail".equals(tinyRedPacketItem.data.jumpBtn.pageCode)) {
                return "tbmovie://taobao.com/showdetail?showid=" + tinyRedPacketItem.data.jumpBtn.showId;
            } else if ("schedule_page".equals(tinyRedPacketItem.data.jumpBtn.pageCode)) {
                return "tbmovie://taobao.com/selectschedule?cinemaid=" + tinyRedPacketItem.data.jumpBtn.cinemaId;
            } else if (!"home_page".equals(tinyRedPacketItem.data.jumpBtn.pageCode)) {
                return "";
            } else {
                return "tbmovie://taobao.com/home";
            }
        } else {
            return "";
        }
    }

    @Override // com.taobao.listitem.recycle.RecyclerExtDataItem
    public void onBindViewHolder(ViewHolder viewHolder) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            iSurgeon.surgeon$dispatch("5", new Object[]{this, viewHolder});
            return;
        }
        final ViewHolder viewHolder2 = viewHolder;
        // Recycled holders keep old view state, so each visibility below is set explicitly on
        // every bind.
        viewHolder2.binding.costContainer.onBindData(this.data);
        viewHolder2.binding.title.setText(this.data.drawDesc);
        // INVISIBLE rather than GONE keeps the subtitle's space, so the row layout does not shift.
        if (TextUtils.isEmpty(this.data.subTitle)) {
            viewHolder2.binding.subTitle.setVisibility(View.INVISIBLE);
        } else {
            viewHolder2.binding.subTitle.setVisibility(View.VISIBLE);
            viewHolder2.binding.subTitle.setText(this.data.subTitle);
        }
        // Hidden by default; only the same-day branch below shows it.
        viewHolder2.binding.timerCountdown.setVisibility(View.GONE);
        // A drawable packet shows the server's expireTime text as is; a drawn one derives a label
        // from expireMillisecond.
        if (this.data.canDraw) {
            viewHolder2.binding.period.setVisibility(View.VISIBLE);
            viewHolder2.binding.period.setText(this.data.expireTime);
        } else {
            String expiryLabel = OrderViewHelper.getExpiryLabel(this.data.expireMillisecond);
            if (!TextUtils.isEmpty(expiryLabel)) {
                // For the "当天过期" label, the static period text is swapped for a countdown of the
                // remaining milliseconds; e.g. an expiry two hours ahead starts the countdown at
                // 7,200,000.
                if ("当天过期".equals(expiryLabel)) {
                    viewHolder2.binding.timerCountdown.setVisibility(View.VISIBLE);
                    viewHolder2.binding.period.setVisibility(View.GONE);
                    viewHolder2.binding.timerCountdown.startTimerByHourMinSec(this.data.expireMillisecond - System.currentTimeMillis());
                } else {
                    viewHolder2.binding.period.setText(expiryLabel);
                    viewHolder2.binding.period.setVisibility(View.VISIBLE);
                }
                // Labels containing 当天, 明天 or 后天 are colored red and all others get the assist
                // color; an empty label hides the period view instead.
                if (expiryLabel.contains("当天") || expiryLabel.contains("明天") || expiryLabel.contains("后天")) {
                    viewHolder2.binding.period.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                } else {
                    viewHolder2.binding.period.setTextColor(ResourceUtils.getColor(R.color.color_tpp_primary_assist));
                }
            } else {
                viewHolder2.binding.period.setVisibility(View.GONE);
            }
        }
        // While loading, none of the three action views is shown.
        if (this.data.isLoading) {
            // 渲染成待加载样式
            viewHolder2.binding.loadingItem.setVisibility(View.VISIBLE);
            viewHolder2.binding.btnDraw.setVisibility(View.GONE);
            viewHolder2.binding.gotoUse.setVisibility(View.GONE);
            viewHolder2.binding.drawed.setVisibility(View.GONE);
        } else {
            viewHolder2.binding.loadingItem.setVisibility(View.GONE);

            // A drawable packet shows only the draw button here. A drawn one shows gotoUse
            // only when jumpBtn exists, and the drawn marker otherwise.
            if (this.data.canDraw) {
                viewHolder2.binding.btnDraw.setVisibility(View.VISIBLE);
                viewHolder2.binding.gotoUse.setVisibility(View.GONE);
                viewHolder2.binding.drawed.setVisibility(View.GONE);
            } else {
                viewHolder2.binding.btnDraw.setVisibility(View.GONE);
                if (this.data.jumpBtn != null) {
                    viewHolder2.binding.gotoUse.setVisibility(View.VISIBLE);
                    viewHolder2.binding.drawed.setVisibility(View.GONE);
                } else {
                    viewHolder2.binding.gotoUse.setVisibility(View.GONE);
                    viewHolder2.binding.drawed.setVisibility(View.VISIBLE);
                }
            }
        }
        // Exposure tasks are posted only for buttons left VISIBLE by the logic above, each with
        // its own integer argument. The row task is posted on every bind. Posting defers these
        // tasks until the view's message queue runs them, rather than running them during binding.
        if (viewHolder2.binding.gotoUse.getVisibility() == View.VISIBLE) {
            viewHolder2.binding.gotoUse.post(new TinyRedPacketRunnable(this, viewHolder2, 0));
        }
        if (viewHolder2.binding.btnDraw.getVisibility() == View.VISIBLE) {
            viewHolder2.binding.btnDraw.post(new TinyRedPacketRunnable(this, viewHolder2, 1));
        }
        viewHolder2.itemView.post(new TinyRedPacketRunnable(this, viewHolder2, 2));
        // Listeners are replaced on every bind, so a recycled holder never reports the previous
        // item.
        viewHolder2.binding.btnDraw.setOnClickListener(new DrawButtonClickTracker(this));
        viewHolder2.binding.gotoUse.setOnClickListener(new UseButtonClickListener(this, viewHolder2));
        viewHolder2.itemView.setOnClickListener(new RedPacketAlertItemClickListener(this));
    }

    /**
     * Binds the row layout and sets the countdown hint once, when the holder is created, so
     * onBindViewHolder only updates data.
     */
    public static class ViewHolder extends CustomRecyclerViewHolder {
        RewardPacketItemBinding binding;

        public ViewHolder(View view) {
            super(view);
            this.binding = RewardPacketItemBinding.bind(this.itemView);
            this.binding.timerCountdown.setTimerHint(R.string.ticket_timer_text);
        }
    }

    public int getIndex() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "2") ? ((Integer) iSurgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : this.index;
    }

    public TinyRedPacketUtMo getUtMo() {
        ISurgeon iSurgeon = $surgeonFlag;
        return InstrumentAPI.support(iSurgeon, "4") ? (TinyRedPacketUtMo) iSurgeon.surgeon$dispatch("4", new Object[]{this}) : this.utMo;
    }

    /**
     * couponCode is only ever assigned here; it goes into coupon_code tracking for drawable rows
     * and use-button events.
     */
    public void setCouponCode(String str) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, str});
        } else {
            this.couponCode = str;
        }
    }

    public void setIndex(int i) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i)});
        } else {
            this.index = i;
        }
    }

    /**
     * These static readers return the fields directly, without the dispatch check the instance
     * getters make; the listeners in this package use them.
     */
    static int readIndex(TinyRedPacketItem tinyRedPacketItem) {
        return tinyRedPacketItem.index;
    }

    static String readCouponCode(TinyRedPacketItem tinyRedPacketItem) {
        return tinyRedPacketItem.couponCode;
    }

    static TinyRedPacketUtMo readUtMo(TinyRedPacketItem tinyRedPacketItem) {
        return tinyRedPacketItem.utMo;
    }
}
