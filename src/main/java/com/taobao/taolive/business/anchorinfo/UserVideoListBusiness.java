/*
 * Pages through a video list. The base class sends a UserVideoListRequest, and this class parses
 * the raw JSON bytes into AnchorInfoVideoModel items and treats a missing or empty page as the
 * end. It moves the request on by offset plus a createTime/beginId anchor taken from the last
 * loaded item. The base-class overrides only cast and forward to the typed overloads. It writes
 * its request and items to a Parcel and clones with its own list and request copy.
 */
package com.taobao.taolive.business.anchorinfo;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;
import android.util.Log;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONException;
import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar;
import com.taobao.taolive.business.BaseListBusiness;
import com.taobao.movie.android.live.business.common.Saveable;
import com.taobao.movie.android.live.business.common.TypedObject;
import com.taobao.taolive.ui.model.AnchorInfoVideoModel;

import java.util.ArrayList;
import java.util.List;

import mtopsdk.mtop.domain.BaseOutDo;
import mtopsdk.mtop.domain.IMTOPDataObject;
import mtopsdk.mtop.domain.MtopResponse;

import unnamed.UserVideoListBusinessCreator;

public class UserVideoListBusiness extends BaseListBusiness implements Saveable {
    public static final Parcelable.Creator<UserVideoListBusiness> CREATOR = new UserVideoListBusinessCreator();

    @Override // com.taobao.taolive.business.BaseListBusiness
    public BaseOutDo parseResponse(MtopResponse mtopResponse) {
        // Calls this class's own toResult, not the base class's, and returns the typed response or
        // null.
        return toResult(mtopResponse);
    }

    @Override // com.taobao.taolive.business.BaseListBusiness
    public void resetRequest(IMTOPDataObject iMTOPDataObject) {
        resetRequest((UserVideoListRequest) iMTOPDataObject);
    }

    @Override // com.taobao.taolive.business.BaseListBusiness
    public void advancePaging(IMTOPDataObject iMTOPDataObject, BaseOutDo baseOutDo) {
        advancePaging((UserVideoListRequest) iMTOPDataObject, (UserVideoListResponse) baseOutDo);
    }

    @Override // com.taobao.taolive.business.BaseListBusiness
    public boolean isLastPage(BaseOutDo baseOutDo) {
        return isLastPage((UserVideoListResponse) baseOutDo);
    }

    @Override // com.taobao.taolive.business.BaseListBusiness
    public List extractItems(BaseOutDo baseOutDo) {
        return extractItems((UserVideoListResponse) baseOutDo);
    }

    public UserVideoListBusiness() {
    }

    /**
     * Reads the request, then the items, in writeToParcel order; every other field keeps its
     * default, so reachedEnd is false and there is no task or listener.
     */
    public UserVideoListBusiness(Parcel parcel) {
        this.request = (IMTOPDataObject) parcel.readParcelable(UserVideoListRequest.class.getClassLoader());
        this.items = parcel.readArrayList(UserVideoListResponseData.class.getClassLoader());
    }

    /**
     * A null or empty dataList marks the last page, so a short page is not the end; the list ends
     * on the next, empty fetch.
     */
    protected boolean isLastPage(UserVideoListResponse userVideoListResponse) {
        return userVideoListResponse.getData().dataList == null || userVideoListResponse.getData().dataList.size() == 0;
    }

    protected List<TypedObject> extractItems(UserVideoListResponse userVideoListResponse) {
        return userVideoListResponse.getData().dataList;
    }

    /**
     * Anchors on the last item in items, which already includes this page. Example: with s=0 and
     * n=10, the next request has s=10, and createTime and beginId come from the last video.
     */
    protected void advancePaging(UserVideoListRequest userVideoListRequest, UserVideoListResponse userVideoListResponse) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        long lastCreateTime = getLastCreateTime();
        // -1 means items is empty or the last item is not an AnchorInfoVideoModel; the previous
        // createTime is then kept.
        if (lastCreateTime != -1) {
            userVideoListRequest.createTime = lastCreateTime;
        }
        long lastId = getLastId();
        // getLastId falls back to 0, not -1, so in those cases this branch still runs and sets
        // beginId to 0.
        if (lastId != -1) {
            userVideoListRequest.beginId = lastId;
        }
        // The offset moves by the page size even when fewer than n items arrived.
        userVideoListRequest.s += userVideoListRequest.n;
    }

    /**
     * Back to the first page, 10 items per page, with no createTime or beginId anchor.
     */
    protected void resetRequest(UserVideoListRequest userVideoListRequest) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        userVideoListRequest.s = 0;
        userVideoListRequest.n = 10;
        userVideoListRequest.createTime = 0L;
        userVideoListRequest.beginId = 0L;
    }

    /**
     * Decodes the bytes with the default charset and parses them with fastjson. Returns null for a
     * missing or empty body or a JSONException. Otherwise data is always set, and dataList stays
     * null when "data" or "result" is missing or empty.
     */
    protected UserVideoListResponse toResult(MtopResponse mtopResponse) {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (mtopResponse.getBytedata() != null) {
            String str = new String(mtopResponse.getBytedata());
            if (!TextUtils.isEmpty(str)) {
                UserVideoListResponse userVideoListResponse = new UserVideoListResponse();
                UserVideoListResponseData userVideoListResponseData = new UserVideoListResponseData();
                userVideoListResponse.setData(userVideoListResponseData);
                try {
                    JSONObject parseObject = JSON.parseObject(str);
                    if (parseObject != null && !parseObject.isEmpty()) {
                        JSONObject jSONObject = parseObject.getJSONObject("data");
                        // Returns the empty response, which isLastPage then treats as the last
                        // page.
                        if (jSONObject == null || parseObject.isEmpty()) {
                            return userVideoListResponse;
                        }
                        JSONArray jSONArray = jSONObject.getJSONArray("result");
                        if (jSONArray != null && !jSONArray.isEmpty()) {
                            // Built only for a non-empty array; null elements are skipped, so
                            // dataList can still end up empty.
                            userVideoListResponseData.dataList = new ArrayList<>();
                            int size = jSONArray.size();
                            for (int i = 0; i < size; i++) {
                                JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                                if (jSONObject2 != null) {
                                    // Each element is turned back into a string and bound to
                                    // AnchorInfoVideoModel.
                                    userVideoListResponseData.dataList.add(JSON.parseObject(jSONObject2.toString(), AnchorInfoVideoModel.class));
                                }
                            }
                        }
                        return userVideoListResponse;
                    }
                    return userVideoListResponse;
                } catch (JSONException e) {
                    Log.e("UserVideoListBusiness", "responseConvert error", e);
                }
            }
        }
        return null;
    }

    /**
     * Returns the last item's createTime, or -1 when items is null or empty or the last item is
     * not an AnchorInfoVideoModel.
     */
    public long getLastCreateTime() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (this.items == null || this.items.isEmpty()) {
            return -1L;
        }
        TypedObject typedObject = (TypedObject) this.items.get(this.items.size() - 1);
        if (typedObject instanceof AnchorInfoVideoModel) {
            return ((AnchorInfoVideoModel) typedObject).createTime;
        }
        return -1L;
    }

    /**
     * Same lookup for id, but the fallback is 0.
     */
    public long getLastId() {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        if (this.items == null || this.items.isEmpty()) {
            return 0L;
        }
        TypedObject typedObject = (TypedObject) this.items.get(this.items.size() - 1);
        if (typedObject instanceof AnchorInfoVideoModel) {
            return ((AnchorInfoVideoModel) typedObject).id;
        }
        return 0L;
    }

    /**
     * Writes only the request and items; reachedEnd, forceReload, task and listener are not
     * carried over.
     */
    @Override // com.taobao.taolive.business.BaseListBusiness, android.os.Parcelable
    public void writeToParcel(Parcel parcel, int i) {
        parcel.writeParcelable((Parcelable) this.request, i);
        parcel.writeList(this.items);
    }

    /**
     * The copy gets its own items list (elements shared) and its own request clone, so it can page
     * on its own. It starts with no task, no listener and reachedEnd false.
     */
    @Override // com.taobao.taolive.business.BaseListBusiness
    public Object clone() throws CloneNotSupportedException {
        dex2jar.b(dex2jar.a() ? 1 : 0);
        UserVideoListBusiness userVideoListBusiness = (UserVideoListBusiness) super.clone();
        if (this.items != null) {
            userVideoListBusiness.items = (ArrayList) this.items.clone();
        }
        if (this.request != null) {
            userVideoListBusiness.request = (UserVideoListRequest) ((UserVideoListRequest) this.request).clone();
        }
        userVideoListBusiness.reachedEnd = false;
        userVideoListBusiness.loadTask = null;
        userVideoListBusiness.listener = null;
        return userVideoListBusiness;
    }
}
