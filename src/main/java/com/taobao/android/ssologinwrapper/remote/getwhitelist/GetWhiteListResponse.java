/*
 * Turns the raw bytes of a white-list reply into a fresh GetWhiteListResponse. The bytes are
 * decoded as UTF-8, the envelope is checked through ApiResponse, and on success the optional data
 * fields and the list of signing keys are copied out. Any exception along the way yields a failed
 * result with a generic error code instead of propagating.
 */
package com.taobao.android.ssologinwrapper.remote.getwhitelist;

import android.content.pm.Signature;
import android.util.Log;

import com.alibaba.fastjson.parser.deserializer.IntegerFieldDeserializer$n12;
import com.taobao.android.ssologinwrapper.remote.ApiResponse;
import com.taobao.android.ssologinwrapper.remote.SsoRemoteResponse;

import java.util.ArrayList;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 解析返回值
 */
public class GetWhiteListResponse extends SsoRemoteResponse {

    /**
     * Stays null when the reply has no whiteList entry or no pubKey in it could be turned into a
     * Signature; it is never set to an empty array.
     */
    public Signature[] signatures;

    public long currentTimeMillis;
    public boolean httpsSupport;
    public String version;
    public long ssoExpireTime;


    @Override
    public Object parse(byte[] data) {
        IntegerFieldDeserializer$n12.b(IntegerFieldDeserializer$n12.a() ? 1 : 0);
        // parse fills and returns a new object rather than this one, so the receiver's own fields
        // keep their defaults.
        GetWhiteListResponse getWhiteListResponse = new GetWhiteListResponse();
        try {
            String jsonStr = new String(data,"utf-8");

            ApiResponse response = new ApiResponse();
            if(response.parseResult(jsonStr).success){
                getWhiteListResponse.mIsSuccess = true;
                JSONObject datas = response.data;

                if(datas.has("currentTimeMillis")){
                    getWhiteListResponse.currentTimeMillis = datas.getLong("currentTimeMillis");
                }

                if(datas.has("httpsSupport")){
                    getWhiteListResponse.httpsSupport = datas.getBoolean("httpsSupport");
                }

                if(datas.has("version")){
                    getWhiteListResponse.version = datas.getString("version");
                }

                if(datas.has("ssoExpireTime")){
                    // The server value is multiplied by 1000, read as seconds and stored as
                    // milliseconds; for example 7200 becomes 7200000.
                    getWhiteListResponse.ssoExpireTime = datas.getLong("ssoExpireTime")*1000 ;
                }

                if(datas.has("whiteList")){
                    JSONArray whiteListJson = datas.getJSONArray("whiteList");
                    List<Signature> signatures = new ArrayList<Signature>();
                    for(int i = 0 ; i < whiteListJson.length() ; i++){
                        JSONObject whiteItem = whiteListJson.getJSONObject(i);

                        // Items without pubKey are skipped silently, and a key the Signature
                        // constructor rejects is logged and skipped, so one bad entry does not
                        // drop the rest.
                        if(whiteItem.has("pubKey")){
                            try {
                                Signature sig = new Signature(whiteItem.getString("pubKey"));
                                signatures.add(sig);
                            }catch (Exception de){
                                de.printStackTrace();
                                Log.e("ssologin","whitelist pubkey fromat error! pubkey = " + whiteItem.getString("pubKey"));
                            }
                        }
                    }
                    if(signatures.size()>0){
                        getWhiteListResponse.signatures = new Signature[signatures.size()];
                        int i = 0;
                        for(Signature sign : signatures){
                            getWhiteListResponse.signatures[i++] = sign;
                        }

                    }
                }
            }
            // Copied whether or not the envelope reported success, so a failed reply still carries
            // the server's error code and message.
            getWhiteListResponse.mRetCode = response.errCode;
            getWhiteListResponse.mRetInfo = response.errInfo;

        } catch (Exception e) {
            Log.w("ssologin", "parse whiteList error. errorMsg="
                    + e.getMessage());
            // An exception thrown after mIsSuccess was already set to true, such as from a missing
            // data object or a non-numeric field, turns the result back into a failure.
            getWhiteListResponse.mIsSuccess = false;
            getWhiteListResponse.mRetCode = "unknow_err";
        }
        return getWhiteListResponse;
    }
}
