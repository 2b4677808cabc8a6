/*
 * Runnable that passes its six campaign strings unchanged to CampaignDialogActivity.show when it
 * runs.
 */
package unnamed;

import android.app.Activity;

import com.alipay.mobile.framework.AlipayApplication;
import com.taobao.movie.android.common.campaigndialog.CampaignDialogActivity;

final class CampaignDialogLauncher implements Runnable {
    final String campaignTitle;
    final String campaignSubtitle;
    final String campaignUrl;
    final String campaignImage;
    final String campaignTag;
    final String campaignExtra;

    CampaignDialogLauncher(String campaignTitle, String campaignSubtitle,
            String campaignUrl, String campaignImage, String campaignTag,
            String campaignExtra) {
        this.campaignTitle = campaignTitle;
        this.campaignSubtitle = campaignSubtitle;
        this.campaignUrl = campaignUrl;
        this.campaignImage = campaignImage;
        this.campaignTag = campaignTag;
        this.campaignExtra = campaignExtra;
    }

    @Override
    public void run() {
        AlipayApplication app =
                (AlipayApplication) MovieSdk.getInstance().getApplication();

        // The value from app.a().b().get() is cast to Activity. If it is null, the run does
        // nothing, so the dialog is skipped and not retried later.
        Activity currentActivity = (Activity) app.a().b().get();
        if (currentActivity != null) {
            CampaignDialogActivity.show(currentActivity, campaignTitle, campaignSubtitle,
                    campaignUrl, campaignImage, campaignTag, campaignExtra);
        }
    }
}
