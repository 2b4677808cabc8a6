/*
 * Sync message for a popup toast whose fields cover several kinds: egg, energy, payment result and
 * member level-up. Two nested models hold the energy and payment subsets, and each converter
 * builds a fresh one, copying that subset plus the SyncableMsg fields logId, read, receive,
 * LOCAL_msgType, gmtCreate and gmtModify.
 */
package com.taobao.movie.android.common.sync.XPToast;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.sync.model.SyncableMsg;

import java.io.Serializable;
import java.util.List;

public class XPToastModel extends SyncableMsg {
    private static transient ISurgeon $surgeonFlag;
    /**
     * The router in XPToastManager$2 compares alertBizType to these values (EGG and ENERGY as
     * literals) and bizTag to BIZ_TAG_MEMBER_LEVEL_UP.
     */
    public static final String ALERT_BIZ_TYPE_EGG = "EGG";
    public static final String ALERT_BIZ_TYPE_ENERGY = "ENERGY";
    public static final String ALERT_BIZ_TYPE_PAYMENT = "PAYMENT";
    public static final String BIZ_TAG_MEMBER_LEVEL_UP = "MEMBER_LEVEL_UP";
    public String action;
    public String alertBizType;
    public String bgLottieUrl;
    public String bizTag;
    public String btnDigText;
    public String btnDigUrl;
    public String btnOpenText;
    public String btnOpenUrl;
    public String eggIconAppUrl;
    public String energyDesc;
    public String energyTip;
    /**
     * memberFlag and showTimes become the row and column of the GridPosition event posted for a
     * member level-up.
     */
    public int memberFlag;
    public String point;
    public String title;
    public int showTimes;
    public String btnImageUrl;
    public String btnText;
    public String btnJumpUrl;
    public String energySource;
    public String energyNum;

    public String subTitle;
    public List<String> backLogoUrls;
    public List<PaymentResultToastModel.RewardsBean> rewards;
    public String LOCAL_LOTTIE_PATH;

    public static class PaymentResultToastModel extends SyncableMsg {
        public String alertBizType;
        public String btnOpenText;
        public String title;
        public String subTitle;
        public List<String> backLogoUrls;
        public List<RewardsBean> rewards;

        /**
         * One reward entry; every field, including prices and dates, is kept as a string.
         */
        public static class RewardsBean implements Serializable {
            public String code;
            public String codeType;
            public String costPrice;
            public String gmtExpire;
            public String gmtModified;
            public String rewardCount;
            public String rewardDesc;
            public String rewardId;
            public String rewardType;
            public String rewardUnit;
            public String supportActivity;
        }
    }

    /**
     * Must stay Serializable, which it gets through SyncableMsg, because EnergyToastManager puts
     * it in a Bundle with putSerializable.
     */
    public static class EnergyToastModel extends SyncableMsg{
        public String alertBizType;
        public String bgLottieUrl;
        public String energyNum;
        public String energyTip;
        public String energyDesc;
        public String energySource;
        public String btnImageUrl;
        public String btnText;
        public String btnJumpUrl;

        /**
         * Filled by EnergyToastManager with the unzipped Lottie folder after the download;
         * convert2EnergyModel leaves it null.
         */
        public String LOCAL_LOTTIE_PATH;
    }

    /**
     * Builds a new energy model on each call; strings are shared, and fields such as title, bizTag
     * and LOCAL_LOTTIE_PATH are not carried over.
     */
    public EnergyToastModel convert2EnergyModel() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (EnergyToastModel) surgeon.surgeon$dispatch("1",new Object[]{this});
        }
        EnergyToastModel model = new EnergyToastModel();
        model.alertBizType = alertBizType;
        model.bgLottieUrl = bgLottieUrl;
        model.energyNum = energyNum;
        model.energyTip = energyTip;
        model.energyDesc = energyDesc;
        model.btnImageUrl = btnImageUrl;
        model.btnText = btnText;
        model.btnJumpUrl = btnJumpUrl;
        model.energySource = energySource;
        model.logId = logId;
        model.read = read;
        model.receive = receive;
        model.LOCAL_msgType = LOCAL_msgType;
        model.gmtCreate = gmtCreate;
        model.gmtModify = gmtModify;
        return model;
    }

    /**
     * Builds a new payment model on each call from the shared sync fields and the payment subset.
     */
    public PaymentResultToastModel convert2PaymentResultToastModel () {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (PaymentResultToastModel) surgeon.surgeon$dispatch("2",new Object[]{this});
        }
        PaymentResultToastModel model = new PaymentResultToastModel();
        model.logId = logId;
        model.read = read;
        model.receive = receive;
        model.LOCAL_msgType = LOCAL_msgType;
        model.gmtCreate = gmtCreate;
        model.gmtModify = gmtModify;

        model.alertBizType = alertBizType;
        model.title=title;
        model.btnOpenText = btnOpenText;
        model.subTitle = subTitle;
        // Lists are assigned, not copied, so both models hold the same list instances and a change
        // through one shows in the other.
        model.backLogoUrls = backLogoUrls;
        model.rewards = rewards;
        return model;
    }

}
