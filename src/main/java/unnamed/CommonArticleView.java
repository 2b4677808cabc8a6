/*
 * Marker for article views that need only the ContentStateView callbacks; it adds no methods of
 * its own.
 */
package unnamed;

public interface CommonArticleView extends ContentStateView {
    
}
