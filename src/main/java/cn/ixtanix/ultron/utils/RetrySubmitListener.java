/*
 * Guards a resubmit with the loading dialog held by utils. updateFlag and checkAnimating run, and
 * then isFlagTrue is read again. If it is true, the click is dropped with only a log line.
 * Otherwise dispatchEvent runs if the activity has a presenter. The loading dialog then shows a
 * submitting message, and a confirm click is tracked with a location that depends on
 * utils.retrySubmit.
 */
package cn.ixtanix.ultron.utils;

import android.content.DialogInterface;
import android.util.Log;

import cn.ixtanix.ultron.view.activity.DmOrderActivity;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import unnamed.StringBuilderUtil2;
import unnamed.UtTracker;

public class RetrySubmitListener implements DialogInterface.OnClickListener {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Supplies loadingDialog and the retrySubmit choice read on each click.
     */
    final DmUltronRequestErrorUtils utils;
    final DmOrderActivity activity;

    RetrySubmitListener(DmUltronRequestErrorUtils utils, DmOrderActivity activity) {
        this.utils = utils;
        this.activity = activity;
    }

    @Override
    public void onClick(DialogInterface dialog, int which) {
        // hot-patch dispatch
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, dialog, which});
            return;
        }
        // The flag is logged before updateFlag and checkAnimating, so this value can differ from
        // the one tested below.
        Log.e("dialogloading", StringBuilderUtil2.newBuilder("isFlagTrue : ").append(utils.loadingDialog.isFlagTrue()).toString());
        utils.loadingDialog.updateFlag();
        utils.loadingDialog.checkAnimating();
        // A true flag here drops the click, so no dispatch, loading dialog or tracking happens.
        if (utils.loadingDialog.isFlagTrue()) {
            Log.e("dialogloading", StringBuilderUtil2.newBuilder(" ------ isAnimating 点击屏蔽 ------  ").append(System.currentTimeMillis()).toString());
            return;
        } else {
            // With a null presenter the dispatch is skipped, but the loading dialog still shows
            // and the click is still tracked.
            if (activity.getPresenter() != null) {
                Log.e("dialogloading", StringBuilderUtil2.newBuilder(" ------ dispatchEvent  ------  ").append(System.currentTimeMillis()).toString());
                DmUltronRequestErrorUtils.dispatchEvent(activity);
            }
            // Runs after the dispatch call, so the message appears only once the event has been
            // handed off.
            utils.loadingDialog.setMessage("努力提交中...");
            utils.loadingDialog.show();
            //onclick confirm
            UtTracker.INSTANCE.clickBuilder()
                    .controlName("confirm")
                    .controlLocation("responsepopup", utils.retrySubmit ? "retrysubmit" : "retryclose")
                    .uploadStatus(false)
                    .send();
        }
    }
}
