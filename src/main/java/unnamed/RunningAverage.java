/*
 * Sums the added floats and counts them. Halving both at Integer.MAX_VALUE keeps their ratio while
 * stopping count from overflowing.
 */
package unnamed;

public class RunningAverage {

    private float total;
    private int count;

    public void add(float f) {
        total += f;
        count++;
        if (count == Integer.MAX_VALUE) {
            total /= 2;
            count /= 2;
        }
    }

}
