/*
 * Comment-list presenter that uses source code "1" and has an adjustable page size. The
 * constructor sets the inherited sourceCode, and setPageSize replaces the default of 8.
 * getArticleType returns that stored size, and clearCache resets the comment being replied to.
 */
package com.taobao.movie.android.app.presenter.article;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ArticleCommentPresenter extends ArticleCommentUnitPresenter2 {
    private static transient ISurgeon $surgeonFlag;
    int pageSize = 8;

    public ArticleCommentPresenter() {
        // The constructor is the only place here that assigns sourceCode, so it is set before any
        // inherited code can read it.
        this.sourceCode = "1";
    }

    @Override
    int getArticleType() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "2")) {
            return ((Integer) incrementalChange.surgeon$dispatch("2", new Object[]{this})).intValue();
        }
        return this.pageSize;
    }

    public void setPageSize(int i) {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "1")) {
            incrementalChange.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(i)});
            return;
        }
        this.pageSize = i;
    }

    public void clearCache() {
        ISurgeon incrementalChange = $surgeonFlag;
        if (InstrumentAPI.support(incrementalChange, "4")) {
            incrementalChange.surgeon$dispatch("4", new Object[]{this});
            return;
        }
        // Only replyToComment is reset; pageSize keeps whatever value was last set.
        this.replyToComment = null;
    }
}
