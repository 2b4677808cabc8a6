/*
 * Page container whose one-argument constructor passes a null root node, while the two-argument
 * form hands context and root straight to PageContainer.
 */
package com.taobao.movie.android.onearch.core;

import com.youku.arch.v3.core.IContext;
import com.youku.arch.v3.core.ModelValue;
import com.youku.arch.v3.core.Node;
import com.youku.arch.v3.core.PageContainer;

public class MVPageContainer<I extends ModelValue> extends PageContainer<I> {


    public MVPageContainer(IContext context) {
        super(context, null);
    }


    public MVPageContainer(IContext context, Node root) {
        super(context, root);
    }
}
