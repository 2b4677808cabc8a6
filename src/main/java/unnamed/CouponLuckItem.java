/*
 * List item for an exchangeable lucky coupon that binds its name, background, optional multiplier
 * tag and button text, and reports tracking events. bindView fills the views and fires a
 * CouponExpose exposure, while onClick opens a LuckDialogFragment and sends a CouponClick event.
 * Both events compute several arguments with the same buttonStatus, fundSource and tagDesc rules.
 * Every overridden method first defers to surgeon$dispatch when InstrumentAPI supports its key.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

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

public class CouponLuckItem extends BaseCouponItem<ExchangableCouponMo> implements View.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    private String cinemaId;
    /**
     * Zero-based; tracking reports it as order + 1, so 0 is sent as "1".
     */
    private int order;
    /**
     * Passed to LuckDialogFragment and sent as the point argument in both events.
     */
    private int point;
    private String showId;
    /**
     * Suffix of the exposure spm, e.g. 2 gives "marketingpopups.ditem_2".
     */
    private int position;

    public CouponLuckItem(ExchangableCouponMo couponMo, int itemType, boolean enabled, int point, String cinemaId, String showId, int order, int position) {
        super(couponMo, itemType, enabled);
        this.point = point;
        this.showId = showId;
        this.cinemaId = cinemaId;
        this.order = order;
        this.position = position;
    }

    @Override
    public void bindView(ItemViewHolder itemViewHolder) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, itemViewHolder});
            return;
        }
        TextView nameText = (TextView) itemViewHolder.findViewById(R.id.tv_schedule_coupon_luck_name);
        TextView tagText = (TextView) itemViewHolder.findViewById(R.id.tv_schedule_coupon_luck_tag);
        MoImageView backgroundImage = (MoImageView) itemViewHolder.findViewById(R.id.iv_coupon_luck_bg);
        TextView getText = (TextView) itemViewHolder.findViewById(R.id.tv_schedule_coupon_luck_get);
        nameText.setText(((ExchangableCouponMo) this.data).showName);
        backgroundImage.setUrl(((ExchangableCouponMo) this.data).backGroundPic);
        ExchangableCouponMo couponMo = (ExchangableCouponMo) this.data;
        // The tag shows only when fCodeLabel exists and has a non-empty luckyMultipleDesc;
        // otherwise it is set GONE explicitly rather than left in its previous state.
        if (couponMo.fCodeLabel != null && !TextUtils.isEmpty(couponMo.fCodeLabel.luckyMultipleDesc)) {
            tagText.setVisibility(View.VISIBLE);
            tagText.setText(((ExchangableCouponMo) this.data).fCodeLabel.luckyMultipleDesc);
        } else {
            tagText.setVisibility(View.GONE);
        }
        // Clicks on the whole row go to a PlayButtonListener wrapping this item.
        itemViewHolder.rootView.setOnClickListener(new PlayButtonListener(this));
        getText.setText(((ExchangableCouponMo) this.data).buttonDesc);
        ExposureDog exposureDog = DogCat.INSTANCE.exposureDog(itemViewHolder.rootView).controlName("CouponExpose");
        ExposureDog spmExposureDog = exposureDog.spm(StringBuilderFactory.create("marketingpopups.ditem_").append(this.position).toString());
        // Argument rules: vip_type is "1" only for buttonStatus 1; status is "2" for buttonStatus
        // 1, 3 or 4 and "1" otherwise; can_draw is "0" only for buttonStatus 3; is_sale is "1"
        // when tagDesc is non-empty. For buttonStatus 3 this sends vip_type "2", status "2",
        // can_draw "0".
        spmExposureDog.args("coupon_code", ((ExchangableCouponMo) this.data).code, "lottery_mix_id", ((ExchangableCouponMo) this.data).lotteryMixId, "vip_type", ((ExchangableCouponMo) this.data).buttonStatus == 1 ? "1" : "2", "type", ((ExchangableCouponMo) this.data).fundSource + "", "order", (this.order + 1) + "", "lucky_type", "3", "city", RegionInfoProxy.INSTANCE.getCityCode(), "show_id", this.showId, "vip_status", String.valueOf(LoginManagerProxy.instance.getMemberLevel()), "status", (((ExchangableCouponMo) this.data).buttonStatus == 4 || ((ExchangableCouponMo) this.data).buttonStatus == 1 || ((ExchangableCouponMo) this.data).buttonStatus == 3) ? "2" : "1", "can_draw", ((ExchangableCouponMo) this.data).buttonStatus == 3 ? "0" : "1", "cinema_id", this.cinemaId, "point", this.point + "", "is_sale", TextUtils.isEmpty(((ExchangableCouponMo) this.data).tagDesc) ? "0" : "1").expose();
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? (Integer) surgeon.surgeon$dispatch("2", new Object[]{this}) : R.layout.common_coupon_luck_item;
    }

    @Override
    public void onClick(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, view});
            return;
        }
        // The view's context must be a BaseActivity, since the cast supplies the fragment manager;
        // the dialog is shown under the tag "luck".
        LuckDialogFragment.newInstance(this.data, this.point, "8783911", this.showId).show(((BaseActivity) view.getContext()).getSupportFragmentManager(), "luck");
        ExchangableCouponMo couponMo = (ExchangableCouponMo) this.data;
        // A missing fCodeLabel is treated as status 0, which falls through to the default branch
        // below.
        int luckyMultipleStatus = couponMo.fCodeLabel != null ? couponMo.fCodeLabel.luckyMultipleStatus : 0;
        String luckyHappyCoin = null;
        String happyCoinStatus;
        // Mapping to lucky_happy_coin and happy_coin_status: 1 gives "2" and null, 3 gives "1" and
        // "1", 4 gives "1" and "2", and anything else leaves both null.
        if (luckyMultipleStatus != 1) {
            if (luckyMultipleStatus != 3) {
                if (luckyMultipleStatus != 4) {
                    happyCoinStatus = null;
                } else {
                    happyCoinStatus = "2";
                    luckyHappyCoin = "1";
                }
            } else {
                happyCoinStatus = "1";
                luckyHappyCoin = "1";
            }
        } else {
            happyCoinStatus = null;
            luckyHappyCoin = "2";
        }
        ClickCat clickCat = UtClickHelper.buildClickCat(UtTracker.INSTANCE, "CouponClick", "marketingarea.dcoupon");
        // Same buttonStatus and tagDesc rules as the exposure event, but the member level goes out
        // as vip_level and the two happy-coin values are added.
        clickCat.controlName("CouponClick").args("coupon_code", ((ExchangableCouponMo) this.data).code, "lottery_mix_id", ((ExchangableCouponMo) this.data).lotteryMixId, "vip_type", ((ExchangableCouponMo) this.data).buttonStatus == 1 ? "1" : "2", "type", ((ExchangableCouponMo) this.data).fundSource + "", "order", (this.order + 1) + "", "lucky_type", "3", "city", RegionInfoProxy.INSTANCE.getCityCode(), "show_id", this.showId, "vip_level", "" + LoginManagerProxy.instance.getMemberLevel(), "lucky_happy_coin", luckyHappyCoin, "happy_coin_status", happyCoinStatus, "is_sale", TextUtils.isEmpty(((ExchangableCouponMo) this.data).tagDesc) ? "0" : "1", "can_draw", ((ExchangableCouponMo) this.data).buttonStatus != 3 ? "1" : "0", "status", (((ExchangableCouponMo) this.data).buttonStatus == 4 || ((ExchangableCouponMo) this.data).buttonStatus == 1 || ((ExchangableCouponMo) this.data).buttonStatus == 3) ? "2" : "1", "cinema_id", this.cinemaId, "point", this.point + "").send();
    }
}
