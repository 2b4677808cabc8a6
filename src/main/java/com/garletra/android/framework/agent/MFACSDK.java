/*
 * Bridges a web page to a Fido service: the constructor starts a thread with its own Looper that
 * initializes the service and reports readiness, after which process, isReged and the version
 * queries call the service synchronously. mLastError holds the latest outcome; getLastError and
 * getNoMatch read it, and process refuses work once it says the service is missing or
 * incompatible. NotifyResultAsync passes a result back and then calls a named JavaScript function
 * through the evaluator from setJSEvaluator.
 */
package com.garletra.android.framework.agent;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

import com.garletra.android.framework.agent.api.MfacOut;
import com.garletra.android.framework.agent.api.OstpIn;
import com.garletra.android.framework.agent.api.ResultType;

import org.json.JSONObject;

import java.util.regex.Pattern;

public class MFACSDK
{
    /**
     * Accepts dot-separated identifiers such as "app.onDone"; names like "f()" or "a[0]" fail to
     * match and are never evaluated.
     */
    private static final Pattern JS_CALLBACK_NAME =
            Pattern.compile("[\\p{L}_$][\\p{L}\\p{N}_$]*(\\.[\\p{L}_$][\\p{L}\\p{N}_$]*)*");

    ResultType mLastError = ResultType.SUCCESS;
    /**
     * Written on the init thread and read on the caller's thread; true only once the connection
     * message carries SUCCESS.
     */
    volatile boolean mIsReady = false;
    /**
     * Cleared at the start of each process call.
     */
    private String mRegistrationID = "";

    RequestParams mRequest;           //存储参数
    Fido mFido;                       //Fido服务对象
    Context mContext = null;          //上下文
    Handler mFidoConnectedHandler = null;  //接口句柄
    IJSEvaluator mJSEvaulator = null; // 用于借口回调

    public MFACSDK(Context c, RequestParams rp)
    {
        mRequest = rp;
        mFido = Fido.Instance();
        mIsReady = false;
        mContext = c;
        MfacSdkHandlerThread(); //sdk初始化开始，建立hander以及连接fido
    }
    /**
     * The handler is created after Looper.prepare so its messages run on this thread; Looper.loop
     * blocks until the handler quits it.
     */
    private void MfacSdkHandlerThread()
    {
        Thread handlerThread =  new Thread(new Runnable(){
            @Override
            public void run() {
                Looper.prepare();        //handler线程建立
                mFidoConnectedHandler = new Handler(){
                    @Override
                    public void handleMessage(Message msg) {
                        if(msg.what == ResultType.SUCCESS.ordinal())    // 首先处理mFido的初始化
                        {
                            mIsReady = true;
                        }
                        else
                        {
                            mIsReady = false;
                        }
                        // The same ordinal is forwarded so the caller can map msg.what back to a
                        // ResultType; the looper then quits, so only the first message is acted on
                        // and the thread ends.
                        Handler handler = mRequest.getConnectedHandler();    // 把连接结果转发给调用方设置的handler
                        if( null != handler)
                        {
                            handler.sendEmptyMessage(msg.what);
                        }
                        // 退出本handler
                        Looper.myLooper().quit();   //最后结束连接线程
                    }
                };
                mLastError = mFido.init(mContext, mFidoConnectedHandler);  //使用handler  初始化fido
                // When init fails at once no connection message will come, so the failure is
                // posted here to mark the SDK not ready and notify the caller.
                if(mLastError != ResultType.SUCCESS)
                {
                    mFidoConnectedHandler.sendEmptyMessage(mLastError.ordinal());
                }
                Looper.loop();          // handler消息准备就绪
            }
        });
        handlerThread.start();  //handler线程开始
    }

    public String process(String aRequest, String aRequestParams, String aKcpbData, String options) {
        String aResponse = "";
        mRegistrationID = "";
        // Set by a failed init or a failed version query, these codes make every later process
        // call return "" without contacting the service.
        if((mLastError == ResultType.NOT_INSTALLED) || (mLastError == ResultType.NOT_COMPATIBLE))
        {
            return aResponse;
        }
        try {
            OstpIn ostpIn = new OstpIn();  //OSTP请求包

            //load message from parameter
            ostpIn.request = aRequest;
            ostpIn.requestParams = aRequestParams;
            // With options {"deferredCommit":true}, checkPolicyOnly keeps the RequestParams value
            // and deferredCommit becomes true; malformed JSON or a non-boolean value ends in
            // FAILURE and "".
            ostpIn.checkPolicyOnly = mRequest.getCheckPolicyOnly();

            ostpIn.deferredCommit = false;
            //解析JSON文本，根据是否含有指定字段进行
            if(options != null)
            {
                JSONObject jsOpts = new JSONObject(options);
                if(jsOpts != null)
                {
                    if(jsOpts.has("checkPolicyOnly"))
                    {
                        ostpIn.checkPolicyOnly = jsOpts.getBoolean("checkPolicyOnly");
                    }
                    if(jsOpts.has("deferredCommit"))
                    {
                        ostpIn.deferredCommit = jsOpts.getBoolean("deferredCommit");
                    }
                }
            }
            Fido.Response res = mFido.process(ostpIn, mRequest.getOrigin(), aKcpbData);  //调用process以获得回应

            //解析结果
            mLastError = res.status();
            aResponse = res.message();
            mRegistrationID = res.getRegistrationID();
        } 
        catch (Exception e)
        {
            mLastError = ResultType.FAILURE;
            e.printStackTrace();
        }
        return aResponse;
    }

    /**
     * NO_MATCH is reported as SUCCESS; getNoMatch tells them apart.
     */
    public String getLastError()
    {
        String aError = mLastError.name();
        if(mLastError == ResultType.NO_MATCH)      //如果是NO_MATCH，返回SUCCESS
        {
            aError = ResultType.SUCCESS.name();
        }
        return aError;
    }
    public String getRegistrationID()
    {
        return mRegistrationID;
    }
    public boolean getNoMatch()
    {
        return (mLastError == ResultType.NO_MATCH);
    }
    public boolean isReady()
    {
        return mIsReady;
    }
    /**
     * Sends an empty request with the AAID in the data argument and reads only the registration
     * flag; any exception yields false.
     */
    public boolean isReged(String authenticatorAAID){
        boolean ret = false;
        try
        {
            OstpIn ostpIn = new OstpIn();
            ostpIn.request = "";
            ostpIn.checkPolicyOnly = mRequest.getCheckPolicyOnly();
            Fido.Response res = mFido.process(ostpIn, mRequest.getOrigin(), authenticatorAAID);
            if(res != null)
            {
                ret = res.isRegistered();//这个接口验证是否注册过
            }
        }
        catch(Exception e)
        {
            e.printStackTrace();
        }
        return ret;
    }
  //获得较低版本号
    public final String getVerRangeStart()
    {
        String verStart = "";
        try {
            // A null info sets FAILURE and either service exception sets NOT_INSTALLED, blocking
            // later process calls; both paths return "".
            MfacOut mfac = mFido.getMFACInfo();
            if (null != mfac)
            {
                verStart = mfac.VersionLowRange;
            }
            else
            {
                mLastError = ResultType.FAILURE;
            }
        } catch (Fido.RequestException e) {
            mLastError = ResultType.NOT_INSTALLED;
        } catch (Fido.ServiceException e) {
            mLastError = ResultType.NOT_INSTALLED;
        }
        return verStart;
    }
    public final String getVerRangeHigh()
    {
        String verHigh = "";
        try {
            MfacOut mfac = mFido.getMFACInfo();
            if (null != mfac)
            {
                verHigh = mfac.VersionHighRange;
            }
            else
            {
                mLastError = ResultType.FAILURE;
            }
        } catch (Fido.RequestException e) {
            mLastError = ResultType.NOT_INSTALLED;
        } catch (Fido.ServiceException e) {
            mLastError = ResultType.NOT_INSTALLED;
        }
        return verHigh;
    }

    public void NotifyResultAsync(String aResult, String callBack)
    {
        // Returns early only when both are null; a null result with a callback is still sent.
        if (aResult == null && callBack == null)
        {
            return;
        }
        mFido.NotifyResponse(aResult, new ProcessCallbacks(){
            @Override
            public void NotifyResponseCompleted(ResultType aStatus)
            {
                if ((null != mJSEvaulator) && (null != callBack)
                        && JS_CALLBACK_NAME.matcher(callBack).matches())
                {
                    // Runs only with an evaluator set and a matching name; for "app.onDone" and
                    // SUCCESS it evaluates javascript:app.onDone("SUCCESS").
                    String JavaScriptCode = "javascript:" + callBack + "(\"" + aStatus.name() + "\")";
                    mJSEvaulator.evaluate(JavaScriptCode);
                }
            }
        });
    }

    public void setJSEvaluator(IJSEvaluator aJSEvaluator)
    {
        mJSEvaulator = aJSEvaluator;
    }
}
