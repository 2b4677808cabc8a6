/*
 * A persisted analytics log record for the "log" table. Both field-based constructors put the
 * event's key-value pairs in a map and let SessionTimeAndIndexMgr add to that map. They then copy
 * its RESERVE3 entry into index, join the map with LogAssemble and pass the string to setContent.
 * setContent stores it RC4-processed and Base64-encoded, and decodeContent reverses both steps.
 * sequence and extras carry @Ingore instead of @Column.
 */
package com.alibaba.analytics.core.model;

import android.text.TextUtils;

import com.alibaba.analytics.core.db.Entity;
import com.alibaba.analytics.core.db.annotation.Column;
import com.alibaba.analytics.core.db.annotation.Ingore;
import com.alibaba.analytics.core.db.annotation.TableName;
import com.alibaba.analytics.core.logbuilder.LogAssemble;
import com.alibaba.analytics.core.logbuilder.LogPriorityMgr;
import com.alibaba.analytics.core.logbuilder.SessionTimeAndIndexMgr;
import com.alibaba.analytics.utils.Base64;
import com.alibaba.analytics.utils.RC4;

import java.io.UnsupportedEncodingException;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 
 * 日志内容 
 *
 */
@TableName("log")
public class Log extends Entity {

	/* 日志优先级 */
	@Column(value = "priority")
	public String priority = "3";
	@Column(value = "time")
	public String time = null;

	// SessionTimeAndIndexMgr中根据eventId抠出来的自定义Index
	@Column(value = "_index")
	public String index = "";

	@Ingore
	private int sequence = 0;

	@Column(value = "eventId")
	public String eventId;

	/* 日志内容: key-value拼装的字符串, RC4加密后base64编码 */
	@Column(value = "content")
	private String content;

	@Ingore
	private Map<String, String> extras;
	
	

	public Log() {
		super();
	}

	/**
	 * Undoes setContent: Base64-decode with flag 2, then run RC4 over the bytes, since setContent
	 * applied RC4 before encoding. Any exception, including a null content, yields null.
	 */
	public String decodeContent() {
		String result = null;
		try {
			byte[] decodedBas64Data = Base64.decode(this.content.getBytes("UTF-8"), 2);
			byte[] rc4DecodedData = RC4.rc4(decodedBas64Data);
			result = new String(rc4DecodedData);
		} catch (Exception e) {
		}
		return result;
	}

	public int getSequence() {
		return sequence;
	}

	/**
	 * A null argument leaves the stored content unchanged. The text is turned into bytes with the
	 * platform default charset, which matches the default-charset String built in decodeContent.
	 */
	public void setContent(String content) {
		if(content != null) {
			try {
				byte[] rc4EncodedData = RC4.rc4(content.getBytes());
				byte[] base64EncodedData = Base64.encode(rc4EncodedData, 2);
				this.content = new String(base64EncodedData, "UTF-8");
			} catch (UnsupportedEncodingException e) {
				e.printStackTrace();
			}
		}
		
	}

	public void setSequence(int sequence) {
		this.sequence = sequence;
	}

	@Override
	public String toString() {
		StringBuilder sb = new StringBuilder();
		sb.append("Log [");
		sb.append("eventId=");
		sb.append(eventId);
		sb.append(", index=");
		sb.append(index);
		sb.append("]");
		return sb.toString();
	}
	
	/**
	 * content is dereferenced by content.get, so it must not be null. priority is taken as given
	 * rather than looked up.
	 */
	public Log(String priority, List<String> extraPriority, String eventId,
			Map<String, String> content) {
		super();
		this.priority = priority;
		this.eventId = eventId;
        time = String.valueOf(System.currentTimeMillis());

        SessionTimeAndIndexMgr.getInstance().addSessionTimeAndIndex(eventId, content);
		// Read after the session manager call, so an index that call places under RESERVE3 is
		// picked up.
		index = content.get(LogField.RESERVE3.toString());
		String assembled = LogAssemble.assemble(content);
		this.setContent(assembled);
	}
	/**
	 * priority comes from LogPriorityMgr by eventId. extras keeps the caller's map itself, while
	 * the assembled content is built from a copy, so the puts below never change the caller's map.
	 */
	public Log(String page, String eventId, String arg1, String arg2,
			String arg3, Map<String, String> content) {
		super();
        this.eventId = eventId;

		this.extras = content;
		time = String.valueOf(System.currentTimeMillis());

		priority = LogPriorityMgr.getInstance().getPriority(eventId);

		Map<String, String> map = new HashMap<String, String>();
		if (content != null) {
			map.putAll(content);
		}

		// Empty or null page and args are left out of the map, but the eventId entry is always
		// written, even if eventId is null.
		if (!TextUtils.isEmpty(page)) {
			map.put(LogField.PAGE.toString(), page);
		}

		map.put(LogField.EVENTID.toString(), eventId);
		if (!TextUtils.isEmpty(arg1)) {
			map.put(LogField.ARG1.toString(), arg1);
		}
		if (!TextUtils.isEmpty(arg2)) {
			map.put(LogField.ARG2.toString(), arg2);
		}
		if (!TextUtils.isEmpty(arg3)) {
			map.put(LogField.ARG3.toString(), arg3);
		}

		// time was set from the clock a few lines up, so this check always passes and every log
		// built here carries RECORD_TIMESTAMP.
		if (!TextUtils.isEmpty(time)) {
			map.put(LogField.RECORD_TIMESTAMP.toString(), time);
		}
		
		SessionTimeAndIndexMgr.getInstance().addSessionTimeAndIndex(eventId, map);
		index = map.get(LogField.RESERVE3.toString());
		String assembled = LogAssemble.assemble(map);
		this.setContent(assembled);
	}

}
