/*
 * Supplies bitmaps for a seat map. seatInfos maps a seat code to its occupant's PrefixedText, and
 * userIcons maps that text's getText() value to an avatar. SeatIconDownloader2 is built over the
 * same userIcons map and SeatDataStore, and startDownloads is called on it after each change. The
 * icon getters fall back to the sold or default bitmap whenever the info or avatar is missing or
 * recycled. Each public method goes to surgeon$dispatch instead when the $surgeonFlag handler
 * supports its id.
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

public class SeatMapHelper2
{
    private static transient ISurgeon $surgeonFlag;
	private View view;
	private SeatIconDownloader2 seatRenderer;
    private SeatDataStore seatStore;
    private Resources resources;

    public Bitmap soldIcon;//已售卖
	public Bitmap defaultUserIcon;//系统默认
    public Bitmap loverSoldIcon;//情侣
    public Bitmap loverSelectedIcon;//情侣    

	// key:座位ID value:用户信息
	public Map<String, PrefixedText> seatInfos = new HashMap<>();
	/**
	 * Shared by reference with seatRenderer, so its puts, and the clear in release, are seen by
	 * both.
	 */
	public Map<String,Bitmap> userIcons = new HashMap<>();

	public SeatMapHelper2(View view)
	{
        resources =view.getResources();
		this.view = view;
        seatStore = new SeatDataStore();
        seatRenderer = new SeatIconDownloader2(view.getContext(), userIcons, seatStore);
		seatRenderer.setView(view);

        // The sold icon is picked once, at construction, between two drawables according to
        // TextViewHelper2.isDefaultStyle(); a later style change does not affect it.
        soldIcon = BitmapFactory.decodeResource(resources, TextViewHelper2.isDefaultStyle()? R.drawable.seat_sold:R.drawable.seat_sold_damai);
        defaultUserIcon =  BitmapFactory.decodeResource(resources, R.drawable.yueying_sold);


        BitmapFactory.decodeResource(resources, R.drawable.sold_header);
	}

    public void updateSeats(Map<String, PrefixedText> newSeats){
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "1")) {
            iSurgeon.surgeon$dispatch("1", new Object[]{this, newSeats});
            return;
        }
        // A null map is ignored; otherwise every entry is merged in, overwriting any existing seat
        // code.
        if (newSeats==null)return;

        seatInfos.putAll(newSeats);

        List<SeatHeaderItem> items =new ArrayList<>();
        for (String seatCode:newSeats.keySet()){
            PrefixedText info = newSeats.get(seatCode);
            // Null infos are still merged into seatInfos above but get no SeatHeaderItem.
            if (info==null)continue;
            SeatHeaderItem item =new SeatHeaderItem(info.text,seatCode,info.label,info.prefix,info.getText());
            items.add(item);
        }
        seatStore.addAll(items);
        seatRenderer.startDownloads();
    }

	/**
	 * 获取情侣座的选中座位头像  <br>
	 * @return
	 */
	public Bitmap getLoverSelectedIcon() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "9")) {
            return (Bitmap) iSurgeon.surgeon$dispatch("9", new Object[]{this});
        }
        // Decoded on first use, and decoded again after release has recycled it.
        if (loverSelectedIcon==null || loverSelectedIcon.isRecycled()){
            loverSelectedIcon =  BitmapFactory.decodeResource(resources, R.drawable.seat_lover_selected);
        }
		return loverSelectedIcon;
	}

    /**
     * 情侣座已经售出的座位头像
     */
    public Bitmap getLoverSoldIcon() {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "8")) {
            return (Bitmap) iSurgeon.surgeon$dispatch("8", new Object[]{this});
        }
        // Same lazy decode as the selected icon, with the drawable chosen by the current style
        // each time it is decoded again.
        if (loverSoldIcon==null || loverSoldIcon.isRecycled()) {
            loverSoldIcon = BitmapFactory.decodeResource(resources, TextViewHelper2.isDefaultStyle()? R.drawable.seat_lover_sold :R.drawable.seat_lover_sold_damai);
        }
        return loverSoldIcon;
    }


    /**
	 *  已经售出的座位头像  <br>
	 * @param seatId
	 * @return
	 */
	public Bitmap getSeatIcon(String seatId)
	{
        // Fallback order: an empty seat id or empty info text gives soldIcon; info without a
        // usable avatar gives defaultUserIcon; an avatar whose label is empty also gives
        // defaultUserIcon, so only labelled seats show the user's own picture.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "6")) {
            return (Bitmap) iSurgeon.surgeon$dispatch("6", new Object[]{this, seatId});
        }
		// no Icon
		if (TextUtils.isEmpty(seatId) || userIcons == null)
		{
			return soldIcon;
		}
		// 没人买
		PrefixedText seatInfo = seatInfos.get(seatId);

		if (seatInfo == null || TextUtils.isEmpty(seatInfo.text))
		{
			return soldIcon;
		}
		Logger4.log("SeatMapSingleHelper","seatId:"+seatId+",userId:"+seatInfo.text);
		// The avatar is looked up by getText(), not by the raw text field checked above.
		Bitmap iconBm = userIcons.get(seatInfo.getText());
		if (iconBm ==null ||iconBm.isRecycled()){
			return defaultUserIcon;
		}
		if (TextUtils.isEmpty(seatInfo.label))
		{//空label  的标准样式
			return defaultUserIcon;
		}
		else
		{
			return iconBm;
		}
    }

	/**
	 * 座位 对应的 用户的图像<br>
	 * 
	 * 
	 * @param seatCode
	 * @return
	 */
	public Bitmap getUserIcon(String seatCode)
	{
        // Unlike getSeatIcon, every miss here falls back to defaultUserIcon, and the label is
        // never consulted.
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "7")) {
            return (Bitmap) iSurgeon.surgeon$dispatch("7", new Object[]{this, seatCode});
        }
        if (TextUtils.isEmpty(seatCode) || userIcons == null)
        {
            return defaultUserIcon;
        }
		// 没人买
		PrefixedText seatInfo = seatInfos.get(seatCode);

        if (seatInfo == null || TextUtils.isEmpty(seatInfo.text))
        {
            return defaultUserIcon;
        }
		Logger4.log("SeatMapSingleHelper","seatId:"+seatCode+",userId:"+seatInfo.text);
		Bitmap iconBm = userIcons.get(seatInfo.getText());
		if (iconBm ==null ||iconBm.isRecycled()){
			return defaultUserIcon;
		}
		return iconBm;
	}

	/**
	 * 座位信息<br>
	 * 
	 * 
	 * @param seatCode
	 * @return
	 */
	public PrefixedText getSeatInfo(String seatCode)
	{
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "5")) {
            return (PrefixedText) iSurgeon.surgeon$dispatch("5", new Object[]{this, seatCode});
        }
        // Returns null for an empty code or an unknown seat.
        if (TextUtils.isEmpty(seatCode)) {
            return null;
        }
        // 没人买
        PrefixedText seatInfo = seatInfos.get(seatCode);

        if (seatInfo == null) {
            return null;
        }
        return seatInfo;
	}


	public void release(){
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "10")) {
            iSurgeon.surgeon$dispatch("10", new Object[]{this});
            return;
        }
		// Only the lazily decoded lover icons are recycled; soldIcon and defaultUserIcon stay
		// usable, and seatInfos is not cleared.
		if (seatRenderer!=null) {
            seatRenderer.recycle();
		}
        if (seatStore!=null){
            seatStore.clear();
        }
        if (userIcons!=null){
            userIcons.clear();
        }
        if (loverSoldIcon!=null && !loverSoldIcon.isRecycled()){
            loverSoldIcon.recycle();
        }
        if (loverSelectedIcon!=null && !loverSelectedIcon.isRecycled()){
            loverSelectedIcon.recycle();
        }

    }

    public void removeSeats(List<String> seatCodes) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "2")) {
            iSurgeon.surgeon$dispatch("2", new Object[]{this, seatCodes});
            return;
        }
        // Only the store changes; seatInfos keeps the removed codes, so the icon getters still
        // resolve them.
        seatStore.removeSeats(seatCodes);
    }


    //更新自己的座位图片为用户头像 ,不需要看是哪个座位list
    public void updateUserHeader(PrefixedText seatInfo) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "3")) {
            iSurgeon.surgeon$dispatch("3", new Object[]{this, seatInfo});
            return;
        }
        if (seatStore==null || seatInfo==null){
            return;
        }
        //查找自己用户在那个座位上
        String seatCode = "USER_HEADER_ICON";
        // The fixed key is the item's seatId unless the loop below finds a seat whose text
        // equals this user's.
        seatInfos.put(seatCode,seatInfo);
        // Drops this user's cached avatar, so the getters return defaultUserIcon for it until
        // putUserIcon stores a new one.
        userIcons.remove(seatInfo.getText());
        SeatHeaderItem item =new SeatHeaderItem(seatInfo.text,seatCode,seatInfo.label,seatInfo.prefix,seatInfo.getText());
        // Takes the first other seat, in map iteration order, whose text equals the user's. E.g.
        // if seat "3_5" holds the same text, the item moves to "3_5" and that seat's info is
        // replaced; the fixed-key entry stays in seatInfos either way.
        for (String key : seatInfos.keySet()) {
            if (TextUtils.isEmpty(key) || seatCode.equals(key)) {
                continue;
            }
            PrefixedText seat = seatInfos.get(key);
            if (seat == null) {
                continue;
            }
            if (android.text.TextUtils.equals(seatInfo.text,seat.text)) {
                item.seatId=key;
                seatInfos.put(key,seatInfo);
                break;
            }
        }
        seatStore.updateItem(item);
        seatRenderer.startDownloads();
    }

    public void putUserIcon(String userId, Bitmap bitmap) {
        ISurgeon iSurgeon = $surgeonFlag;
        if (InstrumentAPI.support(iSurgeon, "4")) {
            iSurgeon.surgeon$dispatch("4", new Object[]{this, userId, bitmap});
            return;
        }

        // Empty ids are ignored; a null bitmap is still stored, and the getters later treat it as
        // a missing avatar.
        if (TextUtils.isEmpty(userId)){
            return;
        }

        userIcons.put(userId,bitmap);
        seatRenderer.startDownloads();
    }
}
