/*
 * Loads a list page by page. It holds one request, sends it through Mtop on a background
 * AsyncTask, then on the main thread adds the parsed items to a shared list and notifies a
 * PageListener. Subclasses supply the parsing, item extraction, last-page test, paging advance and
 * request reset. loadMore and reloadIfIdle skip while a task is still running, while refresh and
 * reload cancel it. The forceReload flag makes a result replace items rather than append, and
 * picks OnPageReload over OnPageReceived.
 */
package com.taobao.taolive.business;

import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;

import com.pnf.dex2jar;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

import unnamed.LiveSdkContext;

public abstract class BaseListBusiness<RequestClass extends IMTOPDataObject, ResponseClass extends BaseOutDo, ItemClass extends IMTOPDataObject> implements Parcelable {
    /**
     * Task of the latest load; its status tells whether a load is still in flight.
     */
    public LoadTask loadTask;
    public PageListener listener;
    public RequestClass request;
    /**
     * Set from isLastPage after each successful page; loadMore and refresh do nothing until reload
     * or reloadIfIdle clear it.
     */
    public boolean reachedEnd = false;
    /**
     * Read by applyResult when the result arrives, not when the task starts.
     */
    private boolean forceReload = false;
    /**
     * Items gathered across pages; cleared by reload, release and any result that arrives with
     * forceReload set.
     */
    public ArrayList<ItemClass> items = new ArrayList<>();

    public interface PageListener {
        void OnPageEnd();

        void OnPageError(String str);

        void OnPageForceReload();

        /**
         * Receives the number of items in this page and the parsed response.
         */
        void OnPageReceived(int i, BaseOutDo baseOutDo);

        void OnPageReload(BaseOutDo baseOutDo);
    }

    /**
     * Called only after a page that is not the last, to move the request on to the next page.
     */
    public abstract void advancePaging(RequestClass requestclass, ResponseClass responseclass);

    /**
     * May return null; then nothing is added and OnPageReceived gets a count of 0.
     */
    public abstract List<ItemClass> extractItems(ResponseClass responseclass);

    public abstract boolean isLastPage(ResponseClass responseclass);

    /**
     * Returning null, or a response whose getData() is null, marks the load failed; the error then
     * carries the server ret code.
     */
    public abstract ResponseClass parseResponse(MtopResponse mtopResponse);

    /**
     * Called by reload and reloadIfIdle before the new task, so the fetch starts from the first
     * page.
     */
    public abstract void resetRequest(RequestClass requestclass);

    @Override // android.os.Parcelable
    public int describeContents() {
        return 0;
    }

    @Override // android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
    }

    public ArrayList<ItemClass> getItems() {
        return this.items;
    }

    public void setListener(PageListener pageListener) {
        this.listener = pageListener;
    }

    public RequestClass getRequest() {
        return this.request;
    }

    public void setRequest(RequestClass requestclass) {
        this.request = requestclass;
    }

    /**
     * Fetches the next page, except at the end of the list, without a request, or while the
     * previous task is not FINISHED, so repeated calls don't fetch one page twice.
     */
    public void loadMore() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        this.forceReload = false;
        if (this.reachedEnd || this.request == null || (this.loadTask != null && AsyncTask.Status.FINISHED != this.loadTask.getStatus())) {
            return;
        }
        this.loadTask = new LoadTask();
        this.loadTask.execute(new Void[0]);
    }

    /**
     * Like loadMore, but cancels a running task instead of waiting; items are kept, so the new
     * page is appended.
     */
    public void refresh() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        this.forceReload = false;
        if (this.reachedEnd || this.request == null) {
            return;
        }
        if (this.loadTask != null) {
            // cancel(true) stops the old task's onPostExecute from running, so its result is
            // dropped.
            this.loadTask.cancel(true);
        }
        this.loadTask = new LoadTask();
        this.loadTask.execute(new Void[0]);
    }

    /**
     * Starts over from the first page. It cancels any task, empties items, tells the listener,
     * resets the request and fetches; reachedEnd is cleared even when there is no request.
     */
    public void reload() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        this.reachedEnd = false;
        this.forceReload = true;
        if (this.request == null) {
            return;
        }
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
        }
        // Emptied up front, so the listener sees an empty list between OnPageForceReload and the
        // result.
        this.items.clear();
        if (this.listener != null) {
            this.listener.OnPageForceReload();
        }
        resetRequest(this.request);
        this.loadTask = new LoadTask();
        this.loadTask.execute(new Void[0]);
    }

    /**
     * Resets and refetches only if no load is in flight; items stay until the result arrives, and
     * then forceReload clears them.
     */
    public void reloadIfIdle() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        this.forceReload = true;
        this.reachedEnd = false;
        if (this.request == null || (this.loadTask != null && AsyncTask.Status.FINISHED != this.loadTask.getStatus())) {
            return;
        }
        resetRequest(this.request);
        this.loadTask = new LoadTask();
        this.loadTask.execute(new Void[0]);
    }

    /**
     * After this every load method returns early, because request is null, until setRequest is
     * called again.
     */
    public void release() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (this.loadTask != null) {
            this.loadTask.cancel(true);
        }
        this.items.clear();
        this.listener = null;
        this.request = null;
    }

    /**
     * Outcome of one request: payload is the parsed response on success, or the server ret code
     * (possibly null) on failure.
     */
    class Result2 {
        boolean success;
        Object payload;

        public Result2(boolean z, Object obj) {
            this.success = z;
            this.payload = obj;
        }
    }

    /**
     * A null return here is turned into a failure by doRequest.
     */
    private Result2 toResult(MtopResponse mtopResponse) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        ResponseClass parseResponse = parseResponse(mtopResponse);
        if (parseResponse != null && parseResponse.getData() != null) {
            return new Result2(true, parseResponse);
        }
        return null;
    }

    public class LoadTask extends AsyncTask<Void, Void, Result2> {
        LoadTask() {
        }

        /**
         * Runs on the background thread as a blocking Mtop call, with the request, a fixed biz
         * header and a fixed biz id.
         */
        protected Result2 doRequest(Void... voidArr) {
            dex2jar.b(dex2jar.a() ? 1 : 0);
            HashMap hashMap = new HashMap();
            hashMap.put("x-m-biz-live-bizcode", "TAOBAO");
            MtopResponse syncRequest = Mtop.instance(LiveSdkContext.getInstance().getApplication()).build(BaseListBusiness.this.request, "").setBizId(59).headers(hashMap).syncRequest();
            Result2 result2 = null;
            // A missing response, or one that is not API-success, skips parsing and becomes a
            // failure carrying its ret code, or a null code when there is no response.
            if (syncRequest != null && syncRequest.isApiSuccess()) {
                result2 = BaseListBusiness.this.toResult(syncRequest);
            }
            if (result2 == null) {
                return new Result2(false, syncRequest != null ? syncRequest.getRetCode() : null);
            }
            return result2;
        }

        /**
         * Main-thread step. On success it merges items, updates the end flag and paging, then
         * notifies; on failure it passes the ret code to OnPageError.
         */
        protected void applyResult(Result2 result2) {
            dex2jar.b(dex2jar.a() ? 1 : 0);
            if (result2 == null) {
                return;
            }
            if (result2.success) {
                if (BaseListBusiness.this.forceReload) {
                    BaseListBusiness.this.items.clear();
                }
                List extractItems = BaseListBusiness.this.extractItems((ResponseClass) result2.payload);
                if (extractItems != null) {
                    BaseListBusiness.this.items.addAll(extractItems);
                }
                // Items are merged before this, because advancePaging in UserVideoListBusiness
                // reads the last item already in the list.
                BaseListBusiness.this.reachedEnd = BaseListBusiness.this.isLastPage((ResponseClass) result2.payload);
                if (!BaseListBusiness.this.reachedEnd) {
                    BaseListBusiness.this.advancePaging(BaseListBusiness.this.request, (ResponseClass) result2.payload);
                }
                if (BaseListBusiness.this.listener != null) {
                    if (BaseListBusiness.this.forceReload) {
                        BaseListBusiness.this.listener.OnPageReload((BaseOutDo) result2.payload);
                    } else {
                        BaseListBusiness.this.listener.OnPageReceived(extractItems != null ? extractItems.size() : 0, (BaseOutDo) result2.payload);
                    }
                    // Fires after the page callback, in the same pass.
                    if (BaseListBusiness.this.reachedEnd) {
                        BaseListBusiness.this.listener.OnPageEnd();
                    }
                }
            } else if (BaseListBusiness.this.listener != null) {
                String str = (String) result2.payload;
                BaseListBusiness.this.listener.OnPageError(str);
            }
        }

        @Override // android.os.AsyncTask
        protected Result2 doInBackground(Void... voidArr) {
            return doRequest(voidArr);
        }

        @Override // android.os.AsyncTask
        protected void onPostExecute(Result2 result2) {
            applyResult(result2);
        }
    }

    /**
     * Field-by-field copy from Object.clone, so items, request and loadTask are shared with the
     * copy unless a subclass replaces them.
     */
    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
