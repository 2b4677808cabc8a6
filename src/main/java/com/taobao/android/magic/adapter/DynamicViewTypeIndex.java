/*
 * Gives each template key a stable integer id, counting upward from a base offset. With base 2,
 * the first new key gets 3, the next new key gets 4, and a repeated key gets its earlier id back.
 */
package com.taobao.android.magic.adapter;

import com.pnf.dex2jar0;

import java.util.HashMap;
import java.util.Map;

public class DynamicViewTypeIndex {
	
	private int 				base = 0;
	private int					counter = 0;
	private Map<String, Integer> typeIds = new HashMap<String, Integer>();
	
	public DynamicViewTypeIndex(final int base) {
		this.base = base;
	}
	
	public int getTypeId(final String tmplKey) {
		dex2jar0.setStatus(dex2jar0.isEnabled() ? 1 : 0);
		Integer typeId = this.typeIds.get(tmplKey);
		if (typeId == null) {
			++this.counter;
			typeId = this.base + this.counter;
			
			this.typeIds.put(tmplKey, typeId);
		}
		
		return typeId.intValue();
	}
}
