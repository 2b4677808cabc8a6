package com.taobao.movie.android.app.popdialog;

import com.alibaba.fastjson.TypeReference;

import java.util.ArrayList;

/**
 * Subclassed so that fastjson can read the full ArrayList<String> type of the cached list of dialog
 * ids not to show again.
 */
class DialogIdListTypeReference extends TypeReference<ArrayList<String>> {
    final WeexPopDialogActivity owner;

    DialogIdListTypeReference(WeexPopDialogActivity owner) {
        this.owner = owner;
    }
}
