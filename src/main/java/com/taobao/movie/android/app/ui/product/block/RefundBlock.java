/*
 * Shows the refund and ticket-change (endorse) sections of a ticket detail, plus an optional
 * equity banner, and reports exposures and clicks to DogCat. setStatus stores a ProductFullStatus
 * that must be in place before bindData runs. bindData resets both sections, works out
 * endorseState and refundState from that status and the TicketDetailMo, and then sets icons,
 * button labels, subtitles and visibility. onClick reads those two states to decide which event
 * code to pass to onEvent. Most methods first check $surgeonFlag and hand the whole call to it
 * when it supports the method's key.
 */
package com.taobao.movie.android.app.ui.product.block;

import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.order.ui.util.OrderUtil;
import com.taobao.movie.android.app.ui.base.block.TbmovieBaseBlock;
import com.taobao.movie.android.app.ui.render.UserInfoRender;
import com.taobao.movie.android.app.ui.render.UserInfoScene;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.widget.IconFontTextView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.product.model.EndorseDetailMo;
import com.taobao.movie.android.integration.product.model.EndorseRefundEquity;
import com.taobao.movie.android.integration.product.model.ProductFullStatus;
import com.taobao.movie.android.integration.product.model.RefundDetailMo;
import com.taobao.movie.android.integration.product.model.TicketDetailMo;
import com.taobao.movie.android.utils.ResHelper;

import unnamed.ClickCatFactory;

/**
 * Refund and endorse (ticket change) block of a ticket detail.
 */
public class RefundBlock extends TbmovieBaseBlock implements View.OnClickListener {

    /**
     * Shared hook checked at the top of each method. When InstrumentAPI.support accepts the
     * method's key, the call is forwarded to surgeon$dispatch with this and the arguments, and the
     * local body is skipped. getLayoutId and getOrder return the dispatcher's result instead.
     */
    private static transient ISurgeon $surgeonFlag;

    private ConstraintLayout refundParent;
    private IconFontTextView refundIcon;
    private TextView refundTitle;
    private TextView refundButton;
    private TextView refundSubtitle;

    private ConstraintLayout endorseParent;
    private IconFontTextView endorseIcon;
    private TextView endorseTitle;
    private TextView endorseButton;
    private TextView endorseSubtitle;

    /**
     * Stays null until setStatus is called. A null status hides each section whose detail object
     * is present.
     */
    private ProductFullStatus status;

    /**
     * 0 refundable
     * 1 refunding or refunded
     * 2 not refundable
     */
    private int refundState = 0;

    /**
     * 0 endorsable
     * 1 endorsing or endorsed
     * 2 not endorsable
     */
    private int endorseState = 0;

    @Override
    protected void bindData(Object model) {
        // The cast runs before the hook check, so a model that is not a TicketDetailMo throws
        // ClassCastException even when the hook would handle the call.
        TicketDetailMo mo = (TicketDetailMo) model;
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, mo});
            return;
        }
        // Rebinding starts from both sections visible and both states at 0. The branches below
        // only ever hide views, so without this reset a section hidden on an earlier bind would
        // stay hidden.
        endorseParent.setVisibility(View.VISIBLE);
        refundParent.setVisibility(View.VISIBLE);
        endorseState = 0;
        refundState = 0;
        EndorseDetailMo endorseDetail = mo.endorseDetail;

        //endorse block
        surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, endorseDetail});
        } else {
            // The exposure is sent before the null check, so it fires even when the endorse
            // section is then hidden. The show id is read from data, not from mo.
            DogCat.INSTANCE.exposure(endorseParent).setControlName("TicketChangeExpose").setSpm("ticketchange.ditem")
                    .setArgs("show_id", ((TicketDetailMo) data).showId).send();

            if (endorseDetail == null) {
                endorseParent.setVisibility(View.GONE);
            } else {
                surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "6")) {
                    surgeon.surgeon$dispatch("6", new Object[]{this});
                } else if (status == null) {
                    endorseParent.setVisibility(View.GONE);
                } else {
                    // Green success is the default icon. Only the failure and in-progress branches
                    // replace it.
                    endorseIcon.setText(ResHelper.getString(R.string.icon_font_success_90d));
                    endorseIcon.setTextColor(ResHelper.getColor(R.color.tpp_secondary_green));
                    switch (status) {
                        // A finished change hides the whole refund section, and endorseState 1
                        // makes the button below read as already changed.
                        case ENDORSE_SUCCESS_REFUNDED:
                        case ENDORSE_SUCCESS_REFUNDING:
                        case ENDORSE_SUCCESS_NO_REFUND:
                            refundParent.setVisibility(View.GONE);
                            endorseIcon.setText(ResHelper.getString(R.string.icon_font_success_90d));
                            endorseIcon.setTextColor(ResHelper.getColor(R.color.tpp_secondary_green));
                            endorseState = 1;
                            break;
                        case ENDORSING:
                            refundParent.setVisibility(View.GONE);
                            endorseIcon.setText(ResHelper.getString(R.string.icon_font_time_fill));
                            endorseIcon.setTextColor(ResHelper.getColor(R.color.tpp_secondary_orange));
                            endorseState = 1;
                            break;
                        // A used ticket hides the button right away and shows the red failed icon.
                        // State 2 also keeps the button hidden in the visibility step below.
                        case USED:
                            endorseButton.setVisibility(View.GONE);
                            endorseIcon.setText(ResHelper.getString(R.string.icon_font_failed_90e));
                            endorseIcon.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
                            endorseState = 2;
                            break;
                        // The ticket stays changeable only while OrderUtil.isBeforeServerTime
                        // accepts the show time and the rule's window. showTime is in seconds and
                        // is scaled to ms. For example, minUserChangeTime 30 gives 30 * 60 * 1000
                        // = 1,800,000 ms.
                        case TRADE_SUCCESS:
                            TicketDetailMo ticket = (TicketDetailMo) data;
                            EndorseDetailMo endorseDetailMo = ticket.endorseDetail;

                            // endorseable alone is not enough: a missing changeRule also forces
                            // state 2.
                            if (endorseDetailMo.endorseable && endorseDetailMo.changeRule != null) {
                                long showTime = ticket.showTime * 1000L;//时间戳
                                long ms = endorseDetailMo.changeRule.minUserChangeTime * 60 * 1000L;//毫秒
                                if (!OrderUtil.isBeforeServerTime(showTime, ms)) {
                                    endorseIcon.setText(ResHelper.getString(R.string.icon_font_failed_90e));
                                    endorseIcon.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
                                    endorseState = 2;
                                }
                            } else {
                                endorseIcon.setText(ResHelper.getString(R.string.icon_font_failed_90e));
                                endorseIcon.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
                                endorseState = 2;
                            }
                            break;
                        // Any other status hides the endorse section but leaves endorseState at 0.
                        default:
                            endorseParent.setVisibility(View.GONE);
                            break;
                    }
                }

                surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "8")) {
                    surgeon.surgeon$dispatch("8", new Object[]{this});
                } else {
                    // State 2 always hides the button. State 1 hides it only when data carries no
                    // endorseDetail; otherwise the button gets the changed label. State 0 keeps
                    // whatever label the button already has.
                    if (endorseState == 2 || (endorseState == 1 && ((TicketDetailMo) data).endorseDetail == null)) {
                        endorseButton.setVisibility(View.GONE);
                    } else {
                        endorseButton.setVisibility(View.VISIBLE);
                        if (endorseState == 1) {
                            endorseButton.setText(R.string.ticket_detail_endorsed);
                        }
                        endorseButton.setOnClickListener(this);
                    }
                }

                // changebutton_type carries the final endorseState as "0", "1" or "2", so the
                // exposure matches what onClick later reports.
                DogCat.INSTANCE.exposure(endorseButton).setControlName("TicketChangeButtonExpose").setSpm("changebutton.ditem")
                        .setArgs("show_id", ((TicketDetailMo) data).showId, "changebutton_type", String.valueOf(endorseState)
                        ).send();

                endorseTitle.setText(endorseDetail.title);
                // In state 0 the normal change label is set only when changeRule exists and the
                // window check passes. The click listener is set either way.
                if (endorseDetail.endorseable && endorseState == 0) {
                    long showTime = ((TicketDetailMo) data).showTime * 1000L;//时间戳
                    if (endorseDetail.changeRule != null) {
                        long ms = endorseDetail.changeRule.minUserChangeTime * 60 * 1000L;//毫秒
                        if (OrderUtil.isBeforeServerTime(showTime, ms)) {
                            endorseButton.setText(R.string.ticket_detail_endorse_normal);
                        }
                    }
                    endorseButton.setOnClickListener(this);
                }
                // Subtitle text comes from ticketShortDesc and the link from endorseNotesUrl. The
                // arrow shows only when the link is non-empty, and the link is kept as the
                // subtitle's tag. Each bold tag is turned into a colored font tag before
                // Html.fromHtml: "a <b>x</b>" becomes "a <font color=…>x</font>".
                if (endorseDetail.endorseDescMap == null) {
                    endorseSubtitle.setVisibility(View.GONE);
                } else {
                    String desc = endorseDetail.endorseDescMap.get("ticketShortDesc");
                    String endorseUrl = endorseDetail.endorseDescMap.get("endorseNotesUrl");

                    rootView.findViewById(R.id.tv_icon_endorse_arrow).setVisibility(TextUtils.isEmpty(endorseUrl) ? View.GONE : View.VISIBLE);
                    if (TextUtils.isEmpty(desc)) {
                        endorseSubtitle.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(endorseUrl)) {
                            endorseSubtitle.setTag(endorseUrl);
                        }
                        endorseSubtitle.setText(Html.fromHtml(desc.replaceAll("<b>", "<font color=\"#ff4361\">").replaceAll("</b>", "</font>")));
                        endorseSubtitle.setVisibility(View.VISIBLE);
                    }
                }

            }
        }
        //refund block
        RefundDetailMo refundDetail = mo.refundDetail;
        // The refund section follows the same steps as the endorse section: exposure, null checks,
        // status switch, button, title and subtitle. It has its own status cases and a fee check.
        surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, refundDetail});
        } else {
            DogCat.INSTANCE.exposure(refundParent).setControlName("RefundExpose").setSpm("refund.ditem")
                    .setArgs("show_id", ((TicketDetailMo) data).showId).send();
            if (refundDetail == null) {
                refundParent.setVisibility(View.GONE);
            } else {
                surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "5")) {
                    surgeon.surgeon$dispatch("5", new Object[]{this});
                } else if (status == null) {
                    refundParent.setVisibility(View.GONE);
                } else {
                    refundIcon.setText(ResHelper.getString(R.string.icon_font_success_90d));
                    refundIcon.setTextColor(ResHelper.getColor(R.color.tpp_secondary_green));
                    // REFUNDED and REFUNDING hide the endorse section. The ENDORSE_SUCCESS_*
                    // refund cases leave it visible. ENDORSE_SUCCESS_NO_REFUND has no case here,
                    // so it reaches default, which hides refund again.
                    switch (status) {
                        case ENDORSE_SUCCESS_REFUNDED:
                            refundIcon.setText(ResHelper.getString(R.string.icon_font_success_90d));
                            refundIcon.setTextColor(ResHelper.getColor(R.color.tpp_secondary_green));
                            refundState = 1;
                            break;
                        case REFUNDED:
                            endorseParent.setVisibility(View.GONE);
                            refundIcon.setText(ResHelper.getString(R.string.icon_font_success_90d));
                            refundIcon.setTextColor(ResHelper.getColor(R.color.tpp_secondary_green));
                            refundState = 1;
                            break;
                        case ENDORSE_SUCCESS_REFUNDING:
                            refundIcon.setText(ResHelper.getString(R.string.icon_font_time_fill));
                            refundIcon.setTextColor(ResHelper.getColor(R.color.tpp_secondary_orange));
                            refundState = 1;
                            break;
                        case REFUNDING:
                            endorseParent.setVisibility(View.GONE);
                            refundIcon.setText(ResHelper.getString(R.string.icon_font_time_fill));
                            refundIcon.setTextColor(ResHelper.getColor(R.color.tpp_secondary_orange));
                            refundState = 1;
                            break;
                        case USED:
                            refundIcon.setText(ResHelper.getString(R.string.icon_font_failed_90e));
                            refundIcon.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
                            refundState = 2;
                            break;
                        // TRADE_SUCCESS needs both checks to pass. isTimeReached is called with
                        // the paid total (amount + chargeCardAmount) and refundServiceFee, and the
                        // change window must still be open. If isTimeReached returns false, the
                        // state is 2 whatever the time.
                        case TRADE_SUCCESS:
                            TicketDetailMo ticket = (TicketDetailMo) data;
                            RefundDetailMo refundDetailMo = ticket.refundDetail;

                            if (refundDetailMo.refundable && refundDetailMo.changeRule != null) {
                                long showTime = ticket.showTime * 1000l;//时间戳
                                boolean overTime = OrderUtil.isTimeReached(ticket.amount + ticket.chargeCardAmount, refundDetailMo.refundServiceFee);
                                long ms = ((TicketDetailMo) data).refundDetail.changeRule.minUserChangeTime * 60 * 1000L;//毫秒

                                if (!overTime || !OrderUtil.isBeforeServerTime(showTime, ms)) {
                                    refundIcon.setText(ResHelper.getString(R.string.icon_font_failed_90e));
                                    refundIcon.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
                                    refundState = 2;
                                }
                            } else {
                                refundIcon.setText(ResHelper.getString(R.string.icon_font_failed_90e));
                                refundIcon.setTextColor(ResHelper.getColor(R.color.tpp_primary_red));
                                refundState = 2;
                            }
                            break;
                        default:
                            refundParent.setVisibility(View.GONE);
                            break;
                    }
                }

                surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "7")) {
                    surgeon.surgeon$dispatch("7", new Object[]{this});
                } else {
                    // State 2 always hides the refund button. State 1 shows it with the refunding
                    // label only when refundProgressUrl is non-empty, and hides it otherwise.
                    if (refundState == 2 || (refundState == 1 && TextUtils.isEmpty(((TicketDetailMo) data).refundProgressUrl))) {
                        refundButton.setVisibility(View.GONE);
                    } else {
                        refundButton.setVisibility(View.VISIBLE);
                        if (refundState == 1) {
                            refundButton.setText(R.string.ticket_detail_refunding);
                        }
                        refundButton.setOnClickListener(this);
                    }
                }

                // refundbutton_type reports the final refundState, which onClick sends again on a
                // button tap.
                DogCat.INSTANCE.exposure(refundButton).setControlName("RefundButtonExpose").setSpm("refundbutton.ditem")
                        .setArgs("show_id", ((TicketDetailMo) data).showId, "refundbutton_type", String.valueOf(refundState)
                        ).send();

                refundTitle.setText(refundDetail.title);
                // In state 0 the normal refund label is applied only when isTimeReached passes,
                // changeRule exists and the window check passes. Otherwise the button keeps its
                // current text, but the listener is still set.
                if (refundDetail.refundable && refundState == 0) {
                    TicketDetailMo ticket = (TicketDetailMo) data;
                    long showTime = ticket.showTime * 1000l;//时间戳

                    boolean overTime = OrderUtil.isTimeReached(ticket.amount + ticket.chargeCardAmount, ticket.refundDetail.refundServiceFee);
                    if (overTime) {
                        if (refundDetail.changeRule != null) {
                            long ms = refundDetail.changeRule.minUserChangeTime * 60 * 1000L;//毫秒
                            boolean overChangeTime = OrderUtil.isBeforeServerTime(showTime, ms);
                            if (overChangeTime) {
                                refundButton.setText(R.string.ticket_detail_refund_normal);
                            }
                        }
                    }
                    refundButton.setOnClickListener(this);
                }

                // Same subtitle handling as the endorse section, but using refundNotesUrl and the
                // refund arrow.
                if (refundDetail.refundDescMap == null) {
                    refundSubtitle.setVisibility(View.GONE);
                } else {
                    String desc = refundDetail.refundDescMap.get("ticketShortDesc");
                    String refundUrl = refundDetail.refundDescMap.get("refundNotesUrl");

                    rootView.findViewById(R.id.tv_icon_refund_arrow).setVisibility(TextUtils.isEmpty(refundUrl) ? View.GONE : View.VISIBLE);
                    if (TextUtils.isEmpty(desc)) {
                        refundSubtitle.setVisibility(View.GONE);
                    } else {
                        if (!TextUtils.isEmpty(refundUrl)) {
                            refundSubtitle.setTag(refundUrl);
                        }
                        refundSubtitle.setText(Html.fromHtml(desc.replaceAll("<b>", "<font color=\"#ff4361\">").replaceAll("</b>", "</font>")));
                        refundSubtitle.setVisibility(View.VISIBLE);

                    }
                }

            }
        }
        //endorse refund equity
        ConstraintLayout blackDiamondLayout = rootView.findViewById(R.id.black_diamond_equity);
        // The equity banner is independent of status. It shows only when the ticket carries an
        // endorseRefundEquity.
        EndorseRefundEquity equity = mo.endorseRefundEquity;
        if (equity != null) {
            blackDiamondLayout.setVisibility(View.VISIBLE);
            ((TextView) rootView.findViewById(R.id.tv_black_diamond_title)).setText(equity.title);
            ((TextView) rootView.findViewById(R.id.tv_black_diamond_subtitle)).setText(equity.desc);
            UserInfoRender.setSceneImage(10,
                    rootView.findViewById(R.id.img_black_diamond), UserInfoScene.USER_INFO_SCENE_FLIM_DETAIL);
            // The listener captures this bind's equity, so a tap opens the equityPageUrl from the
            // most recent bind.
            blackDiamondLayout.setOnClickListener(v -> MovieNavigator.navigate(context, equity.equityPageUrl));
        } else {
            blackDiamondLayout.setVisibility(View.GONE);
        }

    }

    /**
     * Views are looked up on rootView, not on the view parameter, so rootView must already be set
     * when this runs.
     */
    @Override
    protected void initView(View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, view});
            return;
        }
        refundParent = rootView.findViewById(R.id.refund_parent);
        refundIcon = rootView.findViewById(R.id.tv_icon_refund);
        refundTitle = rootView.findViewById(R.id.tv_refund_title);
        refundButton = rootView.findViewById(R.id.btn_refund);
        refundSubtitle = rootView.findViewById(R.id.tv_refund_subtitle);


        endorseParent = rootView.findViewById(R.id.endorse_parent);
        endorseIcon = rootView.findViewById(R.id.tv_icon_endorse);
        endorseTitle = rootView.findViewById(R.id.tv_endorse_title);
        endorseButton = rootView.findViewById(R.id.btn_endorse);
        endorseSubtitle = rootView.findViewById(R.id.tv_endorse_subtitle);

        // Both section containers are always clickable. Tapping a container leads to the rules
        // events in onClick, separate from the buttons.
        refundParent.setOnClickListener(this);
        endorseParent.setOnClickListener(this);
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            return (Integer) surgeon.surgeon$dispatch("10", new Object[]{this});
        }
        return R.layout.product_detail_refund_item;
    }

    /**
     * Only stores the value and does not redraw. It takes effect on the next bindData.
     */
    public void setStatus(ProductFullStatus status) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, status});
            return;
        }
        this.status = status;
    }

    /**
     * Routes taps by view id. Each button tap logs its current state and then sends a
     * state-specific event: state 0 and state 1 send different codes, and state 2 sends nothing.
     * Container taps always send their own code.
     */
    @Override
    public void onClick(View v) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this, v});
            return;
        }
        //区分退款和换票
        if (v.getId() == R.id.btn_refund) {
            ClickCatFactory.create(DogCat.INSTANCE, "RefundButtonClick", "refundbutton.ditem").setArgs("show_id", ((TicketDetailMo) data).showId, "refundbutton_type", String.valueOf(refundState)
            ).send();
            if (refundState == 0) {
                onEvent(16385);
            } else if (refundState == 1) {
                onEvent(33026);
            }
        } else if (v.getId() == R.id.refund_parent) {
            ClickCatFactory.create(DogCat.INSTANCE, "RefundClick", "refund.ditem").setArgs("show_id", ((TicketDetailMo) data).showId).send();
            onEvent(16386);
        } else if (v.getId() == R.id.btn_endorse) {
            ClickCatFactory.create(DogCat.INSTANCE, "TicketChangeButtonClick", "changebutton.ditem").setArgs("show_id", ((TicketDetailMo) data).showId, "changebutton_type", String.valueOf(endorseState)
            ).send();
            if (endorseState == 0) {
                onEvent(16387);
            } else if (endorseState == 1) {
                onEvent(33281);
            }
        } else if (v.getId() == R.id.endorse_parent) {
            ClickCatFactory.create(DogCat.INSTANCE, "TicketChangeClick", "ticketchange.ditem").setArgs("show_id", ((TicketDetailMo) data).showId).send();
            onEvent(16388);
        }
    }

    @Override
    public int getOrder() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            return (Integer) surgeon.surgeon$dispatch("11", new Object[]{this});
        }
        // Fixed position value returned unless the hook supplies one.
        return 14;
    }
}
