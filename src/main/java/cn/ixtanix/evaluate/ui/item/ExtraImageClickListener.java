/*
 * Reports taps and exposures of a comment's extra images to the binder's utReportListener. Each
 * report carries the comment, the comment's item index and the image index. Nothing is reported
 * while utReportListener is null, and either callback can be taken over by the instrumentation
 * bridge under its key.
 */
package cn.ixtanix.evaluate.ui.item;

import android.view.View;

import cn.ixtanix.comment.bean.CommentsItemBean;
import cn.ixtanix.comment.util.NineImgUtil;

import com.alibaba.surgeon.bridge.ISurgeon;
import com.alibaba.surgeon.instrument.InstrumentAPI;

public class ExtraImageClickListener implements NineImgUtil.OnClickExtraListener {
    private static transient ISurgeon $surgeonFlag;
    final EvaluateItemDataBinder dataBinder;
    final CommentsItemBean commentBean;

    ExtraImageClickListener(EvaluateItemDataBinder dataBinder, CommentsItemBean commentBean) {
        this.dataBinder = dataBinder;
        this.commentBean = commentBean;
    }

    @Override
    public void onExtraLister(int index) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "1")) {
            surgeon.surgeon$dispatch("1", new Object[]{this, Integer.valueOf(index)});
        } else if (this.dataBinder.utReportListener != null) {
            // false is the first argument in both report calls. index is the position handed to
            // this callback, while getItemIndex gives the comment's own position.
            this.dataBinder.utReportListener.onReportImageInfoClickEvent(false, this.commentBean, this.commentBean.getItemIndex(), index);
        }
    }

    @Override
    public void onExtraExpoLister(int index, View view) {
        ISurgeon surgeon = $surgeonFlag;
        if (InstrumentAPI.support(surgeon, "2")) {
            surgeon.surgeon$dispatch("2", new Object[]{this, Integer.valueOf(index), view});
        } else if (this.dataBinder.utReportListener != null) {
            this.dataBinder.utReportListener.onReportImageInfoExpoEvent(false, this.commentBean, this.commentBean.getItemIndex(), index, view);
        }
    }
}
