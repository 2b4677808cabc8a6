package unnamed;

import android.app.Activity;

import cn.ixtanix.tetris.core.BaseContext;

/**
 * Makes the tetris views of a page: it holds the page's tetris context, under whose key the page's
 * components post their messages (see cn.ixtanix.tetris.core.msg.Message).
 */
public class PageViewCreator {

    private final BaseContext messageTarget = new BaseContext();

    public PageViewCreator(Activity activity) {
        messageTarget.setActivity(activity);
    }

    public BaseContext getMessageTarget() {
        return messageTarget;
    }
}
