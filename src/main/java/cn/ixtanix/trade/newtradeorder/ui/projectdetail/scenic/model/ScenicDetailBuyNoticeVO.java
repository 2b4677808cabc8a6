/*
 * Describes one notice entry: icon, title and content strings, plus a local expand flag. Unlike
 * the other fields, the flag is a plain boolean rather than nullable. Each accessor first asks
 * InstrumentAPI.support whether the static $surgeonFlag handles its string id. If it does, the
 * call is routed through surgeon$dispatch instead of the field.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.scenic.model;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

import org.jetbrains.annotations.Nullable;

public final class ScenicDetailBuyNoticeVO implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    @Nullable
    private String content;
    @Nullable
    private String icon;
    /**
     * Primitive, so it defaults to false on a new instance and can never be null. It is not
     * transient, so it is serialized with the rest of the object.
     */
    private boolean localIsExpand;
    @Nullable
    private String title;

    @Nullable
    public final String getContent() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.content;
    }

    @Nullable
    public final String getIcon() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.icon;
    }

    public final boolean getLocalIsExpand() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            // The dispatch result is cast to Boolean and then unboxed, so a null return there
            // would throw NullPointerException.
            return (Boolean) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        return this.localIsExpand;
    }

    @Nullable
    public final String getTitle() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.title;
    }

    public final void setContent(@Nullable String content) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            surgeon.surgeon$dispatch("6", new Object[]{this, content});
            return;
        }
        this.content = content;
    }

    public final void setIcon(@Nullable String icon) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, icon});
            return;
        }
        this.icon = icon;
    }

    public final void setLocalIsExpand(boolean localIsExpand) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            // The boolean is autoboxed to Boolean so it fits the Object array passed to
            // surgeon$dispatch.
            surgeon.surgeon$dispatch("8", new Object[]{this, localIsExpand});
            return;
        }
        this.localIsExpand = localIsExpand;
    }

    public final void setTitle(@Nullable String title) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, title});
            return;
        }
        this.title = title;
    }
}
