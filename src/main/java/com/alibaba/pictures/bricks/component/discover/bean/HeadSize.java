/*
 * Builds pixel sizes for a head image: a display width and height inside a maximum width and
 * height, each converted from dp with the application context. defaultSize and getBrandVenueSize
 * always give 60x60 dp inside 77x77 dp. formItem gives the same square size for item type 7670 and
 * a taller 60x79 dp inside 77x102 dp for every other type. Each call builds a new mutable
 * instance, so callers may change its fields freely.
 */
package com.alibaba.pictures.bricks.component.discover.bean;

import android.content.Context;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.youku.arch.v3.IItem;
import com.youku.arch.v3.core.ItemValue;

import unnamed.AppEnvironment;
import unnamed.DensityUtil3;

public class HeadSize {
    /**
     * When set and supporting a method's key, this hook takes over that call and the method body
     * below is skipped.
     */
    private static transient ISurgeon $surgeonFlag;

    public int width;
    public int height;
    public int maxWidth;
    public int maxHeight;

    public HeadSize(int width, int height, int maxWidth, int maxHeight) {
        this.width = width;
        this.height = height;
        this.maxWidth = maxWidth;
        this.maxHeight = maxHeight;
    }

    public static HeadSize defaultSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return (HeadSize) surgeon.surgeon$dispatch("1", new Object[0]);
        }
        // AppEnvironment.instance must already be set, because its context is read before any
        // conversion.
        final Context context = AppEnvironment.instance.getAppContext();
        int maxWidth = DensityUtil3.dipToPx(context, 77f);
        int maxHeight = DensityUtil3.dipToPx(context, 77f);
        int width = DensityUtil3.dipToPx(context, 60f);
        int height = DensityUtil3.dipToPx(context, 60f);
        return new HeadSize(width, height, maxWidth, maxHeight);
    }

    public static HeadSize formItem(IItem<ItemValue> item) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            return (HeadSize) surgeon.surgeon$dispatch("2", new Object[]{item});
        }
        // Only the item type picks the shape; for example, type 7670 yields the 60x60 dp size,
        // while any other type falls through to the 60x79 dp one.
        if (item.getType() == 7670) {
            // 方形
            final Context context = AppEnvironment.instance.getAppContext();
            int maxWidth = DensityUtil3.dipToPx(context, 77f);
            int maxHeight = DensityUtil3.dipToPx(context, 77f);
            int width = DensityUtil3.dipToPx(context, 60f);
            int height = DensityUtil3.dipToPx(context, 60f);
            return new HeadSize(width, height, maxWidth, maxHeight);
        }
        final Context context = AppEnvironment.instance.getAppContext();
        // 长方形
        int maxWidth = DensityUtil3.dipToPx(context, 77f);
        // Only the heights differ from the square case: 79 dp inside 102 dp, while the widths stay
        // at 60 inside 77 dp.
        int maxHeight = DensityUtil3.dipToPx(context, 102f);
        int width = DensityUtil3.dipToPx(context, 60f);
        int height = DensityUtil3.dipToPx(context, 79f);
        return new HeadSize(width, height, maxWidth, maxHeight);
    }

    public static HeadSize getBrandVenueSize() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            return (HeadSize) surgeon.surgeon$dispatch("3", new Object[0]);
        }
        // Same values as defaultSize, kept as a separate entry point with its own hook key.
        final Context context = AppEnvironment.instance.getAppContext();
        int maxWidth = DensityUtil3.dipToPx(context, 77f);
        int maxHeight = DensityUtil3.dipToPx(context, 77f);
        int width = DensityUtil3.dipToPx(context, 60f);
        int height = DensityUtil3.dipToPx(context, 60f);
        return new HeadSize(width, height, maxWidth, maxHeight);
    }
}
