/*
 * Decides whether a navigation intent matches this node: it matches when the intent's URI carries
 * a "ut_sk" query parameter, or when its component passes a component filter. filter tries the URI
 * filters first and returns true on the first item whose scheme, host, path and query checks all
 * pass. It then tries the component filters and returns false if neither step matched. Both filter
 * lists are built once per instance.
 */
package com.taobao.share.copy;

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

public class NavShareUrlBackFlowProcessorNode extends BaseVideoListPresenter {

    /**
     * The single URI filter accepts any scheme, host and path, so only its query check decides a
     * match.
     */
    private final List<UriFilterItem> uriFilterItems = new ArrayList<UriFilterItem>(){{
      add(new UriFilterItem() {
          private List<String> queryKeys = new ArrayList<String>(){{
              add("ut_sk");
          }};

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

          @Override
          public boolean queryFilter(Uri uri) {
              // An empty key list would let every URI pass; here the list holds one key, so the
              // loop below runs.
              if (queryKeys.size() == 0){
                  return true;
              }else{

                  // Android's getQueryParameter throws on opaque URIs such as "mailto:a@b", so
                  // those are rejected before any lookup.
                  if (uri.isOpaque()) {
                      return false;
                  }
                  for(String key:queryKeys){
                      String value = uri.getQueryParameter(key);
                      if (value != null) {
                          return true;
                      }
                  }
                  return false;
              }

          }
      });
  }};
    private final List<ComponentFilterItem> componentFilterItems = new ArrayList<ComponentFilterItem>(){};

    public NavShareUrlBackFlowProcessorNode(NavProcessor navProcessor) {
        super(navProcessor);
    }

    @Override
    public boolean filter(Intent intent, NavContext navContext) {
        //第一步：判断Uri是否满足想要定向的要求
        Uri intentUri = getUriCompat(intent.getData());
        if (intentUri != null && !uriFilterItems.isEmpty()) {
            String scheme = intentUri.getScheme();
            String host = intentUri.getHost();
            String path = intentUri.getPath();
            for (UriFilterItem uriFilterItem : uriFilterItems) {
                if (uriFilterItem.schemeFilter(scheme) &&
                        uriFilterItem.hostFilter(host) &&
                        uriFilterItem.pathFilter(path) &&
                        uriFilterItem.queryFilter(intentUri)) {
                    return true;
                }
            }
        }

        //第二步：判断Component是否满足定向的要求
        ComponentName intentComponent = intent.getComponent();
        // Step two needs a non-null component and a non-empty list, and a match needs both package
        // and class name accepted.
        if (intentComponent != null && !componentFilterItems.isEmpty()) {
            String packageName = intentComponent.getPackageName();
            String className = intentComponent.getClassName();
            for (ComponentFilterItem componentFilterItem : componentFilterItems) {
                if (componentFilterItem.packageNameFilter(packageName) &&
                        componentFilterItem.classNameFilter(className)) {
                    return true;
                }
            }
        }

        return false;
    }
}
