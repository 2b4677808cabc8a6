/*
 * Contract for any object that supplies the current search text.
 */
package unnamed;

public interface SearchContentProvider {
    public String getSearchContent();
}
