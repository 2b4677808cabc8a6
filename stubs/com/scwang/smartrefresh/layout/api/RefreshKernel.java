// Stand-in for the pull-to-refresh widget library 1.x (com.scwang.smartrefresh.layout): the layout's side that a header or footer may ask things of (here: paint a background behind it).
package com.scwang.smartrefresh.layout.api;

public interface RefreshKernel {

    RefreshKernel requestDrawBackgroundFor(RefreshInternal internal, int backgroundColor);
}
