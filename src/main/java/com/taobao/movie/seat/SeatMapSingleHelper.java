/*
 * Keeps per-seat user profiles and the avatar bitmaps drawn for them on a seat map, and picks
 * which bitmap each seat shows. The constructor wires a SeatIconQueue and a SeatIconDownloader to
 * the view and to headerCache, so finished avatars land in that map and invalidate the view.
 * updateProfiles and setUserProfile add profiles, queue their icons and start downloading, while
 * getSeatHeader reads the cache and falls back to stock headers. release recycles the stock
 * bitmaps that getSeatHeader returns, so it belongs after the last draw.
 */
package com.taobao.movie.seat;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.seat.model.SeatIconMo;
import com.taobao.movie.seat.model.SeatUserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import unnamed.StringConcatenator;

public class SeatMapSingleHelper {
    private static transient ISurgeon $surgeonFlag;
    public Bitmap boyHeader;
    /**
     * Shared with the downloader, which writes finished avatars into it; getSeatHeader reads it by
     * display name.
     */
    public Map<String, Bitmap> headerCache = new HashMap<>();
    private SeatIconQueue iconQueue;
    private SeatIconDownloader iconDownloader;
    public Bitmap singleLoverSold;
    public Bitmap girlHeader;
    private Resources resources;
    public Bitmap soldHeader;
    /**
     * Keyed by seat id, plus the reserved key USER_HEADER_ICON for the current user's own profile.
     */
    public Map<String, SeatUserProfile> profiles = new HashMap<>();
    private View view;

    public SeatMapSingleHelper(View view) {
        this.resources = view.getResources();
        this.view = view;
        this.iconQueue = new SeatIconQueue();
        // These three headers are decoded apart from the downloader's copies, so each object
        // recycles its own.
        this.iconDownloader = new SeatIconDownloader(this.view.getContext(), this.headerCache, this.iconQueue);
        this.iconDownloader.setView(this.view);
        this.boyHeader = BitmapFactory.decodeResource(this.resources, R.drawable.boy_header);
        this.girlHeader = BitmapFactory.decodeResource(this.resources, R.drawable.girl_header);
        this.soldHeader = BitmapFactory.decodeResource(this.resources, R.drawable.sold_header);
    }

    public void updateProfiles(Map<String, SeatUserProfile> map) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, map});
        } else if (map != null) {
            // Profiles are merged, so seats missing from map keep their earlier entries. Null
            // values are stored but get no icon.
            this.profiles.putAll(map);
            ArrayList<SeatIconMo> arrayList = new ArrayList<>();
            for (String str : map.keySet()) {
                SeatUserProfile seatUserProfile2 = map.get(str);
                if (seatUserProfile2 != null) {
                    arrayList.add(new SeatIconMo(seatUserProfile2.name, str, seatUserProfile2.userId, seatUserProfile2.prefix, seatUserProfile2.getDisplayName()));
                }
            }
            this.iconQueue.enqueueAll(arrayList);
            // Restarts the download chain in case it had drained; it starts nothing beyond the
            // free slots.
            this.iconDownloader.startDownload();
        }
    }

    public Bitmap getSingleLoverSold() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Bitmap) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        Bitmap bitmap = this.singleLoverSold;
        // Decoded on first use, and decoded again after release has recycled it.
        if (bitmap == null || bitmap.isRecycled()) {
            this.singleLoverSold = BitmapFactory.decodeResource(this.resources, R.drawable.single_lover_sold);
        }
        return this.singleLoverSold;
    }

    public Bitmap getSeatHeader(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Bitmap) surgeon.surgeon$dispatch("6", new Object[]{this, str});
        } else if (TextUtils.isEmpty(str) || this.headerCache == null) {
            // An empty seat id shows the sold header.
            return this.soldHeader;
        } else {
            SeatUserProfile seatUserProfile = this.profiles.get(str);
            // A seat with no profile, or with an empty name, shows as sold.
            if (seatUserProfile == null || TextUtils.isEmpty(seatUserProfile.name)) {
                return this.soldHeader;
            }
            LogUtil.logInfo("SeatMapSingleHelper", StringConcatenator.concat("seatId:", str, ",mixUserId:").append(seatUserProfile.name).toString());
            // The cache is keyed by display name, not seat id, so seats whose profiles share a
            // display name get the same avatar.
            Bitmap bitmap = this.headerCache.get(seatUserProfile.getDisplayName());
            // Until the avatar arrives, or after it was recycled, a stock header is chosen by
            // prefix: M or F in any case gives boy or girl, and anything else gives sold.
            if (bitmap == null || bitmap.isRecycled()) {
                if (this.profiles == null) {
                    return this.soldHeader;
                }
                if ("M".equalsIgnoreCase(seatUserProfile.prefix)) {
                    return this.boyHeader;
                }
                if ("F".equalsIgnoreCase(seatUserProfile.prefix)) {
                    return this.girlHeader;
                }
                return this.soldHeader;
            }
            return bitmap;
        }
    }

    public SeatUserProfile getProfile(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (SeatUserProfile) surgeon.surgeon$dispatch("5", new Object[]{this, str});
        } else if (TextUtils.isEmpty(str)) {
            return null;
        } else {
            SeatUserProfile seatUserProfile = this.profiles.get(str);
            if (seatUserProfile == null) {
                return null;
            }
            return seatUserProfile;
        }
    }

    /**
     * Emptying the queue stops new downloads, because doDownload returns on an empty queue. Cached
     * avatars are removed from the map but not recycled here, while the stock headers and
     * singleLoverSold are recycled last.
     */
    public void release() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        SeatIconDownloader seatIconDownloader = this.iconDownloader;
        if (seatIconDownloader != null) {
            seatIconDownloader.recycleBitmaps();
        }
        SeatIconQueue seatIconQueue = this.iconQueue;
        if (seatIconQueue != null) {
            seatIconQueue.clear();
        }
        Map<String, Bitmap> map = this.headerCache;
        if (map != null) {
            map.clear();
        }
        Bitmap bitmap = this.boyHeader;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.boyHeader.recycle();
        }
        Bitmap bitmap2 = this.girlHeader;
        if (bitmap2 != null && !bitmap2.isRecycled()) {
            this.girlHeader.recycle();
        }
        Bitmap bitmap3 = this.soldHeader;
        if (bitmap3 != null && !bitmap3.isRecycled()) {
            this.soldHeader.recycle();
        }
        Bitmap bitmap4 = this.singleLoverSold;
        if (bitmap4 != null && !bitmap4.isRecycled()) {
            this.singleLoverSold.recycle();
        }
    }

    /**
     * Affects only icons still pending; downloads already started or finished are not changed.
     */
    public void prioritizeIds(List<String> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, list});
            return;
        }
        this.iconQueue.prioritizeIds(list);
    }

    public void setUserProfile(SeatUserProfile seatUserProfile) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, seatUserProfile});
            return;
        }
        SeatIconQueue seatIconQueue = this.iconQueue;
        if (seatIconQueue != null && seatUserProfile != null) {
            // The current user's profile is always stored under the reserved key. Any cached
            // avatar for its display name is dropped so the stock header shows until the new one
            // downloads.
            this.profiles.put("USER_HEADER_ICON", seatUserProfile);
            this.headerCache.remove(seatUserProfile.getDisplayName());
            SeatIconMo seatIconMo = new SeatIconMo(seatUserProfile.name, "USER_HEADER_ICON", seatUserProfile.userId, seatUserProfile.prefix, seatUserProfile.getDisplayName());
            // Attach the icon to the seat already held by the same user, if any.
            for (String next : this.profiles.keySet()) {
                if (!TextUtils.isEmpty(next) && !"USER_HEADER_ICON".equals(next)) {
                    SeatUserProfile seatUserProfile2 = this.profiles.get(next);
                    if (seatUserProfile2 != null && TextUtils.equals(seatUserProfile.name, seatUserProfile2.name)) {
                        seatIconMo.seatId = next;
                        // Only the first match in HashMap order is taken. Replacing the value of
                        // an existing key is not a structural change, so this put inside the
                        // keySet loop is allowed.
                        this.profiles.put(next, seatUserProfile);
                        break;
                    }
                }
            }
            // If no seat matched, the icon keeps the reserved key as its seat id.
            seatIconQueue.enqueue(seatIconMo);
            this.iconDownloader.startDownload();
        }
    }

    /**
     * Stores a supplied avatar under the key, replacing any downloaded one, then restarts the
     * download chain; an empty key stores nothing and starts nothing.
     */
    public void cacheHeader(String str, Bitmap bitmap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, str, bitmap});
        } else if (!TextUtils.isEmpty(str)) {
            this.headerCache.put(str, bitmap);
            this.iconDownloader.startDownload();
        }
    }
}
