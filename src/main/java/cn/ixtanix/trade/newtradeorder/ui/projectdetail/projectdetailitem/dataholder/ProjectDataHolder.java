/*
 * Keeps the data of one row of the project detail list as plain mutable state: a module type fixed
 * at construction plus many optional fields. Callers fill most fields through setters, and five
 * through public fields. Nothing here checks the fields or ties them together. Each getter returns
 * what was last stored, or the Java default (null, 0, false) if nothing was. Lists and other
 * objects are kept by reference, not copied.
 */
package cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.dataholder;

import cn.ixtanix.comment.bean.CommentContentLabelBean;
import cn.ixtanix.comment.bean.CommentsItemBean;
import cn.ixtanix.commonbusiness.search.bean.ProjectItemBean;
import cn.ixtanix.commonbusiness.servicenotice.TicketNote;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.htmlparser.HtmlParserManager;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.BrandAndArtists;
import cn.ixtanix.trade.newtradeorder.ui.projectdetail.projectdetailitem.bean.InFieldCommentsBean;

import java.util.List;

/**
 * One row of the project detail list: its module type (which view holder draws it) and the data of
 * that row. Each module type uses only its own few fields.
 */
public class ProjectDataHolder {

    /**
     * Final and set only by the constructor, so a holder cannot switch to another row type; a
     * different type needs a new holder.
     */
    private final int moduleType;
    private String projectId;
    /**
     * Stored as given with no check; ProjectEvaluateViewHolder reads ipId and tourId from the
     * holder when a comment row is tapped.
     */
    private String ipId;
    private String tourId;
    private String projectName;
    private String projectUrl;
    /**
     * Kept by reference and null until set; the getter hands back the same list, so a caller that
     * changes it changes this row's data.
     */
    private List<CommentContentLabelBean> contentLabelInfo;
    /**
     * Independent of userCommentItemBean; each is set on its own, and ProjectEvaluateViewHolder
     * binds only this one.
     */
    private CommentsItemBean moduleComment;
    private CommentsItemBean userCommentItemBean;
    /**
     * These three counters default to 0, and nothing here keeps them consistent; for example,
     * commentPosition may exceed commentNum.
     */
    private int commentPosition;
    private int commentNum;
    private int commentTotalNum;
    /**
     * Defaults to false and changes only through its setter.
     */
    private boolean moduleDataBind;
    private String bannerPicUrl;
    private String bannerRedirectUrl;
    private List<String> commonProblems;
    /**
     * Stored with an index and a count beside it; nothing checks that convertedItemPosition is
     * below convertedItemSize.
     */
    private HtmlParserManager.HtmlItem convertedItem;
    private int convertedItemPosition;
    private int convertedItemSize;
    /**
     * A plain int code, stored without any range check, so any value passes through.
     */
    private int richType;
    /**
     * Typed as CharSequence, so it can carry styled text such as an Android Spanned, not only a
     * String.
     */
    private CharSequence discussionContent;
    private String discussionTips;
    private String highLightContent;
    private String moreContent;
    /**
     * An unset holder reports 0 here, which callers cannot tell apart from an explicit 0.
     */
    private int moreType;
    /**
     * Like the converted item, the recommend item has a position and a list size beside it, with
     * no check between them.
     */
    private ProjectItemBean recommendItem;
    private int recommendItemPosition;
    private int recommendListSize;
    private String sectionTitleContent;
    private int sectionTitleType;
    private int subTitlePosition;
    private boolean showLine;
    /**
     * Two separate TicketNote references; setting one leaves the other as it was.
     */
    private TicketNote ticketNote;
    private TicketNote ticketNote2rd;
    private String theaterValue;

    /**
     * Public fields with no accessors; callers read and write them directly, and they start as
     * null or false.
     */
    public List<BrandAndArtists> brandAndArtistsList;
    public BrandAndArtists brandOrArtists;
    public String brandAndArtistsTitle;
    public boolean isTheater;
    public List<InFieldCommentsBean> inFieldComments;
    /** True when the ticket note is the last of its group. */
    private boolean ticketNoteEndPos;

    /**
     * Takes only the module type; every other field starts at its default until a setter or direct
     * write fills it.
     */
    public ProjectDataHolder(int moduleType) {
        this.moduleType = moduleType;
    }

    public int getModuleType() {
        return moduleType;
    }

    public boolean isTicketNoteEndPos() {
        return ticketNoteEndPos;
    }

    /**
     * Despite its name, this writes ticketNoteEndPos, the same flag that isTicketNoteEndPos reads.
     */
    public void setTicketNotePosition(boolean endPos) {
        this.ticketNoteEndPos = endPos;
    }

    public String getProjectId() {
        return projectId;
    }

    public void setProjectId(String projectId) {
        this.projectId = projectId;
    }

    public String getIpId() {
        return ipId;
    }

    public void setIpId(String ipId) {
        this.ipId = ipId;
    }

    public String getTourId() {
        return tourId;
    }

    public void setTourId(String tourId) {
        this.tourId = tourId;
    }

    public String getProjectName() {
        return projectName;
    }

    public void setProjectName(String projectName) {
        this.projectName = projectName;
    }

    public String getProjectUrl() {
        return projectUrl;
    }

    public void setProjectUrl(String projectUrl) {
        this.projectUrl = projectUrl;
    }

    public List<CommentContentLabelBean> getContentLabelInfo() {
        return contentLabelInfo;
    }

    public void setContentLabelInfo(List<CommentContentLabelBean> contentLabelInfo) {
        this.contentLabelInfo = contentLabelInfo;
    }

    public CommentsItemBean getModuleComment() {
        return moduleComment;
    }

    public void setModuleComment(CommentsItemBean moduleComment) {
        this.moduleComment = moduleComment;
    }

    public CommentsItemBean getUserCommentItemBean() {
        return userCommentItemBean;
    }

    public void setUserCommentItemBean(CommentsItemBean userCommentItemBean) {
        this.userCommentItemBean = userCommentItemBean;
    }

    public int getCommentPosition() {
        return commentPosition;
    }

    public void setCommentPosition(int commentPosition) {
        this.commentPosition = commentPosition;
    }

    public int getCommentNum() {
        return commentNum;
    }

    public void setCommentNum(int commentNum) {
        this.commentNum = commentNum;
    }

    public int getCommentTotalNum() {
        return commentTotalNum;
    }

    public void setCommentTotalNum(int commentTotalNum) {
        this.commentTotalNum = commentTotalNum;
    }

    public boolean isModuleDataBind() {
        return moduleDataBind;
    }

    public void setModuleDataBind(boolean moduleDataBind) {
        this.moduleDataBind = moduleDataBind;
    }

    public String getBannerPicUrl() {
        return bannerPicUrl;
    }

    public void setBannerPicUrl(String bannerPicUrl) {
        this.bannerPicUrl = bannerPicUrl;
    }

    public String getBannerRedirectUrl() {
        return bannerRedirectUrl;
    }

    public void setBannerRedirectUrl(String bannerRedirectUrl) {
        this.bannerRedirectUrl = bannerRedirectUrl;
    }

    public List<String> getCommonProblems() {
        return commonProblems;
    }

    public void setCommonProblems(List<String> commonProblems) {
        this.commonProblems = commonProblems;
    }

    public HtmlParserManager.HtmlItem getConvertedItem() {
        return convertedItem;
    }

    public void setConvertedItem(HtmlParserManager.HtmlItem convertedItem) {
        this.convertedItem = convertedItem;
    }

    public int getConvertedItemPosition() {
        return convertedItemPosition;
    }

    public void setConvertedItemPosition(int convertedItemPosition) {
        this.convertedItemPosition = convertedItemPosition;
    }

    public int getConvertedItemSize() {
        return convertedItemSize;
    }

    public void setConvertedItemSize(int convertedItemSize) {
        this.convertedItemSize = convertedItemSize;
    }

    public int getRichType() {
        return richType;
    }

    public void setRichType(int richType) {
        this.richType = richType;
    }

    public CharSequence getDiscussionContent() {
        return discussionContent;
    }

    public void setDiscussionContent(CharSequence discussionContent) {
        this.discussionContent = discussionContent;
    }

    public String getDiscussionTips() {
        return discussionTips;
    }

    public void setDiscussionTips(String discussionTips) {
        this.discussionTips = discussionTips;
    }

    public String getHighLightContent() {
        return highLightContent;
    }

    public void setHighLightContent(String highLightContent) {
        this.highLightContent = highLightContent;
    }

    public String getMoreContent() {
        return moreContent;
    }

    public void setMoreContent(String moreContent) {
        this.moreContent = moreContent;
    }

    public int getMoreType() {
        return moreType;
    }

    public void setMoreType(int moreType) {
        this.moreType = moreType;
    }

    public ProjectItemBean getRecommendItem() {
        return recommendItem;
    }

    public void setRecommendItem(ProjectItemBean recommendItem) {
        this.recommendItem = recommendItem;
    }

    public int getRecommendItemPosition() {
        return recommendItemPosition;
    }

    public void setRecommendItemPosition(int recommendItemPosition) {
        this.recommendItemPosition = recommendItemPosition;
    }

    public int getRecommendListSize() {
        return recommendListSize;
    }

    public void setRecommendListSize(int recommendListSize) {
        this.recommendListSize = recommendListSize;
    }

    public String getSectionTitleContent() {
        return sectionTitleContent;
    }

    public void setSectionTitleContent(String sectionTitleContent) {
        this.sectionTitleContent = sectionTitleContent;
    }

    public int getSectionTitleType() {
        return sectionTitleType;
    }

    public void setSectionTitleType(int sectionTitleType) {
        this.sectionTitleType = sectionTitleType;
    }

    public int getSubTitlePosition() {
        return subTitlePosition;
    }

    public void setSubTitlePosition(int subTitlePosition) {
        this.subTitlePosition = subTitlePosition;
    }

    public boolean isShowLine() {
        return showLine;
    }

    public void setShowLine(boolean showLine) {
        this.showLine = showLine;
    }

    public TicketNote getTicketNote() {
        return ticketNote;
    }

    public void setTicketNote(TicketNote ticketNote) {
        this.ticketNote = ticketNote;
    }

    public TicketNote getTicketNote2rd() {
        return ticketNote2rd;
    }

    public void setTicketNote2rd(TicketNote ticketNote2rd) {
        this.ticketNote2rd = ticketNote2rd;
    }

    public String getTheaterValue() {
        return theaterValue;
    }

    public void setTheaterValue(String theaterValue) {
        this.theaterValue = theaterValue;
    }
}
