/*
 * Keeps preferences in a HashMap for the life of the process. The context arguments are ignored,
 * and each write returns 1. Reading a missing or null key gives null for strings and 0 for longs.
 */
package unnamed;

import android.content.Context;
import android.content.ContextWrapper;

import java.security.NoSuchAlgorithmException;
import java.util.HashMap;

final class MemoryStore implements PreferenceAccessor {
	
	private HashMap<String, Object> values = new HashMap<String, Object>();

	@Override
	public int writeLong(ContextWrapper ctx, String key, long value) {
		values.put(key, value);
		return 1;
	}

	@Override
	public int writeString(ContextWrapper ctx, String key, String value) {
		values.put(key, value);
		return 1;
	}

	@Override
	public String readStringFromContext(Context ctx, String hashKey) {
		try {
			// Unlike readString, this ignores the map and returns the MD5 of the key with the salt
			// appended; a null salt appends the text null.
			return Md5Util2.md5(hashKey + Config.hashSalt);
		} catch (NoSuchAlgorithmException e) {
			e.printStackTrace();
		}
		return null;
	}

	@Override
	public String readString(ContextWrapper ctx, String key) {
		if (values.containsKey(key) && values.get(key) != null)
			return String.valueOf(values.get(key));
		else
			return null;
	}

	@Override
	public long readLong(ContextWrapper ctx, String key) {
		if (values.containsKey(key) && values.get(key) != null)
			return Long.valueOf(String.valueOf(values.get(key)));
		else
			return 0;
	}

}
