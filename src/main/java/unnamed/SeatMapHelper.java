/*
 * Keeps seat-to-user information and avatar bitmaps for a seat map view and chooses the bitmap
 * drawn on each seat. setUserInfos and updateUserHeader record PrefixedText entries, turn them
 * into SeatHeaderItem objects in a SeatDataStore and ask the SeatIconDownloader, built over the
 * same avatarCache and store, to start downloads; putAvatar adds a bitmap and also restarts
 * downloads. getSeatBitmap finds a seat's avatar by its PrefixedText full text, else falls back to
 * default headers decoded from resources. Each method except the constructor first asks
 * $surgeonFlag whether it supports its key and, if so, dispatches there instead of running its
 * body.
 */
package unnamed;

import android.content.res.Resources;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.text.TextUtils;
import android.view.View;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.seat.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SeatMapHelper {
    /**
     * Static hook checked with InstrumentAPI.support under a per-method key string; a supported
     * key sends the call and its arguments to surgeon$dispatch.
     */
    private static transient ISurgeon $surgeonFlag;
    public Bitmap femaleHeaderBitmap;
    private Resources resources;
    public Bitmap singleLoverSoldBitmap;
    public Bitmap soldHeaderBitmap;
    private SeatIconDownloader renderer = null;
    public Bitmap maleHeaderBitmap = null;
    private SeatDataStore headerAdapter = null;
    /**
     * Seat id to user info; updateUserHeader also stores the current user under the fixed key
     * USER_HEADER_ICON.
     */
    public Map<String, PrefixedText> userInfos = new HashMap<>();
    /**
     * Keyed by PrefixedText.getFullText(), not by seat id, so seats sharing one full text share
     * one avatar.
     */
    public Map<String, Bitmap> avatarCache = new HashMap<>();
    private View view = null;

    public SeatMapHelper(View view) {
        this.resources = view.getResources();
        this.view = view;
        this.headerAdapter = new SeatDataStore();
        // The downloader is given this helper's avatarCache and headerAdapter, so both must exist
        // before this line.
        SeatIconDownloader seatIconDownloader = new SeatIconDownloader(this.view.getContext(), this.avatarCache, this.headerAdapter);
        this.renderer = seatIconDownloader;
        seatIconDownloader.attachView(this.view);
        Resources resources = this.resources;
        int i = R.drawable.boy_header;
        this.maleHeaderBitmap = BitmapFactory.decodeResource(resources, i);
        this.femaleHeaderBitmap = BitmapFactory.decodeResource(this.resources, R.drawable.girl_header);
        this.soldHeaderBitmap = BitmapFactory.decodeResource(this.resources, R.drawable.sold_header);
    }

    /**
     * A null map is ignored. Entries merge into userInfos, overwriting equal seat ids; a null
     * value is still stored there but yields no store item, e.g. {A1: p, A2: null} adds two keys
     * and one item.
     */
    public void setUserInfos(Map<String, PrefixedText> map) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, map});
        } else if (map == null) {
        } else {
            this.userInfos.putAll(map);
            ArrayList<SeatHeaderItem> arrayList = new ArrayList<>();
            for (String str : map.keySet()) {
                PrefixedText prefixedText = map.get(str);
                if (prefixedText != null) {
                    arrayList.add(new SeatHeaderItem(prefixedText.text, str, prefixedText.label, prefixedText.prefix, prefixedText.getFullText()));
                }
            }
            this.headerAdapter.addAll(arrayList);
            this.renderer.startDownloads();
        }
    }

    /**
     * Decodes on first call and again whenever the held bitmap was recycled, for instance by
     * release(), so a recycled bitmap is not returned from here.
     */
    public Bitmap getSingleLoverSoldBitmap() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "7")) {
            return (Bitmap) surgeon.surgeon$dispatch("7", new Object[]{this});
        }
        Bitmap bitmap = this.singleLoverSoldBitmap;
        if (bitmap == null || bitmap.isRecycled()) {
            this.singleLoverSoldBitmap = BitmapFactory.decodeResource(this.resources, R.drawable.single_lover_sold);
        }
        return this.singleLoverSoldBitmap;
    }

    /**
     * Order of checks: empty seat id, unknown seat or empty user text gives soldHeaderBitmap; a
     * cached unrecycled avatar wins; else prefix M or F, case-insensitive, picks the male or
     * female header, anything else the sold one. E.g. seat B3 with prefix "f" and no cached avatar
     * returns femaleHeaderBitmap.
     */
    public Bitmap getSeatBitmap(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "6")) {
            return (Bitmap) surgeon.surgeon$dispatch("6", new Object[]{this, str});
        } else if (!TextUtils.isEmpty(str) && this.avatarCache != null) {
            PrefixedText prefixedText = this.userInfos.get(str);
            if (prefixedText == null || TextUtils.isEmpty(prefixedText.text)) {
                return this.soldHeaderBitmap;
            }
            StringBuilder message = StringBuilderUtil.build("seatId:", str, ",mixUserId:");
            message.append(prefixedText.text);
            LogUtil.info("SeatMapSingleHelper", message.toString());
            Bitmap bitmap = this.avatarCache.get(prefixedText.getFullText());
            if (bitmap != null && !bitmap.isRecycled()) {
                return bitmap;
            }
            // Fall back to a default header chosen by gender
            if (this.userInfos == null) {
                return this.soldHeaderBitmap;
            }
            if ("M".equalsIgnoreCase(prefixedText.prefix)) {
                return this.maleHeaderBitmap;
            }
            if ("F".equalsIgnoreCase(prefixedText.prefix)) {
                return this.femaleHeaderBitmap;
            }
            return this.soldHeaderBitmap;
        } else {
            return this.soldHeaderBitmap;
        }
    }

    /**
     * Returns null for an empty seat id or a seat with no entry in userInfos.
     */
    public PrefixedText getUserInfo(String str) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "5")) {
            return (PrefixedText) surgeon.surgeon$dispatch("5", new Object[]{this, str});
        }
        if (TextUtils.isEmpty(str)) {
            return null;
        }
        PrefixedText prefixedText = this.userInfos.get(str);
        if (prefixedText == null) {
            return null;
        }
        return prefixedText;
    }

    /**
     * The downloader recycles its bitmaps before the shared cache and store are cleared, then the
     * four default bitmaps are recycled; the isRecycled guards skip ones already recycled.
     */
    public void release() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "8")) {
            surgeon.surgeon$dispatch("8", new Object[]{this});
            return;
        }
        SeatIconDownloader seatIconDownloader = this.renderer;
        if (seatIconDownloader != null) {
            seatIconDownloader.recycleBitmaps();
        }
        SeatDataStore seatDataStore = this.headerAdapter;
        if (seatDataStore != null) {
            seatDataStore.clear();
        }
        Map<String, Bitmap> map = this.avatarCache;
        if (map != null) {
            map.clear();
        }
        Bitmap bitmap = this.maleHeaderBitmap;
        if (bitmap != null && !bitmap.isRecycled()) {
            this.maleHeaderBitmap.recycle();
        }
        Bitmap bitmap2 = this.femaleHeaderBitmap;
        if (bitmap2 != null && !bitmap2.isRecycled()) {
            this.femaleHeaderBitmap.recycle();
        }
        Bitmap bitmap3 = this.soldHeaderBitmap;
        if (bitmap3 != null && !bitmap3.isRecycled()) {
            this.soldHeaderBitmap.recycle();
        }
        Bitmap bitmap4 = this.singleLoverSoldBitmap;
        if (bitmap4 != null && !bitmap4.isRecycled()) {
            this.singleLoverSoldBitmap.recycle();
        }
    }

    /**
     * Only the data store drops these seats; userInfos and avatarCache keep their entries.
     */
    public void removeSeats(List<String> list) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, list});
        } else {
            this.headerAdapter.removeSeats(list);
        }
    }

    /**
     * Ignores null info. Removing the avatar under the new full text makes getSeatBitmap fall back
     * to a default header until a new one is put. The item stays keyed USER_HEADER_ICON unless the
     * loop finds a seat.
     */
    public void updateUserHeader(PrefixedText prefixedText) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, prefixedText});
            return;
        }
        SeatDataStore seatDataStore = this.headerAdapter;
        if (seatDataStore == null || prefixedText == null) {
            return;
        }
        this.userInfos.put("USER_HEADER_ICON", prefixedText);
        this.avatarCache.remove(prefixedText.getFullText());
        SeatHeaderItem seatHeaderItem = new SeatHeaderItem(prefixedText.text, "USER_HEADER_ICON", prefixedText.label, prefixedText.prefix, prefixedText.getFullText());
        // Move the user's header onto the seat already held by the same user
        for (String str : this.userInfos.keySet()) {
            if (!TextUtils.isEmpty(str) && !"USER_HEADER_ICON".equals(str)) {
                PrefixedText prefixedText2 = this.userInfos.get(str);
                // The first seat whose user text equals the new one takes the new info; e.g. {C5:
                // text u1} with new text u1 sets seatId C5. Replacing an existing key's value is
                // not a structural change and the loop breaks at once, so the keySet iteration
                // stays valid.
                if (prefixedText2 != null && TextUtils.equals(prefixedText.text, prefixedText2.text)) {
                    seatHeaderItem.seatId = str;
                    this.userInfos.put(str, prefixedText);
                    break;
                }
            }
        }
        this.headerAdapter.updateItem(seatHeaderItem);
        this.renderer.startDownloads();
    }

    /**
     * getSeatBitmap finds this bitmap only when the key equals a seat's PrefixedText full text;
     * empty keys are dropped, and a null bitmap stored here counts there as a miss.
     */
    public void putAvatar(String str, Bitmap bitmap) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "4")) {
            surgeon.surgeon$dispatch("4", new Object[]{this, str, bitmap});
        } else if (TextUtils.isEmpty(str)) {
        } else {
            this.avatarCache.put(str, bitmap);
            this.renderer.startDownloads();
        }
    }
}
