/*
 * Holds a key/value pair with an optional tag and two optional filters. matches checks the key
 * filter against the params first, then the value filter against the cache loader. Equality and
 * hashing use only tag, key and value. clean and fill let an instance be reset and refilled.
 */
package unnamed;

/**
 * A key/value rule that matches when both of its optional filters match.
 */
public class FilterRule implements Pool {

	private String key;

	private String value;

	private String tag;

	private boolean enabled;

	private ValueFilter secondaryFilter;

	private KeyFilter primaryFilter;

	private String extra;

	@Deprecated
	public FilterRule() {
	}

	public FilterRule(String key, String value, ValueFilter secondaryFilter,
			KeyFilter primaryFilter, boolean enabled) {
		this.key = key;
		this.value = value;
		this.primaryFilter = primaryFilter;
		this.secondaryFilter = secondaryFilter;
		this.tag = null;
		this.enabled = enabled;
	}

	/**
	 * A missing filter counts as passing. Example: with no key filter, the value filter's result
	 * is returned; if the key filter fails, false is returned and the value filter is never
	 * consulted.
	 */
	public boolean matches(ParamMap params, CacheLoader cacheLoader) {
		boolean firstCheck = true;
		if (primaryFilter != null)
			firstCheck = primaryFilter.matches(params);
		if (secondaryFilter != null) {
			if (firstCheck) {
				return secondaryFilter.matches(cacheLoader);
			} else {
				return false;
			}
		} else {
			return firstCheck;
		}
	}

	public String getKey() {
		return key;
	}

	public String getValue() {
		return value;
	}

	public KeyFilter getPrimaryFilter() {
		return primaryFilter;
	}

	public ValueFilter getSecondaryFilter() {
		return secondaryFilter;
	}

	public boolean isEnabled() {
		return enabled;
	}

	/**
	 * Filters, enabled and extra are left out, matching equals, so two rules that differ only in
	 * filters are equal and hash alike.
	 */
	@Override
	public int hashCode() {
		final int prime = 31;
		int result = 1;
		result = prime * result + ((tag == null) ? 0 : tag.hashCode());
		result = prime * result + ((key == null) ? 0 : key.hashCode());
		result = prime * result + ((value == null) ? 0 : value.hashCode());
		return result;
	}

	@Override
	public boolean equals(Object obj) {
		if (this == obj)
			return true;
		if (obj == null)
			return false;
		if (getClass() != obj.getClass())
			return false;
		FilterRule other = (FilterRule)obj;
		if (tag == null) {
			if (other.tag != null)
				return false;
		} else if (!tag.equals(other.tag))
			return false;
		if (key == null) {
			if (other.key != null)
				return false;
		} else if (!key.equals(other.key))
			return false;
		if (value == null) {
			if (other.value != null)
				return false;
		} else if (!value.equals(other.value))
			return false;
		return true;
	}

	@Override
	public void clean() {
		this.key = null;
		this.value = null;
		this.tag = null;
		this.enabled = false;
		this.primaryFilter = null;
		this.secondaryFilter = null;
		this.extra = null;
	}

	/**
	 * Needs at least two values, key then value; a third sets the tag. Filters and enabled are
	 * left as they were.
	 */
	@Override
	public void fill(Object... values) {
		this.key = (String)values[0];
		this.value = (String)values[1];
		if (values.length > 2)
			this.tag = (String)values[2];
	}

}
