/*
 * Timer step that drives periodic pulling for one PullConf. Ticks are thinned by currentDuration.
 * On a due tick it cancels a leftover request if pull_status is 0, packs the monitor timeline into
 * JSON, stamps reqContext and sends an asynchronous pull with PowerMsgRouter$15$1 as listener.
 * Once the configuration is stopped it unsubscribes the timer and sends one last request with
 * duration -1 and no listener. The error count, pull_ing and the offset index are shared with the
 * response handler.
 */
package com.taobao.tao.powermsg;

import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.tao.messagekit.base.monitor.MonitorManager;
import com.taobao.tao.messagekit.core.utils.MsgLog;
import com.uc.webview.export.internal.d_2;

import java.util.List;

import org.json.JSONArray;
import org.json.JSONException;

import rx.functions.Action1;

class PowerMsgRouter$15 implements Action1<Long> {
    final PowerMsgRouter router;
    final PowerMsgRouter.PullConf pull;
    final int defaultTimeout;
    /**
     * Consecutive failure count; PowerMsgRouter$15$1$1 raises it and resets it to 0 on success or
     * after 600 failures.
     */
    int error;
    /**
     * The divisor for error notices: every errorLine-th consecutive failure raises an
     * ErrorMessage.
     */
    final int errorLine;
    int retry;

    PowerMsgRouter$15(PowerMsgRouter arg1, PowerMsgRouter.PullConf arg2, int arg3, int arg4) {
        super();
        this.router = arg1;
        this.pull = arg2;
        this.defaultTimeout = arg3;
        this.errorLine = arg4;
        this.retry = 0;
        this.error = 0;
    }

    @Override
    public void call(Long aLong) {
        dex2jar2.b(dex2jar2.a() ? 1 : 0);
        try {
            // A duration of 0 or less pauses pulling and also keeps the modulo below from dividing
            // by zero.
            if(this.pull.currentDuration <= 0) {
                return;
            }

            // only every currentDuration-th tick leads to a pull
            if(this.pull.currentDurationIndex++ % this.pull.currentDuration != 0) {
                return;
            }

            // With currentDuration 3, the ticks that test index 1 and 2 are skipped. The tick that
            // tests 3 passes (3 % 3 == 0) and the index returns to 1, so one pull happens every
            // three ticks.
            this.pull.currentDurationIndex = 1;
            // -1 means the previous pull is still unanswered, so requests never overlap.
            if(this.pull.pull_ing.get() == -1) {
                return;
            }

            // With pull_status 0, any leftover request is cancelled and dropped before a new one
            // is sent.
            if(this.pull.pull_status.get() == 0) {
                if(this.pull.asyncPullRequest != null) {
                    this.pull.asyncPullRequest.cancelApiCall();
                }

                this.pull.asyncPullRequest = null;
            }

            // Type-3 pulls are skipped while flagPull is 1; the else branch clears the flag and
            // resets the offset index to 0.
            if(this.pull.pullType != 3 || this.pull.flagPull.get() != 1) {
                List<MonitorManager.ReportInfo> timeline = MonitorManager.c();
                JSONArray info = new JSONArray();

                try {
                    for(MonitorManager.ReportInfo report : timeline) {
                        info.put(report.b());
                    }
                } catch (JSONException e) {
                    e.printStackTrace();
                }

                String timelineJson = info.toString();
                // The new stamp goes out with the request, and PowerMsgRouter$15$1 compares it so
                // a late response to an earlier request is dropped.
                this.pull.reqContext = System.nanoTime();
                if(!this.pull.isStop()) {
                    this.pull.listener = new PowerMsgRouter$15$1(this, timeline);
                    // The request is marked in flight before it is sent, so a tick during the send
                    // is already blocked.
                    this.pull.pull_ing.set(-1);
                    this.pull.asyncPullRequest = this.router.asyncPullMsgRequest(this.pull.topic, this.pull.index, this.pull.currentDuration, this.pull.bizCode, this.pull.currentBizTag, this.pull.pullType, this.defaultTimeout, this.pull.listener, timelineJson, this.pull.reqContext);
                } else {
                    MsgLog.b("PowerMsgRouter", new Object[]{"last pull"});
                    if(this.pull.pullSubscription != null) {
                        this.pull.pullSubscription.unsubscribe();
                    }

                    this.pull.listener = null;
                    if(!TextUtils.isEmpty(timelineJson)) {
                        // The final request carries duration -1 and a null listener, so no
                        // response handler runs. It is sent only when the timeline JSON is
                        // non-empty.
                        this.pull.asyncPullRequest = this.router.asyncPullMsgRequest(this.pull.topic, this.pull.index, -1, this.pull.bizCode, this.pull.currentBizTag, this.pull.pullType, this.defaultTimeout, this.pull.listener, timelineJson, this.pull.reqContext);
                    }
                }
            } else {
                this.pull.flagPull.set(0);
                this.retry = 0;
                this.pull.index = 0L;
            }
        } catch (Throwable e) {
            // Any failure inside a tick is logged and swallowed, so it never propagates out of the
            // timer callback.
            MsgLog.c("PowerMsgRouter", new Object[]{d_2.e_3, "pull_interval_error"});
            e.getMessage();
        }

    }
}
