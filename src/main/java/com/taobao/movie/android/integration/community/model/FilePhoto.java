/*
 * AlbumPic backed by the single String given to the constructor. getPath, getThumbnailUri and
 * getFile all return that string unchanged, and getFile uses its Context only when passing it to
 * the dispatch.
 */
package com.taobao.movie.android.integration.community.model;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class FilePhoto implements AlbumPic, Serializable {
    /**
     * When the flag supports "1", "2" or "3", the matching getter returns whatever the dispatch
     * yields, cast to String.
     */
    private static transient ISurgeon $surgeonFlag;
    private String file;

    /**
     * No null check, so a null argument makes all three getters return null.
     */
    public FilePhoto(String s) {
        this.file=s;
    }

    @Override
    public String getPath() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return file;
    }



    @Override
    public String getThumbnailUri() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return file;
    }



    @Override
    public String getFile(Context context) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (String) surgeon.surgeon$dispatch("3", new Object[]{this, context});
        }
        return file;
    }
}
