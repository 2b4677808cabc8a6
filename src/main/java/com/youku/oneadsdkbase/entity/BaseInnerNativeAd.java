/*
 * Supplies default values for optional ad fields shared by the internal ad implementations, so a
 * subclass overrides only what its data provides. The getters here return null, false or -1, and
 * onAdSkipped does nothing; getTemplateId and the ICreativeAd and IAdEventProxy methods are left
 * to subclasses.
 */
package com.youku.oneadsdkbase.entity;

import androidx.annotation.Nullable;

import com.youku.ad.motion.protocol.SensitivityProfile;
import com.youku.ad.motion.sensor.InteractType;
import com.youku.oneadsdkbase.ICreativeAd;

import java.util.Map;

/**
 * 将内部广告实现共有的默认实现放在这里
 */
public abstract class BaseInnerNativeAd implements ICreativeAd, IAdEventProxy {

    /**
     * 是否隐藏感叹号
     */
    public boolean isHideSiteLogo() {
        return false;
    }

    public String getCloseText() {
        return null;
    }

    public String getClickZone() {
        return null;
    }

    public String getCloseType() {
        return null;
    }

    /**
     * No default: every concrete subclass must give its own template id.
     */
    public abstract int getTemplateId();

    public String getDspName() {
        return null;
    }

    public Map<String, String> getInfoExtend() {
        return null;
    }

    @Nullable
    public String getShowTime() {
        return null;
    }

    /**
     * 默认空实现
     */
    public void onAdSkipped() {

    }

    /**
     * 摇一摇互动相关配置
     */
    public String getInteractionTitle(){return null;};
    public String getInteractionSubtitle(){return null;};
    public String getInteractionInteractedTitle(){return null;};
    public String getInteractionIconUrl(){return null;};
    @Nullable
    public InteractType getInteractType(){return null;};

    /**
     * -1 is the value returned when a subclass does not override this.
     */
    public int getInteractionCreativeType(){return -1;};

    public SensitivityProfile getInteractionSensitivity(){return null;};

    public SensitivityProfile getInteractionShakeSensitivity(){return null;};

}
