package unnamed;

import com.alipay.android.app.json.JSONArray;

/**
 * The cashier settings being edited (pay channel order, points use, no-password pay), held in memory for one
 * settings session. "original" values are the ones last saved, so a change can be told from them.
 */
public class SettingsPrefs {
    private static final SettingsPrefs INSTANCE = new SettingsPrefs();

    private boolean useJfb;
    private boolean originalUseJfb;
    private boolean autoChannel = true;
    private boolean originalAutoChannel = true;
    private boolean autoChannelSaved;
    private int channelCount;
    private int[] channelIndexes;
    private boolean noPwdSwitch;
    private boolean switchNoPwdSet;
    private int pwdFreeValue = -1;
    private int dayLimit;
    private boolean detailFlag;
    private boolean jfbSwitch;
    private boolean jfbSwitchEnabled;
    private boolean autoSwitch;
    private boolean autoSwitchEnabled;
    private boolean needExit;
    private JSONArray noPwdIcons;

    public static SettingsPrefs getInstance() {
        return INSTANCE;
    }

    public boolean isUseJfb() {
        return useJfb;
    }

    public void setUseJfb(boolean useJfb) {
        this.useJfb = useJfb;
    }

    public void setOriginalUseJfb(boolean originalUseJfb) {
        this.originalUseJfb = originalUseJfb;
    }

    public boolean isUseJfbChanged() {
        return useJfb != originalUseJfb;
    }

    public boolean isAutoChannel() {
        return autoChannel;
    }

    public void setAutoChannel(boolean autoChannel) {
        this.autoChannel = autoChannel;
    }

    public void setOriginalAutoChannel(boolean originalAutoChannel) {
        this.originalAutoChannel = originalAutoChannel;
    }

    public void setAutoChannelSaved(boolean autoChannelSaved) {
        this.autoChannelSaved = autoChannelSaved;
    }

    /** True when the automatic/custom channel choice differs from the saved one. */
    public boolean isChannelModified() {
        return autoChannel != originalAutoChannel;
    }

    public void setChannelCount(int channelCount) {
        this.channelCount = channelCount;
    }

    /** The custom channel order (indexes into the channel list), or null when none was set. */
    public int[] getChannelIndexes() {
        return channelIndexes;
    }

    public boolean hasChannelOrder() {
        return channelIndexes != null && channelIndexes.length > 0;
    }

    /** The custom channel order as the save request sends it: the indexes joined by ",". */
    public String getChannel() {
        if (channelIndexes == null) {
            return "";
        }
        StringBuilder sb = new StringBuilder();
        for (int i = 0; i < channelIndexes.length; i++) {
            if (i > 0) {
                sb.append(',');
            }
            sb.append(channelIndexes[i]);
        }
        return sb.toString();
    }

    public void setNoPwdSwitch(boolean noPwdSwitch) {
        this.noPwdSwitch = noPwdSwitch;
        this.switchNoPwdSet = true;
    }

    public boolean isSwitchNoPwdSet() {
        return switchNoPwdSet;
    }

    public boolean isNoPwdSwitchOn() {
        return noPwdSwitch;
    }

    public boolean isNoPwdEnabled() {
        return noPwdSwitch;
    }

    public boolean isNoPwdOpen() {
        return noPwdSwitch;
    }

    /** No-password pay is active when the switch is on and a limit was chosen. */
    public boolean isPwdFreeActive() {
        return noPwdSwitch && hasPwdFreeValue();
    }

    /** The chosen no-password limit; -1 for none. */
    public void setPwdFreeValue(int pwdFreeValue) {
        this.pwdFreeValue = pwdFreeValue;
    }

    public boolean hasPwdFreeValue() {
        return pwdFreeValue >= 0;
    }

    public String getPwdFreeDefault() {
        return String.valueOf(pwdFreeValue);
    }

    public int getNoPwdLimit() {
        return pwdFreeValue;
    }

    public void setDayLimit(int dayLimit) {
        this.dayLimit = dayLimit;
    }

    public void setDetailFlag(boolean detailFlag) {
        this.detailFlag = detailFlag;
    }

    public void setJfbSwitch(boolean jfbSwitch) {
        this.jfbSwitch = jfbSwitch;
    }

    public void setJfbSwitchEnabled(boolean jfbSwitchEnabled) {
        this.jfbSwitchEnabled = jfbSwitchEnabled;
    }

    public void setAutoSwitch(boolean autoSwitch) {
        this.autoSwitch = autoSwitch;
    }

    public void setAutoSwitchEnabled(boolean autoSwitchEnabled) {
        this.autoSwitchEnabled = autoSwitchEnabled;
    }

    public void setNeedExit(boolean needExit) {
        this.needExit = needExit;
    }

    /** Back from the settings goes to the cashier page when a save asked to leave (setNeedExit). */
    public boolean shouldReturnToCashier() {
        return needExit;
    }

    public void saveNoPwdIcons(JSONArray noPwdIcons) {
        this.noPwdIcons = noPwdIcons;
    }
}
