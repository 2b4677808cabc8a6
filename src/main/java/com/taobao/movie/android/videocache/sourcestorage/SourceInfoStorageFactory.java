/*
 * Chooses the storage kind: DatabaseSourceInfoStorage built from a context, or the no-op storage
 * that needs none.
 */
package com.taobao.movie.android.videocache.sourcestorage;

import android.content.Context;

public class SourceInfoStorageFactory {

  public static SourceInfoStorage newSourceInfoStorage(Context context) {
    return new DatabaseSourceInfoStorage(context);
  }

  public static SourceInfoStorage newEmptySourceInfoStorage() {
    return new NoSourceInfoStorage();
  }
}
