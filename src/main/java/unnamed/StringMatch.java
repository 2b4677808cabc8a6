/*
 * String matcher where fuzzy means the matcher starts with the key, equals means exact string
 * equality, and each Not variant is the negation of its counterpart.
 */
package unnamed;

public class StringMatch extends HashMatchBase {

	@Override
	public boolean fuzzy(String matcher, String key) {
		// A null matcher or key throws NullPointerException here and in the other three methods.
		return matcher.startsWith(key);
	}
	
	@Override
	public boolean fuzzyNot(String matcher, String key) {
		return !matcher.startsWith(key);
	}

	@Override
	public boolean equals(String matcher, String key) {
		return matcher.equals(key);
	}

	@Override
	public boolean equalsNot(String matcher, String key) {
		return !matcher.equals(key);
	}
}
