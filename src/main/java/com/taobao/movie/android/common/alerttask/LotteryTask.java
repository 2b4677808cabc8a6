/*
 * Overlay task for the lottery dialog, built around LotteryPlugin. start() takes one of three
 * paths: it asks UserProfileWrapper to load a profile when none is known, it runs the plugin's
 * intercept check when a profile is known, or it executes the plugin directly once onDrawResult
 * has delivered a draw result. show() displays the result dialog, and cancel() cancels the
 * plugin's request.
 */
package com.taobao.movie.android.common.alerttask;

import androidx.annotation.Nullable;

import com.taobao.movie.android.common.userprofile.LotteryPlugin;
import com.taobao.movie.android.common.userprofile.UserProfileWrapper;
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel;
import com.taobao.movie.android.integration.profile.model.UserProfile;
import com.taobao.movie.android.overlay.OverlayTaskDelegate;
import com.taobao.movie.android.overlay.TaskAlias;

@TaskAlias(alias = "支付宝引流抽奖弹窗", code = 110)
public class LotteryTask extends OverlayTaskDelegate {
    /**
     * Built with this task so the plugin can report back to it.
     */
    private LotteryPlugin lotteryPlugin;
    //等待网络返回标识
    boolean pending = true;
    /**
     * May be null at construction; setProfile or the wrapper's load can supply it later.
     */
    private UserProfile profile = null;

    public LotteryTask(@Nullable UserProfile profile) {
        super();
        type = 1;
        classifyType = 100;
        lotteryPlugin = new LotteryPlugin(this);
        this.profile = profile;
    }

    /**
     * Executes the plugin only when isIntercept accepts the current profile.
     */
    public void runPlugin() {
        if (lotteryPlugin.isIntercept(profile)) {
            lotteryPlugin.onExecPlugin(profile);
        }
    }

    /**
     * Clearing pending makes the next start() skip the intercept check and the profile load.
     */
    public void onDrawResult(LotteryDrawResultModel result) {
        pending = false;
        lotteryPlugin.setDrawResult(result);
    }

    @Override
    public void cancel() {
        lotteryPlugin.cancelRequest();
    }

    @Override
    public void show() {
        lotteryPlugin.showResultDialog();
    }

    /**
     * 根据UserProfile判断是否执行显示
     */
    @Override
    public void start() {
        if (pending) {
            if (profile == null)
                UserProfileWrapper.getInstance().loadProfileForLottery(this);
            else
                runPlugin();
        } else {
            // The intercept check is bypassed because a draw result already exists.
            lotteryPlugin.onExecPlugin(profile);
        }
    }

    /**
     * Returns this so the call can be chained.
     */
    public LotteryTask setProfile(UserProfile profile) {
        this.profile = profile;
        return this;
    }
}
