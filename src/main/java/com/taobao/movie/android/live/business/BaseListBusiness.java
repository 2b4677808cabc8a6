/*
 * Loads a paged list through background network calls and keeps the accumulated items in
 * mDataList. A subclass supplies the request object and five hooks: responseConvert turns the raw
 * response into a typed result, onExtractList and onJudgeEnd read one page, onLoadMore moves the
 * request to the next page and onReload resets it to the first. Each load starts a RequestTask
 * whose background step makes the call and whose main-thread step merges the page, updates mIsEnd
 * and reports to the PageListener. setRequest must be called first, because every loader does
 * nothing while the request is null.
 */
package com.taobao.movie.android.live.business;

import android.content.Context;
import android.os.AsyncTask;
import android.os.Parcel;
import android.os.Parcelable;

import com.taobao.taolive.sdk.core.TBLiveRuntime;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

public abstract class BaseListBusiness<RequestClass extends IMTOPDataObject, ResponseClass extends BaseOutDo, ItemClass extends IMTOPDataObject> implements Parcelable {

    public interface PageListener {
        void OnPageReload(BaseOutDo response);
        void OnPageReceived(int size, BaseOutDo response);

        void OnPageEnd();
        void OnPageError(String error);

        void OnPageForceReload();
    }

    /**
     * Each instance runs one round trip; an AsyncTask can execute only once, so every load creates
     * a new task.
     */
    public class RequestTask extends AsyncTask<Void, Void, RetObj> {

        RequestTask() {
        }

        @Override
        protected RetObj doInBackground(Void... arg0) {
            Map<String, String> ext = new HashMap<>();
            ext.put("x-m-biz-live-bizcode", "TAOBAO");

            // A blocking call is allowed here because doInBackground runs off the main thread; it
            // sends the current fields of mListRequest, which onLoadMore or onReload set before
            // this task started.
            MtopResponse response = Mtop.instance(TBLiveRuntime.getInstance().getApplication()).build(mListRequest, "").setBizId(59).headers(ext).syncRequest();
            if (null != response
                    && response.isApiSuccess()) {
                RetObj obj = handleResponse(response);
                if (null != obj) {
                    return obj;
                }
            }
            // Reached both when the API fails and when conversion yields no data; data is then the
            // response's return code, or null when there was no response at all.
            return new RetObj(false, null != response ? response.getRetCode() : null);
        }

        @Override
        protected void onPostExecute(RetObj result) {
            if (null == result) {
                return;
            }

            if (result.success) {
                // reload() leaves the old items in place, so the list is swapped only once the
                // first page has arrived.
                if (mIsReload) {
                    mDataList.clear();
                }
                List<ItemClass> list = onExtractList((ResponseClass) result.data);
                if (null != list) {
                    mDataList.addAll(list);
                }

                // onLoadMore runs after the page is appended, so a subclass can read the newest
                // items; it is skipped at the end, leaving the request on the last page.
                mIsEnd = onJudgeEnd((ResponseClass) result.data);
                if (!mIsEnd) {
                    onLoadMore(mListRequest, (ResponseClass) result.data);
                }

                if (null != mPageListener) {
                    if (mIsReload) {
                        mPageListener.OnPageReload((ResponseClass) result.data);
                    } else {
                        mPageListener.OnPageReceived(null != list ? list.size() : 0, (ResponseClass) result.data);
                    }

                    if (mIsEnd) {
                        mPageListener.OnPageEnd();
                    }
                }
            } else {
                if (null != mPageListener) {
                    mPageListener.OnPageError((String) result.data);
                }
            }
        }
    }

    // data holds the converted response on success, the error code otherwise
    class RetObj {
        boolean success = false;
        Object data = null;

        public RetObj(boolean success, Object data) {
            this.success = success;
            this.data = data;
        }
    }

    private Context mContext = null;
    protected RequestClass mListRequest = null;
    protected ArrayList<ItemClass> mDataList = new ArrayList<ItemClass>();
    protected boolean mIsEnd = false;
    protected PageListener mPageListener = null;
    protected BaseListBusiness<RequestClass, ResponseClass, ItemClass>.RequestTask mRequestTask = null;
    /**
     * Set by reload and forceReload and cleared by loadMore and forceLoadMore; onPostExecute reads
     * it to decide whether to clear the list and which callback to fire.
     */
    private boolean mIsReload = false;

    protected abstract ResponseClass responseConvert(MtopResponse response);

    protected abstract boolean onJudgeEnd(ResponseClass response);

    protected abstract List<ItemClass> onExtractList(ResponseClass response);

    protected abstract void onLoadMore(RequestClass request, ResponseClass response);

    protected abstract void onReload(RequestClass request);

    public ArrayList<ItemClass> getDataList() {
    	return mDataList;
    }

    public void setPageListener(PageListener listener) {
    	mPageListener = listener;
    }


    public RequestClass getRequest() {
        return mListRequest;
    }

    public void setRequest(RequestClass r) {
        mListRequest = r;
    }

    /**
     * Does nothing once the end is reached, with no request, or while the previous task is still
     * pending or running, so repeated triggers start at most one call.
     */
    public void loadMore() {
        mIsReload = false;
        if (!mIsEnd) {
            if (null != mListRequest) {
                if (null == mRequestTask || AsyncTask.Status.FINISHED == mRequestTask.getStatus()) {
                    mRequestTask = new RequestTask();
                    mRequestTask.execute();
                }
            }
        }
    }

    /**
     * A cancelled AsyncTask gets onCancelled instead of onPostExecute, so the interrupted page is
     * dropped and only the new task's result is merged.
     */
    public void forceLoadMore() {
        mIsReload = false;
        if (!mIsEnd) {
            if (null != mListRequest) {
                if (null != mRequestTask) {
                    mRequestTask.cancel(true);
                }
                mRequestTask = new RequestTask();
                mRequestTask.execute();
            }
        }
    }

    /**
     * Unlike reload, this empties the list, notifies OnPageForceReload at once and replaces any
     * running task.
     */
    public void forceReload() {
        mIsEnd = false;
        mIsReload = true;
        if (null != mListRequest) {
            if (null != mRequestTask) {
                mRequestTask.cancel(true);
            }
            mDataList.clear();

	        if (mPageListener != null){
		        mPageListener.OnPageForceReload();
	        }
            onReload(mListRequest);
            mRequestTask = new RequestTask();
            mRequestTask.execute();
        }
    }

    /**
     * mIsReload and mIsEnd are set even when a running task makes this call skip the request.
     */
    public void reload() {
        mIsReload = true;
        mIsEnd = false;
        if (null != mListRequest) {
            if (null == mRequestTask || AsyncTask.Status.FINISHED == mRequestTask.getStatus()) {
                onReload(mListRequest);
                mRequestTask = new RequestTask();
                mRequestTask.execute();
            }
        }
    }

    /**
     * Afterwards every loader returns early because the request is null.
     */
    public void destroy() {
        if (null != mRequestTask) {
            mRequestTask.cancel(true);
        }
        mDataList.clear();
        mPageListener = null;
        mListRequest = null;
    }

    /**
     * Returns null when conversion fails or the converted result has no data; doInBackground turns
     * that null into a failure.
     */
    private RetObj handleResponse(MtopResponse response) {
        ResponseClass bod = responseConvert(response);
        if (null == bod || null == bod.getData()) {
            return null;
        }
        return new RetObj(true, bod);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {

    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        return super.clone();
    }
}
