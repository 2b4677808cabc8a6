package com.selvanix.sdk.callback;

import com.selvanix.music.model.RadioCategory;

import java.util.List;

/**
 * Told the radio categories; code 0 on success, else 1 with null.
 */
public interface RadioCategoriesCallback {

    void onResponse(int code, List<RadioCategory> categories);
}
