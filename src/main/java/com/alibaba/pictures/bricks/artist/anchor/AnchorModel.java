package com.alibaba.pictures.bricks.artist.anchor;

import com.velnotor.onearch.adapter.component.header.sticky.StickyHeaderModel;

//锚点 模型
public final class AnchorModel extends StickyHeaderModel {
}
