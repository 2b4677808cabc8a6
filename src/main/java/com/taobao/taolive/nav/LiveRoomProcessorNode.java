/*
 * Navigation node that claims an Intent when its data URI or its target component matches one of
 * its filter items. URI items are tested field by field, and the first item passing scheme, host,
 * path and query wins. Otherwise component items are tested on package and class name. The
 * component list is created empty, so as declared only the URI branch can return true.
 */
package com.taobao.taolive.nav;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.taobao.android.nav.ComponentFilterItem;
import com.taobao.android.nav.NavProcessor;
import com.taobao.android.nav.UriFilterItem;
import com.taobao.android.nav.BaseVideoListPresenter;

import java.util.ArrayList;
import java.util.List;

import unnamed.NavContext;

public class LiveRoomProcessorNode extends BaseVideoListPresenter {
  private final List<UriFilterItem> uriFilterItems = new ArrayList<UriFilterItem>() {
    {
      // Accepts any scheme. A null host or path also passes, while a present one must equal the
      // fixed string exactly.
      add(new UriFilterItem() {
        private List<String> queryFilters = new ArrayList<String>() {};

        @Override
        public boolean schemeFilter(String scheme) {
          return true;
        }

        @Override
        public boolean hostFilter(String host) {
          if (host == null) {
            return true;
          }
          return host.equals("h5.m.taobao.com");
        }

        @Override
        public boolean pathFilter(String path) {
          if (path == null) {
            return true;
          }
          return path.equals("/taolive/video.html");
        }

        @Override
        public boolean queryFilter(Uri uri) {
          // The query list is empty, so this returns true and query parameters never affect the
          // result.
          if (queryFilters.size() == 0) {
            return true;
          }
          // Android's Uri throws on getQueryParameter for opaque URIs such as "mailto:x", so those
          // are rejected first.
          if (uri.isOpaque()) {
            return false;
          }
          // One present parameter from the list is enough; its value may be empty.
          for (String q : queryFilters) {
            if (uri.getQueryParameter(q) != null) {
              return true;
            }
          }
          return false;
        }
      });
    }
  };

  private final List<ComponentFilterItem> componentFilterItems = new ArrayList<ComponentFilterItem>() {};

  public LiveRoomProcessorNode(NavProcessor navProcessor) {
    super(navProcessor);
  }

  @Override
  public boolean filter(Intent intent, NavContext navContext) {
    // A null URI skips straight to the component check instead of failing.
    Uri uri = getUriCompat(intent.getData());
    if (uri != null && !uriFilterItems.isEmpty()) {
      String scheme = uri.getScheme();
      String host = uri.getHost();
      String path = uri.getPath();
      for (UriFilterItem item : uriFilterItems) {
        if (item.schemeFilter(scheme)
            && item.hostFilter(host)
            && item.pathFilter(path)
            && item.queryFilter(uri)) {
          return true;
        }
      }
    }

    ComponentName componentName = intent.getComponent();
    // Reached only when no URI item matched, so the two checks act as an OR.
    if (componentName != null && !componentFilterItems.isEmpty()) {
      String packageName = componentName.getPackageName();
      String className = componentName.getClassName();
      for (ComponentFilterItem item : componentFilterItems) {
        if (item.packageNameFilter(packageName)
            && item.classNameFilter(className)) {
          return true;
        }
      }
    }
    // Neither the URI nor the component matched, so this node declines the Intent.
    return false;
  }
}
