/*
 * Receives the result of CheckVersionHelper.checkUpdate. On an update, it broadcasts
 * ACTION_UPDATE, stores the version as the latest and shows the dialog for the mode. With no
 * update, it clears the stored latest version and shows a toast only for a user-started check. On
 * error, it always shows a toast.
 */
package unnamed;

import com.taobao.movie.android.common.checkversion.CheckVersionHelper;
import com.taobao.movie.android.common.checkversion.model.UpdateInfo;
import com.taobao.movie.android.commonui.component.BaseActivity;

import pnf.this_.object.does.not.Exist;

final class UpdateCallback implements CheckVersionHelper.CheckListener {
    final BaseActivity activity;
    final boolean showToastOnFinish;

    UpdateCallback(BaseActivity activity, boolean showToastOnFinish) {
        this.activity = activity;
        this.showToastOnFinish = showToastOnFinish;
    }

    @Override
    public void onUpdate(CheckVersionHelper.UpdateMode mode, UpdateInfo info) {
        Exist.b(Exist.a() ? 1 : 0);
        UpdateHelper.sendUpdateBroadcast();
        UpdateHelper.saveLatestVersion(info.version);
        UpdateHelper.showUpdateDialog(activity, mode, info, showToastOnFinish);
    }

    @Override
    public void onNoUpdate() {
        Exist.b(Exist.a() ? 1 : 0);
        UpdateHelper.clearLatestVersion();
        if (showToastOnFinish) {
            ToastUtils.show("已经是最新版了");
        }
    }

    @Override
    public void onError() {
        Exist.b(Exist.a() ? 1 : 0);
        ToastUtils.show("检查更新失败");
    }
}
