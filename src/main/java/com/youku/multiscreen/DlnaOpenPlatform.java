/*
 * Sends DOP requests to a DLNA device as JSON "common commands" through the native MultiScreen
 * layer. It keeps every pending request so that it can be cancelled by device or by listener. One
 * process-wide instance is created with createInst and released with freeInstIf, and getInst
 * asserts that it exists. commitReq checks the device's advertised API version, stamps caller
 * fields and registers a CommonCmdCbImp before sending. That callback removes itself on completion
 * and reports either a parsed, validated response object or a specific error code to the listener.
 * commitUtEvt reports an event that merges projection properties with caller properties.
 */
package com.youku.multiscreen;

import com.alibaba.fastjson.JSON;
import com.renretra.lib.dlnaopenplatform.DopComDef;
import com.renretra.tv.lib.ali_tvsharelib.all.dataobj.IDataObj;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.AssertEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.JsonUtil;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.LogEx;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.PropUtil;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.StrUtil;
import com.renretra.tv.lib.ali_tvsharelib.all.utils.ThreadUtil;
import com.yunos.tvhelper.support.api.SupportApiBu;
import com.yunos.tvhelper.youku.dlna.api.DlnaApiBu;
import com.yunos.tvhelper.youku.dlna.api.DlnaPublic;
import com.yunos.tvhelper.youku.dlna.biz.DlnaDef;
import com.yunos.tvhelper.youku.dlna.biz.cb.DlnaCb_commonCmd;

import java.util.LinkedList;
import java.util.List;
import java.util.Properties;

import unnamed.AppEnv;
import unnamed.DlnaCbGroup;

public class DlnaOpenPlatform
{
    /**
     * Passed to every CommonCmdCbImp as its cancel token and closed in closeObj, so it outlives
     * each pending request.
     */
    private DlnaCbGroup mCbs;
    /**
     * Pending request callbacks. An entry leaves the list when its response or failure arrives, or
     * when cancelReqIf matches it.
     */
    private List<CommonCmdCbImp> mCmdCbs = new LinkedList<CommonCmdCbImp>();

    private String tag() {
        return LogEx.tag(this);
    }

    // singleton
    private static DlnaOpenPlatform mInst;

    /**
     * Asserts that no instance exists yet, so a second call without freeInstIf trips
     * AssertEx.logic.
     */
    public static void createInst() {
        AssertEx.logic(null == mInst);
        mInst = new DlnaOpenPlatform();
    }

    public static void freeInstIf() {
        if (null != mInst) {
            // The static field is cleared before closeObj runs, so haveInst already returns false
            // during teardown and getInst asserts.
            final DlnaOpenPlatform inst = mInst;
            mInst = null;
            inst.closeObj();
        }
    }

    public static DlnaOpenPlatform getInst() {
        AssertEx.logic(null != mInst);
        return mInst;
    }

    public static boolean haveInst() {
        return null != mInst;
    }

    private DlnaOpenPlatform() {
        LogEx.i(tag(), "hit");

        mCbs = new DlnaCbGroup();
    }

    private void closeObj() {
        LogEx.i(tag(), "hit");

        // Asserts that every request has finished or been cancelled by now, so callers must cancel
        // outstanding requests before freeing the instance.
        AssertEx.checkEmptyArr(mCmdCbs.toArray(), "dop req cb");

        if (null != mCbs) {
            mCbs.closeObj();
            mCbs = null;
        }
    }

    /**
     * Must run on the main thread. When it returns false, listener.onFailure has already been
     * called synchronously with API_NOT_SUPPORT and nothing was sent.
     */
    public boolean commitReq(Client dev, DopComDef.BaseDopReq req,
            Class<? extends IDataObj> respDataCls, DlnaDef.ReqCallback listener) {
        AssertEx.logic(ThreadUtil.isMainThread());
        AssertEx.logic(null != req);
        AssertEx.logic(null != respDataCls);
        AssertEx.logic(null != listener);

        // Base properties are initialised before the version fields are read and before the
        // request is serialised below.
        req.initBaseProps();

        // For example, a device reporting version 2 for this API name rejects a request that needs
        // version 3, while versions 3 and above pass.
        final boolean ret = dev.getDopApiVer(req.DOP_API_NAME) >= req.DOP_VERSION;
        if (ret) {
            // The caller id is the app package name with "@android" appended.
            req.DOP_CALLER = AppEnv.ctx().getPackageName() + "@android";
            req.DOP_CALLER_VER = AppEnv.appVer();
            final CommonCmdCbImp cb = new CommonCmdCbImp(mCbs, dev, req, respDataCls, listener);
            cb.setTimeout(req.DOP_TIMEOUT);
            // The callback is registered before sending so that a response, or a later
            // cancelReqIf, can find it in the list.
            mCmdCbs.add(cb);

            LogEx.d(tag(), "commit dop req: " + req.toString());
            // 无论是否在执行此操作时，是否已经被切换到了其他设备上，都应该把控制权拿过来
            MultiScreen.setCurrentClient(dev.getDeviceUuid());
            // The request object itself is serialised with fastjson, and the native layer receives
            // whatever cb.run() returns as its CommonCmdCallback.
            MultiScreen.sendCommonCmd(JSON.toJSONString(req), cb.run());
        } else {
            LogEx.i(tag(), "expected dop api " + req.DOP_API_NAME + ":" + req.DOP_VERSION
                + " not support, support ver: " + dev.getDopApiVer(req.DOP_API_NAME));
            listener.onFailure(req, DlnaDef.DopReqErrCode.API_NOT_SUPPORT);
        }

        return ret;
    }

    /**
     * Matches by reference (==), not equals. The loop walks a toArray snapshot, so removing
     * entries from the list inside the loop does not disturb the iteration.
     */
    public void cancelReqIf(Client dev) {
        AssertEx.logic(ThreadUtil.isMainThread());
        AssertEx.logic(null != dev);
        for (Object item : mCmdCbs.toArray()) {
            final CommonCmdCbImp cb = (CommonCmdCbImp) item;
            if (cb.mDev == dev) {
                mCmdCbs.remove(cb);
                cb.cancel();
            }
        }
    }

    /**
     * One listener may have several pending requests, and all of them are removed and cancelled.
     */
    public void cancelReqIf(DlnaDef.ReqCallback listener) {
        AssertEx.logic(ThreadUtil.isMainThread());
        AssertEx.logic(null != listener);

        for (Object item : mCmdCbs.toArray()) {
            final CommonCmdCbImp cb = (CommonCmdCbImp) item;
            if (cb.mListener == listener) {
                mCmdCbs.remove(cb);
                cb.cancel();
            }
        }
    }

    /**
     * Callback for one request. It turns the raw response string into a listener result and
     * unregisters itself from mCmdCbs first.
     */
    class CommonCmdCbImp extends DlnaCb_commonCmd {

        // non-null, for cancel req by dev
        private final Client mDev;

        // non-null
        private final DopComDef.BaseDopReq mReq;

        // non-null
        private final Class<? extends IDataObj> mRespDataCls;

        // non-null
        private final DlnaDef.ReqCallback mListener;

        CommonCmdCbImp(DlnaCbGroup cancelToken, Client dev,
                DopComDef.BaseDopReq req, Class<? extends IDataObj> respDataCls,
                DlnaDef.ReqCallback listener) {
            super(cancelToken);

            AssertEx.logic(null != dev);
            AssertEx.logic(null != req);
            AssertEx.logic(null != respDataCls);
            AssertEx.logic(null != listener);

            mDev = dev;
            mReq = req;
            mRespDataCls = respDataCls;
            mListener = listener;
        }

        @Override
        public void new_success(String resp) {
            // Removing itself first keeps a finished request out of reach of cancelReqIf and out
            // of the emptiness check in closeObj.
            mCmdCbs.remove(this);
            DlnaDef.DopReqErrCode errCode;
            IDataObj dataObj = null;

            // The checks run in order, and the first one that fails sets the error code: envelope
            // parse, then envelope error message, then empty payload, then payload parse, then
            // checkValid.
            final DopComDef.DopResult dopResp = JsonUtil.safeParseDo(resp, DopComDef.DopResult.class);
            if (null == dopResp) {
                errCode = DlnaDef.DopReqErrCode.PARSE_RESP_FAILED;
            }
            else if (DopComDef.DopRespErrMsg.OK != dopResp.mErrMsg) {
                LogEx.w("", "err msg: " + dopResp.mErrMsg);
                errCode = DlnaDef.DopReqErrCode.BIZ_ERR;
            }
            else if (!StrUtil.isValidStr(dopResp.mResult)) {
                errCode = DlnaDef.DopReqErrCode.NULL_BIZ_RESP;
            }
            else {
                LogEx.d(DlnaOpenPlatform.this.tag(), "dop resp: " + dopResp.mResult);

                // The payload string is parsed a second time, into the caller-supplied class, and
                // only reaches onSuccess if checkValid also passes.
                dataObj = JsonUtil.safeParseObject(dopResp.mResult, mRespDataCls);
                if (null == dataObj) {
                    errCode = DlnaDef.DopReqErrCode.PARSE_BIZ_RESP_FAILED;
                }
                else if (!dataObj.checkValid()) {
                    errCode = DlnaDef.DopReqErrCode.INVALID_BIZ_RESP;
                }
                else {
                    errCode = DlnaDef.DopReqErrCode.OK;
                }
            }

            if (DlnaDef.DopReqErrCode.OK == errCode) {
                AssertEx.logic(null != dataObj);
                // The cast is to the class given to commitReq, so listeners receive an object of
                // the type they asked for.
                mListener.onSuccess(mReq, mRespDataCls.cast(dataObj));
            }
            else {
                mListener.onFailure(mReq, errCode);
            }

        }

        @Override
        public void new_failure(int errCode) {
            mCmdCbs.remove(this);
            LogEx.w(DlnaOpenPlatform.this.tag(), "upnp error: " + errCode);
            mListener.onFailure(mReq, DlnaDef.DopReqErrCode.UPNP_ERR);
        }
    }

    /**
     * desc must be a non-empty string. Projection properties are included only while projection is
     * not IDLE.
     */
    public void commitUtEvt(String desc, Properties props) {
        AssertEx.logic(StrUtil.isValidStr(desc));

        final Properties tmpUtProps = new Properties();
        if (DlnaPublic.DlnaProjStat.IDLE != DlnaApiBu.getBiz().proj().stat()) {
            DlnaApiBu.getBiz().proj().fillUtProps(tmpUtProps);
        }

        // dop_evt is written after the projection properties, so it replaces any projection entry
        // with the same key.
        PropUtil.safePutProp(tmpUtProps, "dop_evt", desc);

        if (null != props) {
            for (String key : props.stringPropertyNames()) {
                // Each caller key is prefixed; for example "uuid" becomes "dop_prop_uuid", so
                // caller keys cannot overwrite dop_evt.
                tmpUtProps.setProperty("dop_prop_" + key, props.getProperty(key));
            }
        }

        SupportApiBu.getSupportBiz().ut().commitEvt("tp_dop_evt", tmpUtProps);
    }
}
