/*
 * Drives a red-packet dialog whose content is set by ChatRedPacketPresenter through the
 * IRedPacketView callbacks below. initViewContent binds the views, reads the "redPacket" model
 * from the arguments, loads two frame animations and a main-thread handler, asks the presenter to
 * refreshState, and only then wires the click listeners. Tapping the packet asks the presenter to
 * receive it and plays animation one, then animation two 200 ms later. Results, hiding, showing
 * and closing are not handled here but posted as EventBus events for other components. Every
 * method first checks the shared static $surgeonFlag and, when InstrumentAPI supports the method's
 * key, hands the call to surgeon$dispatch and skips its own body.
 */
package com.taobao.movie.android.app.chat.fragment;

import android.graphics.drawable.AnimationDrawable;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.chat.ChatRedPacketPresenter;
import com.taobao.movie.android.app.vinterface.im.IRedPacketView;
import com.taobao.movie.android.common.message.model.LotteryRewardDTO;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.lcee.LceeFragment;
import com.taobao.movie.android.commonui.widget.MIconfontTextView;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.RedPacketModel;

import de.greenrobot.event.EventBus;

import unnamed.RedPacketHideEvent;
import unnamed.RedPacketHolder;
import unnamed.RedPacketShowEvent;
import com.taobao.movie.android.app.chat.event.CloseRedPacketEvent;
import unnamed.UiUtils;
import unnamed.UtTracker2;
import unnamed.LotteryRewardItem;

public class RedPacketFragment extends LceeFragment<ChatRedPacketPresenter> implements IRedPacketView {
    /**
     * Checked at the top of every method: when InstrumentAPI.support accepts the method's key
     * string, the receiver and arguments go to surgeon$dispatch instead of the body. Each
     * anonymous listener below declares its own flag of the same name, so those checks read the
     * listener's field, not this one.
     */
    private static transient ISurgeon $surgeonFlag;
    private TextView actionTitle;
    /**
     * Played first when the packet is tapped; the tap handler ignores taps while this or
     * animationDrawableTwo is running.
     */
    private AnimationDrawable animationDrawableOne;
    /**
     * Swapped in 200 ms after animation one starts; onDestroyView and resetOpenBtn stop it.
     */
    private AnimationDrawable animationDrawableTwo;

    private TextView bottomTagTxt;

    private TextView closeTxt;

    private LinearLayout countDownTimeLayout;

    private MIconfontTextView gotoResultArrow;

    private TextView gotoResultTxt;

    private MIconfontTextView gotoRoolArrow;

    private TextView hourTxt;

    private TextView minTxt;

    private ImageView redPacket;

    private RelativeLayout redpacketLayout;

    private TextView roolTxt;

    private TextView secTxt;

    private TextView titleTxt;

    private SimpleDraweeView topHeadImg;

    private TextView topTagTxt;
    /**
     * Bound to the main looper in initViewContent, so the delayed swap to animation two runs on
     * the UI thread.
     */
    private Handler redPacketHandler;
    /**
     * Deserialized from the "redPacket" argument; the rule and result listeners read descJumpUrl
     * and flowId from it, so it must be non-null before those taps or they throw a
     * NullPointerException. refreshRedPacketState does not update it.
     */
    private RedPacketModel redPacketModel;

    /**
     * The bundle becomes the fragment's arguments, which both createPresenter and initViewContent
     * read, so it should carry a serializable RedPacketModel under "redPacket".
     */
    public static RedPacketFragment getInstance(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (RedPacketFragment) surgeon.surgeon$dispatch("1", new Object[]{bundle});
        }
        RedPacketFragment redPacketFragment = new RedPacketFragment();
        redPacketFragment.setArguments(bundle);
        return redPacketFragment;
    }

    /**
     * Called at the end of initViewContent; every view used here must already be bound, or
     * setOnClickListener is called on null.
     */
    private void initListener() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "27")) {
            surgeon.surgeon$dispatch("27", new Object[]{this});
            return;
        }
        this.redPacket.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                // Unless dispatched, a tap while either animation runs does nothing, so repeated
                // taps during the animation do not call receiveRedPacket again. Otherwise the
                // presenter is asked to receive the packet before any animation starts.
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                } else if (animationDrawableTwo.isRunning() || animationDrawableOne.isRunning()) {
                } else {
                    ((ChatRedPacketPresenter) RedPacketFragment.this.presenter).receiveRedPacket();
                    // Replaces whatever image is shown, such as gold_one from showOpenBtn, with
                    // animation one.
                    redPacket.setImageDrawable(animationDrawableOne);
                    animationDrawableOne.start();
                    // Posts the switch to animation two 200 ms later; the tap itself returns at
                    // once.
                    redPacketHandler.postDelayed(new Runnable() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override // java.lang.Runnable
                        public void run() {
                            ISurgeon surgeon3 = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon3, "1")) {
                                surgeon3.surgeon$dispatch("1", new Object[]{this});
                            } else if (UiUtils.isFragmentAttached(RedPacketFragment.this)) {
                                // Reached only if the fragment is still attached, since the view
                                // may be gone by the time the delayed task runs.
                                redPacket.setImageDrawable(animationDrawableTwo);
                                animationDrawableTwo.start();
                            }
                        }
                    }, 200);
                    // Tracked as soon as the tap is accepted, not when the animation or the
                    // presenter's request finishes.
                    UtTracker2.trackControlOnPage("Page_MVIMGroupChat", "RedPacketDialogOpenBtnClicked");
                }
            }
        });
        // A clickable view consumes touches, so taps on the dialog body do not fall through to
        // views behind it even though it has no listener.
        this.redpacketLayout.setClickable(true);
        // Opens the model's descJumpUrl through MovieNavigator; the boolean canOpenUrl returns is
        // not used.
        this.roolTxt.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                MovieNavigator.canOpenUrl(RedPacketFragment.this.getContext(), redPacketModel.descJumpUrl);
                UtTracker2.trackControlOnPage("Page_MVIMGroupChat", "RedPacketDialogRuleBtnClicked");
            }
        });
        // Same action and tracking as the rule text, so text and arrow behave as one button.
        this.gotoRoolArrow.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                MovieNavigator.canOpenUrl(RedPacketFragment.this.getContext(), redPacketModel.descJumpUrl);
                UtTracker2.trackControlOnPage("Page_MVIMGroupChat", "RedPacketDialogRuleBtnClicked");
            }
        });
        this.closeTxt.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                // Finishes the whole host activity, not only this fragment; the tracking call
                // still runs afterwards.
                RedPacketFragment.this.getActivity().finish();
                UtTracker2.trackControlOnPage("Page_MVIMGroupChat", "RedPacketDialogCloseBtnClicked");
            }
        });
        this.gotoResultTxt.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                // Posts a LotteryRewardItem with only the flowId and a null reward, unlike
                // goToRedPacketResult which carries the presenter's result, then hides the packet.
                EventBus.getDefault().post(new LotteryRewardItem(redPacketModel.flowId, null));
                EventBus.getDefault().post(new RedPacketHideEvent());
                UtTracker2.trackControlOnPage("Page_MVIMGroupChat", "RedPacketDialogLuckBtnClicked");
            }
        });
        this.gotoResultArrow.setOnClickListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                    return;
                }
                // Same two events as the result text, in the same order: reward item first, then
                // the hide event.
                EventBus.getDefault().post(new LotteryRewardItem(redPacketModel.flowId, null));
                EventBus.getDefault().post(new RedPacketHideEvent());
                UtTracker2.trackControlOnPage("Page_MVIMGroupChat", "RedPacketDialogLuckBtnClicked");
            }
        });
    }

    @Override
    public int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "24")) {
            return ((Integer) surgeon.surgeon$dispatch("24", new Object[]{this})).intValue();
        }
        return R.layout.fragment_red_packet;
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void goToRedPacketResult(LotteryRewardDTO lotteryRewardDTO) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "11")) {
            surgeon.surgeon$dispatch("11", new Object[]{this, lotteryRewardDTO});
        } else {
            // Called by the presenter with the reward it obtained; the item pairs it with the
            // flowId of the model read from the arguments.
            EventBus.getDefault().post(new LotteryRewardItem(this.redPacketModel.flowId, lotteryRewardDTO));
        }
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void hideRedPacket() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "12")) {
            surgeon.surgeon$dispatch("12", new Object[]{this});
        } else {
            // The fragment does not hide itself; whichever component handles RedPacketHideEvent
            // does.
            EventBus.getDefault().post(new RedPacketHideEvent());
        }
    }

    @Override
    public void initViewContent(View view, Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "26")) {
            surgeon.surgeon$dispatch("26", new Object[]{this, view, bundle});
            return;
        }
        // All views are bound here, before refreshState and initListener below, so presenter
        // callbacks and click handlers find non-null fields.
        this.topHeadImg = view.findViewById(R.id.top_head_img);
        this.titleTxt = view.findViewById(R.id.title_txt);
        this.actionTitle = view.findViewById(R.id.action_title);
        this.topTagTxt = view.findViewById(R.id.top_tag_txt);
        this.hourTxt = view.findViewById(R.id.hour_txt);
        this.minTxt = view.findViewById(R.id.min_txt);
        this.secTxt = view.findViewById(R.id.sec_txt);
        this.gotoResultTxt = view.findViewById(R.id.goto_result_txt);
        this.redPacket = view.findViewById(R.id.red_packet);
        this.bottomTagTxt = view.findViewById(R.id.bottom_tag_txt);
        this.roolTxt = view.findViewById(R.id.rool_txt);
        this.redpacketLayout = view.findViewById(R.id.red_packet_layout);
        this.countDownTimeLayout = view.findViewById(R.id.count_down_time_layout);
        // Read from the arguments rather than from the presenter; a bundle without this key leaves
        // the field null.
        this.redPacketModel = (RedPacketModel) getArguments().getSerializable("redPacket");
        this.gotoResultArrow = view.findViewById(R.id.go_to_result_arrow);
        this.gotoRoolArrow = view.findViewById(R.id.rool_arrow_txt);
        // Both casts assume these drawables are animation-list resources; any other drawable type
        // fails with a ClassCastException.
        this.animationDrawableOne = (AnimationDrawable) getResources().getDrawable(R.drawable.red_packet_animation_one);
        this.animationDrawableTwo = (AnimationDrawable) getResources().getDrawable(R.drawable.red_packet_animation_two);
        this.closeTxt = view.findViewById(R.id.close_btn);
        // Created after all views so the delayed task in the tap handler always has a handler to
        // post to.
        this.redPacketHandler = new Handler(Looper.getMainLooper());
        ((ChatRedPacketPresenter) this.presenter).refreshState();
        // Listeners are wired last; refreshState above may already have set texts and visibilities
        // through the callbacks.
        initListener();
    }

    @Override
    public void onDestroyView() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "29")) {
            surgeon.surgeon$dispatch("29", new Object[]{this});
            return;
        }
        // Only animation two is checked and stopped here; the view is then detached from the
        // presenter with false.
        super.onDestroyView();
        if (this.animationDrawableTwo.isRunning()) {
            this.animationDrawableTwo.stop();
        }
        this.presenter.detachView(false);
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void refreshRedPacketState(RedPacketModel model) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "17")) {
            surgeon.surgeon$dispatch("17", new Object[]{this, model});
        } else {
            // Wraps the new model in a RedPacketHolder event; this fragment's own redPacketModel
            // is left unchanged.
            EventBus.getDefault().post(new RedPacketHolder(model));
        }
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void resetOpenBtn() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "20")) {
            surgeon.surgeon$dispatch("20", new Object[]{this});
            return;
        }
        // Stops animation two and shows animation one's drawable without starting it, so the tap
        // guard lets a new tap through as long as animation one is not running.
        if (this.animationDrawableTwo.isRunning()) {
            this.animationDrawableTwo.stop();
        }
        this.redPacket.setImageDrawable(this.animationDrawableOne);
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void setActionTitle(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, str});
            return;
        }
        // Text arrives already formatted from the presenter and is shown as given.
        this.actionTitle.setText(str);
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void setActionTitleMaxLines(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "14")) {
            surgeon.surgeon$dispatch("14", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        // The line limit applies only to the action title; setTopTagMaxLines handles the top tag
        // separately.
        this.actionTitle.setMaxLines(i);
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void setBottomTag(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, str});
            return;
        }
        this.bottomTagTxt.setText(str);
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void setHour(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, str});
            return;
        }
        // The hour, minute and second setters each write one TextView; formatting the countdown,
        // such as padding to two digits, is the caller's job.
        this.hourTxt.setText(str);
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void setMinute(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, str});
            return;
        }
        this.minTxt.setText(str);
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void setSecond(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, str});
            return;
        }
        this.secTxt.setText(str);
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void setTitle(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, str});
            return;
        }
        this.titleTxt.setText(str);
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void setTopTag(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, str});
            return;
        }
        this.topTagTxt.setText(str);
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void setTopTagMaxLines(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "15")) {
            surgeon.surgeon$dispatch("15", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        this.topTagTxt.setMaxLines(i);
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void setheadImg(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, str});
            return;
        }
        // The string is passed straight to SimpleDraweeView.setUrl as the head image address.
        this.topHeadImg.setUrl(str);
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void showAnimation() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "16")) {
            surgeon.surgeon$dispatch("16", new Object[]{this});
        } else {
            // Like hideRedPacket, this only posts an event; the showing itself happens in
            // whichever component receives RedPacketShowEvent.
            EventBus.getDefault().post(new RedPacketShowEvent());
        }
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void showBottomTag(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "18")) {
            surgeon.surgeon$dispatch("18", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        // The int is a View visibility constant such as View.VISIBLE or View.GONE and is passed
        // through unchanged; the other show methods take the same kind of value.
        this.bottomTagTxt.setVisibility(i);
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void showCloseBtn() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "21")) {
            surgeon.surgeon$dispatch("21", new Object[]{this});
        } else {
            // Posts CloseRedPacketEvent rather than changing closeTxt, so the close button itself
            // stays as the layout defines it.
            EventBus.getDefault().post(new CloseRedPacketEvent());
        }
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void showCountDownTime(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "22")) {
            surgeon.surgeon$dispatch("22", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        this.countDownTimeLayout.setVisibility(i);
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void showOpenBtn(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "13")) {
            surgeon.surgeon$dispatch("13", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        this.redPacket.setVisibility(i);
        // Resets the image to the static gold_one resource whatever visibility is passed,
        // replacing any animation drawable until the next tap.
        this.redPacket.setImageResource(R.drawable.gold_one);
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void showSeeResult(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "23")) {
            surgeon.surgeon$dispatch("23", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        // The result text and its arrow share one visibility so they always appear and disappear
        // together.
        this.gotoResultTxt.setVisibility(i);
        this.gotoResultArrow.setVisibility(i);
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void showTitle(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        this.titleTxt.setVisibility(i);
    }

    @Override // com.taobao.movie.android.app.vinterface.im.IRedPacketView
    public void showTopTag(int i) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "19")) {
            surgeon.surgeon$dispatch("19", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        this.topTagTxt.setVisibility(i);
    }

    @Override
    public ChatRedPacketPresenter createPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        // Builds the presenter from the same arguments bundle the fragment reads in
        // initViewContent.
        return InstrumentAPI.support(surgeon, "25") ? (ChatRedPacketPresenter) surgeon.surgeon$dispatch("25", new Object[]{this}) : new ChatRedPacketPresenter(getArguments());
    }

    @Override
    public void onRefreshClick() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "28")) {
            surgeon.surgeon$dispatch("28", new Object[]{this});
        }
    }
}
