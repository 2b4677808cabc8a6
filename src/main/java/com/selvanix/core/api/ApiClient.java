/*
 * Exposes three ways to send one signed GET through the auth-layer client held in requester:
 * fetchStream hands back the raw body, requestApi parses it into an ApiResponse, and fetchText
 * reads it as text. The setters and init only forward values into requester, whose state every
 * later request uses. requestApi turns most transport and parse errors into failed ApiResponse
 * objects with a fixed message, but throws AuthExpiredException for an invalid or expired grant.
 * fetchText lets errors propagate and throws ResponseErrorException on a non-200 status.
 */
package com.selvanix.core.api;

import android.content.Context;

import com.google.api.client.http.HttpResponse;
import com.google.gson.Gson;
import com.google.gson.JsonParseException;
import com.selvanix.core.exceptions.AuthExpiredException;
import com.selvanix.core.exceptions.ResponseErrorException;
import com.selvanix.core.util.GsonFactory;
import com.selvanix.core.util.Logger2;
import com.selvanix.core.util.Strings;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;
import java.security.NoSuchAlgorithmException;
import java.util.Map;

/**
 * Sends signed GET requests and turns the responses into {@link ApiResponse}s or text.
 */
public class ApiClient {

    private Gson gson = GsonFactory.createGson();
    com.selvanix.core.auth.ApiClient requester;

    public ApiClient(String appkey,Context context,String userId,PrefsStorage dataStore) {
        requester=new com.selvanix.core.auth.ApiClient(appkey,context,userId,dataStore);
    }

    /**
     * Returns the body without checking the status code, so a non-200 body comes back just like a
     * 200 one, and the caller must close it. Signing, number-format, unknown-host and timeout
     * errors are only logged and yield null.
     */
    public InputStream fetchStream(String url,Map<String,Object> query) throws IOException, AuthExpiredException {
        InputStream inputStream = null;
        try {
            HttpResponse result=requester.buildSignedRequest(url,query,"GET",null);
            inputStream=result.getContent();
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
        } catch (NumberFormatException e) {
            e.printStackTrace();
        } catch (UnknownHostException e) {
            e.printStackTrace();
        } catch (SocketTimeoutException e) {
            Logger2.warn("SocketTimeoutException:" + url);
            e.printStackTrace();
        }
        return inputStream;
    }

    public void setTimeout(int time){
        requester.setBuildNumber(time);
    }

    public void init(Context context,String md5,PrefsStorage dataStore,String route) {
        requester.init(context,md5,dataStore,route);
    }

    public void setDebug(Boolean isDebug){
        requester.changeIp = isDebug;
    }

    public void setHost(String deviceId){
        requester.setDeviceId(deviceId);
    }

    /**
     * The reply is parsed only on status 200 with a body. The checks below then map failed replies
     * to exceptions or to fixed failure messages.
     */
    public ApiResponse requestApi(String api , Map<String,Object> sendMap) throws IOException, AuthExpiredException {
        InputStream inputStream = null;
        ApiResponse response = null;
        try {
            HttpResponse result=requester.buildSignedRequest(api,sendMap,"GET",null);
            if(result.getStatusCode()==200){
                inputStream=result.getContent();
                if(inputStream!=null){
                    response = gson.fromJson(new InputStreamReader(inputStream), ApiResponse.class);
                }else{
                    response = ApiResponse.getFailedResponse("服务器响应异常");
                    return response;
                }
            }else{
                response = ApiResponse.getFailedResponse("服务器响应异常");
                return response;
            }
            // Gson returns null for an empty body, which gets the same failure as a bad status.
            if (response == null) {
                response = ApiResponse.getFailedResponse("服务器响应异常");
                return response;
            }
            if (!response.isSuccess()) {
                if ("invalid_grant".equals(response.getMessage())) {
                    throw new AuthExpiredException();
                }
                // This runs before the state-code checks, so a failed reply whose message
                // Strings.isLetters accepts returns the generic failure even when its state asks
                // for a token refresh or reports an expired refresh token.
                if (Strings.isLetters(response.getMessage())) {
                    response = ApiResponse.getFailedResponse("服务器响应异常");
                    return response;
                }
                // The token is refreshed but the request is not resent. The caller gets the same
                // message as a socket timeout and must send the request again to use the new
                // token.
                if(ApiResponse.ERROR_TOKEN_NEED_FRESH == response.getState()){
                    requester.refreshToken();
                    response = ApiResponse.getFailedResponse("请求超时");
                    return response;
                }
                if(ApiResponse.ERROR_REFRESH_TOKEN_EXPIRE == response.getState()){
                    throw new AuthExpiredException();
                }
            }
        } catch (NoSuchAlgorithmException e) {
            e.printStackTrace();
            response = ApiResponse.getFailedResponse(e);
        } catch (NumberFormatException e) {
            e.printStackTrace();
            response = ApiResponse.getFailedResponse("服务器响应异常");
        } catch (UnknownHostException e) {
            e.printStackTrace();
            response = ApiResponse.getFailedResponse("请求网络失败");
        }catch(SocketTimeoutException e){
            Logger2.warn("SocketTimeoutException:" + api);
            e.printStackTrace();
            response = ApiResponse.getFailedResponse("请求超时");
        } catch (JsonParseException e) {
            e.printStackTrace();
            response = ApiResponse.getFailedResponse("服务器响应异常");
        } catch (IOException e) {
            // UnknownHostException and SocketTimeoutException are IOException subclasses, so their
            // clauses must stay above this one to keep their own messages.
            e.printStackTrace();
            response = ApiResponse.getFailedResponse("服务器响应异常");
        } catch (NullPointerException e) {
            e.printStackTrace();
            response = ApiResponse.getFailedResponse("数据加载错误");
        }finally {
            // Runs on every path, including the early returns and a thrown AuthExpiredException.
            // close itself may throw, which is why the method still declares IOException.
            if(inputStream !=null){
                inputStream.close();
            }
        }
        return response;
    }

    public void setAppKey(String appKey){
        requester.setSdkVersion(appKey);
    }


    /**
     * A 200 reply with no content returns null. Signing, transport and auth errors all propagate
     * to the caller.
     */
    public String fetchText(String url,Map<String,Object> sendMap) throws NoSuchAlgorithmException, IOException, AuthExpiredException, ResponseErrorException {
        InputStream inputStream = null;
        String text = null;
        try {
            HttpResponse result=requester.buildSignedRequest(url,sendMap,"GET",null);
            if(result.getStatusCode()==200){
                inputStream=result.getContent();
                if(inputStream!=null){

                    BufferedReader reader = new BufferedReader(new InputStreamReader(inputStream));
                    StringBuilder sb = new StringBuilder();
                    String line;
                    // readLine strips each line terminator and a newline is appended after every
                    // line, so the text always ends with a newline and CRLF becomes LF: the body
                    // a\r\nb yields a\nb\n.
                    while ( (line = reader.readLine()) != null ) {
                        sb.append(line).append("\n"); // 注意\n是前面没回车，后面才有回车
                    }
                    text=sb.toString();
                }
            }else{
                throw new ResponseErrorException("http status code:"+result.getStatusCode());
            }
        }finally {
            if(inputStream !=null){
                inputStream.close();
            }
        }
        return text;
    }
}
