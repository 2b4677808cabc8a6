/*
 * Single-method callback that returns a title string when asked.
 */
package unnamed;

public interface TitleProvider {
    String getTitle();
}
