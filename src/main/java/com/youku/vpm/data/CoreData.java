/*
 * Parses a delimited string such as "a=1;b=2" into a key-value map once, at construction, and
 * keeps the raw text for later lookup.
 */
package com.youku.vpm.data;

import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class CoreData {
	private final String mRaw;
	private final Map<String, String> mMap = new HashMap<String, String>();

	private CoreData(String raw, String kvSplitter, String entrySplitter) {
		mRaw = raw;
		if (!TextUtils.isEmpty(raw)) {
			String[] entries = raw.split(kvSplitter);
			for (String entry : entries) {
				// The first splitter separates entries and the second separates key from value;
				// both are regexes. Limit 2 keeps later separators in the value, so "a=b=c" maps a
				// to "b=c". Entries without a separator are dropped, and a repeated key keeps its
				// last value.
				String[] kv = entry.split(entrySplitter, 2);
				if (kv.length == 2) {
					mMap.put(kv[0], kv[1]);
				}
			}
		}
	}

	public static CoreData parse(String raw) {
		return parse(raw, ";", "=");
	}

	public static CoreData parse(String raw, String kvSplitter,
			String entrySplitter) {
		return new CoreData(raw, kvSplitter, entrySplitter);
	}

	public String get(String key) {
		return mMap.get(key);
	}

	public Map<String, String> getMap() {
		return mMap;
	}

	public String getRaw() {
		return mRaw;
	}
}
