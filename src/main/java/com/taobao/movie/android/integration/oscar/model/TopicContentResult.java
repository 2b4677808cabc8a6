/*
 * Article subtype that adds topic content: poster, source and comment links, selected images or
 * video, an external id and its topic. getPubTime reads the inherited pubTime string as epoch
 * milliseconds and falls back to the superclass on failure.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.Date;
import java.util.List;

public class TopicContentResult extends ArticleResult {
    private static transient ISurgeon $surgeonFlag;
    public String commentJumpUrl;
    public long extId;
    public String poster;
    public List<TopicImageMo> selectImages;
    public int selectType;
    public ContentVideoMo selectVideo;
    public String sourceUrl;
    public TopicResult topic;

    /**
     * Non-static inner class, so constructing one requires an enclosing TopicContentResult
     * instance.
     */
    public class TopicImageMo implements Serializable {
        public String Local_small_type_url;
        public boolean gifPic;
        public int height;
        public boolean longPic;
        public int size;
        public String url;
        public int width;
    }

    @Override // com.taobao.movie.android.integration.oscar.model.ArticleResult
    public Date getPubTime() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (Date) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Long.parseLong expects a decimal millisecond count; "1000" gives a Date one second after
        // the epoch. A null, blank or non-numeric pubTime throws, and the catch then defers to
        // ArticleResult's own parsing.
        try {
            return new Date(Long.parseLong(this.pubTime));
        } catch (Exception unused) {
            return super.getPubTime();
        }
    }
}
