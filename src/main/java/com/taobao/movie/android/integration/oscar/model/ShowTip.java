package com.taobao.movie.android.integration.oscar.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.Objects;

import unnamed.StringUtils6;

public class ShowTip implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    public String content;
    public String id;
    public String showId;
    public int type;
    public String url;

    /**
     * Compares type, content, url, id and showId as one built string. hashCode hashes the same
     * five fields, keeping the two consistent.
     */
    @Override
    public boolean equals(Object obj) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((Boolean) surgeon.surgeon$dispatch("1", new Object[]{this, obj})).booleanValue();
        } else if (!(obj instanceof ShowTip)) {
            return false;
        } else {
            ShowTip tip = (ShowTip) obj;
            String str = StringUtils6.concat(new StringBuilder().append(this.type).append(this.content).append(this.url).append(this.id), this.showId, "");
            StringBuilder sb = new StringBuilder();
            // StringBuilder appends null fields as the text "null".
            sb.append(tip.type);
            sb.append(tip.content);
            sb.append(tip.url);
            sb.append(tip.id);
            sb.append(tip.showId);
            return str.equals(sb.toString());
        }
    }

    @Override
    public int hashCode() {
        ISurgeon surgeon = $surgeonFlag;
        return InstrumentAPI.support(surgeon, "2") ? ((Integer) surgeon.surgeon$dispatch("2", new Object[]{this})).intValue() : Objects.hash(new Object[]{Integer.valueOf(this.type), this.content, this.url, this.id, this.showId});
    }
}
