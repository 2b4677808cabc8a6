package unnamed;

import com.alibaba.pictures.bricks.search.v2.bean.SuggestRes;
import com.alibaba.pictures.dolores.business.SuccessAction;

/**
 * Hands a suggestion reply to SearchInputManager.onSuggestResult with the keyword it was asked for.
 */
public class SuggestResponseHandler implements SuccessAction<SuggestRes> {

    private final SearchInputManager manager;

    private final String keyword;

    public SuggestResponseHandler(SearchInputManager manager, String keyword) {
        this.manager = manager;
        this.keyword = keyword;
    }

    @Override
    public void onSuccess(SuggestRes res) {
        SearchInputManager.onSuggestResult(manager, keyword, res);
    }
}
