/*
 * Describes a header atmosphere in a high or a low form; isValid checks that the images the chosen
 * form needs are present, and equals/hashCode compare the content fields.
 */
package com.alibaba.pictures.bricks.bean;

import android.text.TextUtils;

import com.google.common.base.Objects;

import java.io.Serializable;
import java.util.ArrayList;

public class HeadAtmosphereV2Bean implements Serializable {

    public String comboDispatchId;
    public String pioneerBackgroundPic;
    public String forePic;
    public String foreLottie;
    public String highLowType;
    public String comboDispatchSystem;

    public ArrayList<HeadHotArea> hotArea;

    /**
     * Only the exact string "1" counts as high; null or any other value selects the low form.
     */
    public boolean isHighAtmo() {
        return TextUtils.equals(highLowType, "1");
    }

    /**
     * High form needs forePic or foreLottie non-empty, so an empty forePic with a set foreLottie
     * passes; low form needs only pioneerBackgroundPic.
     */
    public boolean isValid() {
        if (isHighAtmo()) {
            boolean picSuccess = !TextUtils.isEmpty(forePic);
            boolean lottieSuccess = !TextUtils.isEmpty(foreLottie);

            return picSuccess || lottieSuccess;
        }

        return !TextUtils.isEmpty(pioneerBackgroundPic);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (o == null || getClass() != o.getClass()) return false;
        HeadAtmosphereV2Bean that = (HeadAtmosphereV2Bean) o;
        // comboDispatchSystem is left out, so beans differing only there are equal; hotArea
        // compares by list content through HeadHotArea.equals.
        return Objects.equal(comboDispatchId, that.comboDispatchId) &&
                Objects.equal(pioneerBackgroundPic, that.pioneerBackgroundPic) &&
                Objects.equal(forePic, that.forePic) &&
                Objects.equal(foreLottie, that.foreLottie) &&
                Objects.equal(highLowType, that.highLowType) &&
                Objects.equal(hotArea, that.hotArea);
    }

    @Override
    public int hashCode() {
        return Objects.hashCode(comboDispatchId, pioneerBackgroundPic, forePic, foreLottie, highLowType, hotArea);
    }
}
