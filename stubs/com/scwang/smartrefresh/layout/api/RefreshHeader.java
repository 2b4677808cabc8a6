// Stand-in for the pull-to-refresh widget library 1.x (com.scwang.smartrefresh.layout): marks a refresh header view.
package com.scwang.smartrefresh.layout.api;

public interface RefreshHeader extends RefreshInternal {
}
