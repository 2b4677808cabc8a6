package com.taobao.weex.ui.component;

public class ComponentUtils {

    private static final String TAG = "ComponentUtils";

    /**
     * Initialize the lazy component, creating its view and adding to the proper index of its parent.
     */
    public static void initLazyComponent(WXComponent component, WXVContainer parent){
        // The lazy flag is cleared before the view is created, so a repeated call does nothing.
        if(component.isLazy()) {
            component.lazy(false);
            if (parent != null) {
                // With a parent, the view is created at the component's index among its siblings.
                parent.createChildViewAt(parent.indexOf(component));
            } else {
                component.createView();
            }
            component.applyLayoutAndEvent(component);
            component.bindData(component);
        }
    }
}
