/*
 * Compares a key with a rule either by exact equality or by prefix, and each Not method returns
 * the exact opposite of its pair.
 */
package unnamed;

public class PlainStringMatcher extends StringMatcher {

    public PlainStringMatcher() {
        super(2);
    }

    @Override
    public boolean equals(String key, String rule) {
        // Two nulls count as equal, and a null key never equals a non-null rule.
        if (key == null) {
            return rule == null;
        } else {
            return key.equals(rule);
        }
    }

    @Override
    public boolean equalsNot(String key, String rule) {
        if (key == null) {
            return rule != null;
        } else {
            return !key.equals(rule);
        }
    }

    @Override
    public boolean fuzzy(String key, String rule) {
        // Prefix matching needs both strings; if either one is null, fuzzy returns false and
        // fuzzyNot returns true.
        if (key == null || rule == null) {
            return false;
        } else {
            return key.startsWith(rule);
        }
    }

    @Override
    public boolean fuzzyNot(String key, String rule) {
        if (key == null || rule == null) {
            return true;
        } else {
            return !key.startsWith(rule);
        }
    }
}
