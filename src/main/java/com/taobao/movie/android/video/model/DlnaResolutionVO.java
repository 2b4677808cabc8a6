/*
 * A dialog item for one resolution option, with type 2. Equality and hashing use only the
 * resolution label. Two items with the same label but a different key or selection flag are equal,
 * so a hash-based collection keeps just one of them.
 */
package com.taobao.movie.android.video.model;

import com.taobao.movie.android.video.commonui.data.IBaseDialogData;

public class DlnaResolutionVO implements IBaseDialogData {

    public boolean isChoosed;
    public String resolutionKey;
    public String resolution;

    public DlnaResolutionVO(String resolutionKey, String resolution, boolean isChoosed) {
        this.resolutionKey = resolutionKey;
        this.resolution = resolution;
        this.isChoosed = isChoosed;
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }

        if (obj instanceof DlnaResolutionVO && resolution.equals(((DlnaResolutionVO) obj).resolution)) {
            return true;
        }

        return false;
    }

    @Override
    public int hashCode() {
        return resolution == null ? 0 : resolution.hashCode();
    }

    @Override
    public int getType() {
        return 2;
    }
}
