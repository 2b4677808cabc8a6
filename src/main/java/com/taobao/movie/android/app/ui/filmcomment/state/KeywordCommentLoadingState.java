/*
 * Loading state for the keyword comment list. Its one override returns the layout resource, unless
 * InstrumentAPI supports key "1", in which case it returns whatever Integer surgeon$dispatch gives
 * back.
 */
package com.taobao.movie.android.app.ui.filmcomment.state;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;
import com.taobao.movie.android.home.R;
import com.taobao.movie.statemanager.state.LoadingState;

/**
 * 评论列表 -> loading 态
 */
public class KeywordCommentLoadingState extends LoadingState {

    private static transient ISurgeon $surgeonFlag;

    @Override
    protected int getLayoutId() {
        ISurgeon surgeon = $surgeonFlag;
        if (!InstrumentAPI.support(surgeon, "1")) {
            return R.layout.statemanager_keyword_comment_loading_layout;
        }
        // The result is cast and unboxed, so a dispatch that returns null or a non-Integer throws
        // at this line.
        return ((Integer) surgeon.surgeon$dispatch("1", new Object[]{this})).intValue();
    }
}
