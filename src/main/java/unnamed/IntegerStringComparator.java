/*
 * Compares two strings as decimal ints: each method parses both with Integer.parseInt and applies
 * the matching operator, so "007" equals "7". Text that is not a valid int, or lies outside int
 * range, throws NumberFormatException.
 */
package unnamed;

public class IntegerStringComparator extends HashMatchBase {
	@Override
    public boolean equals(String one, String two){
        return Integer.parseInt(one) == Integer.parseInt(two);
    }
	@Override
    public boolean equalsNot(String one,String two){
        return Integer.parseInt(one) != Integer.parseInt(two);
    }

	@Override
    public boolean greater(String one,String two){
        return Integer.parseInt(one) > Integer.parseInt(two);
    }

	@Override
    public boolean greaterEquals(String one,String two){
        return Integer.parseInt(one) >= Integer.parseInt(two);
    }

	@Override
    public boolean less(String one,String two){
        return Integer.parseInt(one) < Integer.parseInt(two);
    }

	@Override
    public boolean lessEquals(String one,String two){
        return Integer.parseInt(one) <= Integer.parseInt(two);
    }
}
