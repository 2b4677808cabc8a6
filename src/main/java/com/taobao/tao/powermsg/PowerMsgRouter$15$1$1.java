/*
 * Handles the MTOP response of one pull on a computation thread. It clears the in-flight marker
 * and reads role and period from the response data. On success it advances the offset, updates the
 * pull mode and pushes each Base64-decoded entry of timestampList downstream through
 * AccsReceiverService. On failure it counts errors, raises an ErrorMessage to the router every
 * errorLine errors, and moves pull_status to a timeout, flow-limit or plain-error state. The error
 * count and PullConf state are shared with the ticking task in PowerMsgRouter$15.
 */
package com.taobao.tao.powermsg;

import android.util.Base64;

import com.pnf.dex2jar2;
import com.taobao.tao.messagekit.base.AccsReceiverService;
import com.taobao.tao.messagekit.base.ConfigManager;
import com.taobao.tao.messagekit.base.monitor.MonitorManager;
import com.taobao.tao.messagekit.base.monitor.monitorthread.MonitorThreadPool;
import com.taobao.tao.messagekit.core.MsgEnvironment;
import com.taobao.tao.messagekit.core.model.ErrorMessage;
import com.taobao.tao.messagekit.core.utils.MsgLog;

import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.util.ErrorConstant;

import org.json.JSONArray;

import rx.functions.Action1;

class PowerMsgRouter$15$1$1 implements Action1<MtopResponse> {
    final PowerMsgRouter$15$1 finishListener;

    PowerMsgRouter$15$1$1(PowerMsgRouter$15$1 arg1) {
        super();
        this.finishListener = arg1;
    }

    @Override
    public void call(MtopResponse response) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        // Resetting pull_ing to 0 lets the next due tick in PowerMsgRouter$15 send a new request;
        // the field stays -1 while a request is in flight.
        this.finishListener.outer.pull.pull_ing.set(0);
        int interval = 0;
        int role = 0;

        try {
            role = response.getDataJsonObject().optInt("role");
            interval = response.getDataJsonObject().optInt("period");
        } catch (Exception e) {
            MsgLog.c("PowerMsgRouter", new Object[]{"parse role error"});
            // If the data object cannot be read, role stays 0 and interval becomes -1, and both
            // values still reach setType in the success and plain-error paths.
            interval = -1;
        }

        new PowerMsgRouter$15$1$1$1(this, response);
        new PowerMsgRouter$15$1$1$2(this);
        if(response.isApiSuccess()) {
            // A success restarts the consecutive-error count used for the errorLine check below.
            this.finishListener.outer.error = 0;

            try {
                long pullOffset = response.getDataJsonObject().getLong("offset");
                // An offset of 0 or less is ignored, so the previous index is kept and the next
                // pull starts from it again.
                if(pullOffset > 0L) {
                    this.finishListener.outer.pull.index = pullOffset;
                }

                this.finishListener.outer.pull.setType(role, interval);
                JSONArray messageList = response.getDataJsonObject().getJSONArray("timestampList");
                MsgLog.b("PowerMsgRouter", "receivePullMsg >", Integer.valueOf(this.finishListener.outer.pull.pullType), "role:", Integer.valueOf(role), "period", Integer.valueOf(interval), "offset:", Long.valueOf(this.finishListener.outer.pull.index), "pull.topic:", this.finishListener.outer.pull.topic);

                for(int i = 0; i < messageList.length(); ++i) {
                    String content = messageList.getJSONObject(i).getString("data");
                    long offset = messageList.getJSONObject(i).getLong("offset");
                    if(content != null) {
                        // Each entry's offset serves as its id. For offset 42 the first id is
                        // "pull42" and the third argument is "42". The payload is decoded as
                        // standard Base64 (flag 0).
                        AccsReceiverService.pourToDownStream("pull" + offset, MsgEnvironment.e.get(1), "" + offset, Base64.decode(content, 0), 2);
                    }
                }
            } catch (Exception e) {
                // A malformed entry stops the rest of the list but not the code after this block,
                // so pull_status still becomes 1.
                MsgLog.c("PowerMsgRouter", new Object[]{"parsePullMsg Error >", Integer.valueOf(this.finishListener.outer.pull.pullType), "offset:", Long.valueOf(this.finishListener.outer.pull.index), "pull.topic:", this.finishListener.outer.pull.topic});
                e.printStackTrace();
            }

            MonitorManager.a(this.finishListener.list, true);
            // -2 marks the flow-limited state. On the first success after it, setType is called
            // again with the current pull type and the new period.
            if(-2 == this.finishListener.outer.pull.pull_status.get()) {
                this.finishListener.outer.pull.setType(this.finishListener.outer.pull.pullType, interval);
            }

            this.finishListener.outer.pull.pull_status.set(1);
            this.finishListener.list.size();
        } else {
            ++this.finishListener.outer.error;
            // errorLine must be non-zero, or the modulo throws. With errorLine 5, the 5th, 10th,
            // 15th and later multiples of consecutive failures reach the check below.
            if(this.finishListener.outer.error % this.finishListener.outer.errorLine == 0) {
                // The notice goes out only for pull type 2 or when flagPull is not 1.
                // PowerMsgRouter$16 sets flagPull to 1 for each non-error package it dispatches.
                if(this.finishListener.outer.pull.pullType == 2 || 1 != this.finishListener.outer.pull.flagPull.get()) {
                    ErrorMessage message = ErrorMessage.create();
                    message.bizCode = this.finishListener.outer.pull.bizCode;
                    message.header.a = this.finishListener.outer.pull.topic;
                    // -3006 is the same code that the failure report in PowerMsgRouter$15$1$1$3
                    // carries.
                    message.header.c = -3006;
                    MsgLog.a("PowerMsgRouter", "notify pull Error >", Integer.valueOf(response.getResponseCode()), "type", Integer.valueOf(this.finishListener.outer.pull.pullType));
                    PowerMsgRouter.access$200(this.finishListener.outer.router, message);
                }
            }

            // Clearing flagPull means the next multiple of errorLine raises a notice for any pull
            // type.
            this.finishListener.outer.pull.flagPull.set(0);
            String responseCode = "" + response.getResponseCode();
            response.getRetCode();
            // Outside pull type 3, MTOP error -2510 counts as a timeout and sets pull_status to 2.
            if(this.finishListener.outer.pull.pullType != 3 && -2510 == ErrorConstant.getIntErrCodeByStrErrorCode(response.getRetCode()).intValue()) {
                this.finishListener.outer.pull.pull_status.set(2);
                MsgLog.c("PowerMsgRouter", "PullMsg Timeout >", Integer.valueOf(this.finishListener.outer.pull.pullType), "offset:", Long.valueOf(this.finishListener.outer.pull.index), "pull.topic:", this.finishListener.outer.pull.topic);
            } else if(String.valueOf(4001).equals(response.getRetCode())) {
                // When the state is already flow-limited, a repeated 4001 returns at once. The
                // duration is not stretched again and no failure report is queued.
                if(-2 == this.finishListener.outer.pull.pull_status.get()) {
                    return;
                }

                this.finishListener.outer.pull.pull_status.set(-2);
                MsgLog.c("PowerMsgRouter", "PullMsg flow limit >", Integer.valueOf(this.finishListener.outer.pull.pullType), "offset:", Long.valueOf(this.finishListener.outer.pull.index), "pull.topic:", this.finishListener.outer.pull.topic);
                int limit = ConfigManager.a("pull_time_limit", 20);
                // With the default limit of 20, a duration of 10 becomes 20, 20 stays 20 and 30
                // becomes 45.
                this.finishListener.outer.pull.currentDuration = this.finishListener.outer.pull.currentDuration > limit?(int)(1.5D * (double)this.finishListener.outer.pull.currentDuration):limit;
            } else {
                // Any other failure sets pull_status back to 1 and reapplies role and interval,
                // which are 0 and -1 when the data could not be read.
                this.finishListener.outer.pull.pull_status.set(1);
                MsgLog.c("PowerMsgRouter", "pullMsg Mtop Error >", Integer.valueOf(response.getResponseCode()), response.getRetCode(), "type", Integer.valueOf(this.finishListener.outer.pull.pullType), "offset:", Long.valueOf(this.finishListener.outer.pull.index), "duration:", Integer.valueOf(this.finishListener.outer.pull.currentDuration), "pull.topic:", this.finishListener.outer.pull.topic);
                this.finishListener.outer.pull.setType(role, interval);
            }

            // Past 600 failures the counter restarts at 0 and that failure is not reported; every
            // other failure that gets this far queues one report.
            if(this.finishListener.outer.error > 600) {
                this.finishListener.outer.error = 0;
            } else {
                MonitorThreadPool.a().b(new PowerMsgRouter$15$1$1$3(this, response));
            }
        }

    }
}
