/*
 * Loads and shows the result of one red packet for an IRedPacketResultView. The packet id is
 * parsed once from the constructor's bundle. loadRedPacketResult then queries the chat red packet
 * service with that id and, on success or failure, moves to the activity's UI thread before
 * calling showResult or showError. Detaching the view cancels the request in flight and drops the
 * service.
 */
package com.taobao.movie.android.app.presenter.chat;

import android.os.Bundle;
import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.common.LceeDefaultPresenter;
import com.taobao.movie.android.app.vinterface.im.IRedPacketResultView;
import com.taobao.movie.android.common.im.chatroom.listener.OnRedPacketRequestListener;
import com.taobao.movie.android.common.im.chatroom.service.ChatRedPacketService;
import com.taobao.movie.android.common.im.chatroom.service.ChatRedPacketServiceIml;
import com.taobao.movie.android.common.message.model.LotteryRewardDTO;

import unnamed.UiUtils;

public class RedPacketResultPresenter extends LceeDefaultPresenter<IRedPacketResultView> {
    /**
     * Checked first in detachView with id "2" and in loadRedPacketResult with id "1"; when it
     * accepts, the default body is skipped.
     */
    private static transient ISurgeon $surgeonFlag;
    /**
     * Created together with the presenter and set to null by detachView.
     */
    private ChatRedPacketService chatService = new ChatRedPacketServiceIml();
    /**
     * Stays null when the bundle is null, has no "id" entry, or holds text that does not parse as
     * a long; loadRedPacketResult then sends no query.
     */
    private Long redPacketId;

    public RedPacketResultPresenter(Bundle bundle) {
        if (bundle != null) {
            String string = bundle.getString("id");
            // TextUtils.isEmpty treats both null and "" as missing, so a null from getString is
            // covered here.
            if (!TextUtils.isEmpty(string)) {
                try {
                    // Example: "12345" becomes 12345L, while "abc" or "99999999999999999999"
                    // (beyond the long range) throws NumberFormatException and is handled below.
                    this.redPacketId = Long.valueOf(Long.parseLong(string));
                } catch (Exception e) {
                    // The activity is finished only if a view is already attached and its activity
                    // is alive at this point; otherwise the bad id simply leaves the presenter
                    // idle.
                    this.redPacketId = null;
                    if (isViewAttached() && UiUtils.isActivityAlive(getView().getActivity())) {
                        getView().getActivity().finish();
                    }
                }
            }
        }
    }

    @Override
    public void detachView(boolean z) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Boolean.valueOf(z)});
            return;
        }
        super.detachView(z);
        // The null check covers a second detach, when the first detach has already cleared
        // chatService.
        ChatRedPacketService chatRedPacketService = this.chatService;
        if (chatRedPacketService != null) {
            chatRedPacketService.cancelRequest();
        }
        this.chatService = null;
    }

    public void loadRedPacketResult() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this});
            return;
        }
        Long l = this.redPacketId;
        if (l != null) {
            // The anonymous listener keeps a reference to this presenter. Both of its callbacks
            // check isViewAttached before posting any work.
            this.chatService.queryRedPacketList(l, new OnRedPacketRequestListener() {
                private static transient ISurgeon $surgeonFlag;

                // The view is checked twice: here, before posting, and again inside the Runnable,
                // because the view may detach or its activity may die before the Runnable runs. If
                // no view is attached when the result arrives, the result is dropped.
                // runOnUiThread runs the Runnable at once if the callback is already on the UI
                // thread.
                @Override // com.taobao.movie.android.common.im.chatroom.listener.OnRedPacketRequestListener
                public void onSuccess(final LotteryRewardDTO lotteryRewardDTO) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "1")) {
                        surgeon.surgeon$dispatch("1", new Object[]{this, lotteryRewardDTO});
                    } else if (RedPacketResultPresenter.this.isViewAttached()) {
                        ((IRedPacketResultView) RedPacketResultPresenter.this.getView()).getActivity().runOnUiThread(new Runnable() {
                            private static transient ISurgeon $surgeonFlag;

                            // This is the final guard, run on the UI thread. lotteryRewardDTO is
                            // captured as final so the Runnable can show it later.
                            @Override // java.lang.Runnable
                            public void run() {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this});
                                } else if (RedPacketResultPresenter.this.isViewAttached() && UiUtils.isActivityAlive(((IRedPacketResultView) RedPacketResultPresenter.this.getView()).getActivity())) {
                                    ((IRedPacketResultView) RedPacketResultPresenter.this.getView()).showResult(lotteryRewardDTO);
                                }
                            }
                        });
                    }
                }

                // Uses the same two-step check as onSuccess. The failure codes and message are
                // captured as finals for the Runnable.
                @Override // com.taobao.movie.android.common.im.chatroom.listener.OnRedPacketRequestListener
                public void onFailed(final int resultCode, final int returnCode, final String returnMessage) {
                    ISurgeon surgeon = $surgeonFlag;
                    if (InstrumentAPI.support(surgeon, "2")) {
                        surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(resultCode), Integer.valueOf(returnCode), returnMessage});
                    } else if (RedPacketResultPresenter.this.isViewAttached()) {
                        ((IRedPacketResultView) RedPacketResultPresenter.this.getView()).getActivity().runOnUiThread(new Runnable() {
                            private static transient ISurgeon $surgeonFlag;

                            @Override // java.lang.Runnable
                            public void run() {
                                ISurgeon surgeon = $surgeonFlag;
                                if (InstrumentAPI.support(surgeon, "1")) {
                                    surgeon.surgeon$dispatch("1", new Object[]{this});
                                } else if (RedPacketResultPresenter.this.isViewAttached() && UiUtils.isActivityAlive(((IRedPacketResultView) RedPacketResultPresenter.this.getView()).getActivity())) {
                                    ((IRedPacketResultView) RedPacketResultPresenter.this.getView()).showError(true, resultCode, returnCode, returnMessage);
                                }
                            }
                        });
                    }
                }
            });
        }
    }
}
