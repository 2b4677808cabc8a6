/*
 * Tracks page numbers on top of the simple MTOP use case. Refresh always requests page 1, and
 * load-more requests the page after the last one shown; both go through the subclass's
 * realRequestData(int). When content arrives, showContent advances the next page and asks the
 * subclass's hasMore whether another page exists.
 */
package com.taobao.movie.android.app.usecase;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

/**
 *
 * 该类简单实现了MTOP自行处理页码的逻辑，等于一个LcEE（1：参数可以自己指定，返回依然为数据）
 *
 * 默认的页码起始为1
 *
 * @param <T> 返回的数据类型
 */
public abstract class LceeStartPagedSimpleMtopUseCase<T> extends LceeSimpleMtopUseCase<T>{

    // 热修复补丁入口，存在补丁时方法转交给补丁执行
    private static transient ISurgeon $surgeonFlag;

    // 下次展示的页码,你不用关心，他是自动增长的
    protected int shownPageNextId = 1;
    // 正在请求的页码
    protected int reqeustPageId = 1;

    /**
     * Starts false, so doLoadMore refuses to load until showContent has stored a result from the
     * subclass's hasMore check.
     */
    protected boolean hasMore = false;

    // 默认开始的页码
    protected static final int DEFAULT_PAGE_START = 1;

    public LceeStartPagedSimpleMtopUseCase(Context context) {
        super(context);
    }

    /**
     * Returns false while a load runs or when no further page is known; otherwise it requests
     * shownPageNextId. That counter only moves in showContent, so after a failed load-more the
     * next call asks for the same page again.
     */
    public boolean doLoadMore() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        if (!isLoading && hasMore){
            reqeustPageId = shownPageNextId;
            realRequestData(reqeustPageId);
            return true;
        }
        return false;
    }

    @Override
    public boolean doRefresh() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Boolean) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // Unlike load-more, a refresh ignores hasMore; only a running load stops it.
        if (isLoading){
            return false;
        }else {
            reqeustPageId = DEFAULT_PAGE_START;
            realRequestData(DEFAULT_PAGE_START);
            return true;
        }
    }
    public int getRequestPageId(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (Integer) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return reqeustPageId;
    }
    public int getShownPageNextId(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Integer) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return shownPageNextId;
    }

    public boolean isFirsetPage() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Boolean) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        // Compares the requested page, not the shown one, so this is already true while a refresh
        // is in flight.
        return reqeustPageId == DEFAULT_PAGE_START;
    }

    public boolean isHasMore(){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Boolean) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return hasMore;
    }

    @Override
    protected final void realRequestData() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{this});
            return;
        }
        // Paged subclasses must request through realRequestData(int); this form is final and
        // throws, so it cannot be used by mistake.
        throw new IllegalStateException("这个方法不使用");
    }
    protected abstract void realRequestData(int pageId);

    @Override
    protected void showContent(boolean toLast, T data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this, toLast, data});
            return;
        }
        super.showContent(toLast, data);
        // Example: a refresh requests 1, and once it is shown the next page becomes 2; load-more
        // then requests 2, and the next page becomes 3.
        shownPageNextId = reqeustPageId + 1;
        hasMore = hasMore(toLast, data);
    }

    /**
     * 在这里判断是否还有下一页
     */
    protected abstract boolean hasMore(boolean toLast, T data);
}
