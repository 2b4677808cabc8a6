/*
 * Holds banner data as a nullable list of entries, each with a dispatch id, a jump URL and a
 * picture URL. Every accessor in both classes reads its class's static $surgeonFlag and asks
 * InstrumentAPI.support whether its string key is handled. If so, the call goes to
 * surgeon$dispatch with this (plus the new value for setters), and the plain field is left alone.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public final class ProjectBannerBean implements Serializable {
    private static transient ISurgeon $surgeonFlag;
    /**
     * Null until setContents stores a list; getContents returns that same reference, so edits made
     * through it change this bean.
     */
    @Nullable
    private List<ProjectBannerContentsBean> contents;

    /**
     * Keys restart at 1 here and reuse numbers from the outer class without conflict, because each
     * class checks its own $surgeonFlag; getters take odd keys and each setter takes the next even
     * one.
     */
    public final static class ProjectBannerContentsBean implements Serializable {
        private static transient ISurgeon $surgeonFlag;

        @Nullable
        private String dispatchId;

        @Nullable
        private String jumpUrl;

        @Nullable
        private String picUrl;

        @Nullable
        public final String getDispatchId() {
            ISurgeon surgeon = $surgeonFlag;
            // The hook is copied to a local so the support check and the dispatch use the same
            // reference.
            if (InstrumentAPI.support(surgeon, "1")) {
                // The result is cast to String, so a hook for key 1 must return a String or null.
                return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
            }
            return dispatchId;
        }

        @Nullable
        public final String getJumpUrl() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "5")) {
                return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
            }
            return jumpUrl;
        }

        @Nullable
        public final String getPicUrl() {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "3")) {
                return (String) surgeon.surgeon$dispatch("3", new Object[]{this});
            }
            return picUrl;
        }

        public final void setDispatchId(@Nullable String dispatchId) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "2")) {
                surgeon.surgeon$dispatch("2", new Object[]{this, dispatchId});
                return;
            }
            this.dispatchId = dispatchId;
        }

        public final void setJumpUrl(@Nullable String jumpUrl) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "6")) {
                surgeon.surgeon$dispatch("6", new Object[]{this, jumpUrl});
                return;
            }
            this.jumpUrl = jumpUrl;
        }

        public final void setPicUrl(@Nullable String picUrl) {
            ISurgeon surgeon = $surgeonFlag;
            if (InstrumentAPI.support(surgeon, "4")) {
                surgeon.surgeon$dispatch("4", new Object[]{this, picUrl});
                return;
            }
            this.picUrl = picUrl;
        }
    }

    @Nullable
    public final List<ProjectBannerContentsBean> getContents() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (List) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return contents;
    }

    public final void setContents(@Nullable List<ProjectBannerContentsBean> contents) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, contents});
            return;
        }
        this.contents = contents;
    }
}
