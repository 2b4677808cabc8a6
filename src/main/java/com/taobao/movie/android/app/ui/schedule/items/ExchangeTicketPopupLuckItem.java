/*
 * List item for a lottery-style coupon in the exchange popup. On bind it fills the name,
 * background image, an optional multiplier tag and the button text, then reports an exposure with
 * tracking parameters. The item is also its own click handler: bind sets a BannerClickListener
 * built from it on the whole row, and onClick opens a LuckDialogFragment and sends a click event.
 * Point, cinema id, show id, order and index are fixed at construction and feed both the dialog
 * and the tracking. Each method first yields to the surgeon hook when the hook supports that
 * method's slot.
 */
package com.taobao.movie.android.app.ui.schedule.items;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.alibaba.pictures.cornerstone.proxy.RegionInfoProxy;
import com.alibaba.pictures.moimage.MoImageView;
import com.alibaba.pictures.ut.ClickCat;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExposureDog;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.schedule.widget.LuckDialogFragment;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.oscar.viewmodel.ExchangableCouponMo;
import com.taobao.movie.android.trade.R;
import com.taobao.movie.combolist.component.ComboViewHolder;
import com.taobao.movie.combolist.recyclerview.sticky.StickyItem;

import unnamed.BannerClickListener;
import unnamed.ExposureCatHelper;
import unnamed.ClickCatFactory;
import unnamed.StringBuilderFactory;

public class ExchangeTicketPopupLuckItem extends StickyItem<ExchangableCouponMo> implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Passed to the dialog and reported as the point parameter in both exposure and click
     * tracking.
     */
    private int point; // 积分
    private String showId;
    private String cinemaId;
    /**
     * Treated as zero-based: tracking sends order + 1, so an order of 0 is reported as "1".
     */
    private int order; // 排序
    /**
     * Used only with the marketingpopups.ditem_ prefix in withSpm for exposure; click tracking
     * does not use it.
     */
    private int index;

    public ExchangeTicketPopupLuckItem(ExchangableCouponMo data, int viewType, boolean useCache, int point, String cinemaId, String showId, int order, int index) {
        super(data, viewType, useCache);
        this.point = point;
        this.showId = showId;
        this.cinemaId = cinemaId;
        this.order = order;
        this.index = index;
    }

    @Override
    protected void onBindView(ComboViewHolder viewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, viewHolder});
            return;
        }
        TextView luckName = (TextView) viewHolder.findViewById(R.id.tv_schedule_coupon_luck_name);
        TextView luckTag = (TextView) viewHolder.findViewById(R.id.tv_schedule_coupon_luck_tag);
        MoImageView moImageView = (MoImageView) viewHolder.findViewById(R.id.iv_coupon_luck_bg);
        TextView luckGet = (TextView) viewHolder.findViewById(R.id.tv_schedule_coupon_luck_get);

        luckName.setText(data.showName);
        moImageView.setUrl(data.backGroundPic);

        // The tag appears only when the label exists and has non-empty multiplier text. A null
        // label hides the tag instead of throwing.
        if (data.fCodeLabel != null && !TextUtils.isEmpty(data.fCodeLabel.luckyMultipleDesc)) {
            luckTag.setVisibility(View.VISIBLE);
            luckTag.setText(data.fCodeLabel.luckyMultipleDesc);
        } else {
            luckTag.setVisibility(View.GONE);
        }

        // The listener is built around this item, which implements OnClickListener, so the whole
        // row responds to taps.
        viewHolder.itemView.setOnClickListener(new BannerClickListener(this));

        luckGet.setText(data.buttonDesc);

        // 曝光
        ExposureDog dog = DogCat.instance.exposureDog(viewHolder.itemView).controlName("CouponExpose");
        // The values form key/value pairs, so adding a key without its value shifts every later
        // pair. vip_type is "1" only for buttonStatus 1. status is "2" for buttonStatus 1, 3 or 4
        // and "1" otherwise. can_draw is "0" only for buttonStatus 3. Example: buttonStatus 3
        // gives vip_type "2", status "2" and can_draw "0". is_sale is "1" when tagDesc is
        // non-empty.
        ExposureCatHelper.withSpm(StringBuilderFactory.create("marketingpopups.ditem_"), index, dog)
                .extraParams(new String[]{"coupon_code", data.code, "lottery_mix_id", data.lotteryMixId, "vip_type", data.buttonStatus == 1 ? "1" : "2",
                        "type", String.valueOf(data.fundSource),
                        "order", order + 1 + "", "lucky_type", "3", "city", RegionInfoProxy.instance.getCityCode(), "show_id", showId,
                        "vip_status", String.valueOf(LoginManagerProxy.instance.getMemberLevel()),
                        "status", data.buttonStatus == 4 || data.buttonStatus == 1 || data.buttonStatus == 3 ? "2" : "1", "can_draw", data.buttonStatus == 3 ? "0" : "1", "cinema_id", cinemaId, "point", point + "", "is_sale", TextUtils.isEmpty(data.tagDesc) ? "0" : "1"
                }).expose();
    }


    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return R.layout.common_coupon_luck_item;
    }

    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, v});
            return;
        }
        // The view's context must be a BaseActivity or the cast throws. The dialog receives this
        // item's data, point and show id plus a fixed numeric string, and is shown under the tag
        // "luck".
        LuckDialogFragment.newInstance(data, point, "8783911", showId).show(((BaseActivity) v.getContext()).getSupportFragmentManager(), "luck");

        // Both stay null unless the multiplier status matches a case below, and the null values
        // are still placed in the parameter array.
        String ext_showHappyCoin = null, ext_showHappyCoinStatus = null;
        // Statuses 3 and 4 both set the coin flag to "1" and differ only in happy_coin_status ("1"
        // vs "2"). Status 1 sets the flag to "2" with no status. Any other status, or a null
        // label, leaves both values null.
        if (data.fCodeLabel != null) switch (data.fCodeLabel.luckyMultipleStatus) {

            case 3:
                ext_showHappyCoin = "1";
                ext_showHappyCoinStatus = "1";
                break;
            case 4:
                ext_showHappyCoin = "1";
                ext_showHappyCoinStatus = "2";
                break;
            case 1:
                ext_showHappyCoin = "2";
                break;
        }
        // Built with the same rules as the exposure parameters for vip_type, status, can_draw and
        // is_sale, but it starts with "CouponClick", reports vip_level instead of vip_status, and
        // adds the two coin keys.
        String[] ss = {"CouponClick", "coupon_code", data.code, "lottery_mix_id", data.lotteryMixId, "vip_type", data.buttonStatus == 1 ? "1" : "2",
                "type", "" + data.fundSource,
                "order", order + 1 + "", "lucky_type", "3", "city", RegionInfoProxy.instance.getCityCode(), "show_id", showId,
                "vip_level", LoginManagerProxy.instance.getMemberLevel() + "",
                "lucky_happy_coin", ext_showHappyCoin,
                "happy_coin_status", ext_showHappyCoinStatus,
                "is_sale", TextUtils.isEmpty(data.tagDesc) ? "0" : "1",
                "can_draw", data.buttonStatus != 3 ? "1" : "0",
                "status", data.buttonStatus == 4 || data.buttonStatus == 1 || data.buttonStatus == 3 ? "2" : "1", "cinema_id", cinemaId, "point", point + ""
        };

        // Sent under marketingarea.dcoupon, whereas the exposure uses the marketingpopups.ditem_
        // prefix.
        ClickCat cat = ClickCatFactory.create(DogCat.instance, "CouponClick", "marketingarea.dcoupon");
        cat.params(ss).send();
    }
}
