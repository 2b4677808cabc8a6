/*
 * Keeps one back-trace record per thread and carries records across Handler messages.
 * deployTraceData installs a record for the current thread and returns the one it replaced, and
 * undeployTraceData puts that one back. New records take the current thread's record as their
 * parent and take as their source the first stack frame outside the tracker's internal and api
 * packages. wrapperMessage stores a fresh record in a message's bundle, and unwrapperFromMessage
 * reads it back on the receiving side.
 */
package com.alipay.android.phone.fulllinktracker.internal.backtrace;

import android.os.Message;

import com.alipay.android.phone.fulllinktracker.api.component.IFLLog;
import com.alipay.android.phone.fulllinktracker.api.data.FLBackTrace;

/**
 * 回溯工作线程工具类
 */
public final class BackTraceManager{
    // FIXME 是否要做开关, 以免产生大量的内存.
    
    private static final String KEY_MSG_BACKTRACE_DATA = "__fl_bk_trace_" + "yMi" + "__";
    
    private final IFLLog mLog;
    private final static String TAG = "FLink.BackTraceMgr";
    
    /**
     * Each thread sees only its own record; a thread that never deployed one reads null.
     */
    private final ThreadLocal<FLBackTrace> mThreadLocal;
    
    public BackTraceManager(IFLLog logger){
        this.mLog = logger;
        mThreadLocal = new ThreadLocal<FLBackTrace>();
    }
    
    /**
     * 部署新的回溯信息.<br/>
     * 
     * @param newBackTrace
     * @return 旧的回溯信息, 可以通过{@link #undeployTraceData(FLBackTrace)}来恢复现场
     */
    public final FLBackTrace deployTraceData(FLBackTrace newBackTrace){
        try{
            // Callers keep the returned value and later pass it to undeployTraceData, so nested
            // deployments are undone in reverse order. Null here means either that there was no
            // earlier record or that a failure occurred.
            final FLBackTrace oldValue = mThreadLocal.get();
            mThreadLocal.set(newBackTrace);
            mLog.d(TAG, "deployTraceData, data: "+newBackTrace);
            return oldValue;
        }catch(Throwable e){
            mLog.e(TAG, "deployTraceData, unhandled error.", e);
        }
        return null;
    }
    
    /**
     * 复原回溯.
     * @param oldBackTrace
     */
    public final void undeployTraceData(FLBackTrace oldBackTrace){
        try{
            mThreadLocal.set(oldBackTrace);
            mLog.d(TAG, "undeployTraceData");
        }catch(Throwable e){
            mLog.e(TAG, "undeployTraceData, unhandled error.", e);
        }
    }
    
    /**
     * 获取当前线程回溯信息.
     * 没有返回null.
     * @return 当前线程回溯
     */
    public final FLBackTrace findBackTrace(){
        try{
            return mThreadLocal.get();
        }catch(Throwable e){
            mLog.e(TAG, "findBackTrace, unhandled error.", e);
        }
        return null;
    }
    
    /**
     * 根据指定参数以及当前的信息, 创建一个新的回溯信息.
     * @param pageId
     * @param ext
     * @return 创建的新信息
     */
    public final FLBackTrace createBackTrace(String pageId, String ext){
        try{
            // The current thread's record, possibly null, becomes the parent, so records form a
            // chain back through earlier deployments.
            return new FLBackTrace(pageId, ext, findTargetStackTraceElement(), mThreadLocal.get());
        }catch(Throwable e){
            mLog.e(TAG, "createBackTrace, unhandled error.", e);
        }
        return null;
    }
    
    /**
     * 根据指定参数创建一个回溯信息.
     * @param pageId
     * @param ext
     * @param ste
     * @param parent
     * @return 创建的新信息
     */
    public final FLBackTrace createBackTrace(String pageId, String ext, StackTraceElement ste, FLBackTrace parent){
        return new FLBackTrace(pageId, ext, ste, parent);
    }
    
    /**
     * 基于之前的回溯信息创建一个新的回溯信息.
     * @return 创建的新信息
     */
    public final FLBackTrace autoCreateBackTrace(){
        try{
            FLBackTrace parent = mThreadLocal.get();
            if(parent != null){
                // The page id and ext are inherited from the parent; only the source frame is new.
                return new FLBackTrace(parent.pageId, parent.ext, findTargetStackTraceElement(), parent);
            }else{
                return new FLBackTrace(null, null, findTargetStackTraceElement(), null);
            }
        }catch(Throwable e){
            mLog.e(TAG, "createBackTraceByAutoSetPageInfo, unhandled error.", e);
        }
        return null;
    }
    
    public final Message wrapperMessage(Message msg){
        try{
            FLBackTrace backTrace = autoCreateBackTrace();
            // getData creates a bundle when the message has none, so the record is attached unless
            // an error is logged. The message is returned either way.
            msg.getData().putSerializable(KEY_MSG_BACKTRACE_DATA, backTrace);
        }catch(Throwable e){
            mLog.e(TAG, "wrapperMessage, unhandled error, msg: "+msg, e);
        }
        return msg;
    };
    
    public final FLBackTrace unwrapperFromMessage(Message msg){
        try{
            // peekData avoids creating an empty bundle on a message that carries none. A message
            // without the key yields null.
            if(msg.peekData() != null && msg.getData().containsKey(KEY_MSG_BACKTRACE_DATA)){
                return (FLBackTrace) msg.getData().getSerializable(KEY_MSG_BACKTRACE_DATA);
            }
        }catch(Throwable e){
            mLog.e(TAG, "unwrapperFromMessage, unhandled error, msg: "+msg, e);
        }
        return null;
    }
    
    private StackTraceElement findTargetStackTraceElement(){
        StackTraceElement[] steArr = Thread.currentThread().getStackTrace();
        StackTraceElement tempSte = null;
        
        // Frames are scanned from the top of the stack. The VM's own stack-capture frames are
        // skipped, and so is every frame whose class lies under the tracker's internal or api
        // packages, so the first caller outside them is returned. If every frame is skipped, the
        // result is null.
        for(int i = 0, j = steArr.length; i < j; i++){
            tempSte = steArr[i];
            if(tempSte.getClassName().equals("dalvik.system.VMStack") 
                    && tempSte.getMethodName().equals("getThreadStackTrace")){
                continue;
            }
            if(tempSte.getClassName().equals("java.lang.Thread")
                    && tempSte.getMethodName().equals("getStackTrace")){
                continue;
            }
            if(tempSte.getClassName().startsWith("com.alipay.android.phone.fulllinktracker.internal")){
                continue;
            }
            if(tempSte.getClassName().startsWith("com.alipay.android.phone.fulllinktracker.api")){
                continue;
            }
            
            // 暂时认为进入这个分支的语句是有创建来源的.
            return tempSte;
        }
        return null;
    }
}
