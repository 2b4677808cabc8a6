/*
 * Claims navigation Intents aimed at the settings pages by matching the data URI against two fixed
 * address patterns. filter gets the URI from getUriCompat and splits it once into scheme, host and
 * path. It offers these to each URI filter item in list order and returns true at the first item
 * whose scheme, host, path and query checks all pass. Component filter items are tried next, then
 * false. Neither item names query keys, so matching depends only on scheme, host and path.
 */
package com.taobao.tao.newprocessor;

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

public class NewSettingProcessorNode extends BaseVideoListPresenter {

    public NewSettingProcessorNode(NavProcessor processor) {
        super(processor);
    }

    /**
     * First item: http, https or taobao on host m.taobao.com, with one of two settings paths.
     */
    private final List<UriFilterItem> uriFilters = new ArrayList<UriFilterItem>() {
        {
            add(new UriFilterItem() {
                private List<String> queryKeys = new ArrayList<String>() {
                };

                @Override
                public boolean schemeFilter(String scheme) {
                    // A missing part passes rather than fails. A relative URI holding only the
                    // path /go/mytaobao/settings has a null scheme and host and still matches this
                    // item.
                    if (scheme == null) {
                        return true;
                    } else {
                        return scheme.equals("https")
                                || scheme.equals("http")
                                || scheme.equals("taobao");
                    }
                }

                @Override
                public boolean hostFilter(String host) {
                    if (host == null) {
                        return true;
                    } else {
                        return host.equals("m.taobao.com");
                    }
                }

                @Override
                public boolean pathFilter(String path) {
                    if (path == null) {
                        return true;
                    } else {
                        // Paths are compared exactly and case-sensitively, so a trailing slash, as
                        // in /go/mytaobao/settings/, does not match.
                        return path.equals("/go/mytaobao/settings")
                                || path.equals("/go/mytaobaocommonsettings");
                    }
                }

                @Override
                public boolean queryFilter(Uri uri) {
                    // queryKeys is empty, so this always returns true and the opaque-URI guard
                    // below is not reached.
                    if (queryKeys.size() == 0) {
                        return true;
                    } else {
                        if (uri.isOpaque()) {
                            return false;
                        }
                        for (String key : queryKeys) {
                            if (uri.getQueryParameter(key) != null) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
            });

            // Second item: the same schemes on host tb.cn, with path /x/sz/.
            add(new UriFilterItem() {
                private List<String> queryKeys = new ArrayList<String>() {
                };

                @Override
                public boolean schemeFilter(String scheme) {
                    if (scheme == null) {
                        return true;
                    } else {
                        return scheme.equals("https")
                                || scheme.equals("http")
                                || scheme.equals("taobao");
                    }
                }

                @Override
                public boolean hostFilter(String host) {
                    if (host == null) {
                        return true;
                    } else {
                        return host.equals("tb.cn");
                    }
                }

                @Override
                public boolean pathFilter(String path) {
                    if (path == null) {
                        return true;
                    } else {
                        // Here the trailing slash is required, so /x/sz does not match.
                        return path.equals("/x/sz/");
                    }
                }

                @Override
                public boolean queryFilter(Uri uri) {
                    if (queryKeys.size() == 0) {
                        return true;
                    } else {
                        if (uri.isOpaque()) {
                            return false;
                        }
                        for (String key : queryKeys) {
                            if (uri.getQueryParameter(key) != null) {
                                return true;
                            }
                        }
                        return false;
                    }
                }
            });
        }
    };

    /**
     * Empty in this class, so only the URI items can make filter return true.
     */
    private final List<ComponentFilterItem> componentFilters = new ArrayList<ComponentFilterItem>() {
    };

    @Override
    public boolean filter(Intent intent, NavContext navContext) {
        Uri uri = getUriCompat(intent.getData());
        // The three parts are read once and shared by every item, so each item sees the same
        // values.
        if (uri != null && !uriFilters.isEmpty()) {
            String scheme = uri.getScheme();
            String host = uri.getHost();
            String path = uri.getPath();
            // Items are tried in order and the first full match wins. A URI on tb.cn with path
            // /go/mytaobao/settings fails the first item on host and the second on path, so filter
            // returns false.
            for (UriFilterItem filterItem : uriFilters) {
                if (filterItem.schemeFilter(scheme)
                        && filterItem.hostFilter(host)
                        && filterItem.pathFilter(path)
                        && filterItem.queryFilter(uri)) {
                    return true;
                }
            }
        }

        ComponentName componentName = intent.getComponent();
        if (componentName != null && !componentFilters.isEmpty()) {
            String packageName = componentName.getPackageName();
            String className = componentName.getClassName();
            for (ComponentFilterItem componentItem : componentFilters) {
                if (componentItem.packageNameFilter(packageName)
                        && componentItem.classNameFilter(className)) {
                    return true;
                }
            }
        }

        return false;
    }
}
