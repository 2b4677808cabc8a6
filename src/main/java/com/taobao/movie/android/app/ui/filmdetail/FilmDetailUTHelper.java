/*
 * Sends two tracking records for the film detail page: a click record for the back gesture, tagged
 * with the show id, and an exposure record bound to the top video minibar view, with show id,
 * video id and the formatted network type. Each method first checks $surgeonFlag for its key; when
 * that key is supported, it hands its arguments there and skips its own body.
 */
package com.taobao.movie.android.app.ui.filmdetail;

import android.view.View;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.common.basebizserver.NetWorkHelper;
import com.taobao.movie.android.integration.oscar.model.ShowMo;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import unnamed.ClickCatFactory;
import unnamed.ExposureDogFactory;
import unnamed.NetworkTypeHelper;

public class FilmDetailUTHelper {

    private static transient ISurgeon $surgeonFlag;

    public static void showBackGestureUt(ShowMo show) {
        if (InstrumentAPI.support($surgeonFlag, "1")) {
            $surgeonFlag.surgeon$dispatch("1", new Object[]{show});
            return;
        }
        // A null show still sends the record, with an empty show_id.
        ClickCatFactory.create(DogCat.INSTANCE, "Back_Gesture", "toparea.dback")
                .put("show_id", show == null ? "" : show.id)
                .send();
    }

    public static void exposeTopVideoMinibar(View itemView, SmartVideoMo data) {
        if (InstrumentAPI.support($surgeonFlag, "5")) {
            $surgeonFlag.surgeon$dispatch("5", new Object[]{itemView, data});
            return;
        }
        // Without video data nothing is recorded, so no exposure is tied to the view.
        if (data == null) {
            return;
        }
        int nt = NetWorkHelper.getNetworkType();
        ExposureDogFactory.create(DogCat.INSTANCE, itemView, "FilmDetailTopVideoMinibarExpose", "FilmDetailTopVideoMinibarExpose.all")
                .params("show_id", data.showId,
                        "video_id", data.id,
                        "network_type", NetworkTypeHelper.formatNetworkType(nt, ""))
                .commit();
    }
}
