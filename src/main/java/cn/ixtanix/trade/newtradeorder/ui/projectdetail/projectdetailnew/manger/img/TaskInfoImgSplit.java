/*
 * Immutable description of one image task: an item id, a file path, an image URL and a grid of
 * rows by columns. It implements TaskInfo by exposing the item id and using the file path as the
 * task's unique key, while the other getters return the stored values. Every getter first consults
 * the static handler under its own key and returns that result when the key is supported.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import org.jetbrains.annotations.NotNull;

import unnamed.ParameterChecks;

public final class TaskInfoImgSplit implements TaskInfo {
    private static transient ISurgeon $surgeonFlag = null;
    private final int columns;
    @NotNull
    private final String filePath;
    @NotNull
    private final String imgUrl;
    @NotNull
    private final String itemId;
    private final int rows;

    public TaskInfoImgSplit(@NotNull String str, @NotNull String str2, int i, int i2, @NotNull String str3) {
        // Fails fast when any of the three strings is null, passing each value with its parameter
        // name. Rows and columns are stored as given, with no range check.
        ParameterChecks.checkNotNull(str, "itemId", str2, "filePath", str3, "imgUrl");
        this.itemId = str;
        this.filePath = str2;
        this.rows = i;
        this.columns = i2;
        this.imgUrl = str3;
    }

    public final int getRows() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "3")) {
            return ((Integer) incrementalChange.surgeon$dispatch("3", new Object[]{this})).intValue();
        }
        return this.rows;
    }

    @NotNull
    public final String getFilePath() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            return (String) incrementalChange.surgeon$dispatch("2", new Object[]{this});
        }
        return this.filePath;
    }

    @NotNull
    public final String getImgUrl() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "5")) {
            return (String) incrementalChange.surgeon$dispatch("5", new Object[]{this});
        }
        return this.imgUrl;
    }

    public final int getColumns() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "4")) {
            return ((Integer) incrementalChange.surgeon$dispatch("4", new Object[]{this})).intValue();
        }
        return this.columns;
    }

    @Override // cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img.TaskInfo
    @NotNull
    public String getItemId() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            return (String) incrementalChange.surgeon$dispatch("1", new Object[]{this});
        }
        return this.itemId;
    }

    @Override // cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger.img.TaskInfo
    @NotNull
    public String getUniqueKey() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "6")) {
            return (String) incrementalChange.surgeon$dispatch("6", new Object[]{this});
        }
        return this.filePath;
    }
}
