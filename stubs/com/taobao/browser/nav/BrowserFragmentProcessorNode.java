// Stand-in for a navigator step of a module that is not part of this app and that no package registry serves: it is always skipped, and its node accepts no intent.
package com.taobao.browser.nav;

import android.content.Intent;
import com.taobao.android.nav.NavProcessor;
import com.taobao.android.nav.NavProcessorNode;
import unnamed.NavContext;

public class BrowserFragmentProcessorNode extends NavProcessorNode {
    public BrowserFragmentProcessorNode(NavProcessor processor) {
        super(processor);
    }

    @Override
    public boolean filter(Intent intent, NavContext navContext) {
        return false;
    }
}
