/*
 * Appends position plus the item's index in the adapter to the builder and returns all of the
 * builder's text.
 */
package unnamed;

import com.taobao.listitem.recycle.CustomRecyclerAdapter;
import com.taobao.movie.android.integration.oscar.model.ArticleResult;

public final class ResultTextBuilder {
    public static String buildResultText(CustomRecyclerAdapter adapter, ArticleResult item, int position, StringBuilder textBuilder) {
        int _indexOfValue = adapter.indexOfValue(item);
        // The two numbers are added before appending: position 2 and index 3 append "5", not "23".
        textBuilder.append(position + _indexOfValue);
        return textBuilder.toString();
    }
}
