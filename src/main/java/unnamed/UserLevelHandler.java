/*
 * Profile handler for membership-level tips. accept compares the level in the profile with the
 * level stored earlier, stores the new level and decides whether to act; handle then posts a tip
 * message or shows a benefits dialog. The two calls share savedLevel and currentLevel, so handle
 * must follow accept on the same profile, as dispatchProfile does.
 * MemberTipsHelper.shouldShowMemberRight picks the branch: when false, an eligible profile gets a
 * V0 tip or a benefits dialog, and when true, only an upgrade gets a congratulation tip.
 */
package unnamed;

import android.text.TextUtils;

import com.taobao.movie.android.common.userprofile.UserLevelType;
import com.taobao.movie.android.integration.profile.model.ProfitForMtopResult;
import com.taobao.movie.android.integration.profile.model.UserProfile;

import pnf.this_.object.does.not.Exist;

public class UserLevelHandler implements ProfileHandler {

    /**
     * Both levels are set by accept and read by handle, so handle is meaningful only right after
     * accept returned true for the same profile.
     */
    private int savedLevel;
    private int currentLevel;

    @Override
    public boolean accept(UserProfile profile) {
        Exist.b(Exist.a() ? 1 : 0);
        if (profile == null || profile.userLevelForMtopResult == null || !AppRuntime.getInstance().isH5PluginEnabled()) {
            return false;
        }
        // A new-user gift with a non-empty action URL takes precedence over level tips.
        if (NewUserGiftUtil.isEnabled()) {
            if (!TextUtils.isEmpty(NewUserGiftUtil.getActionUrl())) {
                return false;
            }
        }
        currentLevel = UserLevelType.getLevelCode(profile);
        // savedLevel keeps the level stored before this profile, so the comparisons below still
        // see the previous value after the store is overwritten.
        savedLevel = MemberTipsHelper.getMemberRightLevel();
        // A level code of 0 is never stored. Example: with stored 1 and profile 2, the store
        // becomes 2 while savedLevel stays 1.
        if (currentLevel != 0
                && savedLevel != currentLevel) {
            MemberTipsHelper.setMemberRightLevel(UserLevelType.getLevelCode(profile));
        }
        // With the member-right flag off, every profile that got this far is accepted; with it on,
        // only an upgrade is. Example: saved 2 and current 2 returns false, while saved 1 and
        // current 2 returns true.
        if (!MemberTipsHelper.shouldShowMemberRight()) {
            return true;
        }
        if (currentLevel <= savedLevel) {
            return false;
        }
        return true;
    }

    @Override
    public void handle(UserProfile profile) {
        Exist.b(Exist.a() ? 1 : 0);
        // Mirrors accept: the flag-off branch shows a V0 tip or a benefits dialog, and the flag-on
        // branch posts an upgrade tip.
        if (!MemberTipsHelper.shouldShowMemberRight()) {
            if (currentLevel == UserLevelType.LEVEL_V0.levelCode) {
                if (!MemberTipsHelper.shouldShowV0Tip()) {
                    EventBus2.getInstance().post(new TipMessage("快来查看你的会员等级"));
                    MemberTipsHelper.markV0TipShown();
                }
            } else {
                // No benefits means no dialog. One benefit uses the single-benefit dialog, and
                // with two or more only the first two are shown.
                if (profile.userLevelForMtopResult == null || ListUtils.isListEmpty(profile.userLevelForMtopResult.profitList)) {
                    return;
                }
                if (profile.userLevelForMtopResult.profitList.size() == 1) {
                    ProfitForMtopResult profitForMtopResult = profile.userLevelForMtopResult.profitList.get(0);
                    MemberTipsHelper.showMemberDialog(UserLevelType.getLevelCode(profile),
                            profile.userLevelForMtopResult.userLevelName,
                            profile.userNick,
                            profitForMtopResult.icon,
                            profitForMtopResult.profitName,
                            "查看我的特权",
                            profile.descUrl);
                } else if (profile.userLevelForMtopResult.profitList.size() > 1) {
                    ProfitForMtopResult profitForMtopResult = profile.userLevelForMtopResult.profitList.get(0);
                    ProfitForMtopResult profitForMtopResult2 = profile.userLevelForMtopResult.profitList.get(1);
                    MemberTipsHelper.showMemberDialog(UserLevelType.getLevelCode(profile),
                            profile.userLevelForMtopResult.userLevelName,
                            profile.userNick,
                            profitForMtopResult.icon,
                            profitForMtopResult.profitName,
                            profitForMtopResult2.icon,
                            profitForMtopResult2.profitName,
                            "查看我的特权",
                            profile.descUrl);
                }
            }
        } else if (currentLevel > savedLevel) {
            // Levels V1 to V3 have fixed messages. Any other level uses the server's level name,
            // and no tip is posted when that name is missing or empty.
            String msg = null;
            if (currentLevel == UserLevelType.LEVEL_V1.levelCode) {
                msg = "恭喜升级为青铜会员，可以领代金券啦";
            } else if (currentLevel == UserLevelType.LEVEL_V2.levelCode) {
                msg = "恭喜升级为白银会员，享更多特权";
            } else if (currentLevel == UserLevelType.LEVEL_V3.levelCode) {
                msg = "恭喜升级为黄金会员，享更多特权";
            } else if (profile.userLevelForMtopResult != null && !TextUtils.isEmpty(profile.userLevelForMtopResult.userLevelName)) {
                msg = "恭喜升级为" + profile.userLevelForMtopResult.userLevelName + "，享更多特权";
            }
            if (!TextUtils.isEmpty(msg)) {
                EventBus2.getInstance().post(new TipMessage(msg));
            }
        }
    }
}
