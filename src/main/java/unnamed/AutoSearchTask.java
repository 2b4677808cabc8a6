package unnamed;

import com.alibaba.pictures.bricks.search.v2.bean.SearchExtra;

/**
 * Posted on the search box when the page opens with a word to search at once:
 * SearchInputManager.autoSearch with the page's SearchExtra.
 */
public class AutoSearchTask implements Runnable {

    private final SearchInputManager manager;

    private final SearchExtra extra;

    public AutoSearchTask(SearchInputManager manager, SearchExtra extra) {
        this.manager = manager;
        this.extra = extra;
    }

    @Override
    public void run() {
        SearchInputManager.autoSearch(manager, extra);
    }
}
