/*
 * Runs one DLNA projection at a time as a process-wide singleton: a request passes through a
 * pre-stage (DlnaProjPreBiz), and when that reports success through onBizResult, a trunk stage
 * (DlnaProjTrunkBiz) that drives the remote player. The stat field moves from IDLE to STARTING in
 * setReq, to PLAYING in onRetryError, and back to IDLE in exitProj, which releases all
 * per-projection resources. While PLAYING, the onPlayer* callbacks store reported values in
 * playerAttrs, notify observers, and decide either success (status and progress readiness) or exit
 * (stop, kickout, stop position). Delayed stop and kickout checks run through MyHandler, and loss
 * of connectivity also ends the projection.
 */
package com.yunos.tvhelper.youku.dlna.biz.proj;

import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;

import com.alibaba.fastjson.JSON;
import com.renretra.lib.dlnaopenplatform.DopComDef;
import com.renretra.lib.dlnaopenplatform.biz.DopDanmakuToggleResp;
import com.renretra.lib.dlnaopenplatform.biz.DopSetPlayerSpeedResp;
import com.renretra.tv.lib.ali_tvsharelib.all.connex.ConnEx;
import com.renretra.tv.lib.ali_tvsharelib.all.connex.ConnExDef;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.AppStatObserver;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.ConnectivityMgr;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.PropUtil;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.StrUtil;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.UrlEncodeUtil;
import com.youku.multiscreen.DlnaOpenPlatform;
import com.yunos.tvhelper.youku.dlna.api.DlnaApiBu;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic.DlnaPlayerAttr;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic.DlnaPlayerStat;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic.DlnaProjController;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic.DlnaProjExitReason;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic.DlnaProjListener;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic.DlnaProjReq;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic.DlnaProjStat;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic.DlnaProjSuccMode;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic.DlnaProjSuccReason;
import com.yunos.tvhelper.youku.dlna.biz.DlnaDef;

import java.io.UnsupportedEncodingException;
import java.net.URLDecoder;
import java.util.HashMap;
import java.util.Properties;

import unnamed.DevPropReporter;
import unnamed.DlnaProjPreBiz;
import unnamed.DlnaProjStartTracker;
import unnamed.DlnaProjUtil;
import unnamed.ProjObserverHub;

/**
 * Holds per-projection state, which exitProj resets, next to the long-lived observer hub and
 * connectivity listener, which release frees.
 */
public class DlnaProjMgr implements DlnaProjController {

    private String logTag() {
        return LogEx.tag(this);
    }

    /**
     * Set by create and cleared by destroy; getInst asserts that it is set.
     */
    private static DlnaProjMgr instance;

    public static void create() {
        AssertEx.logic(null == instance);
        instance = new DlnaProjMgr();
    }

    /**
     * Clears the static reference before release, so getInst no longer reaches the instance while
     * it tears down; a second destroy does nothing.
     */
    public static void destroy() {
        if (null != instance) {
            DlnaProjMgr inst = instance;
            instance = null;
            inst.release();
        }
    }

    public static DlnaProjMgr getInst() {
        AssertEx.logic(null != instance);
        return instance;
    }

    /**
     * IDLE between projections; every onPlayer* callback except metadata and duration asserts
     * PLAYING.
     */
    private DlnaProjStat stat = DlnaProjStat.IDLE;
    private ProjObserverHub observers;
    private DlnaProjReq projReq;
    /**
     * Keeps the request of the last ended projection; exitProj uses it to cancel pending
     * open-platform requests for that device after projReq has been cleared.
     */
    private DlnaProjReq prevProjReq;
    private DlnaProjStartTracker startTracker;
    private DlnaProjPreBiz preBiz;
    private DlnaProjTrunkBiz trunkBiz;
    /**
     * Values the player has reported during the current projection, keyed by attribute;
     * supportsAttr tests only for the key's presence, and exitProj clears the map.
     */
    private HashMap<DlnaPlayerAttr, Object> playerAttrs = new HashMap<>();
    /**
     * Set once, when a status with mIsStatSucc arrives; isPlaying returns it.
     */
    private boolean statReady;
    /**
     * Set once, when a progress above 0 arrives; isPaused returns it.
     */
    private boolean progReady;
    /**
     * Becomes true the first time the player reports the requested URL; only after that can a
     * different URL schedule a kickout check.
     */
    private boolean uriMatched;
    /**
     * Snapshot taken in setReq and reported by applyProperties.
     */
    private boolean appForeground;

    /**
     * Handler() binds to the Looper of the thread that constructs the manager, so create must run
     * on a thread that has one; the delayed checks run on that thread.
     */
    private MyHandler handler = new MyHandler(this);

    private DlnaProjMgr() {
        LogEx.i(logTag(), "hit");

        this.observers = new ProjObserverHub();

        // Java runs field initializers before the constructor body, so connExListener is already
        // set when it is registered here.
        ConnEx.getInst().registerListener(this.connExListener);
    }

    private void release() {
        LogEx.i(logTag(), "hit");

        // A null reason ends any projection without exit notifications to the tracker or the
        // observers.
        this.exitProj((DlnaProjExitReason)null);

        this.connExListener.onConnExUnavailable();
        ConnEx.getInst().unregisterListenerIf(this.connExListener);

        if (null != this.observers) {
            this.observers.release();
            this.observers = null;
        }
    }

    @Override
    public void addListener(DlnaProjListener l) {
        this.observers.addListener(l);
    }

    @Override
    public void removeListener(DlnaProjListener l) {
        this.observers.removeListener(l);
    }

    @Override
    public @NonNull DlnaProjReq getReq() {
        // Valid only between setReq and the next exit; asserts otherwise.
        AssertEx.logic(null != this.projReq);

        return this.projReq;
    }

    @Override
    public DlnaProjStat getStat() {
        return this.stat;
    }

    @Override
    public void setReq(DlnaProjReq req) {
        // Ends any running projection first, so the IDLE assertion below holds, and the old
        // projection is gone even when the new request proves invalid.
        this.exitProj(DlnaProjExitReason.NEW_REQ);

        if (null == req || !req.checkValid()) {
            LogEx.e(this.logTag(), "invalid req");
            return;
        }
        req.setUsed();

        LogEx.i(this.logTag(), "hit, proj req: " + req.toString());

        // cannot call entry procedure during running
        AssertEx.logic(DlnaProjStat.IDLE == this.stat);
        this.stat = DlnaProjStat.STARTING;

        this.appForeground = AppStatObserver.getInst().isAppForeground();

        // runtime resource
        AssertEx.logic(null == this.projReq);
        // projReq and startTracker are in place before preBiz starts, because its result comes
        // back through onBizResult, which reports to startTracker.
        this.projReq = req;
        AssertEx.logic(null == this.startTracker);
        this.startTracker = new DlnaProjStartTracker();
        this.startTracker.start();
        AssertEx.logic(null == this.preBiz);
        this.preBiz = new DlnaProjPreBiz();
        this.preBiz.start();
        this.observers.start();
    }

    @Override
    public void start() {
        LogEx.i(this.logTag(), "hit");

        // Stops the trunk stage only when one exists; exitProj then tears everything down with
        // STOP_REQ, or does nothing when already IDLE.
        if (this.stat != DlnaProjStat.IDLE && null != this.trunkBiz) {
            this.trunkBiz.stop();
        }

        this.exitProj(DlnaProjExitReason.STOP_REQ);
    }

    @Override
    public void stop() {
        LogEx.i(this.logTag(), "hit");

        // Sends play to the trunk stage only while PLAYING; in other states the call is ignored.
        if (this.stat == DlnaProjStat.PLAYING) {
            this.trunkBiz.play();
        }
    }

    @Override
    public void pause() {
        LogEx.i(this.logTag(), "hit");

        if (this.stat == DlnaProjStat.PLAYING) {
            this.trunkBiz.pause();
        }
    }

    @Override
    public void setVolume(int prog) {
        LogEx.i(this.logTag(), "hit, prog: " + prog);

        if (this.stat == DlnaProjStat.PLAYING) {
            // The seek target is capped at duration minus the end margin; with a duration of 600
            // and a margin of 10, a request of 650 becomes 590. If the duration is shorter than
            // the margin, the cap is negative and no seek is sent.
            if (prog > this.projReq.mDuration - DlnaProjUtil.getEndMargin()) {
                prog = this.projReq.mDuration - DlnaProjUtil.getEndMargin();
                LogEx.i(this.logTag(), "constrain prog to: " + prog);
            }

            if (prog >= 0) {
                this.trunkBiz.seek(prog);
            }
        }
    }

    @Override
    public void setSpeed(int volume) {
        LogEx.i(this.logTag(), "hit, volume: " + volume);

        if (this.stat == DlnaProjStat.PLAYING) {
            // The value is clamped by DlnaPublic.clamp before it is sent, and is sent only while
            // PLAYING.
            this.trunkBiz.setVolume(DlnaPublic.clamp(volume));
        }
    }

    @Override
    public boolean supportsAttr(DlnaPlayerAttr attr) {
        return this.playerAttrs.containsKey(attr);
    }

    @Override
    public DlnaPlayerStat getPlayerStat() {
        // Returns STOPPED until the player has reported a status.
        return this.supportsAttr(DlnaPlayerAttr.STAT) ? (DlnaPlayerStat)this.playerAttrs.get(DlnaPlayerAttr.STAT)
                : DlnaPlayerStat.STOPPED;
    }

    @Override
    public int getPosition() {
        // Returns 0 until a progress value has been reported.
        return this.supportsAttr(DlnaPlayerAttr.PROGRESS) ? (Integer)this.playerAttrs.get(DlnaPlayerAttr.PROGRESS)
                : 0;
    }

    @Override
    public boolean isPlaying() {
        return this.statReady;
    }

    @Override
    public boolean isPaused() {
        return this.progReady;
    }

    @Override
    public void applyProperties(Properties prop) {
        // Adds nothing when no projection is active, since projReq is null then.
        if (DlnaProjStat.IDLE == this.stat) {
            return;
        }

        this.projReq.mDev.toUtProp(prop, "dev_info");

        PropUtil.get(prop,
                "projreq_url", this.projReq.mUrl,
                "projreq_mode", this.projReq.mMode.name(),
                "projreq_scene", this.projReq.mScene.name(),
                "projreq_title", this.projReq.mTitle,
                "projreq_vid", this.projReq.mVid,
                "projreq_showtitle", this.projReq.mShowTitle,
                "projreq_showid", this.projReq.mShowId,
                "projreq_duration", String.valueOf(this.projReq.mDuration),
                "projreq_startpos", String.valueOf(this.projReq.mStartPos),
                "projreq_stoppos", String.valueOf(this.projReq.mStopPos),
                "projreq_definition", this.projReq.mDefinition,
                "projreq_definition_inner_def", this.projReq.mDefinitionInnerDef,
                "projreq_drmtype", String.valueOf(this.projReq.mDrmType),
                "projreq_drmcopyrightkey", UrlEncodeUtil.encode(this.projReq.mDrmCopyrightKey),
                "projreq_seq", String.valueOf(this.projReq.mReqSeq));

        // proj_is_succ is true when either readiness flag is set; the online device count is read
        // at call time.
        PropUtil.get(prop,
                "proj_is_succ", String.valueOf(this.isPlaying() || this.isPaused()),
                "proj_is_app_foreground", String.valueOf(this.appForeground),
                "proj_online_dev_cnt", String.valueOf(DlnaApiBu.getBiz().getDevMgr().getOnlineDevs().size()));

        PropUtil.get(prop,
                "projreq_runtime_isvalidtick", String.valueOf(this.projReq.runtime().checkTick()));
        if (!this.projReq.runtime().checkTick()) { // for invalid tick, add runtime info
            PropUtil.get(prop, "projreq_runtime_info", JSON.toJSONString(this.projReq.runtime()));
        }

        DevPropReporter.getInst().report(this.projReq.mDev, prop);
    }

    public void onBizResult(boolean succ, String msg) {
        // Expected once per projection while STARTING; preBiz is released in both outcomes.
        AssertEx.logic(DlnaProjStat.STARTING == this.stat);
        LogEx.i(this.logTag(), "result: " + succ + ", msg: " + msg);

        this.startTracker.onBizResult(succ, msg);

        AssertEx.logic(null != this.preBiz);
        this.preBiz.release();
        this.preBiz = null;

        // On success only the trunk stage is created; stat stays STARTING until onRetryError moves
        // it to PLAYING.
        if (succ) {
            this.startTracker.onPreBizOk();

            AssertEx.logic(null == this.trunkBiz);
            this.trunkBiz = new DlnaProjTrunkBiz();
            this.trunkBiz.start();
        }else {
            this.exitProj(DlnaProjExitReason.PRE_BIZ_FAILED);
        }
    }

    /**
     * Records the error with the tracker, then switches to PLAYING, after which the onPlayer*
     * callbacks pass their assertions.
     */
    void onRetryError(int times, String errCodeDesc) {
        AssertEx.logic(DlnaProjStat.STARTING == this.stat);
        AssertEx.logic(StrUtil.isValidStr(errCodeDesc));
        LogEx.i(this.logTag(), "error: " + times + ", retry err codes: " + errCodeDesc + ", caller: " + LogEx.getCaller());

        this.startTracker.onRetryError(times, errCodeDesc);

        this.stat = DlnaProjStat.PLAYING;

        this.trunkBiz.onProjStarted();
        this.observers.notifyRetry();

        // notify player stat again for tracking requests
        if (DlnaProjStat.PLAYING == this.stat && this.projReq.isTracking()) {
            this.onPlayerStat(DlnaPlayerStat.PLAYING);
        }
    }

    void onPlayerStat(DlnaPlayerStat stat) {
        AssertEx.logic(DlnaProjStat.PLAYING == this.stat);

        LogEx.d(this.logTag(), "player stat: " + stat + ", caller: " + LogEx.getCaller());

        // Readiness and the success handling happen at most once per projection, on the first
        // successful status.
        if (!this.statReady && stat.mIsStatSucc) {
            this.statReady = true;
            LogEx.i(this.logTag(), "player stat ready");
            this.onProjSucc(DlnaProjSuccReason.STAT);
        }

        // schedule a stop check while the player reports stopped
        if (DlnaPlayerStat.STOPPED == stat || DlnaPlayerStat.NONE == stat) {
            // The hasMethod check keeps the timer of the check already scheduled, so repeated
            // STOPPED reports do not delay it; any other status cancels it.
            if (!this.handler.hasMethod(MyHandler.MethodType.CHECK_PLAYER_STOP)) {
                this.handler.sendDelayed(MyHandler.MethodType.CHECK_PLAYER_STOP, DlnaProjUtil.getStatCheckDelay(stat));
            }
        }else {
            this.handler.cancelMethod(MyHandler.MethodType.CHECK_PLAYER_STOP);
        }

        // The status is stored after the success handling, so code reached through onProjSucc
        // still sees the previous stored status.
        this.playerAttrs.put(DlnaPlayerAttr.STAT, stat);

        this.observers.notifyAttrChanged(DlnaPlayerAttr.STAT);
    }

    void onPlayerProgress(int prog) {
        AssertEx.logic(DlnaProjStat.PLAYING == this.stat);

        LogEx.d(this.logTag(), "player progress: " + prog + ", caller: " + LogEx.getCaller());

        // A progress of 0 does not count as ready.
        if (!this.progReady && prog > 0) {
            this.progReady = true;
            LogEx.i(this.logTag(), "player progress ready");
            this.onProjSucc(DlnaProjSuccReason.PROG);
        }

        this.playerAttrs.put(DlnaPlayerAttr.PROGRESS, prog);

        this.observers.notifyAttrChanged(DlnaPlayerAttr.PROGRESS);

        // A stop position of 0 or less disables this check; progress past the stop position exits
        // as PLAYER_COMPLETE only once the status is ready, and is otherwise just logged.
        if (this.projReq.mStopPos > 0 && prog > this.projReq.mStopPos) {
            if (this.statReady) {
                LogEx.i(this.logTag(), "skip end for stop pos: " + this.projReq.mStopPos);
                this.exitProj(DlnaProjExitReason.PLAYER_COMPLETE);
            }else {
                LogEx.i(this.logTag(), "player stat not ready, ignore skip end for stop pos");
            }
        }
    }

    void onPlayerVolume(int volume) {
        AssertEx.logic(DlnaProjStat.PLAYING == this.stat);

        LogEx.d(this.logTag(), "player volume: " + volume + ", caller: " + LogEx.getCaller());

        this.playerAttrs.put(DlnaPlayerAttr.VOLUME, volume);

        this.observers.notifyAttrChanged(DlnaPlayerAttr.VOLUME);
    }

    void onPlayerUri(String uri) {
        AssertEx.logic(DlnaProjStat.PLAYING == this.stat);

        LogEx.d(this.logTag(), "player uri: " + uri + ", caller: " + LogEx.getCaller());

        // compare by decoded urls
        boolean expectedMedia = false;

        // Both URLs are decoded as UTF-8 and compared ignoring case; a malformed escape throws
        // IllegalArgumentException, which leaves expectedMedia false.
        try {
            expectedMedia = URLDecoder.decode(this.projReq.mUrl, "UTF-8")
                    .equalsIgnoreCase(URLDecoder.decode(uri, "UTF-8"));
        } catch (UnsupportedEncodingException e) {
            LogEx.w(this.logTag(), "url decode failed: " + e.toString());
        } catch (IllegalArgumentException e) {
            LogEx.w(this.logTag(), "url decode failed: " + e.toString());
        }

        // Mismatches are ignored until the first match; after it, a mismatch schedules one kickout
        // check, and a later matching URL cancels it.
        if (this.uriMatched) {
            if (!expectedMedia) {
                LogEx.w(this.logTag(), "unexpected uri, maybe kickout");
                if (!this.handler.hasMethod(MyHandler.MethodType.CHECK_PLAYER_KICKOUT)) {
                    this.handler.sendDelayed(MyHandler.MethodType.CHECK_PLAYER_KICKOUT, DlnaProjUtil.getKickoutDelay());
                }
            }else {
                this.handler.cancelMethod(MyHandler.MethodType.CHECK_PLAYER_KICKOUT);
            }
        }else {
            if (expectedMedia) {
                LogEx.i(this.logTag(), "have expected uri");
                this.uriMatched = true;
            }
        }

        this.playerAttrs.put(DlnaPlayerAttr.URI, uri);

        this.observers.notifyAttrChanged(DlnaPlayerAttr.URI);
    }

    void onPlayerMetadata(String metadata) {
        // accept only the first metadata
        if (!this.playerAttrs.containsKey(DlnaPlayerAttr.METADATA)) {
            // Unlike most callbacks, this one does not assert PLAYING; the stored value lasts
            // until exitProj clears playerAttrs.
            LogEx.i(this.logTag(), "metadata: " + metadata + ", caller: " + LogEx.getCaller());

            this.playerAttrs.put(DlnaPlayerAttr.METADATA, metadata);

            this.observers.notifyAttrChanged(DlnaPlayerAttr.METADATA);
        }
    }

    void onPlayerDuration(long duration) {
        // accept only the first duration
        if (!this.playerAttrs.containsKey(DlnaPlayerAttr.DURATION)) {
            LogEx.i(this.logTag(), "duration: " + duration + ", caller: " + LogEx.getCaller());

            // Kept until exitProj clears playerAttrs, so later durations in the same projection
            // are dropped.
            this.playerAttrs.put(DlnaPlayerAttr.DURATION, duration);

            this.observers.notifyAttrChanged(DlnaPlayerAttr.DURATION);
        }
    }

    void onPlaySpeed(boolean standard, int speed) {
        AssertEx.logic(DlnaProjStat.PLAYING == this.stat);

        LogEx.d(this.logTag(), "support playspeed: " + standard + ", playspeed: " + speed + ", caller: " + LogEx.getCaller());

        // A non-standard speed removes the attribute, so supportsAttr(PLAYSPEED) becomes false,
        // and observers are still notified.
        if (standard) {
            this.playerAttrs.put(DlnaPlayerAttr.PLAYSPEED, speed);
        }else {
            this.playerAttrs.remove(DlnaPlayerAttr.PLAYSPEED);
        }

        this.observers.notifyAttrChanged(DlnaPlayerAttr.PLAYSPEED);
    }

    private void exitProj(@Nullable DlnaProjExitReason reason) {
        // Returning when IDLE makes repeated exits do nothing.
        if (this.stat == DlnaProjStat.IDLE) {
            return;
        }

        LogEx.i(this.logTag(), "hit, stat: " + this.stat + ", exit reason: " + reason);

        // With a non-null reason, the tracker records the exit before it is released below.
        if (null != reason) {
            this.startTracker.onExit(reason);
        }

        // stat becomes IDLE before teardown, so any exitProj reached from the release calls below
        // returns at once.
        this.stat = DlnaProjStat.IDLE;

        this.prevProjReq = this.projReq;
        this.projReq = null;
        if (null != this.startTracker) {
            this.startTracker.release();
            this.startTracker = null;
        }

        // projReq is already null here, so the device comes from prevProjReq.
        DlnaOpenPlatform.getInst().cancelReqIf(this.prevProjReq.mDev);

        if (null != this.preBiz) {
            this.preBiz.release();
            this.preBiz = null;
        }

        if (null != this.trunkBiz) {
            this.trunkBiz.release();
            this.trunkBiz = null;
        }

        // Clearing attributes and readiness flags makes the next projection start fresh; cancelAll
        // drops pending checks, whose handlers assert PLAYING.
        this.playerAttrs.clear();
        this.statReady = false;
        this.progReady = false;
        this.uriMatched = false;
        this.handler.cancelAll();

        // Observers learn of the exit only after all state is reset, so a listener that calls
        // setReq finds the manager IDLE.
        if (null != reason) {
            this.observers.notifyExit(reason);
        }

        DlnaApiBu.getBiz().getDevMgr().reset();
    }

    private void onProjSucc(DlnaProjSuccReason reason) {
        AssertEx.logic(null != reason);

        // The caller has already set one flag: exactly one set gives STAT_OR_PROG, both set gives
        // STAT_AND_PROG. A status arriving first yields STAT_OR_PROG, and the first progress later
        // yields STAT_AND_PROG.
        final DlnaProjSuccMode mode = this.isPlaying() ^ this.isPaused()
                ? DlnaProjSuccMode.STAT_OR_PROG
                : DlnaProjSuccMode.STAT_AND_PROG;
        LogEx.i(this.logTag(), "hit, reason: " + reason + ", mode: " + mode);

        this.startTracker.onSuccess(reason, mode);

        // live: on stat success; otherwise once both stat and progress are ready
        if (this.projReq.mMode.mIsLive ? DlnaProjSuccReason.STAT==reason
                : DlnaProjSuccMode.STAT_AND_PROG==mode) {
            // For non-live requests this runs at most once, since each flag is set only once; the
            // start-position seek is sent before the trunk stage is told of success.
            this.seekToStartPos();
            this.trunkBiz.onProjSucc();
        }

        this.observers.notifySuccess(reason, mode);
    }

    private void checkPlayerStop() {
        AssertEx.logic(DlnaProjStat.PLAYING == this.stat);

        // The reason stays PLAYER_TERMINATE unless isComplete reports true and the status was
        // ready, in which case it becomes PLAYER_COMPLETE.
        final boolean complete = DlnaProjUtil.isComplete();

        LogEx.i(this.logTag(), "duration: " + this.projReq.mDuration
                + ", progress: " + this.getPosition() + ", complete: " + complete);

        DlnaProjExitReason reason = DlnaProjExitReason.PLAYER_TERMINATE;

        if (complete) {
            if (this.statReady) {
                LogEx.i(this.logTag(), "player stat ready, treat as PLAYER_COMPLETE");
                reason = DlnaProjExitReason.PLAYER_COMPLETE;
            }else {
                LogEx.i(this.logTag(), "player stat not ready, not treat as PLAYER_COMPLETE");
            }
        }

        this.exitProj(reason);
    }

    private void checkPlayerKickout() {
        // Runs from the delayed message without rechecking the URL; a matching URL reported in the
        // meantime would have cancelled that message.
        AssertEx.logic(DlnaProjStat.PLAYING == this.stat);

        LogEx.i(this.logTag(), "hit");

        this.exitProj(DlnaProjExitReason.PLAYER_KICKOUT);
    }

    private void seekToStartPos() {
        LogEx.i(this.logTag(), "hit, start pos: " + this.projReq.mStartPos);

        // The seek is skipped for live modes, for a start position of 0 or less, and for devices
        // whose extension info reports start-position support above 0.
        if (this.projReq.mMode.mIsLive) {
            LogEx.i(this.logTag(), "skip for live");
            return;
        }

        if (this.projReq.mStartPos <= 0) {
            LogEx.i(this.logTag(), "skip for 0 start pos");
            return;
        }

        if (this.projReq.mDev.getExtInfo().support_start_pos > 0) {
            LogEx.i(this.logTag(), "skip for support start pos");
            return;
        }

        this.trunkBiz.seek(this.projReq.mStartPos);
    }

    /**
     * Callbacks that only log the outcome of a play-speed request.
     */
    private DlnaDef.ReqCallback<DopSetPlayerSpeedResp> playSpeedListener
            = new DlnaDef.ReqCallback<DopSetPlayerSpeedResp>() {
        @Override
        public void onSuccess(DopComDef.BaseDopReq req, @NonNull DopSetPlayerSpeedResp rsp) {
            LogEx.i(logTag(), "playspeed dop succ: " + rsp);
        }

        @Override
        public void onFailure(DopComDef.BaseDopReq req, DlnaDef.DopReqErrCode errCode) {
            LogEx.w(logTag(), "playspeed dop failed: " + errCode);
        }
    };

    /**
     * Callbacks that only log the outcome of a danmaku toggle request.
     */
    private DlnaDef.ReqCallback<DopDanmakuToggleResp> danmakuListener
            = new DlnaDef.ReqCallback<DopDanmakuToggleResp>() {
        @Override
        public void onSuccess(DopComDef.BaseDopReq req, @NonNull DopDanmakuToggleResp rsp) {
            LogEx.i(logTag(), "danmaku dop succ: " + rsp);
        }

        @Override
        public void onFailure(DopComDef.BaseDopReq req, DlnaDef.DopReqErrCode errCode) {
            LogEx.w(logTag(), "danmaku dop failed: " + errCode);
        }
    };

    /**
     * Uses each MethodType's ordinal as the message what value, so pending checks can be queried
     * and cancelled per type.
     */
    static class MyHandler extends Handler {

        enum MethodType {
            CHECK_PLAYER_STOP,
            CHECK_PLAYER_KICKOUT,
        }

        /**
         * Holds the manager by a plain reference for the handler's whole life.
         */
        private DlnaProjMgr owner;

        MyHandler(DlnaProjMgr owner) {
            AssertEx.logic(null != owner);
            this.owner = owner;
        }

        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);

            // msg.what must be a MethodType ordinal, as sendDelayed posts it; any other value
            // would index outside values().
            final MethodType type = MethodType.values()[msg.what];

            if (MethodType.CHECK_PLAYER_STOP == type) {
                this.owner.checkPlayerStop();
            }else if (MethodType.CHECK_PLAYER_KICKOUT == type) {
                this.owner.checkPlayerKickout();
            }
        }

        /**
         * The delay is in milliseconds; the varargs array is attached as the message obj, and
         * handleMessage does not read it.
         */
        void sendDelayed(MethodType type, int delay, Object... o) {
            this.sendMessageDelayed(this.obtainMessage(type.ordinal(), o), delay);
        }

        void cancelMethod(MethodType type) {
            this.removeMessages(type.ordinal());
        }

        boolean hasMethod(MethodType type) {
            return this.hasMessages(type.ordinal());
        }

        /**
         * Removes every pending check of every type; exitProj calls it.
         */
        void cancelAll() {
            for (MethodType type : MethodType.values()) {
                this.removeMessages(type.ordinal());
            }
        }
    }

    /**
     * Loss of connectivity ends the projection as NO_WIFI; a connection becoming available does
     * nothing.
     */
    private ConnExDef.IConnExListener connExListener = new ConnExDef.IConnExListener() {

        @Override
        public void onConnExAvailable(ConnectivityMgr.ConnectivityType type, boolean isNewConn) {
        }

        @Override
        public void onConnExUnavailable() {
            exitProj(DlnaProjExitReason.NO_WIFI);
        }
    };
}
