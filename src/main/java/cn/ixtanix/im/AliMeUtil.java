/*
 * Wraps the chat entry in steps that callers chain: fetch the user's token, then either open the
 * chat page through PageRouter with a Bundle or build a token URL and open that, and show a tip or
 * toast when the token fails. Most public methods come in pairs, where the second name only calls
 * the first with the same arguments, so changing the first changes both. No state is kept; the
 * constants fix the from value and the base chat URL.
 */
package cn.ixtanix.im;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import com.alibaba.pictures.dolores.business.FailAction;
import com.alibaba.pictures.dolores.business.SuccessAction;
import com.alibaba.pictures.dolores.response.DoloresResponse;
import com.taobao.movie.android.common.scheme.AliMeUserTokenAccessor;
import com.taobao.movie.android.common.scheme.PageRouter;
import com.youku.middlewareservice.provider.info.AppInfoProviderProxy;
import unnamed.ToastHelper2;
import unnamed.UrlHelper;
import unnamed.UrlHelper2;

/**
 * The customer-service (AliMe chat) entry of the show detail page: the user token comes from
 * {@link AliMeUserTokenAccessor}, the chat page opens through {@link PageRouter#openAlime}.
 */
public final class AliMeUtil {

    /** The "from" of the show detail page; PageRouter.openAlime maps it by whether a question is set. */
    private static final String FROM_ITEM_DETAIL = "damai_itemdetail";

    /** The chat page of the old token system, as PageRouter opens it. */
    private static final String ALIME_URL = "https://ai-alimebot.lydaas.com/intl/index.htm?";

    /**
     * Token callback with error details; requestAliMeToken reports through this one.
     */
    public interface OnAliMeTokenListener {
        void onSuccess(String token);

        void onFailed(String errorCode, String errorMsg);
    }

    /**
     * Token callback without details; onTokenRequestFail calls its onFailed and drops the
     * response.
     */
    public interface AliMeTokenListener {
        void onSuccess(String token);

        void onFailed();
    }

    private AliMeUtil() {
    }

    /**
     * All four of these getters return FROM_ITEM_DETAIL, so whichever one a caller picks, the chat
     * page gets the same from value.
     */
    public static String FROM_PROJECT_DETAIL() {
        return FROM_ITEM_DETAIL;
    }

    public static String FROM_PROJECT_COMMON_PROBLEM() {
        return FROM_ITEM_DETAIL;
    }

    public static String getAliMeFrom() {
        return FROM_ITEM_DETAIL;
    }

    public static String getExtra() {
        return FROM_ITEM_DETAIL;
    }

    /** Asks the user's chat token; a response without a token reaches onSuccess with "". */
    public static void requestAliMeToken(int userId, String from, final OnAliMeTokenListener listener) {
        // The fetch runs with the application context taken from AppInfoProviderProxy.
        AliMeUserTokenAccessor.INSTANCE.fetchToken(AppInfoProviderProxy.getApplication())
                .doOnSuccess(new SuccessAction<AliMeUserTokenAccessor.AliMeUserTokenResult>() {
                    @Override
                    public void onSuccess(AliMeUserTokenAccessor.AliMeUserTokenResult result) {
                        if (listener != null) {
                            // Null is turned into "" both for a missing result and for a result
                            // without token, so onSuccess never receives null; callers must test
                            // for an empty token.
                            String token = result == null ? null : result.getToken();
                            listener.onSuccess(token == null ? "" : token);
                        }
                    }
                })
                .doOnFail(new FailAction<AliMeUserTokenAccessor.AliMeUserTokenResult>() {
                    @Override
                    public void onFail(DoloresResponse<AliMeUserTokenAccessor.AliMeUserTokenResult> response) {
                        if (listener != null) {
                            // A null response becomes "" for both code and message; showTokenError
                            // then shows the identity tip, since TextUtils.isEmpty treats "" as
                            // empty.
                            listener.onFailed(response == null ? "" : response.getErrorCode(),
                                    response == null ? "" : response.getErrorMsg());
                        }
                    }
                });
    }

    public static void requestToken(int userId, String from, OnAliMeTokenListener listener) {
        requestAliMeToken(userId, from, listener);
    }

    /**
     * The response is not read; a null listener means nothing happens.
     */
    public static void onTokenRequestFail(AliMeTokenListener listener, DoloresResponse<?> response) {
        if (listener != null) {
            listener.onFailed();
        }
    }

    /** Opens the chat page for the show (and order), with the clicked question if any. */
    public static void openAliMeForTpp(Activity activity, String projectId, String orderId, String question,
                                       String token, String from) {
        // The extras carry projectId, orderId, question and from under those keys; a null argument
        // is stored as a null entry.
        Bundle extras = new Bundle();
        extras.putString("projectId", projectId);
        extras.putString("orderId", orderId);
        extras.putString("question", question);
        extras.putString("from", from);
        PageRouter.openAlime(activity, extras);
    }

    public static void enterTpp(Activity activity, String projectId, String orderId, String question,
                                String token, String from) {
        openAliMeForTpp(activity, projectId, orderId, question, token, from);
    }

    /** The chat page URL with the token; "" when there is no token. */
    public static String buildAliMeUrl(String from, String token, String projectId, String question) {
        // Without a token there is no URL: "" comes back, and openAliMeUrl does nothing with an
        // empty URL.
        if (TextUtils.isEmpty(token)) {
            return "";
        }
        String url = UrlHelper2.prepare(ALIME_URL);
        // The two branches differ only by attemptquery: an empty question gives projectId,
        // _user_access_token, from and v=3; a question adds attemptquery after projectId.
        if (TextUtils.isEmpty(question)) {
            return UrlHelper.addParam(url, false, "projectId", projectId,
                    "_user_access_token", token, "from", from, "v", "3");
        }
        return UrlHelper.addParam(url, false, "projectId", projectId, "attemptquery", question,
                "_user_access_token", token, "from", from, "v", "3");
    }

    public static String buildUrl(String from, String token, String projectId, String question) {
        return buildAliMeUrl(from, token, projectId, question);
    }

    public static void openAliMeUrl(Activity activity, String url) {
        // A null activity or empty URL is ignored, so a failed buildAliMeUrl opens nothing.
        if (activity != null && !TextUtils.isEmpty(url)) {
            PageRouter.openUrlWithParams(activity, url, null, null, null);
        }
    }

    public static void open(Activity activity, String url) {
        openAliMeUrl(activity, url);
    }

    public static void showEmptyTokenTip() {
        PageRouter.showUnrecognizedIdentityToast(null);
    }

    public static void showEmptyTokenToast() {
        showEmptyTokenTip();
    }

    /** The server's message when there is one, else the "identity not recognized" tip. */
    public static void showTokenError(String errorCode, String errorMsg) {
        if (TextUtils.isEmpty(errorMsg)) {
            showEmptyTokenTip();
        } else {
            ToastHelper2.showToast(0, errorMsg, false);
        }
    }

    public static void showTokenFailToast(String errorCode, String errorMsg) {
        showTokenError(errorCode, errorMsg);
    }
}
