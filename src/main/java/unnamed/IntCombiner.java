/*
 * Declares one operation that maps two int values to one int.
 */
package unnamed;

public interface IntCombiner {

    public int compare(int val1, int val2);
}
