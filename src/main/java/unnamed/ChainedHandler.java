/*
 * Base for a chain of handlers, where handle answers with a pair: whether anyone handled the
 * request, and that handler's result. Because each handler delegates before checking itself, the
 * tail of a chain built with setNext gets the first chance and the head acts last. Subclasses
 * supply the availability checks and the result, and may opt in as a fallback.
 */
package unnamed;

import android.content.Context;
import android.util.Pair;

/**
 * Handler基类，按责任链依次处理
 * 
 * 先交给链条上的下一个handler处理，再处理自己的
 */
public abstract class ChainedHandler {

    /** log tag */
    protected static String TAG = HandlerTags.TAG;

    /* *********************************************************************
     * 变量定义
     * ********************************************************************/
    /** 责任链条 */
    private ChainedHandler nextHandler;
    /** 上下文 */
    protected Context context;

    /* *********************************************************************
     * 创建chain、chain操作
     * ********************************************************************/
    public ChainedHandler() {
    }

    /**
     * 按照顺序查找可以处理的handler
     * 
     * @param context 上下文
     */
    public Pair<Boolean, ChainResult> handle(Context context) {
        // Set before delegating, so every handler on the way down the chain holds this context,
        // including those that end up declining.
        this.context = context;
        // 优先请求链条上的下一个handler
        if (nextHandler != null) {
            Pair<Boolean, ChainResult> result = nextHandler.handle(context);
            // A handled result from further down is returned unchanged, and this handler's own
            // checks are not run at all.
            if (result.first) {
                return result;
            }
        }
        // 再处理自己的
        if (isAvailable() || canHandleDirect() || needsFallback()) {
            return Pair.create(true, buildResult());
        }
        // On a decline the second value is null, so callers must test first before reading second.
        return Pair.create(false, null);
    }

    /**
     * 设置下一个handler
     * 
     * @param handler 下一个handler
     * @return 下一个handler，用于链式调用
     */
    public ChainedHandler setNext(ChainedHandler handler) {
        this.nextHandler = handler;
        // Returns the handler just linked, so a.setNext(b).setNext(c) builds a then b then c, and
        // c is tried first when a.handle runs.
        return nextHandler;
    }

    /* *********************************************************************
     * 子类具体实现
     * ********************************************************************/

    /**
     * handler是否有效
     * 
     * @return 是否有效
     */
    protected abstract boolean isAvailable();

    /**
     * 是否可以在此handler处理完成
     * 
     * @return 是否可以在此handler处理完成
     */
    protected abstract boolean canHandleDirect();

    /**
     * 构建handler执行结果
     * 
     * @return 处理结果
     */
    protected abstract ChainResult buildResult();

    /**
     * 是否作为兜底处理，默认不处理
     * 
     * @return 是否兜底
     */
    protected boolean needsFallback() {
        return false;
    }
}
