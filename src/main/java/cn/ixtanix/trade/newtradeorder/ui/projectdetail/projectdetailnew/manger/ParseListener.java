/*
 * Result callback for HTML parsing: success passes a possibly null list of converted items and a
 * bottom flag, and failure passes a non-null error code and message.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.manger;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager;

import java.util.ArrayList;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface ParseListener {

    void parseFinish(@Nullable ArrayList<HtmlParserManager.ConvertedItem> htmlItemArrayList, boolean isBottom);

    void parseFail(@NotNull String errorCode, @NotNull String errorMsg);

}
