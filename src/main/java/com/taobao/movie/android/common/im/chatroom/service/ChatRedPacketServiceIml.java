/*
 * Forwards red packet receive and list queries to an ImExtService and relays each failure or
 * success to the caller's OnRedPacketRequestListener. Every request is tagged with this object's
 * hashCode, and cancelRequest passes that same tag to cancel. Calls made before and on cache hits
 * are not forwarded to the listener.
 */
package com.taobao.movie.android.common.im.chatroom.service;

import androidx.annotation.Nullable;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.im.chatroom.listener.OnRedPacketRequestListener;
import com.taobao.movie.android.common.message.model.LotteryRewardDTO;
import com.taobao.movie.android.integration.im.service.ImExtService;
import com.taobao.movie.android.net.listener.MtopResultListener;

import unnamed.ImServiceImpl;

public class ChatRedPacketServiceIml implements ChatRedPacketService {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Each service object creates its own ImServiceImpl; the requests and the cancel all go
     * through this one instance.
     */
    private ImExtService imExtService=new ImServiceImpl();

    @Override
    public void ReceiveRedPacket(long redPacketId, OnRedPacketRequestListener requestListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, redPacketId, requestListener});
            return;
        }
        // The request is tagged with this.hashCode() so that cancelRequest can target it; the
        // receive and list requests share that tag.
        imExtService.receiveRedPacket(this.hashCode(),redPacketId, new MtopResultListener<LotteryRewardDTO>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                }
            }

            @Override
            public void onFail(int failState, int type, String msg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, failState, type, msg});
                    return;
                }
                // A null listener is allowed: the request still runs, but its result is dropped.
                if(null!=requestListener){
                    requestListener.onFailed(failState, type, msg);
                }
            }

            @Override
            public void onSuccess(@androidx.annotation.Nullable LotteryRewardDTO result) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, result});
                    return;
                }
                // result may be null and is passed on as is.
                if(null!=requestListener){
                    requestListener.onSuccess(result);
                }
            }

            @Override
            public void hitCache(boolean b, @androidx.annotation.Nullable LotteryRewardDTO result) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, b, result});
                }
            }
        });
    }

    @Override
    public void cancelRequest() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this});
            return;
        }
        // Passes the same tag as both request methods, so it covers whatever receive or list
        // request this object has started.
        imExtService.cancel(this.hashCode());
    }

    @Override
    public void queryRedPacketList(long redPacketId, OnRedPacketRequestListener requestListener) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, redPacketId, requestListener});
            return;
        }
        // Shares the receive request's tag and handles the callbacks the same way: failures and
        // successes are relayed when a listener is present, and start and cache-hit calls are
        // ignored.
        imExtService.queryRedPacket(this.hashCode(),redPacketId, new MtopResultListener<LotteryRewardDTO>() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onPreExecute() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    surgeon.surgeon$dispatch("1", new Object[]{this});
                }
            }

            @Override
            public void onFail(int failState, int type, String msg) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "4")) {
                    surgeon.surgeon$dispatch("4", new Object[]{this, failState, type, msg});
                    return;
                }
                if(null!=requestListener){
                    requestListener.onFailed(failState, type, msg);
                }
            }

            @Override
            public void onSuccess(@androidx.annotation.Nullable LotteryRewardDTO result) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "3")) {
                    surgeon.surgeon$dispatch("3", new Object[]{this, result});
                    return;
                }
                if(null!=requestListener){
                    requestListener.onSuccess(result);
                }
            }

            @Override
            public void hitCache(boolean b, @androidx.annotation.Nullable LotteryRewardDTO result) {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    surgeon.surgeon$dispatch("2", new Object[]{this, b, result});
                }
            }
        });

    }
}
