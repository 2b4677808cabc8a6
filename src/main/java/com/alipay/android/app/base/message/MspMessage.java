/*
 * Plain message holding a business id, type, code and payload, with delay and interval defaulting
 * to -1; toString prints every field except interval for logging.
 */
package com.alipay.android.app.base.message;

import com.pnf.dex2jar0;

public class MspMessage {
	
	public int bizId;
	public int type;
	public int what;

	public long delayMillis = -1;
	public int interval = -1;
	public Object obj;
	
	public MspMessage() {}
	
	public MspMessage(int bId, int msgtype, int msgWhat, Object msgObj) {
		this.bizId = bId;
		type = msgtype;
		what = msgWhat;
		obj = msgObj;
	}

	@Override
	public String toString() {
		dex2jar0.mark(dex2jar0.isEnabled() ? 1 : 0);
		
		return "bizId = " + bizId + ";mType = " + type + ";mWhat = " + what + ";mDelay = " + delayMillis + ";mObj = " + obj;
	}
}
