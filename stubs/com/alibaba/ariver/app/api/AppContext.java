// Stand-in for the mini-app container (app layer): the context an app runs in.
package com.alibaba.ariver.app.api;

public interface AppContext {
}
