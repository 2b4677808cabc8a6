/*
 * An article list presenter whose business presenter filters by a show option. Subclasses supply
 * the channel id and the option type. createBusinessPresenter wraps these values in an anonymous
 * ArticleShowOptionBusinessPresenter, which reads them back from the outer instance on every call.
 */
package unnamed;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.article.ArticleListPresenter;
import com.taobao.movie.android.app.presenter.article.helper.basepresenter.ArticleBusinessPresenter;
import com.taobao.movie.android.app.presenter.article.helper.basepresenter.ArticleShowOptionBusinessPresenter;

public abstract class ArticleShowOptionListPresenter extends ArticleListPresenter {
    private static transient ISurgeon $surgeonFlag;

    public abstract String getChannelId();

    public abstract int getShowOption();

    @Override
    public ArticleBusinessPresenter createBusinessPresenter() {
        // If $surgeonFlag supports key "1", the dispatched object is returned instead. Otherwise
        // each call builds a new anonymous presenter that delegates to this instance.
        return InstrumentAPI.support($surgeonFlag, "1") ? (ArticleBusinessPresenter) $surgeonFlag.surgeon$dispatch("1", new Object[]{this}) : new ArticleShowOptionBusinessPresenter() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public int getOptionType() {
                return InstrumentAPI.support($surgeonFlag, "1") ? ((Integer) $surgeonFlag.surgeon$dispatch("1", new Object[]{this})).intValue() : ArticleShowOptionListPresenter.this.getShowOption();
            }

            @Override
            public String getOption() {
                // getOption returns the channel id, while the option type comes from
                // getShowOption.
                return InstrumentAPI.support($surgeonFlag, "2") ? (String) $surgeonFlag.surgeon$dispatch("2", new Object[]{this}) : ArticleShowOptionListPresenter.this.getChannelId();
            }
        };
    }
}
