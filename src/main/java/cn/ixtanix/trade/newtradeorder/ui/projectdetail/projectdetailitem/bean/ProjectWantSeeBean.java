/*
 * Holds the "want to see" state in private fields with getter and setter pairs, so callers read
 * and update one instance in place. The count is kept twice, as a number and as a ready text. Only
 * the number feeds the pair methods, which split it into a display number and a unit.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean;

import android.util.Pair;

import java.io.Serializable;
import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * "Want to see" state of a project: the count, whether the user has marked it (isSubFlag, and the
 * rank of that mark), whether it can be marked at all (canFollow 0: no, with the tip and toast to
 * show), the tips after a mark, and the poster guide.
 */
public class ProjectWantSeeBean implements Serializable {

    private long wantNum;
    private String wantNumStr;
    private String wantDesc;
    private boolean isShowWant;
    private boolean isSubFlag;
    /**
     * Boxed, so it may be null; unboxing a null into an int throws NullPointerException.
     */
    private Integer subFlagIndex;
    private int canFollow;
    private String unfollowableTip;
    private String unfollowableToast;
    private String tips;
    private String tipsTitle;
    private String tipsSubTitle;
    private GuideVO guideVO;
    /**
     * Only stored and returned here; nothing in this class reads it.
     */
    private boolean useLocalCache;

    public boolean getUseLocalCache() {
        return useLocalCache;
    }

    public void setUseLocalCache(boolean useLocalCache) {
        this.useLocalCache = useLocalCache;
    }

    public long getWantNum() {
        return wantNum;
    }

    public void setWantNum(long wantNum) {
        this.wantNum = wantNum;
    }

    public String getWantNumStr() {
        return wantNumStr;
    }

    public void setWantNumStr(String wantNumStr) {
        this.wantNumStr = wantNumStr;
    }

    public String getWantDesc() {
        return wantDesc;
    }

    public void setWantDesc(String wantDesc) {
        this.wantDesc = wantDesc;
    }

    public boolean isShowWant() {
        return isShowWant;
    }

    public void setShowWant(boolean isShowWant) {
        this.isShowWant = isShowWant;
    }

    public boolean isSubFlag() {
        return isSubFlag;
    }

    public void setSubFlag(boolean isSubFlag) {
        this.isSubFlag = isSubFlag;
    }

    public Integer getSubFlagIndex() {
        return subFlagIndex;
    }

    public void setSubFlagIndex(Integer subFlagIndex) {
        this.subFlagIndex = subFlagIndex;
    }

    public int getCanFollow() {
        return canFollow;
    }

    public void setCanFollow(int canFollow) {
        this.canFollow = canFollow;
    }

    public String getUnfollowableTip() {
        return unfollowableTip;
    }

    public void setUnfollowableTip(String unfollowableTip) {
        this.unfollowableTip = unfollowableTip;
    }

    public String getUnfollowableToast() {
        return unfollowableToast;
    }

    public void setUnfollowableToast(String unfollowableToast) {
        this.unfollowableToast = unfollowableToast;
    }

    public String getTips() {
        return tips;
    }

    public void setTips(String tips) {
        this.tips = tips;
    }

    public String getTipsTitle() {
        return tipsTitle;
    }

    public void setTipsTitle(String tipsTitle) {
        this.tipsTitle = tipsTitle;
    }

    public String getTipsSubTitle() {
        return tipsSubTitle;
    }

    public void setTipsSubTitle(String tipsSubTitle) {
        this.tipsSubTitle = tipsSubTitle;
    }

    public GuideVO getGuideVO() {
        return guideVO;
    }

    public void setGuideVO(GuideVO guideVO) {
        this.guideVO = guideVO;
    }

    /** The poster guide shown once on the project page. */
    public static class GuideVO implements Serializable {
        public String title;
        public String titleSuffix;
        public String subTitle;
        public String posterUrl;
        public String titleType;
    }

    /** The count split into number and unit: 12345 gives ("1.2", "万"), 999 gives ("999", ""). */
    public Pair<String, String> getWantNumPair() {
        return formatNum(wantNum);
    }

    /** As {@link #getWantNumPair()}, for the current count. */
    public Pair<String, String> getWantNumPairV2() {
        // Gives the same result as getWantNumPair, as both read wantNum; wantNumStr is not
        // consulted.
        return formatNum(wantNum);
    }

    /**
     * Counts of zero or less give two empty strings, so nothing is shown; below 10000 the digits
     * are returned as they are with an empty unit, for example 9999 gives ("9999", "").
     */
    private static Pair<String, String> formatNum(long num) {
        if (num <= 0) {
            return new Pair<>("", "");
        }
        if (num < 10000) {
            return new Pair<>(String.valueOf(num), "");
        }
        // Divides by 10000 keeping one decimal and rounding down, so the shown value never exceeds
        // the count: 19999 gives "1.9", not "2.0". stripTrailingZeros drops a zero decimal (20000
        // gives "2"), and toPlainString keeps 100000 as "10" rather than the "1E+1" that toString
        // would print after stripping.
        BigDecimal value = new BigDecimal(num).divide(new BigDecimal(10000), 1, RoundingMode.DOWN);
        return new Pair<>(value.stripTrailingZeros().toPlainString(), "万");
    }
}
