/*
 * Network listener for a lottery draw result. On success it casts the payload to
 * LotteryDrawResultModel and shows a campaign dialog built from the model's text, button and image
 * fields. On failure it records a tracking event and logs a debug message for one error code.
 */
package com.taobao.movie.android.common.userprofile;

import com.taobao.movie.android.common.campaigndialog.CampaignDialogHelper;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel;
import com.taobao.movie.android.sdk.infrastructure.usertrack.UTUtil;
import com.taobao.movie.appinfo.util.LogUtil;

class LotteryPlugin$1 extends MtopResultSimpleListener {
    final LotteryPlugin plugin;

    LotteryPlugin$1(LotteryPlugin plugin) {
        this.plugin = plugin;
    }

    @Override
    public void onSuccess(Object o) {
        // The cast assumes the success payload is a LotteryDrawResultModel; any other type throws
        // ClassCastException.
        LotteryDrawResultModel model = (LotteryDrawResultModel)o;
        showDrawResult(model);
    }

   public void showDrawResult(LotteryDrawResultModel model) {
        UTUtil.commitEvent("LotteryPlugin_4");
        // The dialog's link target is a fixed app URI, not a value from the model.
        CampaignDialogHelper.showCampaignDialog(model.congratulationText, model.congratulationNote, model.newUser88Writer, model.buttonText,
                "movieapp://app.example/myfcode", model.imageUrl);
    }

    @Override
    public void onFail(int requestId, int errCode, String msg) {
        UTUtil.commitEvent("LotteryPlugin_5");
        // The log text describes code 300002 as the user lacking lottery eligibility; other codes
        // are only tracked.
        if (300002 == errCode) {
            LogUtil.logDebug("LotteryHelper", "用户抽奖资格不存在");
        }
    }
}
