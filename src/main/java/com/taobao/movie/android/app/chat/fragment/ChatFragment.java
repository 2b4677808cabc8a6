/*
 * Runs a chat room screen: a message list, a text box with a send button, and a floating
 * red-packet banner with a close button. ChatRoomPresenter loads history and older pages and calls
 * back through the IChatView methods here. Most of those callbacks post a numbered message to
 * chatHandler, so list changes run on the main thread in the order they were posted. Each posted
 * change that inserts messages also reports the presenter's latest message time to the host
 * activity. A global-layout listener detects the soft keyboard by comparing the window's visible
 * frame with the content view. EventBus events show or hide the red packet and the keyboard.
 */
package com.taobao.movie.android.app.chat.fragment;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.DialogInterface;
import android.graphics.Rect;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.listitem.recycle.RecyclerDataItem;
import com.taobao.movie.android.app.chat.item.ChatMessageLeftItem;
import com.taobao.movie.android.app.chat.item.ChatNoticeMessageItem;
import com.taobao.movie.android.app.chat.item.ChatReminderSetoutMessageItem;
import com.taobao.movie.android.app.chat.item.ChatRightMessageItem;
import com.taobao.movie.android.app.chat.item.ChatSpaceItem;
import com.taobao.movie.android.app.chat.item.ChatSystemMessageItem;
import com.taobao.movie.android.app.vinterface.im.IChatView;
import com.taobao.movie.android.common.scheme.MovieNavigator;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.commonui.component.lcee.LceeListFragment;
import com.taobao.movie.android.home.R;
import com.taobao.movie.android.integration.oscar.model.RedPacketModel;
import com.taobao.movie.android.utils.DateUtils;
import com.taobao.movie.android.utils.MovieCacheSet;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.List;

import unnamed.ChatItemClickEvent;
import unnamed.CacheEntry;
import unnamed.ChatRoomPresenter;
import unnamed.LabeledText;
import unnamed.RedPacketHolder;
import unnamed.TextParamsBean;
import unnamed.ToastHelper2;
import unnamed.UiUtils;
import unnamed.UrlHelper;
import unnamed.UtTracker;
import unnamed.Logger4;
import com.taobao.movie.android.app.chat.event.CloseRedPacketEvent;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;

/**
 * Set-up is in initViewContent, which finds the views, wires the listeners, registers with
 * EventBus and starts the history load. onDestroyView undoes the EventBus registration, detaches
 * the presenter and drops queued handler messages.
 */
public class ChatFragment extends LceeListFragment<ChatRoomPresenter> implements IChatView {


    /**
     * Each method first asks InstrumentAPI.support whether this flag handles the method's string
     * key. If it does, the call goes to surgeon$dispatch with this object and the arguments, and
     * the rest of the method body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    private LinearLayout rootLayout;
 
    private EditText chatEdit;
    private TextView sendTxt;
    private FrameLayout floatingRedPacketLayout;
    private ImageView closeBtn;

    public RedPacketModel redPacketModel;// 红包实体数据
    /**
     * The current user's mixed id is read once in initViewContent. convertMessageVO compares each
     * sender tag with it to place messages on the right or on the left.
     */
    private String mixuid;
    private View rootView;
    private InputMethodManager imm;
    private int editTxtOriginHeight;
    /**
     * The threshold is in dp. isKeyboardShown multiplies it by the screen density before comparing
     * it with pixel heights.
     */
    private final int softKeyboardHeight = 100;
    private OnChatMessageRequestCompleteListener onChatMessageRequestCompleteListener;
    private String TAG = "ChatFragment";
    private boolean hasScrollList = false;//解决多次添加滑动事件，监听scroller
    private String from = "";//来源页
    /**
     * Starts empty. quite opens it only when the screen was reached with from equal to "payResult"
     * and something has assigned a non-empty value.
     */
    public String groupDetailUrl = "";

    /**
     * The host activity is cast to this in onAttach. It is told the presenter's latest message
     * time after inserts, after a refresh ends, and before the close dialog appears.
     */
    public interface OnChatMessageRequestCompleteListener {
        public void ChatMessageRequestComplete(long latestMessageTime);
    }

    @SuppressLint("HandlerLeak")
    Handler chatHandler = new Handler(Looper.getMainLooper()) {
        @Override
        public void handleMessage(Message msg) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1",new Object[]{this,msg});
                return;
            }
            switch (msg.what) {
                case 10: // 插入新消息
                    // A new message is appended, then the list follows it to the bottom only if
                    // the user was already near the end.
                    adapter.addItem(convertMessageVO((CacheEntry) msg.obj), true);
                    ChatFragment.this.checkSpaceToScrollMessageToLast();
                    ChatFragment.this.requestChatMessageCompleteLisener();
                    break;

                case 11: // 在顶部插入历史消息
                    // History goes to index 0, and no scroll check follows.
                    adapter.insertItem(0, convertMessageVO((CacheEntry) msg.obj), true);
                    ChatFragment.this.requestChatMessageCompleteLisener();
                    break;
                case 15: // 按位置插入消息
                    // insertMessageByIndex puts the same position in both arg1 and arg2; only arg1
                    // is read here.
                    adapter.insertItem(msg.arg1, convertMessageVO((CacheEntry) msg.obj), true);
                    ChatFragment.this.requestChatMessageCompleteLisener();
                    break;
                case 14: // 滚动到底部
                    recyclerView.scrollToPosition(adapter.items.size() - 1);
                    break;

                case 12: // 更新消息发送状态
                    // arg1 is the adapter position and arg2 the new send state, as posted by
                    // updateSendMessageState. Only TextParamsBean data carries a send state (height); any
                    // other content is left alone.
                    CacheEntry item = (CacheEntry) adapter.getItem(msg.arg1).getData();
                    if (item.data instanceof TextParamsBean) {
                        ((TextParamsBean) item.data).height = msg.arg2;
                        adapter.getItem(msg.arg1).setData2(item);
                        adapter.getItem(msg.arg1).remove();
                    }
                    break;

                case 13: // 刷新结束
                    // Posted by refreshFinished. It stops the spinner and reports the latest
                    // message time.
                    refreshLayout.setRefreshing(false);
                    ChatFragment.this.requestChatMessageCompleteLisener();
                    break;

                case 16: // 设置是否可下拉刷新
                    // msg.obj is the boxed Boolean passed to refreshEnable.
                    refreshLayout.setEnabled((boolean) msg.obj);
                    break;

                default:
                    break;
            }
        }
    };


    @Override
    public int getLayoutId() {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            return (int) $surgeonFlag.surgeon$dispatch("1",new Object[]{this});
        }
        return R.layout.fragment_chat;
    }

    @Override
    public void initRefreshView() {
        if (InstrumentAPI.support($surgeonFlag, "19")) {
            $surgeonFlag.surgeon$dispatch("19",new Object[]{this});
            return;
        }
        super.initRefreshView();
    }

    @Override
    public void initViewContent(View view, Bundle savedInstanceState) {
        if (InstrumentAPI.support($surgeonFlag, "2")) {
            $surgeonFlag.surgeon$dispatch("2",new Object[]{this,view,savedInstanceState});
            return;
        }
        super.initViewContent(view, savedInstanceState);
        rootLayout = view.findViewById(R.id.chat_root_layout);
        chatEdit = view.findViewById(R.id.chat_message_edit);
        sendTxt = view.findViewById(R.id.chat_send_btn);
        floatingRedPacketLayout = view.findViewById(R.id.floating_red_packet);
        closeBtn = view.findViewById(R.id.red_packet_close);


        // Captured only here. A later account change would not move existing or new messages
        // between the left and right sides.
        mixuid = UserProfileWrapper.getInstance().getMixUserId();
        imm = (InputMethodManager) getActivity().getSystemService(Context.INPUT_METHOD_SERVICE);
        // getArguments() must be non-null, so the fragment should be built through getInstance
        // with a bundle. "from" is used only by quite.
        from = getArguments().getString("from");

        editTxtOriginHeight = chatEdit.getHeight();

        // Listeners and the EventBus registration are in place before the presenter starts loading
        // history. Red-packet events and keyboard handling are therefore ready when the first
        // results arrive.
        initListener();
        EventBus.getDefault().register(this);
        presenter.loadHistory();
    }

    @Override
    public void onRefreshClick() {
        // Apart from the dispatch check the body is empty, so this callback has no effect on this
        // screen.
        if (InstrumentAPI.support($surgeonFlag, "27")) {
            $surgeonFlag.surgeon$dispatch("27",new Object[]{this});
            return;
        }
    }

    private void initListener() {
        if (InstrumentAPI.support($surgeonFlag, "3")) {
            $surgeonFlag.surgeon$dispatch("3",new Object[]{this});
            return;
        }
        // send button click
        sendTxt.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1",new Object[]{this,v});
                    return;
                }
                // Blank or whitespace-only input never reaches the presenter. The length check
                // uses the untrimmed text, so 499 characters are sent while 500 show the limit
                // toast. After a successful send the presenter is expected to call clearInputTxt.
                if (!TextUtils.isEmpty(chatEdit.getText().toString().trim())) {
                    if (chatEdit.getText().toString().length() < 500) {
                        presenter.sendTextMessage(chatEdit.getText().toString());

                        ChatFragment.this.onUTButtonClick("InputPadSendButtonClick","type","0");
                    } else {
                        ToastHelper2.showToast(0, "字数限制500个字", false);
                    }
                }
                else {
                    // A press on an empty box is still tracked, with type 3 instead of 0.
                    ChatFragment.this.onUTButtonClick("InputPadSendButtonClick","type",String.valueOf(3));
                }
            }
        });

        // input edittext onglable layout callback when keyboard open or closed.
        if (UiUtils.isFragmentAttached(this)) {
            // The activity's content view is the reference for keyboard detection. It is also what
            // onGlobalLayoutListener and onResume use.
            rootView = getActivity().getWindow().getDecorView().findViewById(android.R.id.content);
            rootView.getViewTreeObserver().addOnGlobalLayoutListener(onGlobalLayoutListener);
        }
        // input edittext 's text watcher
        chatEdit.addTextChangedListener(new TextWatcher() {

            public void onTextChanged(CharSequence s, int start, int before, int count) {
                if (InstrumentAPI.support($surgeonFlag, "2")) {
                    $surgeonFlag.surgeon$dispatch("2",new Object[]{this,s,start,before,count});
                    return;
                }
            }

            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1",new Object[]{this,s,start,count,after});
                    return;
                }
            }

            public void afterTextChanged(Editable s) {
                if (InstrumentAPI.support($surgeonFlag, "3")) {
                    $surgeonFlag.surgeon$dispatch("3",new Object[]{this,s});
                    return;
                }
                if (!TextUtils.isEmpty(chatEdit.getText().toString().trim())) {
                    // The send button looks enabled or disabled purely by color. The click handler
                    // does its own emptiness check.
                    sendTxt.setTextColor(getContext().getResources()
                            .getColor(R.color.common_color_1004));
                } else {
                    sendTxt.setTextColor(getContext().getResources()
                            .getColor(R.color.common_color_1008));
                }

                // When the box has grown taller than the height read in initViewContent, for
                // example when text wraps to another line, the list is scrolled to the last
                // message so it stays above the input.
                if (chatEdit.getHeight() > editTxtOriginHeight) {
                    ChatFragment.this.scrollToLast();
                }
            }
        });

        // bottom red packet 's click listener
        floatingRedPacketLayout.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1",new Object[]{this,v});
                    return;
                }
                if (UiUtils.isFragmentAttached(ChatFragment.this)) {
                    // Status 3 opens the result page by flowId. Any other status opens the
                    // "redpacket" action with the room id from the arguments and the whole model.
                    // redPacketModel is set only by the RedPacketHolder event.
                    if (redPacketModel.lotteryStatus == 3) {
                        //前往红包领取页
                        UrlHelper.openRedPacketResult(ChatFragment.this.getContext(), redPacketModel.flowId + "");
                    } else {
                        Bundle bundelTemp = new Bundle();
                        bundelTemp.putString("id", ChatFragment.this.getArguments().getString("id", ""));
                        bundelTemp.putSerializable("redPacket", redPacketModel);
                        MovieNavigator.gotoActionAuto(ChatFragment.this.getContext(), "redpacket", bundelTemp);
                    }

                    ChatFragment.this.onUTButtonClick("RedPacketClicked");
                }
            }
        });
        // red packet 's close button click listener
        closeBtn.setOnClickListener(new View.OnClickListener() {

            @Override
            public void onClick(View v) {
                if (InstrumentAPI.support($surgeonFlag, "1")) {
                    $surgeonFlag.surgeon$dispatch("1",new Object[]{this,v});
                    return;
                }
                floatingRedPacketLayout.setVisibility(View.GONE);
                // The key is "open_redpacket" + room id + user id. Storing false here makes later
                // RedPacketHolder events skip showing the banner for this room and user.
                String key = "open_redpacket" + ChatFragment.this.getArguments().getString("id", "")
                        + UserProfileWrapper.getInstance().getMixUserId();
                MovieCacheSet.getDefault().putBoolean(key, false);

                ChatFragment.this.onUTButtonClick("RedPacketCloseBtnClicked");
            }
        });
    }

    ViewTreeObserver.OnGlobalLayoutListener onGlobalLayoutListener = new ViewTreeObserver.OnGlobalLayoutListener() {

        @Override
        public void onGlobalLayout() {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1",new Object[]{this});
                return;
            }
            if (ChatFragment.this.isKeyboardShown(rootView)) {
                if (!hasScrollList) {
                    recyclerView.scrollToPosition(adapter.items.size() - 1);
                    recyclerView.addOnScrollListener(onScrollListener);
                    hasScrollList = true;
                }
            } else {
                recyclerView.removeOnScrollListener(onScrollListener);
                hasScrollList = false;
            }
        }
    };

    RecyclerView.OnScrollListener onScrollListener = new RecyclerView.OnScrollListener() {

        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
            if (InstrumentAPI.support($surgeonFlag, "1")) {
                $surgeonFlag.surgeon$dispatch("1",new Object[]{this,recyclerView,newState});
                return;
            }
            if (newState == RecyclerView.SCROLL_STATE_DRAGGING) {
                if (ChatFragment.this.isKeyboardShown(rootView)) {
                    //如果正展示键盘则隐藏
                    imm.hideSoftInputFromWindow(chatEdit.getApplicationWindowToken(), 0);
                }
            }

        }
    };

    @Override
    public ChatRoomPresenter createPresenter() {
        if (InstrumentAPI.support($surgeonFlag, "25")) {
            return (ChatRoomPresenter) $surgeonFlag.surgeon$dispatch("25",new Object[]{this});
        }
        // The presenter gets the same arguments bundle, so room id and source are shared between
        // the view and the presenter.
        return new ChatRoomPresenter(getArguments());
    }

    @Override
    public boolean onRefresh(boolean backPressed) {
        if (InstrumentAPI.support($surgeonFlag, "23")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("23",new Object[]{this,backPressed})).booleanValue();
        }
        // Pull-down loads older messages rather than reloading. Returning true keeps the spinner
        // going until refreshFinished posts code 13.
        presenter.loadPreviousMessages();
        return true;
    }

    @Override
    public void startRefreshAnimation() {
        if (InstrumentAPI.support($surgeonFlag, "20")) {
            $surgeonFlag.surgeon$dispatch("20",new Object[]{this});
            return;
        }
        refreshLayout.setRefreshing(true);
    }

    @Override
    public void stopRefreshAnimation() {
        if (InstrumentAPI.support($surgeonFlag, "22")) {
            $surgeonFlag.surgeon$dispatch("22",new Object[]{this});
            return;
        }
        refreshLayout.setRefreshing(false);
    }

    @Override
    public void insertMessage(CacheEntry vo) {
        if (InstrumentAPI.support($surgeonFlag, "8")) {
            $surgeonFlag.surgeon$dispatch("8",new Object[]{this,vo});
            return;
        }
        // insertMessage, insertPreviousMessage, insertMessageByIndex, scrollToLast,
        // updateSendMessageState, refreshFinished and refreshEnable only post codes. The work
        // happens later in chatHandler on the main thread.
        chatHandler.sendMessage(chatHandler.obtainMessage(10, vo));
    }

    @Override
    public void insertMessages(List<CacheEntry> voList) {
        if (InstrumentAPI.support($surgeonFlag, "7")) {
            $surgeonFlag.surgeon$dispatch("7",new Object[]{this,voList});
            return;
        }
        // Unlike the single-message paths, the batch goes straight to the adapter on the caller's
        // thread. It does no scroll check and does not notify the host.
        adapter.addItems(convertMessageVOList(voList));
    }

    @Override
    public void insertPreviousMessage(CacheEntry vo) {
        if (InstrumentAPI.support($surgeonFlag, "10")) {
            $surgeonFlag.surgeon$dispatch("10",new Object[]{this,vo});
            return;
        }
        chatHandler.sendMessage(chatHandler.obtainMessage(11, vo));
    }

    @Override
    public void insertMessageByIndex(CacheEntry vo, int position) {
        if (InstrumentAPI.support($surgeonFlag, "12")) {
            $surgeonFlag.surgeon$dispatch("12",new Object[]{this,vo,position});
            return;
        }
        chatHandler.sendMessage(chatHandler.obtainMessage(15, position, position, vo));
    }

    @Override
    public void removeMessage(CacheEntry vo) {
        if (InstrumentAPI.support($surgeonFlag, "9")) {
            $surgeonFlag.surgeon$dispatch("9",new Object[]{this,vo});
            return;
        }
        // The entry is converted again before removal, so any type-specific conversion side
        // effects also run here. Type 104 may show the quit dialog, and type 110 replaces vo.data.
        adapter.removeItem(convertMessageVO(vo));
    }

    @Override
    public void scrollToLast() {
        if (InstrumentAPI.support($surgeonFlag, "11")) {
            $surgeonFlag.surgeon$dispatch("11",new Object[]{this});
            return;
        }
        chatHandler.sendMessage(chatHandler.obtainMessage(14));
    }

    @Override
    public int getLastVisiblePosition() {
        if (InstrumentAPI.support($surgeonFlag, "15")) {
            return ((Integer) $surgeonFlag.surgeon$dispatch("15",new Object[]{this})).intValue();
        }
        // Returns 0 when the layout manager is not a LinearLayoutManager. Then
        // checkSpaceToScrollMessageToLast scrolls only while the list holds 6 items or fewer,
        // since 0 >= size - 6 requires size <= 6.
        RecyclerView.LayoutManager layoutManager = recyclerView.getLayoutManager();
        if (layoutManager instanceof LinearLayoutManager) {
            return ((LinearLayoutManager) layoutManager).findLastVisibleItemPosition();
        }
        return 0;
    }

    @Override
    public void checkSpaceToScrollMessageToLast() {
        if (InstrumentAPI.support($surgeonFlag, "14")) {
            $surgeonFlag.surgeon$dispatch("14",new Object[]{this});
            return;
        }
        // Auto-scroll happens only when the last visible row is within the final six rows. With 50
        // items, a last visible position of 44 gives 44 >= 44 and scrolls, while 40 leaves the
        // list where the user put it.
        int position = getLastVisiblePosition();
        if(position >= adapter.items.size()-6) {
            scrollToLast();
        }
    }


    /**
     * 通知宿主最新消息时间
     */
    private void requestChatMessageCompleteLisener() {
        if (InstrumentAPI.support($surgeonFlag, "36")) {
            $surgeonFlag.surgeon$dispatch("36",new Object[]{this});
            return;
        }
        // The listener stays null when the host activity does not implement the interface, because
        // onAttach only logs the failed cast.
        if (null != onChatMessageRequestCompleteListener) {
            onChatMessageRequestCompleteListener.ChatMessageRequestComplete(presenter.getLatestMessageTime());
        }
    }

    @Override
    public void clearInputTxt() {
        if (InstrumentAPI.support($surgeonFlag, "21")) {
            $surgeonFlag.surgeon$dispatch("21",new Object[]{this});
            return;
        }
        chatEdit.setText("");//清除输入框内容
    }

    /**
     * 当参加的聊天室不存在时候给予弹框提示
     */
    @Override
    public void showCloseDialog() {
        if (InstrumentAPI.support($surgeonFlag, "17")) {
            $surgeonFlag.surgeon$dispatch("17",new Object[]{this});
            return;
        }
        // The host is told the latest message time first. The dialog's only button ends the screen
        // through quite.
        requestChatMessageCompleteLisener();
        showErrorDialog("该活动已取消，聊天室不存在");
    }

    private void showErrorDialog(String msg) {
        if (InstrumentAPI.support($surgeonFlag, "30")) {
            $surgeonFlag.surgeon$dispatch("30",new Object[]{this,msg});
            return;
        }
        // Nothing is shown once the fragment is detached. The alert has an empty title and a
        // single button that calls quite.
        if (UiUtils.isFragmentAttached(this)) {
            ((BaseActivity) getActivity()).alert("", msg, "我知道了", new DialogInterface.OnClickListener() {

                @Override
                public void onClick(DialogInterface dialog, int which) {
                    if (InstrumentAPI.support($surgeonFlag, "1")) {
                        $surgeonFlag.surgeon$dispatch("1",new Object[]{this,dialog,which});
                        return;
                    }
                    ChatFragment.this.quite();
                }
            });
            // Turning off outside-touch cancel means a tap beside the dialog does not dismiss it;
            // the button is left as the path to quite.
            if (((BaseActivity) getActivity()).getAlertDialog() != null)
                ((BaseActivity) getActivity()).getAlertDialog().setCanceledOnTouchOutside(false);
        }

    }

    /**
     * 用户退出后的提示
     */
    private void checkShowQuite(CacheEntry vo) {
        if (InstrumentAPI.support($surgeonFlag, "31")) {
            $surgeonFlag.surgeon$dispatch("31",new Object[]{this,vo});
            return;
        }
        // A type 104 notice whose subtitle equals the current user's id marks the current user
        // leaving. The dialog appears only when the entry's dirty flag is set, so clean entries
        // convert without it.
        if (vo.data instanceof LabeledText) {
            LabeledText labeledText = (LabeledText) vo.data;
            if (labeledText.subtitle.equals(UserProfileWrapper.getInstance().getMixUserId())) {
                //离开的是当前用户
                if (vo.dirty) {
                    showErrorDialog("您已退出聊天室");
                }

            }
        }
    }





    /**
     * The output keeps input order, one item per entry, through the same per-type conversion and
     * side effects as single inserts.
     */
    private List<RecyclerDataItem> convertMessageVOList(List<CacheEntry> voList) {
        if (InstrumentAPI.support($surgeonFlag, "28")) {
            return (List<RecyclerDataItem>) $surgeonFlag.surgeon$dispatch("28",new Object[]{this,voList});
        }
        List<RecyclerDataItem> itemList = new ArrayList<RecyclerDataItem>();
        for (CacheEntry vo : voList) {
            itemList.add(convertMessageVO(vo));
        }
        return itemList;
    }


    /**
     * 将消息对象转换成对应的item
     */
    private RecyclerDataItem convertMessageVO(CacheEntry vo) {
        if (InstrumentAPI.support($surgeonFlag, "29")) {
            return (RecyclerDataItem) $surgeonFlag.surgeon$dispatch("29",new Object[]{this,vo});
        }
        // Maps a message type to its row. Types 101 and the default put the current user's own
        // messages on the right. Type 101 assumes the sender (tag) is non-null, while the default case
        // treats a null sender as someone else.
        switch (vo.type) {
            case 101:
                return vo.tag.equals(mixuid) ? new ChatRightMessageItem(vo) : new ChatMessageLeftItem(vo);
            case 109:
                return new ChatSpaceItem(vo);
            case 103:
                return new ChatNoticeMessageItem(vo);
            case 104:
                // Conversion has side effects. Type 104 may pop the quit dialog, and type 110
                // replaces vo.data.
                checkShowQuite(vo);

                return new ChatNoticeMessageItem(vo);
            case 106:
                return new ChatNoticeMessageItem(vo);
            case 105:
                return new ChatReminderSetoutMessageItem(vo);
            case 110:
                // 以格式化后的时间作为提示内容
                vo.data = new LabeledText(DateUtils.formatSmartDateTime(vo.timestamp));
                return new ChatNoticeMessageItem(vo);
            case 112:
                return new ChatNoticeMessageItem(vo);
            case 102:
                return new ChatSystemMessageItem(vo);

            default:
                String uid = vo.tag;
                if (uid == null) {
                    return new ChatMessageLeftItem(vo);
                } else {
                    return vo.tag.equals(mixuid) ? new ChatRightMessageItem(vo) : new ChatMessageLeftItem(vo);
                }
        }
    }

    @Override
    public void onAttach(Context activity) {
        if (InstrumentAPI.support($surgeonFlag, "26")) {
            $surgeonFlag.surgeon$dispatch("26",new Object[]{this,activity});
            return;
        }
        super.onAttach(activity);
        // A host that is not an OnChatMessageRequestCompleteListener is tolerated. The cast
        // failure is logged and the listener stays null.
        try {
            onChatMessageRequestCompleteListener = (OnChatMessageRequestCompleteListener) activity;
        } catch (ClassCastException e) {
            Logger4.e(TAG, "must implement OnChatMessageRequestCompleteListener");
        }
    }

    @Override
    public void onDestroyView() {
        if (InstrumentAPI.support($surgeonFlag, "34")) {
            $surgeonFlag.surgeon$dispatch("34",new Object[]{this});
            return;
        }
        // Removing queued callbacks and messages stops pending inserts or scrolls from touching
        // the adapter or views after the view is gone.
        super.onDestroyView();
        EventBus.getDefault().unregister(this);
        presenter.detachView(false);
        chatHandler.removeCallbacksAndMessages(null);
        rootLayout.getViewTreeObserver().removeOnGlobalLayoutListener(onGlobalLayoutListener);
    }

    @Override
    public void onResume() {
        if (InstrumentAPI.support($surgeonFlag, "32")) {
            $surgeonFlag.surgeon$dispatch("32",new Object[]{this});
            return;
        }
        super.onResume();

        //隐藏软键盘
        if (rootView != null && imm != null && chatEdit != null) {
            rootView.requestLayout();
            imm.hideSoftInputFromWindow(chatEdit.getApplicationWindowToken(), 0);
        }
    }

    /**
     * 判断键盘是否弹出
     */
    private boolean isKeyboardShown(View rootView) {
        if (InstrumentAPI.support($surgeonFlag, "33")) {
            return ((Boolean) $surgeonFlag.surgeon$dispatch("33",new Object[]{this,rootView})).booleanValue();
        }
        // The keyboard counts as shown when the gap between the view's bottom and the visible
        // frame's bottom exceeds 100 dp. With density 3 the threshold is 300 px, so a bottom of
        // 2000 and a visible bottom of 1200 give 800 > 300 and return true.
        Rect r = new Rect();
        rootView.getWindowVisibleDisplayFrame(r);
        DisplayMetrics dm = rootView.getResources().getDisplayMetrics();
        int heightDiff = rootView.getBottom() - r.bottom;
        if (heightDiff > softKeyboardHeight * dm.density) {
            return true;
        }
        return false;
    }

    private void quite() {
        if (InstrumentAPI.support($surgeonFlag, "18")) {
            $surgeonFlag.surgeon$dispatch("18",new Object[]{this});
            return;
        }
        //来源打优惠团支付成功页，返回优惠团详情页
        if ("payResult".equals(from) && !TextUtils.isEmpty(groupDetailUrl)) {
            MovieNavigator.canOpenUrl(getContext(), groupDetailUrl);
            getActivity().finish();
        } else {
            getActivity().finish();
        }
    }

    public static ChatFragment getInstance(Bundle bundle) {
        if (InstrumentAPI.support($surgeonFlag, "35")) {
            return (ChatFragment) $surgeonFlag.surgeon$dispatch("35",new Object[]{bundle});
        }
        // The bundle supplies "from" and "id", which initViewContent and the red-packet code read,
        // and createPresenter passes it to the presenter.
        ChatFragment fragment = new ChatFragment();
        fragment.setArguments(bundle);
        return fragment;
    }

    public void onEventMainThread(ChatItemClickEvent event) {
        if (InstrumentAPI.support($surgeonFlag, "4")) {
            $surgeonFlag.surgeon$dispatch("4",new Object[]{this,event});
            return;
        }
        // Tapping a chat item hides the keyboard when it is up. EventBus delivers
        // onEventMainThread methods on the main thread.
        if (isKeyboardShown(rootView)) {
            imm.hideSoftInputFromWindow(chatEdit.getApplicationWindowToken(), 0);
        }
    }

    public void onEventMainThread(RedPacketHolder holderModel) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5",new Object[]{this,holderModel});
            return;
        }
        // An event without a model changes nothing, and any earlier redPacketModel is kept.
        if (holderModel.redPacketModel == null) {
            return;
        }
        String id = getArguments().getString("id", "");

        String mixuid = UserProfileWrapper.getInstance().getMixUserId();

        redPacketModel = holderModel.redPacketModel;
        // The banner is shown unless the close button stored false for this room and user; the
        // default is true. Each time it is shown, an exposure is recorded.
        if (MovieCacheSet.getDefault().getBoolean("open_redpacket" + id + mixuid, true)) {
            floatingRedPacketLayout.setVisibility(View.VISIBLE);
            //记录红包的曝光情况
            UtTracker.instance.bindView(floatingRedPacketLayout).setControlName("RedPacketShown").setTrackInfo("RedPacketShown.1").expose();
        }
        boolean isClosedRedPacket = MovieCacheSet.getDefault().getBoolean("close_redpacket" + id + mixuid, false);
        //根据红包状态判断关闭按钮的显示和隐藏

        switch (redPacketModel.lotteryStatus) {
            case 1:
            case 2:
                closeBtn.setVisibility(View.GONE);
                break;
            default:
                if (redPacketModel.lotteryStatus == 3 || isClosedRedPacket) {
                    closeBtn.setVisibility(View.VISIBLE);
                }
                break;
        }
    }

    public void onEventMainThread(CloseRedPacketEvent event) {
        if (InstrumentAPI.support($surgeonFlag, "6")) {
            $surgeonFlag.surgeon$dispatch("6",new Object[]{this,event});
            return;
        }
        // This event shows the close button whatever the red packet's status.
        closeBtn.setVisibility(View.VISIBLE);
    }


    @Override
    public void updateSendMessageState(int updatePosition, int newState) {
        if (InstrumentAPI.support($surgeonFlag, "16")) {
            $surgeonFlag.surgeon$dispatch("16",new Object[]{this,updatePosition,newState});
            return;
        }

        // updatePosition must be a valid adapter position when code 12 runs, because handleMessage
        // reads the item at arg1.
        chatHandler.sendMessage(chatHandler.obtainMessage(12, updatePosition, newState));
    }

    @Override
    public void refreshFinished() {
        if (InstrumentAPI.support($surgeonFlag, "13")) {
            $surgeonFlag.surgeon$dispatch("13",new Object[]{this});
            return;
        }
        chatHandler.sendMessage(chatHandler.obtainMessage(13));
    }

    @Override
    public void refreshEnable(boolean isEnable) {
        if (InstrumentAPI.support($surgeonFlag, "24")) {
            $surgeonFlag.surgeon$dispatch("24",new Object[]{this,isEnable});
            return;
        }
        // The flag is boxed into msg.obj and applied by code 16, which enables or disables
        // pull-down refresh.
        chatHandler.sendMessage(chatHandler.obtainMessage(16, isEnable));
    }
}
