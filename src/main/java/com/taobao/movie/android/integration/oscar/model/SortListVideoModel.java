/*
 * Related-video list result that also carries tag models and a total count, and exposes its videos
 * through IVideoList.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.integration.videos.model.IVideoList;

import java.io.Serializable;
import java.util.List;

public class SortListVideoModel implements IVideoList, Serializable {
    private static transient ISurgeon $surgeonFlag;
    public List<SmartVideoMo> relatedVideos;
    public List<VideoTagModel> tagList;
    public int total;

    /**
     * Returns the relatedVideos list itself, so changes made through the returned list show up in
     * this object; it is null until the field is set, unless the surgeon answers key "1".
     */
    @Override // com.taobao.movie.android.integration.videos.model.IVideoList
    public List<SmartVideoMo> getVideoList() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "1") ? (List) surgeon.surgeon$dispatch("1", new Object[]{this}) : this.relatedVideos;
    }
}
