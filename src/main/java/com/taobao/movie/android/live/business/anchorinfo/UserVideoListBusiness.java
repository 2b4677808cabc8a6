/*
 * Loads a broadcaster's video list page by page on top of BaseListBusiness. responseConvert parses
 * the raw JSON bytes into AnchorInfoVideoModel items, a page with no items marks the end, and
 * onLoadMore moves the request forward by the page size while anchoring it on the last loaded
 * item's createTime and id. The list state can also be written to a Parcel or cloned, so a saved
 * copy keeps its request and items but starts idle.
 */
package com.taobao.movie.android.live.business.anchorinfo;

import com.taobao.taolive.business.anchorinfo.UserVideoListResponseData;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.taobao.movie.android.live.business.BaseListBusiness;
import com.taobao.movie.android.live.business.common.Saveable;
import com.taobao.movie.android.live.business.common.TypedObject;
import com.taobao.movie.android.live.model.AnchorInfoVideoModel;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.MtopResponse;

public class UserVideoListBusiness extends BaseListBusiness<UserVideoListRequest, UserVideoListResponse, TypedObject> implements Saveable {

    public UserVideoListBusiness() {

    }

    @Override
    protected boolean onJudgeEnd(UserVideoListResponse response) {
        // Only an empty or absent page ends the list; a short page, such as 3 items when n is 10,
        // does not, so one more call is made.
        return null == response.getData().dataList || 0 == response.getData().dataList.size();
    }

    @Override
    protected List<TypedObject> onExtractList(UserVideoListResponse response) {
        // May be null; the base class then appends nothing and reports a size of 0.
        return response.getData().dataList;
    }

    /**
     * Runs after the new page is appended, so the anchors come from its last item; with n=10 the
     * offset s goes from 0 to 10 after the first page, then to 20, and so on.
     */
    @Override
    protected void onLoadMore(UserVideoListRequest request, UserVideoListResponse response) {
        long createTime = getLastCreateTime();
        if(createTime != -1){
            request.createTime = createTime;
        }
        // getLastBeginId returns 0, not -1, when the last item is not a video model, so beginId is
        // set to 0 in that case.
        long id = getLastBeginId();
        if(id != -1){
            request.beginId = id;
        }
        request.s += request.n;
    }

    @Override
    protected void onReload(UserVideoListRequest request) {
        // First page: offset 0, ten items, no createTime or beginId anchor.
        request.s = 0;
        request.n = 10;
        request.createTime = 0;
        request.beginId = 0;
    }

    @Override
    protected UserVideoListResponse responseConvert(MtopResponse response) {
        // Returns null only when there are no bytes, the text is empty or parsing throws;
        // otherwise it returns a result with non-null data, which the base class accepts as
        // success.
        if (null != response.getBytedata()) {
            String content =  new String(response.getBytedata());
            if (!TextUtils.isEmpty(content)) {
                UserVideoListResponse mbodcls = new UserVideoListResponse();
                try {
                    UserVideoListResponseData data = new UserVideoListResponseData();
                    mbodcls.setData(data);
                    JSONObject j = JSON.parseObject(content);
                    if (null != j && !j.isEmpty()) {
                        JSONObject dataj = j.getJSONObject("data");
                        if (null != dataj && !j.isEmpty() ) {
                            JSONArray array = dataj.getJSONArray("result");
                            if (null != array && !array.isEmpty()) {
                                // The list is created only for a non-empty result array, so a
                                // missing or empty array leaves dataList null and onJudgeEnd then
                                // ends the list.
                                data.dataList = new ArrayList<TypedObject>();
                                int len = array.size();
                                for (int i = 0; i < len; i++) {
                                    JSONObject t = array.getJSONObject(i);
                                    if (null != t) {
                                        // Each element is serialized back to text and parsed into
                                        // the model class; null elements are skipped.
                                        AnchorInfoVideoModel anchorInfoVideoModel = JSON.parseObject(t.toString(), AnchorInfoVideoModel.class);
                                        data.dataList.add(anchorInfoVideoModel);
                                    }
                                }
                            }
                        }
                    }
                    return mbodcls;
                } catch (JSONException e) {
                    Log.e("UserVideoListBusiness", "responseConvert error", e);
                }
            }
        }
        return null;
    }

    /**
     * -1 tells onLoadMore to keep the request's current createTime.
     */
    public long getLastCreateTime(){
        if(null != mDataList && !mDataList.isEmpty()){
            TypedObject o = mDataList.get(mDataList.size() - 1 );
            if(o instanceof AnchorInfoVideoModel){
                return ((AnchorInfoVideoModel) o).createTime;
            }
        }
        return -1;
    }

    public long getLastBeginId(){
        if(null != mDataList && !mDataList.isEmpty()){
            TypedObject o = mDataList.get(mDataList.size() - 1 );
            if(o instanceof AnchorInfoVideoModel){
                return ((AnchorInfoVideoModel) o).id;
            }
        }
        return 0;
    }

    /**
     * Reads the request and then the list, the same order writeToParcel writes them; the end flag,
     * task and listener keep their defaults.
     */
    public  UserVideoListBusiness(Parcel dest){
        mListRequest  = dest.readParcelable(UserVideoListRequest.class.getClassLoader());
        mDataList = dest.readArrayList(UserVideoListResponseData.class.getClassLoader());
    }

    public static final Parcelable.Creator<UserVideoListBusiness> CREATOR = new Parcelable.Creator<UserVideoListBusiness>() {
        @Override
        public UserVideoListBusiness[] newArray(int size) {
            return new UserVideoListBusiness[size];
        }

        @Override
        public UserVideoListBusiness createFromParcel(Parcel source) {
            return new UserVideoListBusiness(source);
        }

    };

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(mListRequest, flags);
        dest.writeList(mDataList);
    }

    @Override
    public Object clone() throws CloneNotSupportedException {
        // The item list is copied shallowly, so both objects share the items; the request is
        // cloned so paging one does not move the other, and the end flag, task and listener are
        // reset so the copy starts idle and unbound.
        UserVideoListBusiness o = (UserVideoListBusiness)super.clone();
        if(null != mDataList) {
            o.mDataList = (ArrayList<TypedObject>)mDataList.clone();
        }
        if(null != mListRequest) {
            o.mListRequest = (UserVideoListRequest)mListRequest.clone();
        }
        o.mIsEnd = false;
        o.mRequestTask = null;
        o.mPageListener = null;
        return o;
    }
}
