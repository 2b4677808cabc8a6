/*
 * Adapts subclasses that supply a title and a subtitle to the option business presenter that
 * ArticleListPresenter obtains through createBusinessPresenter. The returned anonymous
 * ArticleOptionBusinessPresenter answers getOptionKey with getOptionTitle and getOptionValue with
 * getOptionSubtitle.
 */
package com.taobao.movie.android.app.presenter.article;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.app.presenter.article.helper.basepresenter.ArticleBusinessPresenter;
import com.taobao.movie.android.app.presenter.article.helper.basepresenter.ArticleOptionBusinessPresenter;

public abstract class ArticleOptionListPresenter extends ArticleListPresenter {
    private static transient ISurgeon $surgeonFlag;

    @Override
    public ArticleBusinessPresenter createBusinessPresenter() {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            return ((ArticleBusinessPresenter) surgeon.surgeon$dispatch("1", new Object[]{this}));
        }
        // The anonymous presenter keeps no copy of the values. Each getter calls back into this
        // outer instance, so it reflects the subclass's title and subtitle at the moment of the
        // call.
        return new ArticleOptionBusinessPresenter() {
            private static transient ISurgeon $surgeonFlag;

            @Override
            public String getOptionKey() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "2")) {
                    return ((String) surgeon.surgeon$dispatch("2", new Object[]{this}));
                }
                return ArticleOptionListPresenter.this.getOptionTitle();
            }

            @Override
            public String getOptionValue() {
                ISurgeon surgeon = $surgeonFlag;
                if (InstrumentAPI.support(surgeon, "1")) {
                    return ((String) surgeon.surgeon$dispatch("1", new Object[]{this}));
                }
                return ArticleOptionListPresenter.this.getOptionSubtitle();
            }
        };
    }

    /**
     * Subclasses must define both; whatever they return is passed on unchanged, including null.
     */
    public abstract String getOptionTitle();

    public abstract String getOptionSubtitle();
}
