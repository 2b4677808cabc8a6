/*
 * Sends analytics for the evaluation popup through DogCat: a click event when the close or
 * evaluate control is tapped, and two exposure events, one per control, when the popup is shown.
 * Every event carries the current user id from LoginManagerProxy plus item_id and target_id, and
 * the evaluate click also adds titlelabel. Each method first checks InstrumentAPI for its key and
 * hands off to $surgeonFlag if supported.
 */
package cn.ixtanix.picpopup;

import com.alibaba.pictures.cornerstone.proxy.LoginManagerProxy;
import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import unnamed.ClickTracker;

public final class PicPopupUTHelper {
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    public static final PicPopupUTHelper instance = new PicPopupUTHelper();

    private PicPopupUTHelper() {
    }

    public final void trackCloseClick(@Nullable String pageName, @Nullable String itemId, @Nullable String targetId) {
        if (InstrumentAPI.support(this.$surgeonFlag, "1")) {
            this.$surgeonFlag.surgeon$dispatch("1", new Object[]{this, pageName, itemId, targetId});
            return;
        }
        Map params = new HashMap();
        // The user id is read when the event fires, so it reflects whoever is logged in at that
        // moment.
        params.put("usercode", LoginManagerProxy.instance.getDMUserId());
        params.put("item_id", itemId);
        params.put("target_id", targetId);
        // Marked as not leading to a jump, unlike the evaluate click below.
        ClickTracker.click(DogCat.instance, pageName, "evaluate_alert", "close", params).setJump(false).track();
    }

    public final void trackEvaluateClick(@Nullable String pageName, @Nullable String itemId, @Nullable String targetId, @Nullable String titleLabel) {
        if (InstrumentAPI.support(this.$surgeonFlag, "2")) {
            this.$surgeonFlag.surgeon$dispatch("2", new Object[]{this, pageName, itemId, targetId, titleLabel});
            return;
        }
        Map params = new HashMap();
        params.put("usercode", LoginManagerProxy.instance.getDMUserId());
        params.put("item_id", itemId);
        params.put("titlelabel", titleLabel);
        params.put("target_id", targetId);
        // Uses the same block and control names as the exposure in trackEvaluateAlert, so the
        // click and the exposure share one spm path.
        ClickTracker.click(DogCat.instance, pageName, "evaluate_alert", "evalute", params).setJump(true).track();
    }

    public final void trackEvaluateAlert(@Nullable String pageName, @Nullable String itemId, @Nullable String targetId, long pictureId) {
        if (InstrumentAPI.support(this.$surgeonFlag, "3")) {
            this.$surgeonFlag.surgeon$dispatch("3", new Object[]{this, pageName, itemId, targetId, Long.valueOf(pictureId)});
            return;
        }
        // The same params map is sent with both exposures.
        Map<String, String> params = new HashMap<>();
        params.put("usercode", LoginManagerProxy.instance.getDMUserId());
        params.put("item_id", itemId);
        params.put("target_id", targetId);
        // Two separate exposures with immediate sending, one for each control, under the
        // evaluate_alert block.
        DogCat.instance.exposure().setPageName(pageName).setSpm(pageName, "evaluate_alert", "evalute").setArgs(params).setImmediate().track();
        DogCat.instance.exposure().setPageName(pageName).setSpm(pageName, "evaluate_alert", "close").setArgs(params).setImmediate().track();
    }
}
