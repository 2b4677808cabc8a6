/*
 * One serializable bullet-screen entry with id, content and type strings, plus sender and receiver
 * records.
 */
package com.taobao.movie.android.app.ui.filmdetail.v2.component.danmakuwall.model;

import java.io.Serializable;

public class DanmakuItemData implements Serializable {
	public String id;
	public String content;
	public String type;
	public SenderReceiverMo sender;
	public SenderReceiverMo receiver;
}
