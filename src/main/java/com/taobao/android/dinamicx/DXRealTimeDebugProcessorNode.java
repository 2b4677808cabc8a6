/*
 * Decides whether an incoming navigation Intent is a real-time debug request by matching its data
 * URI against a list of URI filters and then its target component against a list of component
 * filters. `filter` reads the scheme, host and path once and offers them to each `UriFilterItem`
 * in turn. Any one item passing all four checks ends the search with true. Component filters are
 * consulted only when no URI filter matched.
 */
package com.taobao.android.dinamicx;

import android.content.ComponentName;
import android.content.Intent;
import android.net.Uri;

import com.taobao.android.nav.ComponentFilterItem;
import com.taobao.android.nav.NavProcessor;
import com.taobao.android.nav.NavProcessorNode;
import com.taobao.android.nav.UriFilterItem;

import java.util.ArrayList;
import java.util.List;

import unnamed.NavContext;

public class DXRealTimeDebugProcessorNode extends NavProcessorNode {

  public DXRealTimeDebugProcessorNode(NavProcessor mNavProcessor) {
    super(mNavProcessor);
  }

  private final List<UriFilterItem> uriFilters =
      new ArrayList<UriFilterItem>() {
        {
          add(
              new UriFilterItem() {
                private List<String> queryKeys =
                    new ArrayList<String>() {
                      {
                        add("dx_debugger");
                      }
                    };

                @Override
                public boolean hostFilter(String host) {
                  // A URI without a host is let through rather than rejected, so only a present
                  // but different host fails this check.
                  if (host == null) {
                    return true;
                  }
                  return host.equals("m.shop.example");
                }

                @Override
                public boolean schemeFilter(String scheme) {
                  if (scheme == null) {
                    return true;
                  }
                  return scheme.equals("https") || scheme.equals("http");
                }

                @Override
                public boolean pathFilter(String path) {
                  if (path == null) {
                    return true;
                  }

                  return path.equals("/homepage/preview.htm");
                }

                @Override
                public boolean queryFilter(Uri uri) {
                  // With no required keys, any query, or none at all, is accepted.
                  if (queryKeys.size() == 0) {
                    return true;
                  }

                  // 如果uri是opaque的不支持query过滤
                  if (uri.isOpaque()) {
                    return false;
                  }

                  // 过滤有query且query在设定的允许列表内
                  for (String key : queryKeys) {
                    // Presence of the key is enough: any non-null value, even an empty one, counts
                    // as a match.
                    if (uri.getQueryParameter(key) != null) {
                      return true;
                    }
                  }

                  return false;
                }
              });
        }
      };

  private final List<ComponentFilterItem> componentFilters =
      new ArrayList<ComponentFilterItem>() {};

  @Override
  public boolean filter(Intent intent, NavContext navContext) {
    {
      Uri uri = getUriCompat(intent.getData());
      // Skipped entirely when the Intent carries no usable URI, falling through to the component
      // check.
      if (uri != null && !uriFilters.isEmpty()) {
        String scheme = uri.getScheme();
        String host = uri.getHost();
        String path = uri.getPath();

        for (UriFilterItem filter : uriFilters) {
          // The short-circuit order means `queryFilter` only runs once scheme, host and path have
          // all passed.
          if (filter.schemeFilter(scheme)
              && filter.hostFilter(host)
              && filter.pathFilter(path)
              && filter.queryFilter(uri)) {
            return true;
          }
        }
      }
    }

    {
      ComponentName componentName = intent.getComponent();
      // Only runs when the list has entries; with none, an Intent that failed the URI checks ends
      // in false.
      if (componentName != null && !componentFilters.isEmpty()) {
        String packageName = componentName.getPackageName();
        String className = componentName.getClassName();

        for (ComponentFilterItem filter : componentFilters) {
          if (filter.packageNameFilter(packageName) && filter.classNameFilter(className)) {
            return true;
          }
        }
      }
    }
    return false;
  }
}
