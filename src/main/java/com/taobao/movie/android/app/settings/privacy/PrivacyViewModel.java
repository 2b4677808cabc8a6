/*
 * Reads, caches and changes privacy settings for each business type. Remote calls are built with
 * DoloresRequestBuilder, bound to this view model, and return an AsyncResult. The local copy is
 * one JSON string in a private SharedPreferences file, shaped as {"uid": mixUserId, "settings":
 * [...]}. Reads and updates ignore that copy when no profile exists or the stored uid differs from
 * the current user's. Request objects are kept in fields and reused: one query request, plus one
 * update request per business type.
 */
package com.taobao.movie.android.app.settings.privacy;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.SparseArray;

import androidx.annotation.Nullable;

import com.alibaba.fastjson.JSONArray;
import com.alibaba.fastjson.JSONObject;
import com.alibaba.pictures.dolores.business.AsyncResult;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.arch.BaseViewModel;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.integration.profile.privacy.PrivacyQueryAllRequest;
import com.taobao.movie.android.integration.profile.privacy.PrivacyQueryResponse;
import com.taobao.movie.android.integration.profile.privacy.PrivacyUpdateRequest;

import java.util.List;

import unnamed.AppEntry;
import unnamed.DoloresRequestBuilder;
import unnamed.JsonUtils2;
import unnamed.PrivacySettings;
import com.taobao.movie.android.common.userprofile.UserProfileManager;

public class PrivacyViewModel extends BaseViewModel {

    // hotpatch hook: when a patch is installed, calls are dispatched to it
    private static transient ISurgeon $surgeonFlag;

    /**
     * Together these two constants name the single SharedPreferences entry shared by the three
     * local-cache methods.
     */
    private static final String SP_NAME_PRIVACY_SETTINGS = "privacy_settings";
    private static final String SP_KEY_PRIVACY_SETTINGS = "key_privacy_settings";

    /**
     * Created on first query and reused, with bizTypeStr overwritten by each call before sending.
     */
    private PrivacyQueryAllRequest queryAllRequest;

    /**
     * Keyed by business type, so each type keeps and reuses its own update request.
     */
    private SparseArray<PrivacyUpdateRequest> updateRequests;

    public AsyncResult<List<PrivacyQueryResponse>> queryPrivacy() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (AsyncResult) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Queries a fixed comma-separated list of business types through the overload below.
        return queryPrivacy("3,4,5,1,7");
    }

    public AsyncResult<List<PrivacyQueryResponse>> queryPrivacy(String bizTypeStr) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (AsyncResult) surgeon.surgeon$dispatch("2", new Object[]{this, bizTypeStr});
        }
        if (queryAllRequest == null) {
            queryAllRequest = new PrivacyQueryAllRequest();
        }
        queryAllRequest.bizTypeStr = bizTypeStr;
        return DoloresRequestBuilder.ofBaseRequest(queryAllRequest)
            .withViewModel(this)
            .executeAsync();
    }

    /**
     * 从本地查询
     */
    @Nullable
    public List<PrivacyQueryResponse> queryPrivacyFromLocal(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (List) surgeon.surgeon$dispatch("5", new Object[]{this, context});
        }

        UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();

        if (userProfile != null) {
            String mixUserId = userProfile.mixUserId;
            SharedPreferences sp = context.getSharedPreferences(SP_NAME_PRIVACY_SETTINGS,
                Context.MODE_PRIVATE);
            String value = sp.getString(SP_KEY_PRIVACY_SETTINGS, null);
            if (value != null) {
                JSONObject jsonObject = JsonUtils2.parseJsonObject(value);
                String localUid = jsonObject.getString("uid");
                // TextUtils.equals also treats two nulls as equal, so a null mixUserId matches a
                // stored null uid.
                if (TextUtils.equals(mixUserId, localUid)) {
                    JSONArray jsonArray = jsonObject.getJSONArray("settings");
                    if (jsonArray != null) {
                        return jsonArray.toJavaList(PrivacyQueryResponse.class);
                    }
                }
            }
        }
        return null;
    }

    /**
     * Sends business type 7 with the given status. Only after the update succeeds does it clear
     * the stored recommend-feed setting. The AsyncResult is not returned to the caller.
     */
    public void updateFeedStatus(int status){
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, status});
            return;
        }
        updateStatus(7,status).doOnSuccess(value -> {
            PrivacySettings.INSTANCE.clearRecommendFeedSetting(AppEntry.INSTANCE.getApplication());
        });
    }

    /**
     * Rewrites the status of the cached entry whose bizType matches and saves the whole JSON
     * object back. It does nothing when there is no profile or cache, the uid differs or no entry
     * matches. A missing type is never added.
     */
    public void updateLocalStatus(Context context, int bizType, int status) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, context, bizType, status});
            return;
        }
        UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();

        if (userProfile != null) {
            String mixUserId = userProfile.mixUserId;
            SharedPreferences sp = context.getSharedPreferences(SP_NAME_PRIVACY_SETTINGS,
                Context.MODE_PRIVATE);
            String value = sp.getString(SP_KEY_PRIVACY_SETTINGS, null);
            if (value != null) {
                JSONObject jsonObject = JsonUtils2.parseJsonObject(value);
                String localUid = jsonObject.getString("uid");
                if (TextUtils.equals(mixUserId, localUid)) {
                    JSONArray jsonArray = jsonObject.getJSONArray("settings");
                    if (jsonArray != null) {
                        for (Object o : jsonArray) {
                            if (o instanceof JSONObject) {
                                JSONObject item = (JSONObject) o;
                                // fastjson's getIntValue yields 0 when the key is absent, so
                                // entries without a bizType only match a bizType of 0.
                                int bt = item.getIntValue("bizType");
                                if (bt == bizType) {
                                    item.put("status", status);
                                    SharedPreferences.Editor editor = sp.edit();
                                    editor.putString(SP_KEY_PRIVACY_SETTINGS,
                                        jsonObject.toJSONString());
                                    editor.apply();
                                    // Stops at the first match, so any later duplicate entries for
                                    // the same type keep their old status.
                                    break;
                                }
                            }
                        }
                    }
                }
            }
        }
    }

    /**
     * Replaces the whole cached entry with the current user's id and the given list. Nothing is
     * written when there is no profile.
     */
    public void saveLocalSettings(Context context, List<PrivacyQueryResponse> data) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            surgeon.surgeon$dispatch("7", new Object[]{this, context, data});
            return;
        }
        UserProfile userProfile = UserProfileManager.getInstance().getUserProfile();

        if (userProfile != null) {
            String mixUserId = userProfile.mixUserId;

            SharedPreferences sp = context.getSharedPreferences(SP_NAME_PRIVACY_SETTINGS,
                Context.MODE_PRIVATE);
            SharedPreferences.Editor editor = sp.edit();
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("uid", mixUserId);
            jsonObject.put("settings", data);
            editor.putString(SP_KEY_PRIVACY_SETTINGS, jsonObject.toString());
            editor.apply();
        }
    }

    /**
     * Reuses this type's request, sets its fields and sends it. For example, calling
     * updateStatus(7, 1) and then updateStatus(7, 0) sends the same request object twice, carrying
     * status 1 and then 0.
     */
    public AsyncResult<Boolean> updateStatus(int type, int status) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (AsyncResult) surgeon.surgeon$dispatch("4", new Object[]{this, type, status});
        }
        if (updateRequests == null) {
            updateRequests = new SparseArray<>();
        }

        PrivacyUpdateRequest request = updateRequests.get(type);
        if (request == null) {
            request = new PrivacyUpdateRequest();
            updateRequests.put(type, request);
        }
        request.bizType = type;
        request.status = status;
        return DoloresRequestBuilder.ofBaseRequest(request)
            .withViewModel(this)
            .executeAsync();
    }
}
