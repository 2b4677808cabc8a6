/*
 * Holds the fields of one TaskInfo: item id, file path, split index and count, and image URL, all
 * fixed at construction. The three strings pass through Intrinsics.checkNotNullParameter, so a
 * null one fails in the constructor. Each getter first offers the call to $surgeonFlag under its
 * own key and returns the dispatched result when InstrumentAPI.support accepts, otherwise the
 * stored field.
 */
package unnamed;

import com.alibaba.pictures.richtext.sdk.imgsplit.TaskInfo;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import kotlin.jvm.internal.Intrinsics;

import org.jetbrains.annotations.NotNull;

public final class TaskInfoItem implements TaskInfo {
    private static transient ISurgeon $surgeonFlag;
    @NotNull
    private final String itemId;
    @NotNull
    private final String filePath;
    /**
     * splitIndex and splitCount are stored as given; nothing here checks their range or that the
     * index is below the count.
     */
    private final int splitIndex;
    private final int splitCount;
    @NotNull
    private final String imgUrl;

    public TaskInfoItem(@NotNull String itemId, @NotNull String filePath, int splitIndex, int splitCount,
            @NotNull String imgUrl) {
        Intrinsics.checkNotNullParameter(itemId, "itemId");
        Intrinsics.checkNotNullParameter(filePath, "filePath");
        Intrinsics.checkNotNullParameter(imgUrl, "imgUrl");
        this.itemId = itemId;
        this.filePath = filePath;
        this.splitIndex = splitIndex;
        this.splitCount = splitCount;
        this.imgUrl = imgUrl;
    }

    public final int getSplitIndex() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (Integer) surgeon.surgeon$dispatch("3", new Object[]{this});
        }
        return this.splitIndex;
    }

    @NotNull
    public final String getFilePath() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (String) surgeon.surgeon$dispatch("2", new Object[]{this});
        }
        return this.filePath;
    }

    @NotNull
    public final String getImgUrl() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (String) surgeon.surgeon$dispatch("5", new Object[]{this});
        }
        return this.imgUrl;
    }

    public final int getSplitCount() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            return (Integer) surgeon.surgeon$dispatch("4", new Object[]{this});
        }
        return this.splitCount;
    }

    @Override
    @NotNull
    public String getItemId() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        return this.itemId;
    }

    @Override
    @NotNull
    public String getUniqueKey() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (String) surgeon.surgeon$dispatch("6", new Object[]{this});
        }
        // The unique key is filePath, not itemId, so two items built with the same path give equal
        // keys even when their ids differ.
        return this.filePath;
    }
}
