/*
 * Holds one show's display fields as public strings, serializable so it can be carried whole, and
 * turns its showTimeType code into a fixed start-time label for display.
 */
package com.alibaba.pictures.bricks.component.home.tile;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

import java.io.Serializable;

public class PioneerHomeShowTileBean implements Serializable {

    private static transient ISurgeon $surgeonFlag;

    private static final long serialVersionUID = 8774073955683201461L;

    public String itemId;
    public String name;
    public String poster;
    public String priceLow;
    public String priceCustom;
    public String schema;
    public String topRight;
    public String bottomRight;
    public String showTimeType;

    public String id;
    public String pricePreferential = "300";
    public String verticalPic;
    public String discount;
    public String discountType;
    public String getShowTypeString() {
        ISurgeon surgeon = $surgeonFlag;
        // When the surgeon hook supports key "1", it handles the whole call and its result
        // replaces the lookup below.
        if (InstrumentAPI.support(surgeon, "1")) {
            return (String) surgeon.surgeon$dispatch("1", new Object[]{this});
        }
        if (showTimeType == null) {
            return null;
        }
        // Codes "1" to "4" map to labels meaning opens today, tomorrow, this week and soon. Any
        // other code, like a null one, gives null, so callers must cope with no label.
        switch (showTimeType) {
            case "1":
                return "今日开演";
            case "2":
                return "明日开演";
            case "3":
                return "本周开演";
            case "4":
                return "即将开演";
            default:
                return null;
        }
    }

}
