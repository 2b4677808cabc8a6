/*
 * Decides whether an intent belongs to this navigation node. filter returns true as soon as one
 * URI filter item or one component filter item accepts the intent, and false otherwise. The only
 * URI item accepts every scheme, host and path, and its query key list is empty. So any intent
 * whose data gives a non-null Uri from getUriCompat matches. The component list is empty, so the
 * component branch never matches.
 */
package com.taobao.android.processors;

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

/**
 * 用于调试的导航内部处理器
 */
public class DebugNavInnerProcessorNode extends BaseVideoListPresenter {

  /**
   * Uri过滤器列表
   */
  private final List<UriFilterItem> uriFilters = new ArrayList<UriFilterItem>() {
    {
      add(new UriFilterItem() {

        @Override
        public boolean schemeFilter(String scheme) {
          return true;
        }

        @Override
        public boolean hostFilter(String host) {
          return true;
        }

        @Override
        public boolean pathFilter(String path) {
          return true;
        }

        private List<String> queryKeys = new ArrayList<String>() {
        };

        @Override
        public boolean queryFilter(Uri uri) {
          // An empty key list means there is no query requirement, so every Uri passes here.
          if (queryKeys.size() == 0) {
            return true;
          }
          // getQueryParameter throws UnsupportedOperationException on opaque URIs such as
          // mailto:a@b, so they are rejected before any lookup.
          if (uri.isOpaque()) {
            return false;
          }
          for (String queryKey : queryKeys) {
            // A key counts as present even with an empty value: for ?k= the call returns an empty
            // string, not null.
            if (uri.getQueryParameter(queryKey) != null) {
              return true;
            }
          }
          return false;
        }
      });
    }
  };
  
  /**
   * 组件过滤器列表
   */
  private final List<ComponentFilterItem> componentFilters = new ArrayList<ComponentFilterItem>() {
  };

  public DebugNavInnerProcessorNode(NavProcessor navProcessor) {
    super(navProcessor);
  }

  @Override
  public boolean filter(Intent intent, NavContext navContext) {
    Uri uri = getUriCompat(intent.getData());
    // URI matching is skipped when the data gives no Uri or no URI item exists, and control falls
    // through to the component check.
    if (uri != null && !uriFilters.isEmpty()) {
      final String scheme = uri.getScheme();
      final String host = uri.getHost();
      final String path = uri.getPath();
      for (UriFilterItem item : uriFilters) {
        // The && chain short-circuits, so queryFilter runs only after scheme, host and path have
        // all passed.
        if (item.schemeFilter(scheme) &&
                item.hostFilter(host) &&
                item.pathFilter(path) &&
                item.queryFilter(uri)
                ) {
          return true;
        }
      }
    }

    ComponentName componentName = intent.getComponent();
    // componentFilters is empty, so this branch is not entered as written.
    if (componentName != null &&
            !componentFilters.isEmpty()) {
      String packageName = componentName.getPackageName();
      String className = componentName.getClassName();
      for (ComponentFilterItem item : componentFilters) {
        if (item.packageNameFilter(packageName) && item.classNameFilter(className)) {
          return true;
        }
      }
    }
    // Reached when the data gives no Uri or no URI item matched, and no component item matched
    // either.
    return false;
  }

}
