// Stand-in for the UI-toolkit common-dispatcher library's page kinds (com.alibaba.movieshow.commondispatcher).
package com.alibaba.movieshow.commondispatcher;

public enum BaseFlutterPageType {
    KRAKEN
}
