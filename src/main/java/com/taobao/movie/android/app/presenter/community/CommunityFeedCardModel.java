/*
 * Feed-card model for the community feed that also converts to and from the discussion and battle
 * models. covertFromDiscussMo builds a talk-film card from a DiscussionMo, copying its id into id,
 * discussionId and commentTargetId and picking a deep link by type. getDiscussionModel and
 * getBattleModel go the other way, parsing the string ids back with NumberUtil.parseLong, and
 * getSmartVideoModel reads the video out of the attached feedVO.
 */
package com.taobao.movie.android.app.presenter.community;

import com.alibaba.pictures.ut.dmtr.DMTRInfoMo;
import com.taobao.movie.android.integration.oscar.model.CommunityBattleMo;
import com.taobao.movie.android.integration.oscar.model.CommunityBattleModuleMo;
import com.taobao.movie.android.integration.oscar.model.CommunityCommentMainTabModel;
import com.taobao.movie.android.integration.oscar.model.DiscussionMo;
import com.taobao.movie.android.integration.oscar.model.FeedInfoModel;
import com.taobao.movie.android.integration.oscar.model.Image;
import com.taobao.movie.android.integration.oscar.model.SmartVideoMo;
import com.taobao.movie.android.integration.oscar.model.UserVO;

import java.io.Serializable;
import java.util.List;

import unnamed.NumberUtil;

public class CommunityFeedCardModel implements Serializable {

    //feed类型：选择题
    public final static int COMMUNITY_FEED_OPTION = 1;
    //feed类型：活动
    public final static int COMMUNITY_FEED_ACTIVITY = 3;
    //feed类型：活动
    public final static int COMMUNITY_FEED_ANOTHER_ACTIVITY = 6;
    //feed类型：资讯
    public final static int COMMUNITY_FEED_INFORMATION = 5;
    //feed类型：聊电影
    public final static int COMMUNITY_FEED_TALK_FILM = 7;
    //feed类型：预告片
    public final static int COMMUNITY_FEED_PREVIEW_MOVIE = 8;

    public final static String DEFAULT_COMMENT_TYPE = "11";

    public DMTRInfoMo dmtr;

    public String id;
    public String backgroundImage;
    public List<Image> imageList;
    public String type;
    public String jumpUrl;
    public String showName;
    public String referShowId;
    public List<CommunityCommentMainTabModel> commentItemList;
    public String commentType;
    public boolean isLocalFeedData;
    /**
     * Set to the discussion id string by covertFromDiscussMo, and parsed back into the battle
     * module id by getBattleModel.
     */
    public String commentTargetId;

    /////sync from DiscussionMo
    public String discussionId;
    public String content;
    public UserVO user;

    public Long publishTime;
    public int coverWidth;
    public int coverHeight;
    public int answerCount;
    public String activityTime;
    public String activityAddress;
    public int columnType;
    public String columnName;
    public List<CommunityBattleMo> battleList;
    public int scrollY;
    public FeedInfoModel feedVO;

    /**
     * 将聊电影的Model转化为feed流model
     *
     * @param data 聊电影的model信息
     * @return feed流model
     */
    public static CommunityFeedCardModel covertFromDiscussMo(DiscussionMo data) {
        // Null input yields null rather than an empty card, so callers must handle a null result.
        if (data == null) {
            return null;
        }
        CommunityFeedCardModel feed = new CommunityFeedCardModel();
        feed.columnType = CommunityFeedCardModel.COMMUNITY_FEED_TALK_FILM;
        feed.columnName = "聊电影";
        // Concatenation with an empty string turns the id into text; an id of 42 gives "42" here,
        // in commentTargetId and in id.
        feed.discussionId = data.id + "";
        feed.content = data.content;
        // A fresh UserVO is made so the card carries only the nick and avatar copied from the
        // discussion.
        feed.user = new UserVO();
        feed.user.userNick = data.userNick;
        feed.user.avatar = data.avatar;
        feed.type = data.type;
        feed.imageList = data.imageList;
        feed.publishTime = data.publishTime;
        feed.referShowId = data.showId;
        feed.showName = data.showName;
        feed.commentTargetId = data.id + "";
        feed.commentType = data.commentType;

        feed.id = data.id + "";
        // Only type NORMAL gets the discussion detail link; every other type, null included, gets
        // the question link, because equals on the literal returns false for null. Either way the
        // raw id is appended as the discussid value, so id 42 ends in discussid=42.
        if ("NORMAL".equals(data.type)) {
            StringBuilder sb = new StringBuilder();
            sb.append("tbmovie://taobao.com/discussdetail?discussid=").append(data.id);
            feed.jumpUrl = sb.toString();
        } else {
            StringBuilder sb = new StringBuilder();
            sb.append("tbmovie://taobao.com/discussquestion?discussid=").append(data.id);
            feed.jumpUrl = sb.toString();
        }
        return feed;
    }

    /**
     * Builds a new battle module from this card's fields; the module id comes from parsing
     * commentTargetId, so a card made by covertFromDiscussMo yields the discussion id again.
     */
    public CommunityBattleModuleMo getBattleModel() {
        CommunityBattleModuleMo battleModuleMo = new CommunityBattleModuleMo();
        battleModuleMo.battleList = this.battleList;
        battleModuleMo.id = NumberUtil.parseLong(this.commentTargetId);
        battleModuleMo.battleList = this.battleList;
        battleModuleMo.showName = this.showName;
        battleModuleMo.answerCount = this.answerCount;
        battleModuleMo.referShowId = this.referShowId;
        battleModuleMo.columnName = this.columnName;
        battleModuleMo.content = this.content;
        return battleModuleMo;
    }

    /**
     * Reverses covertFromDiscussMo: discussionId is parsed back to a number, and when user is null
     * the nick and avatar become empty strings instead of being read from it.
     */
    public DiscussionMo getDiscussionModel() {
        DiscussionMo discussionMo = new DiscussionMo();
        discussionMo.id = NumberUtil.parseLong(this.discussionId);
        discussionMo.content = this.content;
        discussionMo.userNick = null == this.user ? "" : this.user.userNick;
        discussionMo.avatar = null == this.user ? "" : this.user.avatar;
        discussionMo.imageList = this.imageList;
        discussionMo.type = this.type;
        discussionMo.jumpUrl = this.jumpUrl;
        discussionMo.commentType = this.commentType;
        return discussionMo;
    }

    /**
     * Requires feedVO to be set, since it is dereferenced directly; the video comes from
     * converting it to its article form.
     */
    public SmartVideoMo getSmartVideoModel() {
        return feedVO.convertToArticleMode().video;
    }
}
