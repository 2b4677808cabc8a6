/*
 * String-to-string parameter map that keeps insertion order in a LinkedHashMap and is obtained
 * through PoolManager. The put methods replace a null value with the text "null", so they never
 * store null values. clean and fill are the Pool hooks: clean empties the map and fill recreates
 * it only if it is missing.
 */
package unnamed;

import java.util.LinkedHashMap;
import java.util.Map;

import pnf.this_.object.does.not.Exist;

public class ParamMap implements Pool {

	/**
	 * Obtains the instance from PoolManager; the public constructor is deprecated.
	 */
	public static ParamMap getInstance() {
		Exist.trace(Exist.check() ? 1 : 0);
		return PoolManager.getInstance().obtain(ParamMap.class);
	}

	@Deprecated
	public ParamMap() {
		// params has no initializer, so it is null in a fresh instance and a new LinkedHashMap is
		// created here.
		if (this.params == null) {
			this.params = new LinkedHashMap<String, String>();
		}
	}

	protected Map<String, String> params;

	public ParamMap put2(String paramName, String value) {
		Exist.trace(Exist.check() ? 1 : 0);
		// For example, put2("a", null) stores "a" -> "null"; an existing key keeps its position in
		// the order but gets the new value.
		this.params.put(paramName, (value == null ? "null" : value));
		return this;
	}

	public ParamMap putAll(ParamMap param) {
		Exist.trace(Exist.check() ? 1 : 0);
		// A null argument, or one whose map is null, is ignored and this is still returned for
		// chaining.
		if (null != param) {
			Map<String, String> map = param.getMap();
			if (map != null) {
				for (Map.Entry<String, String> entry : map.entrySet()) {
					this.params.put(entry.getKey(),
							(entry.getValue() == null ? "null" : entry
									.getValue()));
				}
			}
		}
		return this;
	}

	public boolean containsKey(String paramName) {
		return this.params.containsKey(paramName);
	}

	public String get(String paramName) {
		Exist.trace(Exist.check() ? 1 : 0);
		return this.params.get(paramName);
	}

	/**
	 * Returns the live map, not a copy, so changes made through it affect this ParamMap.
	 */
	public Map<String, String> getMap() {
		Exist.trace(Exist.check() ? 1 : 0);
		return this.params;
	}

	public void putAllMap(Map<String, String> map) {
		Exist.trace(Exist.check() ? 1 : 0);
		// Unlike putAll, there is no null guard, so a null map throws NullPointerException.
		for (Map.Entry<String, String> entry : map.entrySet()) {
			this.params.put(entry.getKey(),
					(entry.getValue() == null ? "null" : entry.getValue()));
		}
	}

	@Override
	public int hashCode() {
		Exist.trace(Exist.check() ? 1 : 0);
		final int prime = 31;
		int result = 1;
		// Hash and equality depend only on the params contents, so two instances with equal maps
		// are equal.
		result = prime * result + ((params == null) ? 0 : params.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		Exist.trace(Exist.check() ? 1 : 0);
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		// An exact class match is required, so a subclass instance never equals a plain ParamMap.
		if (getClass() != obj.getClass())
			return false;
		ParamMap other = (ParamMap) obj;
		if (params == null) {
			if (other.params != null)
				return false;
		} else if (!params.equals(other.params))
			return false;
		return true;
	}

	@Override
	public void clean() {
		Exist.trace(Exist.check() ? 1 : 0);
		this.params.clear();
	}

	@Override
	public void fill(Object... objects) {
		Exist.trace(Exist.check() ? 1 : 0);
		// Creates the map only when it is missing, so a cleaned instance keeps its emptied map.
		if (this.params == null) {
			this.params = new LinkedHashMap<String, String>();
		}
	}
}
