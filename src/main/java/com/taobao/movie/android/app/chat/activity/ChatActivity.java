/*
 * Runs a group chat screen. A ChatFragment built from the intent extras shows the messages, while
 * the activity fetches the group's details through ChatGroupService and fills a header card
 * (title, film, time range and poster), a title with the member count and up to five avatar slots,
 * and a comment button. The detail callback filters the member list and then hands every view
 * change to the main thread, behind an alive check. A failed fetch hides the card, and for two
 * specific codes it shows an alert that closes the screen. When the fragment finishes its message
 * request, the root switches from the loading state to the content state and the sequence id is
 * recorded. Every exit path goes through quite, which sends that id and the group id in a local
 * broadcast before finishing.
 */
package com.taobao.movie.android.app.chat.activity;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.fragment.app.FragmentTransaction;
import androidx.localbroadcastmanager.content.LocalBroadcastManager;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.chat.fragment.ChatFragment;
import com.taobao.movie.android.common.im.chatroom.listener.OnChatGroupGetListener;
import com.taobao.movie.android.common.im.chatroom.service.ChatGroupService;
import com.taobao.movie.android.common.message.model.MessageData;
import com.taobao.movie.android.common.message.model.MessageMo;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.widget.MTitleBar;
import com.taobao.movie.android.commonui.widget.SimpleDraweeView;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.RedPacketModel;
import com.taobao.movie.android.sdk.infrastructure.usertrack.DebounceClickListener;
import com.taobao.movie.android.utils.CDNHelper;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.MovieCacheSet;
import com.taobao.movie.shawshank.time.TimeSyncer;
import com.taobao.movie.statemanager.StateLayout;

import de.greenrobot.event.EventBus;

import java.util.List;

import unnamed.CommentPostedEvent;
import com.taobao.movie.android.common.im.chatroom.service.ChatGroupServiceIml;
import unnamed.CollectionUtils6;
import unnamed.DensityUtil4;
import unnamed.ImageLoader2;
import unnamed.ImmersionStatusBar;
import unnamed.IntentUtil;
import unnamed.RedPacketHolder;
import unnamed.StringBuilderUtil2;
import unnamed.StringUtils3;
import unnamed.TextEmptyChecker;
import unnamed.UiUtils;
import unnamed.UrlHelper;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;

public class ChatActivity extends BaseActivity implements ChatFragment.OnChatMessageRequestCompleteListener {
    /**
     * Hook reference read at the start of every method and listener here; when it supports that
     * method's key, the call and its arguments are forwarded to it and the local body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    private RelativeLayout avatorLayout;
    private Button btnPinglun;
    private LinearLayout chatCinemaLayout;
    private ChatFragment chatFragment;
    private ChatGroupService chatGroupService;
    private Handler chatHandler;
    private StateLayout chatRootLayout;
    private String groupDetailUrl;
    private ImageView igvChatBack;
    private InputMethodManager imm;
    private RedPacketModel mRedPacketModel;
    /**
     * Null until the group detail arrives; while it is null, clicking the comment button does
     * nothing and the button's visibility logic is skipped.
     */
    private Long movieDateId;
    private TextView nameText;
    private TextView txtFilmName;
    private TextView txtTime;
    private TextView txtTitle;
    /**
     * Failure codes from onGetGroupFail that raise the alert; any other failure code only hides
     * the cinema card.
     */
    private static int OUT_CODE = 300003;
    private static int CLOSE_CODE = 300001;
    /**
     * Holds the "from" intent extra, which quite compares with PAY_RESULT to decide whether
     * leaving also opens the group detail page.
     */
    private String from = "";
    private String PAY_RESULT = "payResult";
    /**
     * Sequence id reported by the fragment's message request; it stays 0 if that request never
     * completes and is sent unchanged in the exit broadcast.
     */
    private long msgSeqId = 0;
    /**
     * Replaced in onCreate by the "id" intent extra, which may be null; group details are fetched
     * only when it is non-empty.
     */
    private String groupId = "";

    /**
     * Writes the member count into the title and fills the avatar slots; nameText and avatorLayout
     * must already be set by initTitleBar. i is the member count and strArr holds at most four
     * avatar URLs as built by onGetGroupDetail, with empty strings marking missing avatars.
     */
    private void initTitle(final int i, final String[] strArr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this, Integer.valueOf(i), strArr});
            return;
        }
        String chatNow = getString(R.string.chat_now);
        DensityUtil4.dp2px(15.0F);
        this.nameText.setText(String.format(chatNow, StringUtils3.appendInt("", i)));
        SimpleDraweeView[] simpleDraweeViewArr = new SimpleDraweeView[5];
        simpleDraweeViewArr[0] = (SimpleDraweeView) this.avatorLayout.findViewById(R.id.user_icon1);
        simpleDraweeViewArr[1] = (SimpleDraweeView) this.avatorLayout.findViewById(R.id.user_icon2);
        simpleDraweeViewArr[2] = (SimpleDraweeView) this.avatorLayout.findViewById(R.id.user_icon3);
        simpleDraweeViewArr[3] = (SimpleDraweeView) this.avatorLayout.findViewById(R.id.user_icon4);
        simpleDraweeViewArr[4] = (SimpleDraweeView) this.avatorLayout.findViewById(R.id.user_icon5);
        // All five slots start hidden, so a slot shows only if one of the branches below makes it
        // visible.
        for (int i2 = 0; i2 < 5; i2++) {
            simpleDraweeViewArr[i2].setVisibility(View.GONE);
        }
        // Five or more members: the first four slots show an avatar or the placeholder, and the
        // fifth slot is made visible with whatever image it already has. Indexes 0 to 3 are read
        // directly, which relies on a non-null strArr having four entries here.
        if (i >= 5) {
            for (int i3 = 0; i3 < 4; i3++) {
                if (strArr != null && strArr[i3] != null && !TextEmptyChecker.isNullOrEmpty(strArr[i3])) {
                    simpleDraweeViewArr[i3].setUrl(strArr[i3]);
                    simpleDraweeViewArr[i3].setVisibility(View.VISIBLE);
                } else {
                    simpleDraweeViewArr[i3].setImageResource(R.drawable.header_place_holder);
                    simpleDraweeViewArr[i3].setVisibility(View.VISIBLE);
                }
            }
            simpleDraweeViewArr[4].setVisibility(View.VISIBLE);
        } else if (strArr != null) {
            int length = strArr.length;
            for (int i4 = 0; i4 < length; i4++) {
                if (strArr[i4] != null && !TextEmptyChecker.isNullOrEmpty(strArr[i4])) {
                    simpleDraweeViewArr[i4].setUrl(strArr[i4]);
                    simpleDraweeViewArr[i4].setVisibility(View.VISIBLE);
                } else {
                    simpleDraweeViewArr[i4].setImageResource(R.drawable.header_place_holder);
                    simpleDraweeViewArr[i4].setVisibility(View.VISIBLE);
                }
            }
        }
    }

    /**
     * Single exit path used by the back key, the title bar's back button and the alert's button.
     * The broadcast is sent first, so receivers get msgSeqId even when the detail page is opened
     * next.
     */
    private void quite() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        sendQuiteBroadCast();
        // When from equals "payResult" and a detail URL is known, the group detail page is opened
        // before this screen finishes; in every other case the screen just finishes.
        if (this.PAY_RESULT.equals(this.from) && !TextUtils.isEmpty(this.groupDetailUrl)) {
            MovieNavigator.canOpenUrl(this, this.groupDetailUrl);
            finish();
            return;
        }
        finish();
    }

    private void sendQuiteBroadCast() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this});
            return;
        }
        // Local broadcast with the "filmDateGroupSeqId" action, carrying the last message sequence
        // id and the group id; only receivers registered with LocalBroadcastManager in this app
        // process see it.
        Intent newActionIntent = IntentUtil.newActionIntent("filmDateGroupSeqId");
        newActionIntent.putExtra("msgSeqId", this.msgSeqId);
        newActionIntent.putExtra("groupId", this.groupId);
        LocalBroadcastManager.getInstance(this).sendBroadcast(newActionIntent);
    }

    private void showAlert(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            surgeon.surgeon$dispatch("9", new Object[]{this, str});
            return;
        }
        // The dialog has an empty title and a single button whose click leaves through quite.
        if (UiUtils.isActivityAlive(this)) {
            alert("", str, "我知道了", new DialogInterface.OnClickListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, dialogInterface, Integer.valueOf(i)});
                    } else {
                        ChatActivity.this.quite();
                    }
                }
            });
            // Outside touches are set to be ignored, but only when the base class returns a
            // dialog.
            if (getAlertDialog() != null) {
                getAlertDialog().setCanceledOnTouchOutside(false);
            }
        }
    }

    @Override
    public void ChatMessageRequestComplete(final long j) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this, Long.valueOf(j)});
        } else {
            runOnUiThread(new Runnable() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void run() {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (!InstrumentAPI.support(surgeon2, "1")) {
                        if (!UiUtils.isActivityAlive(ChatActivity.this)) {
                            return;
                        }
                        // Leaves the loading state that onCreate showed; j is kept so that the
                        // exit broadcast reports it.
                        ChatActivity.this.chatRootLayout.showState("CoreState");
                        ChatActivity.this.msgSeqId = j;
                        return;
                    }
                    surgeon2.surgeon$dispatch("1", new Object[]{this});
                }
            });
        }
    }

    @Override
    public void initTitleBar(MTitleBar mTitleBar) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, mTitleBar});
            return;
        }
        View inflate = LayoutInflater.from(this).inflate(R.layout.group_chart_title_view, this.chatRootLayout, false);
        mTitleBar.setCustomTitle(inflate);
        mTitleBar.setLeftButtonText(getString(R.string.icon_font_titlebar_back));
        this.nameText = inflate.findViewById(R.id.group_title_txt);
        this.avatorLayout = inflate.findViewById(R.id.avatorLayout);
        mTitleBar.setLeftButtonListener(new View.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(View view) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                } else {
                    ChatActivity.this.quite();
                }
            }
        });
        mTitleBar.setLineVisable(false);
    }

    @Override
    public void onBackPressed() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this});
            return;
        }
        // quite sends the broadcast and finishes the activity before the default back handling
        // runs.
        quite();
        super.onBackPressed();
    }

    @Override
    protected void onCreate(Bundle bundle) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, bundle});
            return;
        }
        ImmersionStatusBar.setTransparentStatusBar(getWindow());
        ImmersionStatusBar.setStatusBarDark(this, true);
        super.onCreate(bundle);
        setUTPageEnable(true);
        setUTPageName("Page_MVIMGroupChat");
        startExpoTrack(this);
        setContentView(R.layout.activity_chat);
        this.chatGroupService = new ChatGroupServiceIml();
        // Resize mode lets the layout shrink above the soft keyboard instead of being covered by
        // it.
        getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        this.groupId = getIntent().getStringExtra("id");
        this.imm = (InputMethodManager) getSystemService("input_method");
        this.from = getIntent().getStringExtra("from");
        this.chatRootLayout = findViewById(R.id.chat_root_layout);
        this.igvChatBack = findViewById(R.id.igvFilm);
        this.txtTitle = findViewById(R.id.txtTitle);
        this.txtTime = findViewById(R.id.txtTime);
        this.txtFilmName = findViewById(R.id.txtFilmName);
        this.btnPinglun = findViewById(R.id.btnPinglun);
        // Handler bound to the main looper; the failure callback posts through it, while the
        // success callback uses runOnUiThread.
        this.chatHandler = new Handler(getMainLooper());
        this.chatCinemaLayout = findViewById(R.id.chatCinemaLayout);
        FragmentTransaction beginTransaction = getSupportFragmentManager().beginTransaction();
        // The fragment gets all of the intent extras. commitAllowingStateLoss does not throw if
        // the activity state was already saved, but the transaction may then be lost on restore.
        ChatFragment companion = ChatFragment.getInstance(getIntent().getExtras());
        this.chatFragment = companion;
        beginTransaction.add(R.id.content_container, companion).commitAllowingStateLoss();
        this.btnPinglun.setOnClickListener(new DebounceClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            protected void onClicked(View view) {
                ISurgeon surgeon2 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon2, "1")) {
                    surgeon2.surgeon$dispatch("1", new Object[]{this, view});
                } else if (ChatActivity.this.movieDateId != null) {
                    UrlHelper.openGroupEvaluate(ChatActivity.this.getApplicationContext(), StringBuilderUtil2.createBuilder("").append(ChatActivity.this.movieDateId.intValue()).toString());
                }
            }
        });
        // With no group id nothing is requested, so the header stays unfilled and only the
        // fragment's callback can leave the loading state.
        if (!TextUtils.isEmpty(this.groupId)) {
            this.chatGroupService.getGroupByGroupId(CollectionUtils6.toList(this.groupId), new OnChatGroupGetListener() {
                private static transient ISurgeon $surgeonFlag;

                @Override
                public void onGetGroupDetail(final MessageData messageData, final Long l, final RedPacketModel redPacketModel) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "1")) {
                        surgeon2.surgeon$dispatch("1", new Object[]{this, messageData, l, redPacketModel});
                        return;
                    }
                    List<MessageMo.User> list = messageData.users;
                    if (list != null && list.size() > 0) {
                        // drop members whose status is set and non-zero
                        for (int size = messageData.users.size() - 1; size >= 0; size--) {
                            if (!(messageData.users.get(size) == null || messageData.users.get(size).status == null || messageData.users.get(size).status.intValue() == 0)) {
                                messageData.users.remove(size);
                            }
                        }
                        // memberCount is overwritten only when the list was non-empty; otherwise
                        // the server's own count goes to the title unchanged.
                        messageData.memberCount = messageData.users.size();
                    }
                    // The red packet is kept for the cache cleanup in onDestroy and posted on
                    // EventBus for other subscribers.
                    if (redPacketModel != null) {
                        ChatActivity.this.mRedPacketModel = redPacketModel;
                        EventBus.getDefault().post(new RedPacketHolder(redPacketModel));
                    }
                    String[] strArr = null;
                    List<MessageMo.User> list2 = messageData.users;
                    if (list2 != null && list2.size() > 0) {
                        // At most four avatar URLs are built, so six remaining users give an array
                        // of four. A null user or empty avatar becomes "", which initTitle shows
                        // as the placeholder; the other avatars get the CDN prefix.
                        if (messageData.users.size() < 4) {
                            strArr = new String[messageData.users.size()];
                        } else {
                            strArr = new String[4];
                        }
                        for (int i = 0; i < strArr.length; i++) {
                            if (!(messageData.users.get(i) == null || TextUtils.isEmpty(messageData.users.get(i).avatar))) {
                                strArr[i] = CDNHelper.getInstance().prependCdnAddress(messageData.users.get(i).avatar);
                            } else {
                                strArr[i] = "";
                            }
                        }
                    }
                    // Set on the callback thread before the UI block runs, so the comment button's
                    // click becomes active as soon as the details arrive.
                    ChatActivity.this.movieDateId = messageData.movieDateId;
                    final String[] strArr2 = strArr;
                    ChatActivity.this.runOnUiThread(new Runnable() {
                        private static transient ISurgeon $surgeonFlag;

                        @Override
                        public void run() {
                            ISurgeon surgeon3 = $surgeonFlag;
                            if (InstrumentAPI.support(surgeon3, "1")) {
                                surgeon3.surgeon$dispatch("1", new Object[]{this});
                                return;
                            }
                            if (!UiUtils.isActivityAlive(ChatActivity.this)) {
                                return;
                            }
                            ChatActivity.this.txtTitle.setText(messageData.title);
                            ChatActivity.this.txtFilmName.setText(messageData.filmName);
                            // startTime and endTime are multiplied by 1000 before formatting,
                            // treating them as seconds; a zero startTime leaves the time text as
                            // it was.
                            if (messageData.startTime != 0) {
                                ChatActivity.this.txtTime.setText(DateUtils.formatDateRange(messageData.startTime * 1000, messageData.endTime * 1000));
                            }
                            ChatActivity.this.groupDetailUrl = messageData.detailUrl;
                            ChatActivity.this.chatFragment.groupDetailUrl = messageData.detailUrl;
                            // Clicking the card hides the keyboard, opens the detail URL and
                            // records a click event.
                            ChatActivity.this.findViewById(R.id.chatCinemaLayout).setOnClickListener(new View.OnClickListener() {
                                private static transient ISurgeon $surgeonFlag;

                                @Override
                                public void onClick(View view) {
                                    ISurgeon surgeon4 = $surgeonFlag;
                                    if (InstrumentAPI.support(surgeon4, "1")) {
                                        surgeon4.surgeon$dispatch("1", new Object[]{this, view});
                                        return;
                                    }
                                    ChatActivity.this.imm.hideSoftInputFromWindow(ChatActivity.this.chatRootLayout.getApplicationWindowToken(), 0);
                                    MovieNavigator.canOpenUrl(ChatActivity.this.getApplicationContext(), messageData.detailUrl);
                                    ChatActivity.this.onUTButtonClick("IMMovieDateDetailClick");
                                }
                            });
                            ImageLoader2.with(ChatActivity.this.getApplicationContext()).load(CDNHelper.getInstance().prependCdnAddress(messageData.posterUrl)).into(ChatActivity.this.igvChatBack);
                            // The card is hidden only when the title, start time and poster are
                            // all absent; otherwise it is shown and the comment button is
                            // evaluated.
                            if (messageData.title == null && messageData.startTime == 0 && messageData.posterUrl == null) {
                                ChatActivity.this.findViewById(R.id.chatCinemaRoot).setVisibility(View.GONE);
                            } else {
                                ChatActivity.this.findViewById(R.id.chatCinemaRoot).setVisibility(View.VISIBLE);
                                // Net effect, with end = endTime * 1000 compared against the
                                // server time: up to the end the button is hidden; after it, an
                                // uncommented group shows the enabled button and a commented one
                                // shows the fixed rated label, disabled. For example, endTime 100
                                // with server time 100001 ms and commented null shows the button.
                                if (ChatActivity.this.movieDateId != null) {
                                    long j = messageData.endTime * 1000;
                                    Boolean bool = messageData.commented;
                                    if ((bool != null && bool.booleanValue()) || TimeSyncer.currentServerTime() <= j) {
                                        if (TimeSyncer.currentServerTime() > j) {
                                            Boolean bool2 = messageData.commented;
                                            if (bool2 == null || !bool2.booleanValue()) {
                                                ChatActivity.this.btnPinglun.setVisibility(View.GONE);
                                            } else {
                                                ChatActivity.this.btnPinglun.setText("已评价");
                                                ChatActivity.this.btnPinglun.setVisibility(View.VISIBLE);
                                                ChatActivity.this.btnPinglun.setEnabled(false);
                                            }
                                        } else {
                                            ChatActivity.this.btnPinglun.setVisibility(View.GONE);
                                        }
                                    } else {
                                        ChatActivity.this.btnPinglun.setVisibility(View.VISIBLE);
                                    }
                                }
                            }
                            // Runs last, after all other header changes, even when the card was
                            // hidden.
                            ChatActivity.this.initTitle(messageData.memberCount, strArr2);
                        }
                    });
                }

                @Override
                public void onGetGroupFail(final int i, final String str) {
                    ISurgeon surgeon2 = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon2, "2")) {
                        surgeon2.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(i), str});
                    } else {
                        ChatActivity.this.chatHandler.post(new Runnable() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override
                            public void run() {
                                ISurgeon surgeon3 = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon3, "1")) {
                                    surgeon3.surgeon$dispatch("1", new Object[]{this});
                                } else if (UiUtils.isActivityAlive(ChatActivity.this)) {
                                    ChatActivity.this.findViewById(R.id.chatCinemaRoot).setVisibility(View.GONE);
                                    ChatActivity.this.chatCinemaLayout.setVisibility(View.GONE);
                                    // Only OUT_CODE and CLOSE_CODE raise the alert, with the
                                    // server's message as its text; its button closes the screen
                                    // through quite.
                                    if (i == ChatActivity.OUT_CODE || i == ChatActivity.CLOSE_CODE) {
                                        ChatActivity.this.showAlert(str);
                                    }
                                }
                            }
                        });
                    }
                }
            });
        }
        // The loading state is shown after the fetch has started; ChatMessageRequestComplete later
        // switches it to the content state.
        this.chatRootLayout.showState("LoadingState");
        // Registration is what lets onEventMainThread receive CommentPostedEvent.
        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        super.onDestroy();
        RedPacketModel redPacketModel = this.mRedPacketModel;
        if (!(redPacketModel == null || redPacketModel.flowId == null)) {
            MovieCacheSet.getDefault().putConfigObject(this.mRedPacketModel.flowId + UserProfileWrapper.getInstance().getMixUserId(), "");
        }
        // This cleanup pairs with the service created and the EventBus registration made in
        // onCreate.
        this.chatGroupService.unregisterMsgNotifyListener();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus delivers this on the main thread because of the method's name. It gives the comment
     * button the same rated, disabled state that the detail callback sets for an already-commented
     * group.
     */
    public void onEventMainThread(CommentPostedEvent commentPostedEvent) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, commentPostedEvent});
        } else if (UiUtils.isActivityAlive(this) && this.btnPinglun != null) {
            this.btnPinglun.setText("已评价");
            this.btnPinglun.setVisibility(View.VISIBLE);
            this.btnPinglun.setEnabled(false);
        }
    }
}
