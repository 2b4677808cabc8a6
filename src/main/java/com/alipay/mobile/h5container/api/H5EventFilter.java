package com.alipay.mobile.h5container.api;

import java.util.ArrayList;
import java.util.List;

/** The actions a plugin wants to be asked about. */
public class H5EventFilter {
    private final List<String> actions = new ArrayList<>();

    public void addAction(String action) {
        if (action != null && !actions.contains(action)) {
            actions.add(action);
        }
    }

    public boolean hasAction(String action) {
        return actions.contains(action);
    }
}
