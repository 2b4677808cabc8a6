/*
 * Shared holder for project detail page data: a non-null key parameter, plus nullable detail,
 * comments, want-see recommendations and a recommendation model, each with a getter and a setter.
 * The feed note list has a getter only, so the implementation decides how it gets filled. Callers
 * must handle null from every nullable getter, as the annotations allow.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.interf;

import cn.ixtanix.trade.newtradeorder.ui.projectdetail.bean.ProjectDetailCommentBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.ProjectAllRecommendDetailModel;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.KeyParam;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.ProjectDetailNewBean;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailnew.bean.RecommendProjectWrapper;

import com.alibaba.pictures.bricks.bean.NoteBean;

import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IModelResProvider {

    @NotNull
    KeyParam getKeyParam();

    @Nullable
    ProjectDetailNewBean getDetailNew();

    void setDetailNew(@Nullable ProjectDetailNewBean bean);

    @Nullable
    ProjectDetailCommentBean getComments();

    void setComments(@Nullable ProjectDetailCommentBean bean);

    @Nullable
    RecommendProjectWrapper getWantSeeRecommend();

    void setWantSeeRecommend(@Nullable RecommendProjectWrapper wrapper);

    @Nullable
    ProjectAllRecommendDetailModel getProjectAllRecommendDetailModel();

    void setProjectAllRecommendDetailModel(@Nullable ProjectAllRecommendDetailModel projectAllRecommendDetailModel);


    /**
     * No setter is declared for this list, so callers can only read it.
     */
    @Nullable
    List<NoteBean> getFeedNoteRecommendList();
}
