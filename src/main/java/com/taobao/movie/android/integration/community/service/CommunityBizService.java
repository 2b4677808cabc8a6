/*
 * Turns an AddDiscussParam into an AddDiscussRequest and submits it through the given Shawshank
 * instance. City, content and type are always copied, and the optional fields only when present. A
 * map POI becomes a display location string plus coordinates, and the image list is serialized to
 * JSON. The caller's listener receives the Long result typed by AddDiscussResponse.
 */
package com.taobao.movie.android.integration.community.service;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.google.gson.Gson;
import com.taobao.movie.android.integration.community.biz.mtop.AddDiscussRequest;
import com.taobao.movie.android.integration.community.biz.mtop.AddDiscussResponse;
import com.taobao.movie.android.integration.community.model.AddDiscussParam;
import com.taobao.movie.android.net.listener.MtopResultListener;
import com.taobao.movie.android.net.mtop.request.DefaultShawshankRequestT;
import com.taobao.movie.android.utils.DataUtil;
import com.taobao.movie.shawshank.Shawshank;
import com.taobao.movie.shawshank.ShawshankPostInterceptor;
import com.taobao.movie.shawshank.ShawshankRequest;

public class CommunityBizService {
    private static transient ISurgeon $surgeonFlag;

    public static void addDiscussion(int shawshankRequestId, ShawshankPostInterceptor interceptor, Shawshank shawshank,
            AddDiscussParam param, MtopResultListener<Long> l) {
        // When the instrumentation hook supports key 1, the whole call and its arguments are
        // forwarded to it and nothing below runs.
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{shawshankRequestId, interceptor, shawshank, param, l});
            return;
        }

        AddDiscussRequest request = new AddDiscussRequest();
        request.cityCode = param.cityCode;
        request.content = param.content;
        request.type = param.type;
        if (param.showId != null) {
            request.showId = param.showId;
        }
        // A subject whose id is 0 counts as absent, so subjectId keeps its default.
        if (param.subject != null && param.subject.id != 0) {
            request.subjectId = param.subject.id;
        }
        if (param.discussionAreaId != null) {
            request.discussionAreaId = param.discussionAreaId;
        }
        if (param.poiItem != null) {
            StringBuffer locationBuffer = new StringBuffer();
            String cityName = param.poiItem.getCityName();
            if (!TextUtils.isEmpty(cityName)) {
                // A trailing 市 is dropped and a middle dot joins the city to the POI title, so
                // city 杭州市 and title 西湖 give 杭州·西湖; with an empty city the location is just the
                // title.
                if (cityName.endsWith("市")) {
                    cityName = cityName.substring(0, cityName.length() - 1);
                }
                locationBuffer.append(cityName).append("·");
            }
            locationBuffer.append(param.poiItem.getTitle());
            request.location = locationBuffer.toString();
            // Coordinates are set only when the POI has a point; otherwise longitude and latitude
            // keep their defaults.
            if (param.poiItem.getLatLonPoint() != null) {
                request.longitude = param.poiItem.getLatLonPoint().getLongitude();
                request.latitude = param.poiItem.getLatLonPoint().getLatitude();
            }
        }
        // Images are sent as one JSON string, and only when the list is non-empty.
        if (!DataUtil.isEmpty(param.images)) {
            Gson gson = new Gson();

            request.imageList = gson.toJson(param.images);
        }
        ShawshankRequest shawshankRequest = new DefaultShawshankRequestT<>(
                request,
                AddDiscussResponse.class, true, shawshankRequestId, l);
        // The interceptor is attached after construction, so a null interceptor leaves this field
        // null.
        shawshankRequest.shawshankPostInterceptor = interceptor;
        shawshank.a(shawshankRequest, true);
    }

}
