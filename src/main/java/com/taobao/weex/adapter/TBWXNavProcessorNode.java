/*
 * Decides whether a navigation Intent belongs to this node. filter first runs the Intent's URI
 * through each URI filter item and returns true as soon as one item accepts the scheme, host, path
 * and query. If none does, it tries each component filter item against the Intent's component. The
 * first URI item accepts any scheme, host and path but requires a hierarchical URI carrying at
 * least one of four query keys. The second item accepts any scheme, host and query but requires
 * the path to be null or to contain a fixed page path. The component list is empty, so only URIs
 * can match.
 */
package com.taobao.weex.adapter;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.taobao.android.nav.BaseVideoListPresenter;
import com.taobao.android.nav.ComponentFilterItem;
import com.taobao.android.nav.NavProcessor;
import com.taobao.android.nav.UriFilterItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.NavContext;

public class TBWXNavProcessorNode extends BaseVideoListPresenter {
  private final List<UriFilterItem> uriFilterItems = new ArrayList<UriFilterItem>() {
    {
      add(new UriFilterItem() {
        // Only the presence of a key counts, because getQueryParameter returns non-null for a key
        // with an empty value, so "?_wx_tpl=" still matches.
        private List<String> queryFilters = new ArrayList<String>() {
          {
            add("wh_weex");
            add("_wx_tpl");
            add("_wx_devtool");
            add("_wx_f_");
          }
        };

        @Override
        public boolean queryFilter(Uri uri) {
          if (queryFilters.size() == 0) {
            return true;
          }
          // Android's getQueryParameter throws UnsupportedOperationException on opaque URIs such
          // as "mailto:x", so those are rejected before any lookup.
          if (uri.isOpaque()) {
            return false;
          }
          for (String key : queryFilters) {
            if (uri.getQueryParameter(key) != null) {
              return true;
            }
          }
          return false;
        }

        @Override
        public boolean hostFilter(String host) {
          return true;
        }

        @Override
        public boolean pathFilter(String path) {
          return true;
        }

        @Override
        public boolean schemeFilter(String scheme) {
          return true;
        }
      });
      add(new UriFilterItem() {
        // This list is empty, so queryFilter below returns true at its first check, and only
        // pathFilter decides for this item.
        private List<String> queryFilters = new ArrayList<String>() {
        };

        @Override
        public boolean hostFilter(String host) {
          return true;
        }

        @Override
        public boolean schemeFilter(String scheme) {
          return true;
        }

        @Override
        public boolean pathFilter(String path) {
          // A URI with no path component gives a null path, and that counts as a match.
          if (path == null) {
            return true;
          }
          if (path.contains("h5.m.taobao.com/weex/viewpage.htm")) {
            return true;
          }
          return false;
        }

        @Override
        public boolean queryFilter(Uri uri) {
          if (queryFilters.size() == 0) {
            return true;
          }
          if (uri.isOpaque()) {
            return false;
          }
          for (String key : queryFilters) {
            if (uri.getQueryParameter(key) != null) {
              return true;
            }
          }
          return false;
        }
      });
    }
  };
  /**
   * While this list stays empty, the component branch in filter is skipped and cannot return true.
   */
  private final List<ComponentFilterItem> componentFilterItems = new ArrayList<ComponentFilterItem>() {
    {
    }
  };

  public TBWXNavProcessorNode(NavProcessor navProcessor) {
    super(navProcessor);
  }

  @Override
  public boolean filter(Intent intent, NavContext navContext) {
    Uri uri = getUriCompat(intent.getData());
    if (uri != null && !uriFilterItems.isEmpty()) {
      String schmem = uri.getScheme();
      String host = uri.getHost();
      String path = uri.getPath();
      for (UriFilterItem item : uriFilterItems) {
        // The checks short-circuit in scheme, host, path, query order, so queryFilter runs only
        // when the other three pass.
        if (item.schemeFilter(schmem)
          && item.hostFilter(host)
          && item.pathFilter(path)
          && item.queryFilter(uri)) {
          return true;
        }
      }
    }
    // This is reached when the URI is null or no URI item matched.
    ComponentName component = intent.getComponent();
    if (component != null && !componentFilterItems.isEmpty()) {
      String packageName = component.getPackageName();
      String className = component.getClassName();
      for (ComponentFilterItem item : componentFilterItems) {
        if (item.packageNameFilter(packageName) && item.classNameFilter(className)) {
          return true;
        }
      }
    }
    return false;
  }
}
