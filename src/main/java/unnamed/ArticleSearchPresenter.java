/*
 * Issues an article query for this presenter. The query id and type come from two getters that
 * here throw a NullPointerException, so a subclass must override both before requestData can reach
 * oscarExtService.
 */
package unnamed;

import android.text.TextUtils;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.article.helper.basepresenter.ArticleBusinessPresenter;

public class ArticleSearchPresenter extends ArticleBusinessPresenter {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public void requestData(String cursor) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "3")) {
            surgeon.surgeon$dispatch("3", new Object[]{this, cursor});
            return;
        }
        // Always asks for page 1 with 20 items. A null or empty cursor is sent as null, and this
        // object's hashCode is passed as the first argument.
        oscarExtService.queryArticleByOption(hashCode(), getQueryId(), getQueryType(), 1, 20, TextUtils.isEmpty(cursor) ? null : cursor, articleUseCase);
    }

    public String getQueryType() {
        throw null;
    }

    public String getQueryId() {
        throw null;
    }

}
