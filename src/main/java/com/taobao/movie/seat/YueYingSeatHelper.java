/*
 * Maps seat ids to the bitmaps a seat chart draws, where a seat can carry a user's avatar.
 * Profiles come in through updateUserProfiles or updateHeaderIcon and are merged into
 * userProfiles. They are then turned into SeatIconMo entries on a SeatIconQueue, which
 * YueYingSeatIconDownloader drains into iconCache, a map both objects share. Drawing code asks
 * getSeatBitmap or getSeatUserBitmap, which find the profile by seat id and the avatar by the
 * profile's getName() key, falling back to built-in sold bitmaps until a download lands. release
 * cancels downloads, empties the queue and cache, and recycles the lover bitmaps.
 */
package com.taobao.movie.seat;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.pictures.kit.utils.ExtensionsKt;
import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.utils.LogUtil;
import com.taobao.movie.seat.model.SeatIconMo;
import com.taobao.movie.seat.model.SeatUserProfile;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class YueYingSeatHelper {
    // Hot-patch hook, set by the patch framework.
    private static transient ISurgeon $surgeonFlag;

    /**
     * Shares iconQueue and iconCache with this helper; it fills the cache as downloads finish and
     * asks the view to redraw.
     */
    private YueYingSeatIconDownloader iconDownloader;
    /**
     * Seat id to profile, plus the special "USER_HEADER_ICON" entry added by updateHeaderIcon;
     * entries are only added or replaced, never removed here.
     */
    public Map<String, SeatUserProfile> userProfiles = new HashMap();
    /**
     * Avatar bitmaps keyed by SeatUserProfile.getName(), not by seat id, so seats whose profiles
     * share a name share one bitmap.
     */
    public Map<String, Bitmap> iconCache = new HashMap();

    /**
     * Default for seats with no profile or no profile name, chosen by app flavour in the
     * constructor.
     */
    public Bitmap soldBitmap;
    /**
     * Shown for a seat with a named profile whose avatar is not yet cached or has been recycled.
     */
    public Bitmap yueyingSoldBitmap;
    public Bitmap loverSoldBitmap;
    public Bitmap loverSelectedBitmap;

    private View view;
    private SeatIconQueue iconQueue;
    private Resources resources;

    public YueYingSeatHelper(View view) {
        this.resources = view.getResources();
        this.view = view;
        this.iconQueue = new SeatIconQueue();
        // The downloader gets the same map and queue instances, so entries it caches are seen at
        // once by the getters below.
        iconDownloader = new YueYingSeatIconDownloader(this.view.getContext(), this.iconCache, this.iconQueue);
        iconDownloader.setSeatView(this.view);
        // Both default bitmaps are decoded eagerly here, while the lover bitmaps are decoded
        // lazily by their getters.
        soldBitmap = BitmapFactory.decodeResource(resources, ExtensionsKt.isMovieApp() ? R.drawable.seat_sold : R.drawable.seat_sold_damai);
        yueyingSoldBitmap = BitmapFactory.decodeResource(resources, R.drawable.yueying_sold);
        BitmapFactory.decodeResource(resources, R.drawable.sold_header);
    }

    public void updateUserProfiles(Map<String, SeatUserProfile> userProfiles) {
        ISurgeon surgeon = $surgeonFlag;
        // When a patch is installed for this method id, the call is handed to it and the body
        // below is skipped; every method in this class starts the same way.
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, userProfiles});
            return;
        }
        // A null map is ignored; an empty map just starts downloads for whatever is already
        // queued.
        if (userProfiles == null) {
            return;
        }

        // Merges rather than replaces, so seats from earlier calls keep their profiles and new
        // values win on the same seat id.
        this.userProfiles.putAll(userProfiles);
        List<SeatIconMo> seatIcons = new ArrayList<>();
        for (String seatId : userProfiles.keySet()) {
            SeatUserProfile userProfile = userProfiles.get(seatId);
            // Null profiles are still copied into userProfiles above, but get no icon to download.
            if (userProfile == null) {
                continue;
            }
            seatIcons.add(new SeatIconMo(userProfile.name, seatId, userProfile.userId, userProfile.prefix, userProfile.getName()));
        }
        this.iconQueue.enqueueAll(seatIcons);
        // Starts up to four downloads; the downloader's callbacks then keep pulling from the queue
        // until it is empty.
        iconDownloader.startDownloads();
    }

    public Bitmap getLoverSelectedBitmap() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "9")) {
            return (Bitmap) surgeon.surgeon$dispatch("9", new Object[]{this});
        }
        // Re-decodes after release() has recycled it, so the getter stays usable after a release.
        if (loverSelectedBitmap == null || loverSelectedBitmap.isRecycled()) {
            loverSelectedBitmap = BitmapFactory.decodeResource(resources, R.drawable.seat_lover_selected);
        }
        return loverSelectedBitmap;
    }

    public Bitmap getLoverSoldBitmap() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            return (Bitmap) surgeon.surgeon$dispatch("8", new Object[]{this});
        }
        if (loverSoldBitmap == null || loverSoldBitmap.isRecycled()) {
            loverSoldBitmap = BitmapFactory.decodeResource(resources, ExtensionsKt.isMovieApp() ? R.drawable.seat_lover_sold : R.drawable.seat_lover_sold_damai);
        }
        return loverSoldBitmap;
    }

    public Bitmap getSeatBitmap(String seatId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Bitmap) surgeon.surgeon$dispatch("6", new Object[]{this, seatId});
        }
        // Checked before the map lookup so an empty id costs nothing.
        if (TextUtils.isEmpty(seatId) || iconCache == null) {
            return soldBitmap;
        }
        SeatUserProfile profile = this.userProfiles.get(seatId);

        if (profile == null || TextUtils.isEmpty(profile.name)) {
            return soldBitmap;
        }

        LogUtil.logInfo("SeatMapSingleHelper", "seatId:" + seatId + ",userId:" + profile.name);
        Bitmap bitmap = this.iconCache.get(profile.getName());
        // A cached avatar is only used when the profile also has a non-empty userId; otherwise the
        // generic avatar-seat bitmap is shown.
        if (bitmap == null || bitmap.isRecycled() || TextUtils.isEmpty(profile.userId)) {
            return yueyingSoldBitmap;
        } else {
            return bitmap;
        }
    }

    /**
     * Like getSeatBitmap, but ignores userId and falls back to yueyingSoldBitmap in every case,
     * including an empty id or missing profile.
     */
    public Bitmap getSeatUserBitmap(String seatId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Bitmap) surgeon.surgeon$dispatch("7", new Object[]{this, seatId});
        }
        if (TextUtils.isEmpty(seatId) || iconCache == null) {
            return yueyingSoldBitmap;
        }
        SeatUserProfile profile = this.userProfiles.get(seatId);
        if (profile == null || TextUtils.isEmpty(profile.name)) {
            return yueyingSoldBitmap;
        }

        LogUtil.logInfo("SeatMapSingleHelper", "seatId:" + seatId + ",userId:" + profile.name);
        Bitmap bitmap = this.iconCache.get(profile.getName());
        if (bitmap == null || bitmap.isRecycled()) {
            return yueyingSoldBitmap;
        } else {
            return bitmap;
        }
    }

    public SeatUserProfile getUserProfile(String seatId) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (SeatUserProfile) surgeon.surgeon$dispatch("5", new Object[]{this, seatId});
        }
        if (TextUtils.isEmpty(seatId)) {
            return null;
        }

        // Returns the stored profile or null; the null check adds nothing beyond what get already
        // returns.
        SeatUserProfile profile = this.userProfiles.get(seatId);
        if (profile == null) {
            return null;
        }
        return profile;
    }

    public void release() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "10")) {
            surgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
        // Stops pending downloads before the queue and cache are cleared, so that nothing refills
        // the emptied cache.
        if (iconDownloader != null) {
            iconDownloader.cancelDownloads();
        }
        if (iconQueue != null) {
            this.iconQueue.clear();
        }
        if (iconCache != null) {
            iconCache.clear();
        }
        // Only the two lover bitmaps are recycled; soldBitmap and yueyingSoldBitmap stay live and
        // usable.
        if (loverSoldBitmap != null && !loverSoldBitmap.isRecycled()) {
            loverSoldBitmap.recycle();
        }
        if (loverSelectedBitmap != null && !loverSelectedBitmap.isRecycled()) {
            loverSelectedBitmap.recycle();
        }
    }

    public void queueSeatIcons(List<String> seatIds) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, seatIds});
            return;
        }
        // Passes the visible seat ids to the queue's prioritizeIds.
        this.iconQueue.prioritizeIds(seatIds);
    }

    public void updateHeaderIcon(SeatUserProfile seatUserProfile) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, seatUserProfile});
            return;
        }
        // A null profile leaves all state unchanged.
        if (iconQueue == null || seatUserProfile == null) {
            return;
        }
        this.userProfiles.put("USER_HEADER_ICON", seatUserProfile);
        // Drops the cached avatar for this name so the new one is downloaded instead of reusing
        // the old image.
        this.iconCache.remove(seatUserProfile.getName());
        // Starts out tied to the "USER_HEADER_ICON" key; the loop below may retarget it to a real
        // seat.
        SeatIconMo header = new SeatIconMo(seatUserProfile.name, "USER_HEADER_ICON", seatUserProfile.userId, seatUserProfile.prefix, seatUserProfile.getName());
        // If the user already sits on a seat, point the header icon at that seat
        for (String key : userProfiles.keySet()) {
            if (TextUtils.isEmpty(key) || "USER_HEADER_ICON".equals(key)) {
                continue;
            }
            SeatUserProfile profile = userProfiles.get(key);
            if (profile == null) {
                continue;
            }
            // Matches on name, the same field the getters require; HashMap order is unspecified,
            // so if several seats share the name, which one wins is arbitrary.
            if (TextUtils.equals(seatUserProfile.name, profile.name)) {
                header.seatId = key;
                // Replacing the value of an existing key is not a structural change, so it does
                // not break this keySet iteration, and the loop exits right after.
                userProfiles.put(key, seatUserProfile);
                break;
            }
        }

        this.iconQueue.enqueue(header);
        iconDownloader.startDownloads();
    }

    public void cacheIcon(String name, Bitmap bitmap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, name, bitmap});
            return;
        }
        // An empty name is ignored; a null bitmap is stored as given, and the getters then treat
        // it as not yet cached.
        if (!TextUtils.isEmpty(name)) {
            iconCache.put(name, bitmap);
            // Also restarts the download chain if it had stalled with items still queued.
            iconDownloader.startDownloads();
        }
    }

}
