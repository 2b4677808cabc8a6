/*
 * Builds a TagQueryResult from a remote tag-query reply. Code 0 means msg holds JSON with the
 * result fields; any other code is copied into the result together with msg.
 */
package com.youku.usercenter.passport.api;

import android.os.RemoteException;

import org.json.JSONObject;

import unnamed.TagQueryCallback;
import unnamed.TagQueryResult;

final class PassportTagQueryCallback extends Passport.IRemoteCallBack {

    final TagQueryCallback aCallback;

    PassportTagQueryCallback(TagQueryCallback callback) {
        aCallback = callback;
    }

    @Override
    public void onResult(int code, String msg) throws RemoteException {
        TagQueryResult aResult = new TagQueryResult();
        // userId and reqId are required, because getString throws when they are absent; the other
        // fields fall back to "" or null. Any parse failure sets code -101, e.g. msg "{}" fails at
        // userId.
        if (code == 0) {
            try {
                JSONObject ojson = new JSONObject(msg);
                aResult.userIdType = ojson.optString("userIdType");
                aResult.userId = ojson.getString("userId");
                aResult.reqId = ojson.getString("reqId");
                aResult.tags = ojson.optJSONObject("tags");
                aResult.tagValues = ojson.optJSONObject("tagValues");
                aResult.resultKey = ojson.optString("resultKey");
                aResult.setResultCode(0);
            } catch (Exception e) {
                aResult.setResultCode(-101);
                aResult.setResultMsg("系统开小差，请重试");
            }
        } else {
            aResult.setResultCode(code);
            aResult.setResultMsg(msg);
        }
    }
}
