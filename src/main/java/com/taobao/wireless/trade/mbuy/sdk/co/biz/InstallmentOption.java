/*
 * Read-only view over one installment entry's JSON, giving its "num" and "display". A null entry
 * is rejected at construction, and getNum returns 0 when "num" is absent.
 */
package com.taobao.wireless.trade.mbuy.sdk.co.biz;

import com.alibaba.fastjson.JSONObject;
import com.pnf.dex2jar0;

public class InstallmentOption {
	private JSONObject data;
	
	public InstallmentOption(JSONObject data) {
		if (data == null) {
			throw new IllegalStateException();
		}
		this.data = data;
	}
	
    public int getNum() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        return data.getIntValue("num");
    }
    
    public String getDisplay() {
        dex2jar0.mark(dex2jar0.isActive() ? 1 : 0);
        return data.getString("display");
    }
}
