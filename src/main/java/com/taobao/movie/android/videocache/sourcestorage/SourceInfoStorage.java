/*
 * Stores source info keyed by URL; release frees the storage's resources.
 */
package com.taobao.movie.android.videocache.sourcestorage;

import com.taobao.movie.android.videocache.SourceInfo;

public interface SourceInfoStorage {
  SourceInfo get(String url);
  void put(String url, SourceInfo sourceInfo);
  void release();
}
