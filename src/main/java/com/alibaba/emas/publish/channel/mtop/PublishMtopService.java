/*
 * Sends a serializable update request through Mtop as a GET using syncRequest and builds a
 * PublishMtopResponse from the reply. The transport return code and message are always copied. On
 * API success the byte body is parsed as JSON, and data.hasUpdate plus each element of
 * data.updateInfo are read into PublishMtopUpdateInfo objects. Client codes "01", "02" and "00"
 * mark an empty body, missing updateInfo and an exception while parsing.
 */
package com.alibaba.emas.publish.channel.mtop;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;

import java.io.Serializable;
import java.util.ArrayList;

import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;

/**
 * 统一发布MtopService
 */
public class PublishMtopService {


    public PublishMtopResponse queryUpdate(Serializable request, Context mContext, String ttid, boolean isAhaSupport) throws Exception {

        PublishMtopResponse response;
        // A null or empty ttid is replaced by a fixed fallback before the request is built.
        if (TextUtils.isEmpty(ttid)) {
            ttid = "600000@taobao_android_failure";
        }

        // isAhaSupport picks the "OPEN" Mtop instance and otherwise "INNER".
        MtopResponse mtopResponse = Mtop.instance(isAhaSupport ? "OPEN" : "INNER", mContext)
                .build(request, ttid) // mtop build
                .reqMethod(MethodEnum.GET)
                .syncRequest();

        JSON.toJSONString(request);

        response = new PublishMtopResponse();
        response.retCode = mtopResponse.getRetCode();
        response.retMsg = mtopResponse.getRetMsg();

        // mtop接口本身是否调用成功
        if (mtopResponse.isApiSuccess()) {
            try {
                // Set before the body is checked, so success stays TRUE even when a client code
                // later reports an empty body or a parse failure.
                response.success = Boolean.TRUE;
                // domain数据，通过response.getBytedata()方法取回后,为需要的对象数据类型,用户可自己进行反序列化为需要的对象类型
                byte[] domainData = mtopResponse.getBytedata();
                // Uses the platform default charset, and a null byte array throws
                // NullPointerException here, which the catch below turns into code "00".
                String resultStr = new String(domainData);
                // An empty body returns early with code "01" and hasUpdate left unset.
                if (TextUtils.isEmpty(resultStr)) {
                    response.clientRetCode = "01";
                    response.clientRetMsg = "\u5185\u5bb9\u4e3a\u7a7a";
                    return response;
                }

                JSONObject jsonObject = JSON.parseObject(resultStr);
                // Without a "data" key the method falls through to the final return with no client
                // code set.
                if (jsonObject.containsKey("data")) {
                    JSONObject dataObj = jsonObject.getJSONObject("data");
                    if (dataObj != null && dataObj.containsKey("hasUpdate")) {
                        Boolean hasUpdate = dataObj.getBoolean("hasUpdate");
                        response.hasUpdate = hasUpdate;
                    }

                    // A "data" value that is null also lands in the else branch and gets code
                    // "02".
                    if (dataObj != null && dataObj.containsKey("updateInfo")) {
                        JSONArray dataArr = dataObj.getJSONArray("updateInfo");
                        ArrayList<PublishMtopUpdateInfo> list = new ArrayList<PublishMtopUpdateInfo>();
                        // Keys missing from an element leave that field at its default, and each
                        // element is still added to the list.
                        for (int i = 0; i < dataArr.size(); i++) {
                            JSONObject obj = dataArr.getJSONObject(i);
                            PublishMtopUpdateInfo updateInfo = new PublishMtopUpdateInfo();
                            if (obj.containsKey("productId")) {
                                updateInfo.productId = obj.getLongValue("productId");
                            }
                            if (obj.containsKey("applicationId")) {
                                updateInfo.applicationId = obj.getLongValue("applicationId");
                            }
                            if (obj.containsKey("batchId")) {
                                updateInfo.batchId = obj.getLongValue("batchId");
                            }
                            if (obj.containsKey("biz")) {
                                updateInfo.biz = obj.getString("biz");
                            }
                            if (obj.containsKey("payload")) {
                                updateInfo.payload = obj.getJSONObject("payload");
                            }
                            list.add(updateInfo);
                        }
                        response.updateInfo = list;
                    } else {
                        // Set even when hasUpdate was read above, so code "02" only means there is
                        // no updateInfo list.
                        response.clientRetCode = "02";
                        response.clientRetMsg = "data\u4e3a\u7a7a";
                    }
                    return response;
                }

            } catch (Exception e) {
                // Fields assigned before the exception are kept, and the exception message becomes
                // the client message.
                response.clientRetCode = "00";
                response.clientRetMsg = e.getMessage();
            }
        } else {
            // On transport failure, retCode and retMsg copied above carry the reason, and
            // hasUpdate is forced to false.
            response.success = Boolean.FALSE;
            response.hasUpdate = false;
            mtopResponse.getRetMsg();

        }
        return response;

    }
}
