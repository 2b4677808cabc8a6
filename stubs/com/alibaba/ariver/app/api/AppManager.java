// Stand-in for the mini-app container (app layer): the container engine is not in this build;
// the manager of the running mini apps.
package com.alibaba.ariver.app.api;

import java.util.Stack;

public interface AppManager {
    Stack<App> getAppStack();

    App findAppByToken(long token);
}
