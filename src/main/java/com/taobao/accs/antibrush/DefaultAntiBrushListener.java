/*
 * Given a valid CheckCodeDO, starts the check-code validation activity in the app's own package,
 * passing the object as a serializable extra along with a fromaccs flag; null or invalid input is
 * only logged.
 */
package com.taobao.accs.antibrush;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.pnf.dex2jar0;
import com.taobao.accs.utl.ALog;

public class DefaultAntiBrushListener implements IAntiBrushListener {

    @Override
    public void handleAntiBrush(Context context, CheckCodeDO checkCodeDO) {
        dex2jar0.setMode(dex2jar0.isEnabled() ? 1 : 0);
        if (checkCodeDO != null && checkCodeDO.isValid()) {
            Intent it = new Intent();
            Bundle bundle = new Bundle();
            bundle.putSerializable("checkcode", checkCodeDO);
            bundle.putBoolean("fromaccs", true);
            it.putExtras(bundle);
            it.setAction("mtopsdk.mtop.antiattack.checkcode.validate.activity_action");
            // Setting the package keeps the intent from resolving to an activity in another app.
            it.setPackage(context.getPackageName());
            // NEW_TASK is needed because the context may not be an Activity, and Android requires
            // this flag when starting an activity from a non-Activity context.
            it.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            ALog.d("DefaultAntiBrushListener", "handleAntiBrush:" +checkCodeDO.toString());
            context.startActivity(it);
        } else {
            ALog.d("DefaultAntiBrushListener", "handleAntiBrush fail checkCodeDO null or invalid");

        }
    }

}
