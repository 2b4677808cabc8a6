/*
 * Shows a one-button alert saying the requested action can't be handled, and finishes the activity
 * when that button is pressed. The static starter launches it from the application context, so a
 * caller needs no activity of its own.
 */
package com.taobao.movie.android.common.scheme;

import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.business.R;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.appinfo.MovieAppInfo;

public class NoAppDialogActivity extends BaseActivity {
    private static transient ISurgeon $surgeonFlag;
    public static void startNoAppDialogActivity() {
        ISurgeon surgeon = $surgeonFlag;
        // When InstrumentAPI.support reports that the flag handles id "1", surgeon$dispatch runs
        // instead and the body below is skipped; each method here follows this pattern.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1",new Object[0]);
            return;
        }
        try {
            Intent intent = new Intent(MovieAppInfo.getInstance().getApplication(), NoAppDialogActivity.class);
            // An application context has no task of its own, so Android requires
            // FLAG_ACTIVITY_NEW_TASK; any failure to start is swallowed and the caller gets no
            // signal.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            MovieAppInfo.getInstance().getApplication().startActivity(intent);
        } catch (Exception e) {
        }

    }
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2",new Object[]{this,savedInstanceState});
            return;
        }
        super.onCreate(savedInstanceState);
        alert(null, getString(R.string.action_can_not_handle), getString(R.string.action_can_not_handle_confirm), new DialogInterface.OnClickListener() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public void onClick(DialogInterface dialog, int which) {
                ISurgeon surgeon1 = $surgeonFlag;
                if (InstrumentAPI.support(surgeon1, "1")) {
                    surgeon1.surgeon$dispatch("1",new Object[]{this,dialog,which});
                    return;
                }
                // Pressing confirm finishes the activity that hosts the dialog.
                finish();
            }
        }, null, null);
    }
}
