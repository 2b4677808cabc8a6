/*
 * Renders the refund and ticket-change entries of a ticket detail page, plus an optional equity
 * banner, from a TicketDetailMo. setupView caches the child views once, and setProductStatus
 * stores the order status that both bind methods branch on, so it has to be set before bindData
 * runs. bindData resets both state fields, then bindEndorse and bindRefund each derive a 0/1/2
 * state, choose icon, button text and visibility, and may hide the other entry. bindVipEquity
 * swaps the banner layout when membership changes. The states stay in fields so that onClick can
 * turn taps into tracking calls and onEvent codes.
 */
package unnamed;

import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.taobao.movie.android.app.ui.render.UserInfoScene;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.orange.VipConfigration;
import com.taobao.movie.android.integration.product.model.EndorseDetailMo;
import com.taobao.movie.android.integration.product.model.EndorseRefundEquity;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.RefundDetailMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;

import java.util.HashMap;

/**
 * 详情购票成功后的"退票"、"改签"两个入口
 */
public class TicketRefundEndorseHolder extends BaseBlock implements View.OnClickListener {

    /**
     * 退票按钮状态， 0-正常，1-已申请，2-不可退票
     */
    private int refundState = 0;
    /**
     * Refund entry views, looked up once in setupView and reused by every later bind.
     */
    private ConstraintLayout refundParentLayout;
    private IconFontTextView refundIcon;
    private TextView refundTitle;
    private TextView refundButton;
    private TextView refundSubtitle;

    /**
     * 改签按钮状态， 0-正常，1-已改签，2-不可改签
     */
    private int endorseState = 0;
    /**
     * Change entry views, looked up once in setupView and reused by every later bind.
     */
    private ConstraintLayout endorseParentLayout;
    private IconFontTextView endorseIcon;
    private TextView endorseTitle;
    private TextView endorseButton;
    private TextView endorseSubtitle;

    /**
     * Read by both bind methods; while it is null, both entries are hidden.
     */
    private ProductFullStatus productStatus;

    /**
     * The banner found in setupView, kept so it can be put back after a VIP layout has replaced it
     * in the parent.
     */
    private ConstraintLayout blackDiamondLayout;
    /**
     * Tells which banner variant is attached now; it starts false, which matches the banner found
     * in setupView.
     */
    private boolean isVip;

    /**
     * Both parent layouts get this holder as click listener here, while the buttons get it later
     * in the bind methods.
     */
    @Override
    protected void setupView(View contentView) {
        refundParentLayout = view.findViewById(R.id.refund_parent);
        refundIcon = view.findViewById(R.id.tv_icon_refund);
        refundTitle = view.findViewById(R.id.tv_refund_title);
        refundButton = view.findViewById(R.id.btn_refund);
        refundSubtitle = view.findViewById(R.id.tv_refund_subtitle);
        endorseParentLayout = view.findViewById(R.id.endorse_parent);
        endorseIcon = view.findViewById(R.id.tv_icon_endorse);
        endorseTitle = view.findViewById(R.id.tv_endorse_title);
        endorseButton = view.findViewById(R.id.btn_endorse);
        endorseSubtitle = view.findViewById(R.id.tv_endorse_subtitle);

        refundParentLayout.setOnClickListener(this);
        endorseParentLayout.setOnClickListener(this);

        blackDiamondLayout =view.findViewById(R.id.black_diamond_equity);
    }

    /**
     * Data must be a TicketDetailMo, or the cast fails. Both parents are made visible and both
     * states reset to 0 first, because the bind methods only ever hide layouts and raise states,
     * so values from an earlier bind would otherwise carry over.
     */
    @Override
    protected void bindData(Object data) {
        TicketDetailMo detailMo = (TicketDetailMo) data;
        refundParentLayout.setVisibility(View.VISIBLE);
        endorseParentLayout.setVisibility(View.VISIBLE);
        endorseState = 0;
        refundState = 0;

        // Either bind may hide the other entry: a changed ticket hides the refund entry, and a
        // refunded or refunding one hides the change entry.
        bindEndorse(detailMo.endorseDetail);
        bindRefund(detailMo.refundDetail);

        bindVipEquity(detailMo);
    }

    private void bindVipEquity(TicketDetailMo detailMo) {
        // A member counts as VIP only when pfMemberIdentity exists and VipConfigration.isNewVip
        // accepts its memberVersion.
        boolean nowVip = detailMo.pfMemberIdentity != null && VipConfigration.isNewVip(detailMo.pfMemberIdentity.memberVersion);
        // Looked up fresh on each bind, since an earlier bind may have replaced the banner; a
        // swapped-in VIP layout must carry this same id for the next lookup to find it.
        ConstraintLayout realBlackDiamond = view.findViewById(R.id.black_diamond_equity);

        // The banner is swapped only when VIP status changes. The current view is removed and the
        // replacement is inserted at the same child index, so sibling order is kept. Going to VIP
        // inflates a new layout each time, and going back reuses the view saved in setupView.
        if (isVip != nowVip) {
            ViewGroup parent = (ViewGroup) realBlackDiamond.getParent();
            int index = parent.indexOfChild(realBlackDiamond);
            parent.removeView(realBlackDiamond);
            if (nowVip) {
                realBlackDiamond = (ConstraintLayout)LayoutInflater.from(view.getContext()).inflate(R.layout.product_detail_refund_equity_vip,parent,false);
            } else {
                realBlackDiamond = blackDiamondLayout;
            }

            parent.addView(realBlackDiamond, index);
            isVip = nowVip;
        }
        final EndorseRefundEquity equity = detailMo.endorseRefundEquity;
        // Without an equity object the banner is hidden, whichever variant is attached.
        if (equity != null) {
            realBlackDiamond.setVisibility(View.VISIBLE);
            ((TextView) view.findViewById(R.id.tv_black_diamond_title)).setText(equity.title);
            ((TextView) view.findViewById(R.id.tv_black_diamond_subtitle)).setText(equity.desc);

            // Title, subtitle and image are found through the whole block view, so they resolve
            // inside whichever banner variant is attached now.
            ImageView imgBlackDiamond = view.findViewById(R.id.img_black_diamond);
            // isVip was brought in line with nowVip above, so in this branch pfMemberIdentity is
            // known to be non-null.
            if (isVip) {
                bindVipEquityStyle(detailMo.pfMemberIdentity.memberFlag, realBlackDiamond, imgBlackDiamond);
            } else {
                VipBadgeStyler.applyUserLevelIcon(10, imgBlackDiamond, UserInfoScene.USER_INFO_SCENE_FLIM_DETAIL);
            }
            // The listener captures this bind's equity, so each rebind replaces it with the
            // current one.
            realBlackDiamond.setOnClickListener(v -> openEquityPage(this, equity, v));
        } else {
            realBlackDiamond.setVisibility(View.GONE);
        }
    }

    /**
     * Picks background tint, title colour and image from memberFlag: 50 and 60 each have their own
     * set, and any other value, 0 included, uses the default set. The background is mutated before
     * tinting so that the tint stays on this view's drawable and not on shared drawable state. The
     * title and the spot text get the same colour.
     */
    private void bindVipEquityStyle(int memberFlag, ConstraintLayout realBlackDiamond, ImageView imgBlackDiamond) {
        int backColor;
        int titleColor;
        int imgName;
        switch (memberFlag) {
            case 50:
                backColor = R.color.color_vip_black_background;
                titleColor = R.color.color_vip_black_title;
                imgName = R.drawable.vip_refund_black;
                break;
            case 60:
                backColor = R.color.color_vip_star_background;
                titleColor = R.color.color_vip_star_title;
                imgName = R.drawable.vip_refund_star;
                break;
            default:
                backColor = R.color.color_vip_4;
                titleColor = R.color.color_vip_6;
                imgName = R.drawable.vip_refund_upgrade;
                break;
        }
        realBlackDiamond.getBackground().mutate().setTint(ResourceUtils.getColor(backColor));
        imgBlackDiamond.setImageResource(imgName);
        ((TextView) realBlackDiamond.findViewById(R.id.tv_black_diamond_title)).setTextColor(ResourceUtils.getColor(titleColor));
        ((TextView) realBlackDiamond.findViewById(R.id.black_diamond_spot)).setTextColor(ResourceUtils.getColor(titleColor));
    }

    /**
     * Derives refundState from productStatus and the refund detail: 1 means a refund is applied
     * for or done, 2 means no refund is possible, and 0 leaves it open.
     */
    private void bindRefund(RefundDetailMo refundDetailMo) {
        // This exposure event is sent before the null check, so it fires even when the entry is
        // then hidden.
        UtTracker.INSTANCE.bindView(refundParentLayout)
                .eventName("RefundExpose")
                .spm("refund.ditem")
                .args("show_id",((TicketDetailMo) data).showId)
                .send();

        // With no refund detail the entry is hidden and the rest, the button exposure included, is
        // skipped.
        if (refundDetailMo == null) {
            refundParentLayout.setVisibility(View.GONE);
            return;
        }

        //先判断icon和文案
        if (productStatus == null) {
            // Without a status the entry is hidden, yet the code below still runs with state 0.
            refundParentLayout.setVisibility(View.GONE);
        } else {

            // The green success icon is the starting point, and the cases below overwrite it where
            // they differ.
            refundIcon.setText(ResourceUtils.getString4(R.string.icon_font_success_90d));
            refundIcon.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_green));
            switch (productStatus) {
                case REFUNDED://已退票
                    // A refunded or refunding ticket hides the change entry as well.
                    endorseParentLayout.setVisibility(View.GONE);
                    refundIcon.setText(ResourceUtils.getString4(R.string.icon_font_success_90d));
                    refundIcon.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_green));
                    refundState = 1;
                    break;
                case REFUNDING://已申请退款
                    endorseParentLayout.setVisibility(View.GONE);
                    refundIcon.setText(ResourceUtils.getString4(R.string.icon_font_time_fill));
                    refundIcon.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_orange));
                    refundState = 1;
                    break;
                case ENDORSE_SUCCESS_REFUNDED://改签成功且已退票
                    refundIcon.setText(ResourceUtils.getString4(R.string.icon_font_success_90d));
                    refundIcon.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_green));
                    refundState = 1;
                    break;
                case ENDORSE_SUCCESS_REFUNDING:////改签成功但已发起退票
                    refundIcon.setText(ResourceUtils.getString4(R.string.icon_font_time_fill));
                    refundIcon.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_orange));
                    refundState = 1;
                    break;
                case ENDORSE_SUCCESS_NO_REFUND:////改签成功但不支持退票
                    // This status hides the entry and leaves the state at 0.
                    refundParentLayout.setVisibility(View.GONE);
                    break;
                case TRADE_SUCCESS://交易成功（默认）
                    TicketDetailMo detailMo = (TicketDetailMo) data;
                    // If the ticket is not refundable, or there is no change rule to time the
                    // cutoff with, the state becomes 2.
                    if (!detailMo.refundDetail.refundable || detailMo.refundDetail.changeRule == null) {
                        refundIcon.setText(ResourceUtils.getString4(R.string.icon_font_failed_90e));
                        refundIcon.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                        refundState = 2;
                    } else {
                        // showTime is treated as seconds and minUserChangeTime as minutes, both
                        // turned into milliseconds; for example minUserChangeTime 30 gives 30 * 60
                        // * 1000 = 1,800,000 ms for isLockValid.
                        long showTime = ((TicketDetailMo) data).showTime * 1000L;
                        long redundantTime = detailMo.refundDetail.changeRule.minUserChangeTime * 60 * 1000L;
                        // The state also becomes 2 when amount plus chargeCardAmount fails
                        // isAtLeast against the refund service fee, or when isLockValid rejects
                        // the times; otherwise it stays 0.
                        if (!OrderViewHelper.isAtLeast(detailMo.amount+detailMo.chargeCardAmount, detailMo.refundDetail.refundServiceFee) ||
                                !OrderViewHelper.isLockValid(showTime, redundantTime)) {
                            refundIcon.setText(ResourceUtils.getString4(R.string.icon_font_failed_90e));
                            refundIcon.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                            refundState = 2;
                        }
                    }
                    break;
                case USED://已被使用
                    refundIcon.setText(ResourceUtils.getString4(R.string.icon_font_failed_90e));
                    refundIcon.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                    refundState = 2;
                    break;
                default:
                    // Any other status, ENDORSING among them, hides the refund entry.
                    refundParentLayout.setVisibility(View.GONE);
                    break;
            }

        }

        //在判断是否要显示退票按钮
        if(refundState == 2 || (refundState==1 && TextUtils.isEmpty(((TicketDetailMo) data).refundProgressUrl))){
            // The button is hidden for state 2, and for state 1 when there is no refund progress
            // URL to open; state 1 with a URL shows the refunding text instead.
            refundButton.setVisibility(View.GONE);
        }else{
            refundButton.setVisibility(View.VISIBLE);
            if(refundState == 1 ) {
                refundButton.setText(R.string.ticket_detail_refunding);
            }
            refundButton.setOnClickListener(this);
        }
        // The state goes into the tracking args as a string, so the exposure reports "0", "1" or
        // "2".
        UtTracker.INSTANCE.bindView(refundButton)
                .eventName("RefundButtonExpose")
                .spm("refundbutton.ditem")
                .args("show_id",((TicketDetailMo)data).showId, "refundbutton_type","" + refundState)
                .send();
        refundTitle.setText(refundDetailMo.title);
        // For an open refund, the normal label is set only when the same fee, rule and time checks
        // pass as in the TRADE_SUCCESS branch.
        if (refundDetailMo.refundable && refundState == 0) {
            long showTime = ((TicketDetailMo) data).showTime * 1000L;
            if (OrderViewHelper.isAtLeast(((TicketDetailMo) data).amount+((TicketDetailMo) data).chargeCardAmount, ((TicketDetailMo) data).refundDetail.refundServiceFee)
                    && refundDetailMo.changeRule != null
                    && OrderViewHelper.isLockValid(showTime, refundDetailMo.changeRule.minUserChangeTime * 60 * 1000L)) {
                refundButton.setText(R.string.ticket_detail_refund_normal);
            }
            refundButton.setOnClickListener(this);
        }

        //start---------set refund subtitle---------
        HashMap<String, String> map = refundDetailMo.refundDescMap;
        // Without refundDescMap there is no subtitle. Otherwise ticketShortDesc is the text, and
        // refundNotesUrl, when present, shows the arrow and is stored as the subtitle's tag.
        if (map == null) {
            refundSubtitle.setVisibility(View.GONE);
        } else {
            String title = map.get("ticketShortDesc");
            String url = refundDetailMo.refundDescMap.get("refundNotesUrl");
            View arrowView = view.findViewById(R.id.tv_icon_refund_arrow);
            arrowView.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(title)) {
                refundSubtitle.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(url)) {
                    refundSubtitle.setTag(url);
                }
                // Bold tags are rewritten to #ff4361 font tags before Html.fromHtml, so
                // highlighted words show in that colour rather than in bold; "fee <b>5</b>" shows
                // the 5 in red.
                refundSubtitle.setText(Html.fromHtml(title.replaceAll("<b>", "<font color=\"#ff4361\">").replaceAll("</b>", "</font>")));
                refundSubtitle.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Does for the change entry what bindRefund does for refunds: endorseState 1 means a change is
     * done or in progress, and 2 means no change is possible. Unlike the refund path,
     * TRADE_SUCCESS here checks only the rule and the time, not the paid amount.
     */
    private void bindEndorse(EndorseDetailMo endorseDetailMo) {
        UtTracker.INSTANCE.bindView(endorseParentLayout)
                .eventName("TicketChangeExpose")
                .spm("ticketchange.ditem")
                .args("show_id",((TicketDetailMo) data).showId)
                .send();
        if (endorseDetailMo == null) {
            endorseParentLayout.setVisibility(View.GONE);
            return;
        }

        //先判断icon和文案
        if (productStatus == null) {
            endorseParentLayout.setVisibility(View.GONE);
        } else {

            endorseIcon.setText(ResourceUtils.getString4(R.string.icon_font_success_90d));
            endorseIcon.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_green));
            switch (productStatus) {
                case REFUNDED://已退票
                    endorseParentLayout.setVisibility(View.GONE);
                    break;
                case REFUNDING://已申请退款
                    endorseParentLayout.setVisibility(View.GONE);
                    break;
                // All three change-success statuses share one branch: the refund entry is hidden
                // and the change counts as done.
                case ENDORSE_SUCCESS_REFUNDED://改签成功且已退票
                case ENDORSE_SUCCESS_REFUNDING:////改签成功但已发起退票
                case ENDORSE_SUCCESS_NO_REFUND:////改签成功但不支持退票
                    refundParentLayout.setVisibility(View.GONE);
                    endorseIcon.setText(ResourceUtils.getString4(R.string.icon_font_success_90d));
                    endorseIcon.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_green));
                    endorseState = 1;
                    break;
                case ENDORSING://改签中
                    // A change in progress also hides the refund entry and shows the orange time
                    // icon.
                    refundParentLayout.setVisibility(View.GONE);
                    endorseIcon.setText(ResourceUtils.getString4(R.string.icon_font_time_fill));
                    endorseIcon.setTextColor(ResourceUtils.getColor(R.color.tpp_secondary_orange));
                    endorseState = 1;
                    break;
                case TRADE_SUCCESS://交易成功（默认）

                    TicketDetailMo detailMo = (TicketDetailMo) data;
                    EndorseDetailMo detail = detailMo.endorseDetail;
                    // If changing is not allowed, or there is no change rule, the state becomes 2.
                    if (!detail.endorseable || detail.changeRule == null) {
                        endorseIcon.setText(ResourceUtils.getString4(R.string.icon_font_failed_90e));
                        endorseIcon.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                        endorseState = 2;
                    } else {
                        long showTime = ((TicketDetailMo) data).showTime * 1000L;
                        long redundantTime = detail.changeRule.minUserChangeTime * 60 * 1000L;
                        // With the same unit conversion as the refund path, the state becomes 2
                        // when isLockValid rejects the show time and margin.
                        if (!OrderViewHelper.isLockValid(showTime, redundantTime)) {
                            endorseIcon.setText(ResourceUtils.getString4(R.string.icon_font_failed_90e));
                            endorseIcon.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                            endorseState = 2;
                        }
                    }
                    break;
                case USED://已被使用
                    // USED hides the button here directly; the check below hides it for state 2 as
                    // well.
                    endorseButton.setVisibility(View.GONE);
                    endorseIcon.setText(ResourceUtils.getString4(R.string.icon_font_failed_90e));
                    endorseIcon.setTextColor(ResourceUtils.getColor(R.color.tpp_primary_red));
                    endorseState = 2;
                    break;
                default:
                    endorseParentLayout.setVisibility(View.GONE);
                    break;
            }

        }
        //在判断是否要显示改签按钮
        if(endorseState == 2 || (endorseState==1 && ((TicketDetailMo) data).endorseDetail==null)){
            // State 2 hides the button; in the other states the button shows, and state 1 shows
            // the endorsed text.
            endorseButton.setVisibility(View.GONE);
        }else{
            endorseButton.setVisibility(View.VISIBLE);
            if(endorseState==1){
                endorseButton.setText(R.string.ticket_detail_endorsed);
            }
            endorseButton.setOnClickListener(this);
        }
        // The state goes into the tracking args as a string, as in the refund exposure.
        UtTracker.INSTANCE.bindView(endorseButton)
                .eventName("TicketChangeButtonExpose")
                .spm("changebutton.ditem")
                .args("show_id",((TicketDetailMo)data).showId, "changebutton_type","" + endorseState)
                .send();

        //文案
        endorseTitle.setText(endorseDetailMo.title);
        //如果当前可以改签,就增加文案
        if (endorseDetailMo.endorseable && endorseState == 0) {
            long showTime = ((TicketDetailMo) data).showTime * 1000L;
            // The normal label is set only when a change rule exists and isLockValid accepts the
            // times.
            if (endorseDetailMo.changeRule != null && OrderViewHelper.isLockValid(showTime, endorseDetailMo.changeRule.minUserChangeTime * 60 * 1000L)) {
                endorseButton.setText(R.string.ticket_detail_endorse_normal);
            }
            endorseButton.setOnClickListener(this);
        }

        //start---------set endorse subtitle---------
        HashMap<String, String> map = endorseDetailMo.endorseDescMap;
        // Without endorseDescMap there is no subtitle. Otherwise ticketShortDesc is the text, and
        // endorseNotesUrl, when present, shows the arrow and is stored as the tag.
        if (map == null) {
            endorseSubtitle.setVisibility(View.GONE);
        } else {
            String title = map.get("ticketShortDesc");
            String url = endorseDetailMo.endorseDescMap.get("endorseNotesUrl");
            View arrowView = view.findViewById(R.id.tv_icon_endorse_arrow);
            arrowView.setVisibility(TextUtils.isEmpty(url) ? View.GONE : View.VISIBLE);
            if (TextUtils.isEmpty(title)) {
                endorseSubtitle.setVisibility(View.GONE);
            } else {
                if (!TextUtils.isEmpty(url)) {
                    endorseSubtitle.setTag(url);
                }
                // The same bold-to-colour rewrite as the refund subtitle.
                endorseSubtitle.setText(Html.fromHtml(title.replaceAll("<b>", "<font color=\"#ff4361\">").replaceAll("</b>", "</font>")));
                endorseSubtitle.setVisibility(View.VISIBLE);
            }
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.product_detail_refund_item;
    }

    @Override
    public int getOrder() {
        return 14;
    }

    /**
     * Call this before bindData: both bind methods read productStatus and hide their entry while
     * it is null.
     */
    public void setProductStatus(ProductFullStatus status) {
        productStatus = status;
    }

    /**
     * Every tap sends a click tracking event, then an onEvent code: always for the parents, and
     * for the buttons according to the state left by the last bind. For instance, a refund button
     * tap with refundState 1 sends 33026, while a button tap in state 2 sends only the tracking
     * event.
     */
    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.btn_refund) {// 退票
            UtClickHelper.buildClickCat(UtTracker.INSTANCE, "RefundButtonClick", "refundbutton.ditem")
                    .args("show_id", ((TicketDetailMo) data).showId, "refundbutton_type", "" + refundState)
                    .send();
            int resId;
            if (refundState == 0) {
                resId = 16385;
                onEvent(resId);
            } else if (refundState == 1) {
                resId = 33026;
                onEvent(resId);
            }
        } else if (view.getId() == R.id.refund_parent) {
            UtClickHelper.buildClickCat(UtTracker.INSTANCE, "RefundClick", "refund.ditem")
                    .args("show_id", ((TicketDetailMo) data).showId)
                    .send();
            // A tap on the refund area outside its button sends its own code, whatever the state.
            onEvent(16386);
        } else if (view.getId() == R.id.btn_endorse) {
            UtClickHelper.buildClickCat(UtTracker.INSTANCE, "TicketChangeButtonClick", "changebutton.ditem")
                    .args("show_id", ((TicketDetailMo) data).showId, "changebutton_type", "" + endorseState)
                    .send();
            int resId;
            if (endorseState == 0) {
                resId = 16387;
                onEvent(resId);
            } else if (endorseState == 1) {
                resId = 33281;
                onEvent(resId);
            }
        } else if (view.getId() == R.id.endorse_parent) {
            UtClickHelper.buildClickCat(UtTracker.INSTANCE, "TicketChangeClick", "ticketchange.ditem")
                    .args("show_id", ((TicketDetailMo) data).showId)
                    .send();
            // A tap on the change area outside its button sends its own code, whatever the state.
            onEvent(16388);
        }
    }

    /**
     * Used by the banner listener; hands the holder's context and the equity page URL to
     * MovieNavigator.canOpenUrl.
     */
    public static void openEquityPage(final TicketRefundEndorseHolder holder, final EndorseRefundEquity equity, View view) {
        MovieNavigator.canOpenUrl(holder.context, equity.equityPageUrl);
    }
}
