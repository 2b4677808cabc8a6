package com.alipay.mobile.nebulabiz.provider;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.text.TextUtils;

import com.alibaba.fastjson.JSONArray;
import com.alipay.mobile.nebula.provider.H5ConfigProvider;
import com.alipay.mobile.nebula.provider.H5LocationDialogProvider;
import com.alipay.mobile.nebula.util.H5Log;
import com.alipay.mobile.nebula.util.H5Utils;
import com.alipay.mobile.nebulax.inside.R;
import com.alipay.mobile.nebulax.inside.utils.TinyUtils;

public class WalletLocationDialogProvider implements H5LocationDialogProvider {

    @Override
    public AlertDialog createLocationDialog(Activity ctx, String host, DialogInterface.OnClickListener locationListener) {
        AlertDialog locationDialog = null;
        try {
            String msg = "https://" + host;
            String pathConfig = ((H5ConfigProvider) H5Utils.getProvider(H5ConfigProvider.class.getName())).getConfig("h5_parseHostList");
            if (!TextUtils.isEmpty(pathConfig)) {
                JSONArray parseObject = H5Utils.parseArray(pathConfig);
                // An unparseable config returns null here before the activity is checked, so no
                // dialog is shown at all.
                if (parseObject == null) {
                    return locationDialog;
                } else {
                    String formatHost = host;
                    // entries are "host|displayName"; parent domains are tried until one matches
                    for (int i = 0; i < parseObject.size(); i++) {
                        String[] pathHostArray = parseObject.getString(i).split("\\|");
                        String initHost = pathHostArray[0];
                        if (TextUtils.equals(formatHost, initHost)) {
                            // A matched entry without a "|" part throws here; the catch then
                            // leaves the result null.
                            msg = pathHostArray[1];
                            break;
                        }

                        // After a full pass with no match, one leading label is dropped and the
                        // scan restarts with i = -1. For example, "m.shop.example.com" is tried,
                        // then "shop.example.com", then "example.com". After that, "com" has no
                        // dot, so the loop stops without comparing it.
                        if (i == parseObject.size() - 1) {
                            formatHost = formatHost.substring(formatHost.indexOf(".") + 1);
                            if (formatHost.contains(".")) {
                                i = -1;
                            } else {
                                break;
                            }
                        }
                    }
                }
            }

            // Checked after the lookup so that a dialog is never built on an activity that is gone
            // or closing.
            if (ctx == null || ctx.isFinishing()) {
                return null;
            }
            // The display name is quoted and followed by the localized prompt. Both buttons share
            // one listener, which tells them apart by the button argument DialogInterface passes.
            locationDialog = (new AlertDialog.Builder(ctx))
                    .setMessage("\"" + msg + "\"" + TinyUtils.getResources().getString(R.string.locationmsg))
                    .setNegativeButton(TinyUtils.getResources().getString(R.string.locationnegbtn), locationListener)
                    .setPositiveButton(TinyUtils.getResources().getString(R.string.locationposbtn), locationListener).create();
        } catch (Throwable e) {
            // Errors are only logged, and the method returns whatever locationDialog holds, which
            // is null unless create() finished.
            H5Log.e("", e);
        }
        return locationDialog;
    }

}
