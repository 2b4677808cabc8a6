/*
 * Serializable response that carries relatedVideos and exposes them through IVideoList, so code
 * that accepts an IVideoList can read this list without knowing the concrete type.
 */
package com.taobao.movie.android.integration.videos.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;

import java.io.Serializable;
import java.util.List;

public class GetQuickLookResponseMo implements IVideoList, Serializable {
    private static transient ISurgeon $surgeonFlag;
    public List<SmartVideoMo> relatedVideos;

    @Override
    public List<SmartVideoMo> getVideoList() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (List) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Returns the field itself, so changes the caller makes to the list show up in
        // relatedVideos.
        return this.relatedVideos;
    }
}
