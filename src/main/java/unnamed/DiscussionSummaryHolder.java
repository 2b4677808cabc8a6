/*
 * Mutable box for one DiscussionSummary, held in a public field that starts out null.
 */
package unnamed;

import com.taobao.movie.android.integration.oscar.model.DiscussionSummary;

public class DiscussionSummaryHolder {
    public DiscussionSummary summary;
}
