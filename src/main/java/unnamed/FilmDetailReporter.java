/*
 * Sends user-tracking events for the film detail page: a click event for the back gesture and an
 * exposure event for the top video minibar. Each static method first offers its call to the
 * dispatch hook and builds the event itself only when the hook declines.
 */
package unnamed;

import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

public class FilmDetailReporter {
    private static transient ISurgeon $surgeonFlag;

    public static void reportBackGesture(ShowMo showMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{showMo});
            return;
        }
        // A null show still sends the click event, with an empty show_id.
        UtClickHelper.buildClickCat(UtTracker.INSTANCE, "Back_Gesture", "toparea.dback").param("show_id", showMo == null ? "" : showMo.id).send();
    }

    public static void reportMinibarExpose(View view, SmartVideoMo smartVideoMo) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            surgeon.surgeon$dispatch("5", new Object[]{view, smartVideoMo});
        } else if (smartVideoMo == null) {
        } else {
            // Reached only with a non-null video, so nothing is exposed for null. The integer
            // network type goes through StringConcat to become the network_type text parameter.
            int networkType = NetWorkHelper.getNetworkType();
            ExposeTracker2.create(UtTracker.INSTANCE, view, "FilmDetailTopVideoMinibarExpose", "FilmDetailTopVideoMinibarExpose.all").withParams("show_id", smartVideoMo.showId, "video_id", smartVideoMo.id, "network_type", StringConcat.concat(networkType, "")).expose();
        }
    }
}
