/*
 * Declares no members; every behaviour comes from the inherited ShawshankManager.
 */
package com.taobao.movie.android.integration.subscribe;

import unnamed.ShawshankManager;

public class SubscribeExtService extends ShawshankManager {
}
