/*
 * Decides whether to show the new-user reward dialog from a list of banners. showNewUser picks the
 * first index banner flagged as new-user and skips users already marked for that lottery. It then
 * asks the profile service for the user's lottery result and, on success, launches NewUserActivity
 * with the first reward and stores a per-user, per-lottery marker in MovieCacheSet. A static
 * requesting flag blocks overlapping calls; it is cleared when the request answers or five seconds
 * after it was set, whichever comes first.
 */
package com.taobao.movie.android.common.guoqingnewuser;

import android.os.Handler;
import android.os.Looper;
import android.text.TextUtils;

import com.pnf.dex2jar2;
import com.taobao.movie.android.app.profile.biz.service.impl.ProfileExtServiceImpl;
import com.taobao.movie.android.common.login.LoginExtServiceImpl;
import com.taobao.movie.android.common.login.LoginHelper;
import com.taobao.movie.android.commonui.component.BaseActivity;
import com.taobao.movie.android.integration.CommonConstants;
import com.taobao.movie.android.integration.common.listener.MtopResultSimpleListener;
import com.taobao.movie.android.integration.oscar.model.BannerMo;
import com.taobao.movie.android.integration.profile.model.LotteryDrawResultModel;
import com.taobao.movie.android.integration.profile.model.RewardModel;
import com.taobao.movie.android.integration.profile.service.ProfileExtService;
import com.taobao.movie.appinfo.util.DataUtil;
import com.taobao.movie.appinfo.util.LogUtil;
import com.taobao.movie.android.utils.MovieCacheSet;

import java.util.Iterator;
import java.util.List;

public class NewUserUtil {
    public static final int newUserAdvertiseType = CommonConstants.AdvertiseType.NEWUSER.code;
    static String activityIdTag = "activity_id_tag";
    /**
     * Shared by all callers and written without locking. It is set before a request starts and
     * cleared by the timer or the listener.
     */
    static boolean requesting = false;

    public static void showNewUser(List<BannerMo> bottomBannerList, final BaseActivity activity) {
        // Returns at once for an empty list, a request already under way, a null activity or a
        // logged-out user.
        if (!DataUtil.isEmptyList(bottomBannerList) && !requesting && activity != null && LoginHelper.isLogin()) {
            BannerMo banner = null;
            Iterator it = bottomBannerList.iterator();
            while (it.hasNext()) {
                BannerMo mo = (BannerMo) it.next();
                // advertiseType is a bit set, so any overlap with the new-user bit counts: a type
                // carrying that bit plus others still matches. Only the first such index banner is
                // used.
                if (CommonConstants.AdvertiseCode.INDEX_BANNER.getServerValue().equals(mo.advertiseContainer) && (mo.advertiseType & newUserAdvertiseType) != 0) {
                    banner = mo;
                    break;
                }
            }
            if (banner != null) {
                // Skip when this user has already been shown this lottery
                if (!(TextUtils.isEmpty(LoginHelper.getLoginInfo().userId) || !MovieCacheSet.getInstance().getBoolean(activityIdTag + banner.lotteryId + LoginHelper.getLoginInfo().userId, false))) {
                    return;
                }
                requesting = true;
                // The delayed reset clears the flag even when no request is sent below (invalid
                // session or lottery id) or the listener never answers, so later calls are not
                // blocked for good.
                new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        NewUserUtil.requesting = false;
                    }
                }, 5000);
                if (new LoginExtServiceImpl().checkSessionValid()) {
                    ProfileExtService profileExtService = new ProfileExtServiceImpl();
                    // The value -1 marks an id that did not parse, including a null one, and such
                    // banners send no request.
                    long lotteryId = -1;
                    try {
                        lotteryId = Long.parseLong(banner.lotteryId);
                    } catch (Exception ex) {
                        LogUtil.error("showNewUser", ex);
                    }
                    final BannerMo mo2 = banner;
                    if (lotteryId >= 0) {
                        profileExtService.getUserLottery(0, lotteryId, 0, new MtopResultSimpleListener() {
                            @Override
                            public void onSuccess(Object data) {
                                LotteryDrawResultModel data2 = (LotteryDrawResultModel) data;
                                dex2jar2.mark(dex2jar2.check() ? 1 : 0);
                                requesting = false;
                                if (data2 != null && !DataUtil.isEmptyList(data2.rewards)) {
                                    // Only the first reward is shown. The marker is written only
                                    // if showDialog reports that the activity started and a user
                                    // id is known, so a failed launch allows another try.
                                    RewardModel rewardModel = data2.rewards.get(0);
                                    if (NewUserActivity.showDialog(activity, mo2, rewardModel) && !TextUtils.isEmpty(LoginHelper.getLoginInfo().userId)) {
                                        MovieCacheSet.getInstance().putBoolean(NewUserUtil.activityIdTag + mo2.lotteryId + LoginHelper.getLoginInfo().userId, true);
                                    }
                                }
                            }

                            @Override
                            public void onFail(int errorCode, int bizCode, String errorMsg) {
                                requesting = false;
                            }
                        });
                    }
                }
            }
        }
    }
}
