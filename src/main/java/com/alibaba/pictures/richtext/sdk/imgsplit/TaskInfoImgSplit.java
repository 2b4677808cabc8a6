/*
 * Holds one immutable piece of image-split work: the item it belongs to, a file path, the piece's
 * position and count, and an image URL. Every getter first asks InstrumentAPI whether its string
 * key is supported on the static ISurgeon hook, and if so returns whatever the hook's dispatch
 * gives instead of the field.
 */
package com.alibaba.pictures.richtext.sdk.imgsplit;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

import java.util.Objects;

public final class TaskInfoImgSplit implements TaskInfo {

    @NotNull
    private final String itemId;

    @NotNull
    private final String filePath;
    /**
     * splitIndex and splitTotal are stored as given; nothing checks the index against the total or
     * against zero.
     */
    private final int splitIndex;
    private final int splitTotal;
    @NotNull
    private final String imgUrl;
    /**
     * This static hook is shared by all instances; while it does not support a method's key, that
     * method returns its own field.
     */
    private static transient ISurgeon $surgeonFlag;

    public TaskInfoImgSplit(@NotNull String itemId, @NotNull String filePath, int splitIndex, int splitTotal, @NotNull String imgUrl) {
        // The null checks run before any field is set, so a null argument throws
        // NullPointerException with the parameter name and no object is created.
        Objects.requireNonNull(itemId, "itemId");
        Objects.requireNonNull(filePath, "filePath");
        Objects.requireNonNull(imgUrl, "imgUrl");
        this.itemId = itemId;
        this.filePath = filePath;
        this.splitIndex = splitIndex;
        this.splitTotal = splitTotal;
        this.imgUrl = imgUrl;
    }

    public final int getSplitIndex() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            return ((Integer) iSurgeon.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return this.splitIndex;
    }

    @NotNull
    public final String getFilePath() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            return (String) iSurgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return this.filePath;
    }

    @NotNull
    public final String getImgUrl() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (String) iSurgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.imgUrl;
    }

    public final int getSplitTotal() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            return ((Integer) iSurgeon.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        return this.splitTotal;
    }

    @Override
    @NotNull
    public String getItemId() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            return (String) iSurgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.itemId;
    }

    @Override
    @NotNull
    public String getUniqueKey() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return (String) iSurgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // The key is the file path alone, so two tasks for the same file share a key whatever
        // their index or URL.
        return this.filePath;
    }
}
