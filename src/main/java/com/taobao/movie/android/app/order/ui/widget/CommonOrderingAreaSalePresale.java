/*
 * List item for a presale code in a coupon list: on each bind it builds a fresh CouponVO from a
 * PreSaleCodePayTool and gives it to the CouponView in its layout. The constructor writes target
 * and type values onto the passed pay tool. The selector state comes from an OnCheckUpdateListener
 * when one is supplied, and otherwise from the item's own selected and disabled flags. Taps on
 * enabled items go to OnPresaleWindowListener, and taps on disabled items show disableDesc as a
 * toast.
 */
package com.taobao.movie.android.app.order.ui.widget;

import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import com.taobao.movie.android.app.ui.coupon.CouponStyle;
import com.taobao.movie.android.app.ui.coupon.CouponVO;
import com.taobao.movie.android.app.ui.coupon.CouponView;
import com.taobao.movie.android.integration.order.model.PreSaleCodePayTool;
import com.taobao.movie.android.trade.R;

import unnamed.BaseCouponItem;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.ItemViewHolder;
import unnamed.ResourceUtils;
import unnamed.ToastHelper2;

/**
 * Description : 可使用预售码 - 列表项
 */
public class CommonOrderingAreaSalePresale extends BaseCouponItem<PreSaleCodePayTool> implements View.OnClickListener {
    private OnPresaleWindowListener presaleWindowListener;

    public CommonOrderingAreaSalePresale(PreSaleCodePayTool object, int position, boolean hasBeingSelected, OnPresaleWindowListener presaleWindowListener, boolean memberTarget) {
        // Passes a null OnCheckUpdateListener, so updateCheck decides the selector state.
        this(object, position, hasBeingSelected, presaleWindowListener, null, memberTarget);
    }

    private OnCheckUpdateListener checkUpdateListener;

    public interface OnPresaleWindowListener {
        void onClickItem(PreSaleCodePayTool presaleCode);
    }

    public CommonOrderingAreaSalePresale(PreSaleCodePayTool object, int position, boolean hasBeingSelected, OnPresaleWindowListener presaleWindowListener, OnCheckUpdateListener checkUpdateListener ,boolean memberTarget) {
        super(object, position, hasBeingSelected);
        this.presaleWindowListener = presaleWindowListener;
        ResourceUtils.getString4(R.string.ordering_selector_presale_expire_date);
        this.checkUpdateListener = checkUpdateListener;
        // The passed object is changed in place: memberTarget gives target 0, otherwise 2, and
        // type is always 1.
        object.target = memberTarget ? 0 : 2;
        object.type = 1;
    }

    public interface OnCheckUpdateListener {
        void onUpdateCheck(PreSaleCodePayTool object, CouponVO vo);
    }

    @Override
    public int getLayoutId() {
        return R.layout.common_order_area_sale_presale_item;
    }

    @Override
    protected void onBindView(ItemViewHolder holder) {
        PreSaleCodePayTool object = getData();
        // With no data the view is left as it was and no click listener is attached.
        if (null == object) {
            return;
        }
        viewHolder.rootView.setOnClickListener(this);
        CouponView couponView = (CouponView) viewHolder.findViewById(R.id.coupon_view_order_sale);
        // A new VO on each bind, so no field carries over from an earlier bind and fields that are
        // not set keep the CouponVO defaults.
        CouponVO vo = new CouponVO();
        vo.hint = TextUtils.isEmpty(object.title) ? "" : object.title;
        vo.expireDate = object.getExpireDate();
        vo.quantity = object.fCodeLabel != null ? object.fCodeLabel.validDurationType : null;
        if (!TextUtils.isEmpty(object.tagDesc)) {
            vo.extraInfo = object.tagDesc;
        }
        // Falls back to the product exchange coupon string when no typeDesc exists.
        if (object.fCodeLabel != null && !TextUtils.isEmpty(object.fCodeLabel.typeDesc)) {
            vo.rule = object.fCodeLabel.typeDesc;
        } else {
            vo.rule = ResourceUtils.getString4(R.string.product_exchange_coupon);
        }
        if (TextUtils.equals(object.fromSource, "memberCoin")) {
            vo.imageStyle = CouponStyle.VipCouponStyle.INSTANCE;
        } else {
            vo.imageStyle = CouponStyle.NormalCouponStyle.INSTANCE;
        }
        // selectable, tags and priceText are set only when fCodeLabel exists.
        if (object.fCodeLabel != null) {
            vo.selectable = object.fCodeLabel.merchantType == 2;
            vo.tags.clear();
            if (!CollectionUtils6.isEmpty(object.fCodeLabel.supportLabels)) {
                // Tags turn green only when labels exist and qualificationType is 2.
                if (object.qualificationType == 2) {
                    vo.tagColor = CouponVO.TagColor.GREEN;
                }
                vo.tags.addAll(object.fCodeLabel.supportLabels);
            }
            // Same joining as in CommonCouponView: startFee plus a space, then startTicket.
            StringBuilder builder = new StringBuilder();
            if (!TextUtils.isEmpty(object.fCodeLabel.startFee)) {
                builder.append(object.fCodeLabel.startFee);
                builder.append(" ");
            }
            if (!TextUtils.isEmpty(object.fCodeLabel.startTicket)) {
                builder.append(object.fCodeLabel.startTicket);
            }
            vo.priceText = builder.toString();
        }
        if (!TextUtils.isEmpty(data.disableDesc)) {
            SpannableString spannableString = new SpannableString(viewHolder.getContext().getResources().getString(R.string.order_coupon_gantan_tip, data.disableDesc));
            // Disabled codes always get the red reason text, while enabled member-coin codes get
            // the member title colour at half alpha.
            if (object.isDisable()) {
                spannableString.setSpan(new ForegroundColorSpan(ResourceUtils.getColor(R.color.tpp_primary_red)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            } else {
                spannableString.setSpan(new ForegroundColorSpan(TextUtils.equals(object.fromSource, "memberCoin") ? ResourceUtils.getColorWithAlpha(R.color.member_main_title, 0.5F) : ResourceUtils.getColor(R.color.tpp_primary_red)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
            }
            vo.originalPriceText = spannableString;
        }
        // A supplied listener takes full control of the selector state, and updateCheck is then
        // skipped.
        if (null != checkUpdateListener) {
            if (null != viewHolder) {
                this.checkUpdateListener.onUpdateCheck(this.data, vo);
            }
        } else {
            updateCheck(this.data.hasBeingSelected(), this.data.isDisable(), vo);
        }

        vo.iconSizePx = DensityUtil4.dp2px(39.0F);
        couponView.bindData(vo);
    }

    /**
     * Disabled wins over selection; when viewHolder is null the selector state is left untouched.
     */
    private void updateCheck(boolean hasBeingSelected, boolean disable, CouponVO vo) {
        if (null != viewHolder) {
            if (disable) {
                vo.selectorState = CouponVO.SelectorState.DISABLED;
            } else {
                vo.selectorState = hasBeingSelected ? CouponVO.SelectorState.SELECTED : CouponVO.SelectorState.UNSELECTED;
            }
        }
    }

    @Override
    public void onClick(View v) {
        if (this.data == null) {
            return;
        }
        // Disabled codes without a disableDesc give no feedback, and enabled ones are forwarded
        // only when a listener was supplied.
        if (data.isDisable()) {
            if (!TextUtils.isEmpty(data.disableDesc)) {
                ToastHelper2.show(Toast.LENGTH_SHORT, data.disableDesc, false);
            }
        } else {
            if (null != this.presaleWindowListener) {
                presaleWindowListener.onClickItem(this.data);
            }
        }
    }
}
