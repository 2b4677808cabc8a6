/*
 * Serializable user record, shared by DanmakuItemData's sender and receiver: id, avatar, display
 * name, member level, visibility string.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.model;

import java.io.Serializable;

public class SenderReceiverMo implements Serializable{
	public String mixUserId;
	public String avatar;
	public String displayName;
	public int unionMemberLevel;
	public String visible;
}
