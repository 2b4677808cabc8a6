/*
 * Collects the image and seat load options into two maps keyed by each option's key, so an option
 * added under a key already present replaces the earlier one. The two getters return a new list
 * holding the stored values. They return null instead when SetUtil.isNullOrEmpty reports the
 * values empty.
 */
package cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.prepare;

import androidx.annotation.Nullable;

import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.option.ImageExtra;
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.option.Option;
import cn.ixtanix.commonbusiness.seatbiz.seat.qilin.loader.option.SeatExtra;
import cn.ixtanix.commonbusiness.util.SetUtil;

import java.util.ArrayList;
import java.util.Collection;
import java.util.HashMap;
import java.util.List;

/**
 * 请求任务封装
 **/
public class OptionBox {
    /**
     * Keyed by Option.getKey(); the map keeps one option per key, and the last one added wins.
     */
    private final HashMap<String, Option<ImageExtra>> imageOptions = new HashMap<>();
    private final HashMap<String, Option<SeatExtra>> seatOptions = new HashMap<>();

    public void addImageOptions(Option<ImageExtra>[] options) {
        // Null entries inside the array are skipped, but the array itself must not be null, since
        // reading length would throw.
        if (options.length > 0) {
            for (Option<ImageExtra> option:options) {
                if (option != null) {
                    imageOptions.put(option.getKey(), option);
                }
            }
        }
    }

    /**
     * Unlike the image variant, there is no null check here: the option must be non-null because
     * getKey() is called on it.
     */
    public void addSeatOption(Option<SeatExtra> option) {
        seatOptions.put(option.getKey(), option);
    }

    @Nullable
    public List<Option<?>> getImageOptions() {
        Collection<Option<ImageExtra>> options = imageOptions.values();
        if (!SetUtil.isNullOrEmpty(options)) {
            // A copy is returned, so callers can change the list without touching the map.
            return new ArrayList<>(options);
        }
        return null;
    }

    @Nullable
    public List<Option<?>> getSeatOptions() {
        Collection<Option<SeatExtra>> options = seatOptions.values();
        if (!SetUtil.isNullOrEmpty(options)) {
            return new ArrayList<>(options);
        }
        return null;
    }

}
