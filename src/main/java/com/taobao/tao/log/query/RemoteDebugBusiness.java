/*
 * Sends remote-debug task requests through the Mtop SDK. getTaskStatus and getTask make
 * synchronous GET calls and return the decoded string found at data.data in the JSON reply, or
 * null. putTaskResult posts asynchronously and reports through the caller's listener. Each request
 * carries the app version, the app key and params encoded by TLogUtils.encodeData.
 */
package com.taobao.tao.log.query;

import android.content.Context;
import android.text.TextUtils;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;
import com.taobao.tao.log.TLogUtils;

import mtopsdk.mtop.common.MtopCallback;
import mtopsdk.mtop.domain.MethodEnum;
import mtopsdk.mtop.domain.MtopResponse;
import mtopsdk.mtop.intf.Mtop;
import mtopsdk.mtop.intf.MtopBuilder;

public class RemoteDebugBusiness {

    private Context context;
    private String instanceKey;
    /**
     * A single shared instance is kept. Its context and instanceKey come from the first
     * getInstance call.
     */
    private static RemoteDebugBusiness instance;

    private static final String tag = RemoteDebugBusiness.class.getSimpleName();


    private RemoteDebugBusiness(Context context,String instanceKey){
        this.context = context;
        this.instanceKey = instanceKey;
    }

    /**
     * Arguments on later calls are ignored once the instance exists. The method has no
     * synchronization.
     */
    public static RemoteDebugBusiness getInstance(Context context,String instanceKey){
        if(instance == null){
            instance = new RemoteDebugBusiness(context,instanceKey);
        }
        return instance;
    }
	/**
	 * Returns null on any API failure or when either JSON level is missing. Exceptions from the
	 * request or from parsing are not caught here.
	 */
	public String getTaskStatus(String versionName, String product, String params){
		TaskStatusRequest taskStatusMtopRequest = new TaskStatusRequest();
		taskStatusMtopRequest.setAppVersion(versionName);
		taskStatusMtopRequest.setAppKey(product);
        taskStatusMtopRequest.setData(TLogUtils.encodeData(params));
        MtopBuilder builder;
        // With no instanceKey, the default Mtop instance is used with "600000" as the second build
        // argument. Otherwise the named instance is used, with instanceKey passed in that
        // position.
        if(TextUtils.isEmpty(instanceKey)){
        	builder = Mtop.instance(context).build(taskStatusMtopRequest, "600000");
        }else{
        	builder = Mtop.instance(context,instanceKey).build(taskStatusMtopRequest, instanceKey);
        }
        builder.reqMethod(MethodEnum.GET);
        // syncRequest returns the response directly, so this call waits for the network round trip
        // on the calling thread.
        MtopResponse response = builder.syncRequest();
		if (response.isApiSuccess()) {
			// The response body is parsed as JSON. The nested data.data string is passed to
			// TLogUtils.decodeData, the counterpart of the encoding applied to params.
			JSONObject personJSON = JSON.parseObject(new String(response.getBytedata()));
			if(personJSON != null){
				JSONObject data = personJSON.getJSONObject("data");
				if(data!=null){
					String bytedata = data.getString("data");
					String result = TLogUtils.decodeData(bytedata);
					return result;
				}
			}
		}else{
			// These branches check the error categories but take no action, so every failure ends
			// with null.
			if (response.isSessionInvalid()) {
			}else if(response.isSystemError() || response.isNetworkError() || response.isExpiredRequest()
					|| response.is41XResult() || response.isApiLockedResult() || response.isMtopSdkError()){ 
				
			}
		}
		return null;
	}

	public String getTask(String versionName,String product,String params){
		// Unlike getTaskStatus, any exception here is caught and turned into a null result.
		try {
			GetTaskRequest getTaskMtopRequest= new GetTaskRequest();
			getTaskMtopRequest.setAppVersion(versionName);
			getTaskMtopRequest.setAppKey(product);
			getTaskMtopRequest.setData(TLogUtils.encodeData(params));

	        MtopBuilder builder;
	        if(TextUtils.isEmpty(instanceKey)){
	        	builder = Mtop.instance(context).build(getTaskMtopRequest, "600000");
	        }else{
	        	builder = Mtop.instance(context,instanceKey).build(getTaskMtopRequest, instanceKey);
	        }
	        builder.reqMethod(MethodEnum.GET);
	        MtopResponse response = builder.syncRequest();
			if (response.isApiSuccess()) {
				JSONObject personJSON = JSON.parseObject(new String(response.getBytedata()));
				if(personJSON != null){
					JSONObject data = personJSON.getJSONObject("data");
					if(data != null){
						String bytedata = data.getString("data");
						String result = TLogUtils.decodeData(bytedata);
						return result;
					}
				}
			}else{
				if (response.isSessionInvalid()) {
				}else if(response.isSystemError() || response.isNetworkError() || response.isExpiredRequest()
						|| response.is41XResult() || response.isApiLockedResult() || response.isMtopSdkError()){ // API中的系统错
				}
			}
		} catch(Exception e){

		}
		return null;
	}

	/**
	 * Unlike the two getters, this sends a POST and does not wait for the result.
	 */
	public void putTaskResult(String versionName,String product,String  params,MtopCallback.MtopFinishListener listener){
		PutTaskResRequest putTaskResponseRequest= new PutTaskResRequest();
		putTaskResponseRequest.setAppVersion(versionName);
		putTaskResponseRequest.setAppKey(product);
		putTaskResponseRequest.setData(TLogUtils.encodeData(params));

        MtopBuilder builder;
        if(TextUtils.isEmpty(instanceKey)){
        	builder = Mtop.instance(context).build(putTaskResponseRequest, "600000");
        }else{
        	builder = Mtop.instance(context,instanceKey).build(putTaskResponseRequest, instanceKey);
        }

		builder.reqMethod(MethodEnum.POST);
		// The listener is attached before asyncRequest starts the call, so it receives the
		// completion event.
		builder.addListener(listener).asyncRequest();
	}
	
	
}
