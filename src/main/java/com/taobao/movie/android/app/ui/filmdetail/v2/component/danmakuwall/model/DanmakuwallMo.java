/*
 * Serializable wall payload pairing one DanmakuConfigVO with two ArrayLists of DanmakuItemData
 * entries; any field left unset is null.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.model;

import java.io.Serializable;
import java.util.ArrayList;

public class DanmakuwallMo implements Serializable {
	public DanmakuConfigVO bulletScreenConfigVO;
	public ArrayList<DanmakuItemData> bulletScreenList;
	public ArrayList<DanmakuItemData> myBulletScreenList;
}
