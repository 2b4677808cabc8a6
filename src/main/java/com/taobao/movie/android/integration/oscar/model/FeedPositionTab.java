/*
 * Describes one feed tab: id, display name, target id and an obtain type whose values are listed
 * in FeedObtainType. toString prints these four fields unless the surgeon hook supports key "1"
 * and supplies the string.
 */
package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class FeedPositionTab implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String id;
    public String name;
    public String targetId;
    public int obtainType;

    /**
     * Values for obtainType.
     */
    public static class FeedObtainType {
        // obtain type
        public static final int TYPE_VIDEO = 1;
        public static final int TYPE_FEED = 2;
    }

    @Override
    public String toString() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        // Only name is quoted. id and targetId print raw, so null shows as "null".
        return "FeedPositionTab{" +
                "id=" + id +
                ", name='" + name + '\'' +
                ", targetId=" + targetId +
                ", obtainType=" + obtainType +
                '}';
    }
}
