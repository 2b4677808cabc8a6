/*
 * Binds the views of a reward packet item whose root is a FrameLayout, requiring twelve child
 * views by ID and failing with the name of the first missing one. bind looks the IDs up in a fixed
 * order with ViewBindings.findChildViewById, then passes the found views to the private
 * constructor. The constructor stores them and also fills a second set of public fields that point
 * at the same views under other names. The root is passed twice, as both root and container.
 * getRoot and bind each first offer the call to the static ISurgeon handler, under keys "1" and
 * "4".
 */
package com.taobao.movie.android.home.databinding;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.ui.product.item.MoCircleDashLine;
import com.taobao.movie.android.app.ui.product.item.TinyRedPackageLeftItem;
import com.taobao.movie.android.commonui.widget.RoundedTextViewNewStyle;
import com.taobao.movie.android.commonui.widget.TimerTextView;
import com.taobao.movie.android.home.R;

public final class RewardPacketItemBinding implements ViewBinding {
    /**
     * Shared by bind and getRoot; each reads it once into a local and then checks support for its
     * own key.
     */
    private static transient ISurgeon $surgeonFlag;
    @NonNull
    public final TextView btnDraw;
    @NonNull
    public final FrameLayout container;
    @NonNull
    public final TinyRedPackageLeftItem costContainer;
    @NonNull
    public final TextView drawed;
    @NonNull
    public final TextView gotoUse;
    @NonNull
    public final ProgressBar loadingItem;
    @NonNull
    public final TextView period;
    @NonNull
    public final LinearLayout rewardPacket;
    /**
     * Private, so callers reach the root only through getRoot.
     */
    @NonNull
    private final FrameLayout root;
    @NonNull
    public final RoundedTextViewNewStyle subTitle;
    @NonNull
    public final TimerTextView timerCountdown;
    @NonNull
    public final TextView title;
    /**
     * From here on, the fields are second names for views already held above, except descExtra, so
     * changes made through one field show through its twin.
     */
    @NonNull
    public final FrameLayout contentLayout;
    @NonNull
    public final TimerTextView countdownTimer;
    @NonNull
    public final View descExtra;
    @NonNull
    public final TextView drawButton;
    @NonNull
    public final TextView expireTag;
    @NonNull
    public final TinyRedPackageLeftItem redPacketLeft;
    @NonNull
    public final RoundedTextViewNewStyle rewardDesc;
    @NonNull
    public final TextView statusLabel;
    @NonNull
    public final TextView useButton;

    /**
     * Expects non-null views already found by bind; apart from descExtra it does no lookups of its
     * own.
     */
    private RewardPacketItemBinding(@NonNull FrameLayout rootView, @NonNull TextView btnDraw, @NonNull TinyRedPackageLeftItem costContainer, @NonNull MoCircleDashLine divide, @NonNull TextView drawed, @NonNull ProgressBar loadingItem, @NonNull TextView period, @NonNull RelativeLayout redPacketDescPart, @NonNull LinearLayout rewardPacket, @NonNull FrameLayout container, @NonNull RoundedTextViewNewStyle subTitle, @NonNull TimerTextView timerCountdown, @NonNull TextView title, @NonNull TextView gotoUse) {
        this.root = rootView;
        this.btnDraw = btnDraw;
        this.costContainer = costContainer;
        this.drawed = drawed;
        this.loadingItem = loadingItem;
        this.period = period;
        this.rewardPacket = rewardPacket;
        this.container = container;
        this.subTitle = subTitle;
        this.timerCountdown = timerCountdown;
        this.title = title;
        this.gotoUse = gotoUse;
        // bind passes the root FrameLayout as container, so contentLayout, container and getRoot
        // all yield the same view.
        this.contentLayout = this.container;
        this.countdownTimer = this.timerCountdown;
        // Looked up on the root here rather than checked in bind, so a layout without desc_extra
        // does not make bind throw.
        this.descExtra = rootView.findViewById(R.id.desc_extra);
        this.drawButton = this.btnDraw;
        this.expireTag = this.period;
        this.redPacketLeft = this.costContainer;
        this.rewardDesc = this.subTitle;
        this.statusLabel = this.drawed;
        this.useButton = this.gotoUse;
    }

    /**
     * Each lookup first stores its ID in i, so when any lookup returns null, the code after the
     * nested ifs reports exactly that ID. For example, if divide is absent, i still holds
     * R.id.divide and the message names that resource.
     */
    @NonNull
    public static RewardPacketItemBinding bind(@NonNull View rootView) {
        ISurgeon iSurgeon = $surgeonFlag;
        // When the handler supports key "4", every lookup is skipped and the handler's result is
        // returned as the binding.
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return (RewardPacketItemBinding) iSurgeon.surgeon$dispatch("4", new Object[]{rootView});
        }
        int i = R.id.btn_draw;
        TextView btnDraw = (TextView) ViewBindings.findChildViewById(rootView, i);
        if (btnDraw != null) {
            i = R.id.cost_container;
            TinyRedPackageLeftItem costContainer = (TinyRedPackageLeftItem) ViewBindings.findChildViewById(rootView, i);
            if (costContainer != null) {
                i = R.id.divide;
                MoCircleDashLine divide = (MoCircleDashLine) ViewBindings.findChildViewById(rootView, i);
                if (divide != null) {
                    i = R.id.drawed;
                    TextView drawed = (TextView) ViewBindings.findChildViewById(rootView, i);
                    if (drawed != null) {
                        i = R.id.loading_item;
                        ProgressBar loadingItem = (ProgressBar) ViewBindings.findChildViewById(rootView, i);
                        if (loadingItem != null) {
                            i = R.id.period;
                            TextView period = (TextView) ViewBindings.findChildViewById(rootView, i);
                            if (period != null) {
                                i = R.id.red_packet_desc_part;
                                RelativeLayout redPacketDescPart = (RelativeLayout) ViewBindings.findChildViewById(rootView, i);
                                if (redPacketDescPart != null) {
                                    i = R.id.reward_packet;
                                    LinearLayout rewardPacket = (LinearLayout) ViewBindings.findChildViewById(rootView, i);
                                    if (rewardPacket != null) {
                                        // The root itself must be a FrameLayout; any other root
                                        // type throws ClassCastException here, after the first
                                        // eight children were found.
                                        FrameLayout frameLayout = (FrameLayout) rootView;
                                        i = R.id.sub_title;
                                        RoundedTextViewNewStyle subTitle = (RoundedTextViewNewStyle) ViewBindings.findChildViewById(rootView, i);
                                        if (subTitle != null) {
                                            i = R.id.timer_countdown;
                                            TimerTextView timerCountdown = (TimerTextView) ViewBindings.findChildViewById(rootView, i);
                                            if (timerCountdown != null) {
                                                i = R.id.title;
                                                TextView title = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                if (title != null) {
                                                    i = R.id.tv_goto_use;
                                                    TextView gotoUse = (TextView) ViewBindings.findChildViewById(rootView, i);
                                                    if (gotoUse != null) {
                                                        // frameLayout fills both the rootView and the
                                                        // container parameters.
                                                        return new RewardPacketItemBinding(frameLayout, btnDraw, costContainer, divide, drawed, loadingItem, period, redPacketDescPart, rewardPacket, frameLayout, subTitle, timerCountdown, title, gotoUse);
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when some lookup returned null; getResourceName turns the int ID into its
        // full resource name for the message.
        String resourceName = rootView.getResources().getResourceName(i);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Returns the stored root FrameLayout unless the handler takes key "1".
     */
    @Override
    @NonNull
    public View getRoot() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (FrameLayout) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.root;
    }
}
