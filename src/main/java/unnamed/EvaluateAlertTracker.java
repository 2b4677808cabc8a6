/*
 * Builds analytics events for the "evaluate_alert" prompt: a close, an evaluate, or an evaluate
 * followed by a close. Each method first checks the instrumentation hook. If the hook is active,
 * it sends the call there and returns. Otherwise it fills a map with the logged-in user code from
 * LoginManagerProxy, the item id and the target id, then commits the event through UtTracker on
 * the given page. INSTANCE is the only instance, since the constructor is private.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.util.HashMap;
import java.util.Map;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public final class EvaluateAlertTracker {
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    public static final EvaluateAlertTracker INSTANCE = new EvaluateAlertTracker();

    private EvaluateAlertTracker() {
    }

    public final void trackClose(@Nullable String pageName, @Nullable String item_id, @Nullable String target_id) {
        ISurgeon surgeon = $surgeonFlag;
        // When the hook reports support for this method's id, the call and its arguments go to the
        // hook and no event is built here.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, pageName, item_id, target_id});
            return;
        }
        Map<String, String> arg = new HashMap<>();
        // The user code is read at call time, so it reflects whoever is logged in when the event
        // fires.
        arg.put("usercode", LoginManagerProxy.INSTANCE.getDMUserId());
        arg.put("item_id", item_id);
        arg.put("target_id", target_id);
        EventTrackBuilder.create(UtTracker.INSTANCE, pageName,
            "evaluate_alert", "close", arg)
            .withFlag(false).commit();
    }

    public final void trackEvaluate(@Nullable String pageName, @Nullable String item_id, @Nullable String target_id, @Nullable String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, pageName, item_id, target_id, title});
            return;
        }
        Map<String, String> arg = new HashMap<>();
        arg.put("usercode", LoginManagerProxy.INSTANCE.getDMUserId());
        arg.put("item_id", item_id);
        arg.put("titlelabel", title);
        // Compared with trackClose, this method differs in three ways: the action name, the extra
        // titlelabel entry holding the title, and withFlag(true) instead of false.
        arg.put("target_id", target_id);
        EventTrackBuilder.create(UtTracker.INSTANCE, pageName,
            "evaluate_alert", "evalute", arg)
            .withFlag(true).commit();
    }

    public final void trackEvaluateAndClose(@Nullable String pageName, @Nullable String item_id, @Nullable String target_id, long star) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, pageName, item_id, target_id, star});
            return;
        }
        Map<String, String> arg = new HashMap<String, String>();
        arg.put("usercode", LoginManagerProxy.INSTANCE.getDMUserId());
        arg.put("item_id", item_id);
        arg.put("target_id", target_id);
        UtTracker tracker = UtTracker.INSTANCE;
        // Two events are sent in order through the tracker's own builder, evaluate first and then
        // close, and both use the same argument map.
        tracker.newBuilder().page(pageName).spm(pageName, "evaluate_alert", "evalute")
                .args(arg).build().send();
        tracker.newBuilder().page(pageName).spm(pageName, "evaluate_alert", "close")
                .args(arg).build().send();
    }
}
