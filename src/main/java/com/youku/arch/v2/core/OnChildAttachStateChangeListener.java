/*
 * Notified when an Addressable child is added or removed.
 */
package com.youku.arch.v2.core;

import com.youku.arch.pom.Addressable;

public interface OnChildAttachStateChangeListener {

    void onChildAdded(Addressable addressable);

    void onChildRemoved(Addressable addressable);

}
