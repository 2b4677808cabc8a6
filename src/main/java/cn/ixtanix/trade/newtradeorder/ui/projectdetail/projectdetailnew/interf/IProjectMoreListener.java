/*
 * Callback delivering a load-more result of typed list items, plus a flag for a response with no
 * data.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.LoadResult;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import unnamed.TypedItem;

public interface IProjectMoreListener {

    void finishMore(@NotNull LoadResult<List<TypedItem<?>>> loadResult, boolean responseNoDATa);
}
