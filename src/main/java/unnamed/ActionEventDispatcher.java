/*
 * Hands each template event to one shared background thread, which parses its parameter string and
 * reports the result to the listener given at construction. The caller's thread only logs and
 * returns.
 */
package unnamed;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

/**
 * <p>事件分发器</p>
 * <p>该类主要负责处理模板中的事件，同时在worker线程解析Json字符串为FlybirdActionType对象实例</p>
 */
public class ActionEventDispatcher {

    /**
     * ActionParseTask reads this listener directly when it finishes parsing, so it must be set
     * before dispatchEvent is called.
     */
    BraletroEventListener callback;

    /**
     * Static and single-threaded, so events from every dispatcher instance are parsed one at a
     * time, in the order they were submitted.
     */
    private static ExecutorService executor = Executors.newFixedThreadPool(1);

    public ActionEventDispatcher(BraletroEventListener callback) {
        this.callback = callback;
    }

    /**
     * <p>分发模板中的事件</p>
     * <p>该方法将在使用者所在线程执行</p>
     *
     * @param sender  发送者ID
     * @param params  事件参数序列化后的字符串
     * @param isClick 是否为点击触发
     * @return 不论成功与否，都返回true
     */
    public boolean dispatchEvent(Object sender, String params, boolean isClick) {
        //其中处理耗时的部分：解析参数，在worker线程执行
        LogUtil2.info("msp", "*****::" + sender + ":::params:::" + params + ":::isClick" + isClick);
        // Parsing happens later on the worker, so a parse failure can never change the value
        // returned here.
        executor.execute(new ActionParseTask(this, params));
        return true;
    }

}
