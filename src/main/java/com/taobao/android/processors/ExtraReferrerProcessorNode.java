/*
 * Tests an intent against two lists of filter items: first URI items on the intent's data, then
 * component items on its explicit component. The first item that accepts the intent makes filter
 * return true. The one URI item accepts every scheme, host and path and has no query keys, so it
 * accepts any Uri that getUriCompat returns non-null. With no component items defined, an intent
 * whose data gives no Uri ends in false.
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
 * 额外的来源信息导航内部处理器
 */
public class ExtraReferrerProcessorNode extends BaseVideoListPresenter {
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
          if (queryKeys.size() == 0) {
            return true;
          }
          if (uri.isOpaque()) {
            return false;
          }
          for (String queryKey : queryKeys) {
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

  public ExtraReferrerProcessorNode(NavProcessor navProcessor) {
    super(navProcessor);
  }

  @Override
  public boolean filter(Intent intent, NavContext navContext) {
    Uri uri = getUriCompat(intent.getData());
    if (uri != null && !uriFilters.isEmpty()) {
      final String scheme = uri.getScheme();
      final String host = uri.getHost();
      final String path = uri.getPath();
      for (UriFilterItem item : uriFilters) {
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
    // No filter list accepted the intent.
    return false;
  }

}
