/*
 * Handles agreement URL permission checks, opens agreement links, and builds the confirm and
 * prompt dialogs. hasPermission matches a URL against regex lists stored as JSON arrays, trying
 * the app's own config first and then the global config. The confirm dialog replaces #name#
 * markers in its message with agreement text, which is clickable when the agreement permits it.
 * Both dialogs forward button presses and cancel events to the optional listeners carried in their
 * param objects.
 */
package com.alipay.mobile.nebulax.integration.mpaas.view;

import android.app.Activity;
import android.app.Dialog;
import android.content.DialogInterface;
import android.os.Bundle;
import android.text.SpannableStringBuilder;
import android.text.Spanned;
import android.text.TextUtils;

import com.alibaba.ariver.app.api.App;
import com.alibaba.ariver.app.api.point.dialog.AgreementConfirmPoint;
import com.alibaba.ariver.app.api.point.dialog.CreateDialogParam;
import com.alibaba.ariver.app.api.point.dialog.CreatePromptParam;
import com.alibaba.ariver.app.api.point.dialog.DialogPoint;
import com.alibaba.ariver.app.api.point.dialog.PromptPoint;
import com.alibaba.ariver.kernel.common.RVProxy;
import com.alibaba.ariver.kernel.common.service.RVConfigService;
import com.alibaba.ariver.kernel.common.utils.JSONUtils;
import com.alibaba.ariver.kernel.common.utils.PatternUtils;
import com.alibaba.ariver.kernel.common.utils.RVLogger;
import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.antui.dialog.AUInputDialog;
import com.alipay.mobile.antui.dialog.AUNoticeDialog;
import com.alipay.mobile.nebula.provider.TaConfigProvider;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulaappproxy.plugin.auth.H5LinkMovementMethod;
import com.alipay.mobile.nebulaappproxy.view.H5OpenAuthClickableSpan;

import java.net.URLDecoder;

public class NebulaDialogExtension implements AgreementConfirmPoint, DialogPoint, PromptPoint {
    public static final String TAG = "NebulaDialogExtension";

    @Override
    public void onInitialized() {

    }

    @Override
    public void onFinalized() {

    }

    @Override
    public boolean hasPermission(App app, String url) {
        String appId = null;
        TaConfigProvider ccp = (TaConfigProvider) H5Utils.getProvider(TaConfigProvider.class.getName());
        // Without a provider or an app, the per-app list is skipped and only the global list
        // decides.
        if (ccp != null && app != null) {
            appId = app.getAppId();
            String regex = ccp.getTinyAppConfig(appId, "TAAgreementUrlRegex");
            // A miss in the per-app list does not deny the URL; the global list is still checked
            // below.
            if (regex != null && isUrlInRegexList(url, JSONUtils.parseArray(regex))) {
                return true;
            }
        }
        boolean result = false;
        // The global list comes from config key "ta_agreementUrlRegex". A missing or empty value
        // yields false.
        String urlCheck = RVProxy.get(RVConfigService.class).getConfig("ta_agreementUrlRegex", null);
        if (urlCheck != null && isUrlInRegexList(url, JSONUtils.parseArray(urlCheck))) {
            result = true;
        } else {
            RVLogger.d("hasPermission " + " check result is false, url=" + url);
        }
        return result;
    }

    @Override
    public void onAgreementClick(App app, String url) {
        RVLogger.d("onAgreementClick " + " check result is false, appId=" + (app != null ? app.getAppId() : "") + " url=" + url);
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("startMultApp", "YES");
        // Launches the app with the fixed id shown, passing the link under "url" and
        // "startMultApp"="YES". The current app id, or null without an app, goes as the first
        // argument.
        H5Utils.startApp(app != null ? app.getAppId() : null, "20000067", bundle);
    }

    @Override
    public Dialog createDialog(final Activity context, final CreateDialogParam param) {
        final AUNoticeDialog dialog;
        // A plain notice dialog is used when there is no message or no agreement map, so no
        // #marker# parsing happens.
        if (TextUtils.isEmpty(param.getMessage()) || null == param.agreements || param.agreements.isEmpty()) {
            dialog =
                    new AUNoticeDialog(context, param.getTitle(), param.getMessage(), param.getPositiveString(), param.getNegativeString(), param.cancelable);
        } else {
            String msg = param.getMessage();

            //找出所有link
            final SpannableStringBuilder spannableMsg = new SpannableStringBuilder();
            // start marks the first message character not yet copied to spannableMsg, and idx1 is
            // a candidate opening '#'.
            int start = 0;
            int idx1 = msg.indexOf("#");
            int idx2;
            // Example: "Read #a# and #b#" where only "a" maps to text "Terms". The first pass
            // copies "Read ", appends "Terms" and sets start=8. The pass for "b" finds no
            // agreement, and the tail append below yields "Read Terms and #b#".
            while (idx1 >= 0 && (idx2 = msg.indexOf("#", idx1 + 1)) >= 0) {
                // For "##" the name would be empty, so the second '#' becomes the new opening
                // marker and both stay in the output text.
                if (idx1 + 1 == idx2) {
                    idx1 = idx2;
                    continue;
                }
                String name = msg.substring(idx1 + 1, idx2);
                CreateDialogParam.Agreement agreement = param.agreements.get(name);
                // For an unknown name the closing '#' is reused as the next opening marker.
                // Because start does not move, the #name# text is later copied unchanged.
                if (null == agreement) {
                    idx1 = idx2;
                    continue;
                }
                spannableMsg.append(msg.substring(start, idx1));
                int linkStart = spannableMsg.length();
                spannableMsg.append(agreement.text);
                int linkEnd = spannableMsg.length();
                // Text is only linked when the agreement has permission and a non-empty url;
                // otherwise it appears as plain text.
                if (agreement.hasPermission && !TextUtils.isEmpty(agreement.url)) {
                    spannableMsg.setSpan(new H5OpenAuthClickableSpan(agreement.url), linkStart, linkEnd, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
                }
                // Copying resumes after the closing '#', and the search for the next marker starts
                // there too.
                start = idx2 + 1;
                idx1 = msg.indexOf("#", idx2 + 1);
            }
            // Copies whatever follows the last replaced marker, or the whole message if no marker
            // was replaced.
            if (start < msg.length()) {
                spannableMsg.append(msg.substring(start));
            }

            H5LinkMovementMethod displayMessageTvMovementMethod = new H5LinkMovementMethod();
            displayMessageTvMovementMethod.setOnLinkClickListener(new H5LinkMovementMethod.OnLinkClickListener() {
                @Override
                public void onLinkClick(final String url) {
                    if (null != url) {
                        RVLogger.d(TAG, "onLinkClick  url=" + url);
                        // Link clicks on spans go to the param's agreementListener, and null URLs
                        // are dropped.
                        param.agreementListener.onClick(url);
                    }
                }
            });

            dialog =
                    new AUNoticeDialog(context, param.getTitle(), spannableMsg, param.getPositiveString(), param.getNegativeString(), param.cancelable);
            dialog.setMsgMovementMethod(displayMessageTvMovementMethod);
        }
        // From here on, colors and listeners apply to both the plain and the linked dialog.
        dialog.setPositiveTextColor(param.positiveTextColor);
        dialog.setNegativeTextColor(param.negativeTextColor);
        dialog.setPositiveListener(new AUNoticeDialog.OnClickPositiveListener() {
            @Override
            public void onClick() {
                if (null != param.positiveListener) {
                    // The notice dialog reports the positive button as 0 and the negative button
                    // as 1.
                    param.positiveListener.onClick(dialog, 0);
                }
            }
        });
        dialog.setNegativeListener(new AUNoticeDialog.OnClickNegativeListener() {
            @Override
            public void onClick() {
                if (null != param.negativeListener) {
                    param.negativeListener.onClick(dialog, 1);
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialog) {
                if (null != param.cancelListener) {
                    param.cancelListener.onCancel(dialog);
                }
            }
        });
        return dialog;
    }

    @Override
    public Dialog createDialog(Activity activity, CreatePromptParam param) {
        final AUInputDialog dialog = new AUInputDialog(activity, param.getTitle(), param.getMessage(), param.getPositiveString(), param.getNegativeString(),
                param.cancelable);
        dialog.setPositiveTextColor(param.positiveTextColor);
        dialog.setNegativeTextColor(param.negativeTextColor);
        // The prompt dialog is shown here, before its hint and listeners are set, so callers
        // receive an already visible dialog.
        dialog.show();

        dialog.getInputContent().setHint(param.getPlaceHolder());
        dialog.setNegativeListener(new AUInputDialog.OnClickNegativeListener() {
            @Override
            public void onClick() {
                if (null != param.negativeListener) {
                    // In the prompt dialog the negative button reports 0.
                    param.negativeListener.onClick(dialog, 0);
                }
            }
        });
        dialog.setPositiveListener(new AUInputDialog.OnClickPositiveListener() {
            @Override
            public void onClick(String input) {
                if (null != param.positiveListener) {
                    // The value passed on is read from the input field at click time, not taken
                    // from the callback's input argument.
                    param.positiveListener.onClick(dialog, dialog.getInputContent().getText().toString());
                }
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface dialogInterface) {
                if (null != param.cancelListener) {
                    // The listener gets the outer AUInputDialog, not the dialogInterface argument.
                    param.cancelListener.onCancel(dialog);
                }
            }
        });
        return dialog;
    }

    private static boolean isUrlInRegexList(String url, JSONArray regexList) {
        // A null or empty list returns false without decoding the URL.
        return regexList != null && regexList.size() != 0 ? matchAnyRegex(url, regexList) : false;
    }

    // the url is decoded before it is matched against each regex entry
    private static boolean matchAnyRegex(String url, JSONArray regexList) {
        boolean matched = false;
        try {
            // The single-argument URLDecoder.decode turns "%2F" into "/" and "+" into a space.
            // Malformed escapes throw, are caught below, and give false.
            String decodedUrl = URLDecoder.decode(url);
            for (Object item : regexList) {
                // Non-string entries in the JSON array are skipped.
                if (item != null && item instanceof String) {
                    String regex = (String) item;
                    try {
                        matched = PatternUtils.matchRegex(regex, decodedUrl);
                        if (matched) {
                            return matched;
                        }
                    } catch (Throwable t) {
                        RVLogger.e(TAG, t);
                    }
                }
            }
            return matched;
        } catch (Throwable t) {
            RVLogger.e(TAG, t);
        }
        return matched;
    }
}
