/*
 * Final ViewPagerTabModel subclass that adds no members or behaviour.
 */
package com.alibaba.pictures.bricks.component.artist.task;

import com.velnotor.onearch.adapter.component.tab.viewpager.ViewPagerTabModel;

public final class ArtistTaskTourModel extends ViewPagerTabModel {}
