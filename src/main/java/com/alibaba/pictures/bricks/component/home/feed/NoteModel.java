/*
 * Model for note cards: it inherits AbsModel typed on a GenericItem of ItemValue and a NoteBean
 * and adds no members of its own.
 */
package com.alibaba.pictures.bricks.component.home.feed;

import com.alibaba.pictures.bricks.bean.NoteBean;
import com.velnotor.onearch.adapter.view.AbsModel;
import com.youku.arch.v3.core.ItemValue;
import com.youku.arch.v3.core.item.GenericItem;

public final class NoteModel extends AbsModel<GenericItem<ItemValue>, NoteBean> implements NoteContract.Model {
}
