/*
 * Sends user-tracking events for the movie app as static calls. Each method first asks
 * AndroidInstantRuntime whether $ipChange handles its id, and if so hands the call over and skips
 * its own body. Otherwise most events go through UTFacade.trackCustom as an event name followed by
 * alternating key and value strings. The banner and article-click events are built with an ExtCat
 * builder instead. boolToFlag and joinIds turn booleans and id lists into the strings these events
 * carry, and putIfNotEmpty guards writes into a Properties object. $ipChange is the only state the
 * methods share.
 */
package com.taobao.movie.android.sdk.infrastructure.usertrack;

import android.text.TextUtils;

import com.alibaba.pictures.ut.DogCat;
import com.alibaba.pictures.ut.ExtCat;
import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.util.ArrayList;
import java.util.Properties;

import unnamed.CountFormatter;
import unnamed.IndexFormatter;
import unnamed.StringBuilderFactory;
import unnamed.TextFormatter3;
import unnamed.UnderscoreJoiner;

/**
 * UT上报工具类
 */
@Deprecated
public class UTUtil {
    /**
     * Shared by every guarded method: when AndroidInstantRuntime.support reports a method's id for
     * this object, the call and its boxed arguments go to ipc$dispatch. The local body is then
     * skipped, and the two methods with a value return the dispatched result.
     */
    private static transient IpChange $ipChange;

    /**
     * 上报banner点击
     */
    public static void trackBannerClick(String cinemaId, String type, String banner) {
        // Same guard pattern as every method here; when it dispatches, the banner event below is
        // not sent from this method.
        if (AndroidInstantRuntime.support($ipChange, "-1383024581")) {
            $ipChange.ipc$dispatch("-1383024581", new Object[]{cinemaId, type, banner});
            return;
        }
        // send() comes after every addProperty, so all three properties are set on the builder
        // before the event goes out.
        ExtCat builder = new ExtCat();
        builder.setEventName("bannerClick");
        // The value passed as cinemaId is reported under the key "_city".
        builder.addProperty("_city", cinemaId);
        builder.addProperty("_type", type);
        builder.addProperty("_banner", banner);
        builder.send();
    }

    /**
     * 上报banner点击+页面
     */
    public static void trackBannerClickWithPage(String cinemaId, String type, String banner, String viewLocation) {
        if (AndroidInstantRuntime.support($ipChange, "-925079227")) {
            $ipChange.ipc$dispatch("-925079227", new Object[]{cinemaId, type, banner, viewLocation});
            return;
        }
        // Same event name and keys as trackBannerClick plus "page" for the view location, so both
        // methods feed the one "bannerClick" event.
        ExtCat builder = new ExtCat();
        builder.setEventName("bannerClick");
        builder.addProperty("_city", cinemaId);
        builder.addProperty("_type", type);
        builder.addProperty("_banner", banner);
        builder.addProperty("page", viewLocation);
        builder.send();
    }

    /**
     * 上报tbmovieurl事件
     */
    public static void trackTbMovieUrl(String url) {
        if (AndroidInstantRuntime.support($ipChange, "1232385215")) {
            $ipChange.ipc$dispatch("1232385215", new Object[]{url});
            return;
        }
        // trackCustom takes the event name followed by alternating key and value strings; here
        // there is a single pair.
        UTFacade.trackCustom("tbmovieurl", "url", url);
    }

    /**
     * 跳转客户端，url同时作为来源上报
     */
    public static void trackToMovieApp(String url) {
        if (AndroidInstantRuntime.support($ipChange, "1429079432")) {
            $ipChange.ipc$dispatch("1429079432", new Object[]{url});
            return;
        }
        // The same url is sent twice, once as "source" and once as "url".
        UTFacade.trackCustom("toMovieApp", "source", url, "url", url);
    }

    /**
     * 登录结果
     */
    public static void trackLoginResult(boolean isSuccess) {
        if (AndroidInstantRuntime.support($ipChange, "-2066180302")) {
            $ipChange.ipc$dispatch("-2066180302", new Object[]{Boolean.valueOf(isSuccess)});
            return;
        }
        // The flag becomes "SUCCESS" or "FAIL", so this value is never empty.
        UTFacade.trackCustom("loginResult", "_login_result", isSuccess ? "SUCCESS" : "FAIL");
    }

    /**
     * mtop请求
     */
    public static void trackMtopRequest(String commandName) {
        if (AndroidInstantRuntime.support($ipChange, "1732003808")) {
            $ipChange.ipc$dispatch("1732003808", new Object[]{commandName});
            return;
        }
        // commandName is sent unchanged under "_mtop_req".
        UTFacade.trackCustom("mtopReq", "_mtop_req", commandName);
    }

    /**
     * App是否回收了bitmap
     */
    public static void trackBitmapRecycled(String path) {
        if (AndroidInstantRuntime.support($ipChange, "200439683")) {
            $ipChange.ipc$dispatch("200439683", new Object[]{path});
            return;
        }
        // The path argument is reported under the key "activity".
        UTFacade.trackCustom("bitmapRecycled", "activity", path);
    }

    /**
     * 应用市场
     *
     * @param result 0:appstore，1:feedback，其他:nothing
     */
    public static void trackAppStore(int result) {
        if (AndroidInstantRuntime.support($ipChange, "-8345279")) {
            $ipChange.ipc$dispatch("-8345279", new Object[]{Integer.valueOf(result)});
            return;
        }
        // Three-way mapping: result 1 gives "feedback", 0 gives "appstore", and any other value,
        // such as -1 or 2, gives "nothing". In every case the event is named "appstore" and the
        // key is "feedback".
        String value;
        if (result == 1) {
            value = "feedback";
        } else {
            value = result == 0 ? "appstore" : "nothing";
        }
        UTFacade.trackCustom("appstore", "feedback", value);
    }

    /**
     * 应用市场Show
     */
    public static void trackAppStoreShow() {
        if (AndroidInstantRuntime.support($ipChange, "955022149")) {
            $ipChange.ipc$dispatch("955022149", new Object[0]);
            return;
        }
        // An event with a name only and no key/value pairs.
        UTFacade.trackCustom("appstoreshow");
    }

    /**
     * 统计H5分享渠道和内容
     */
    public static void trackH5Share(String channel, String content) {
        if (AndroidInstantRuntime.support($ipChange, "1883880543")) {
            $ipChange.ipc$dispatch("1883880543", new Object[]{channel, content});
            return;
        }
        // content goes out under the key "url", next to the channel.
        UTFacade.trackCustom("h5share", "channel", channel, "url", content);
    }

    /**
     * 视频播放
     */
    public static void trackVideoPlay(String showId, String videoId) {
        if (AndroidInstantRuntime.support($ipChange, "1487111379")) {
            $ipChange.ipc$dispatch("1487111379", new Object[]{showId, videoId});
            return;
        }
        UTFacade.trackCustom("videoPlay", "showid", showId, "videoid", videoId);
    }

    /**
     * 视频播放失败
     */
    public static void trackVideoPlayError(String msg) {
        if (AndroidInstantRuntime.support($ipChange, "1256318633")) {
            $ipChange.ipc$dispatch("1256318633", new Object[]{msg});
            return;
        }
        UTFacade.trackCustom("videoPlayError", "msg", msg);
    }

    /**
     * 排期页参数
     */
    public static void trackScheduleParams(String params) {
        if (AndroidInstantRuntime.support($ipChange, "1914202284")) {
            $ipChange.ipc$dispatch("1914202284", new Object[]{params});
            return;
        }
        // params arrives as one string and is sent as given under "_params_info".
        UTFacade.trackCustom("scheduleParams", "_params_info", params);
    }

    /**
     * 统计导演详情头部的观看预告视频按钮
     */
    public static void trackCineasteTrailer(String artisteId, int position) {
        if (AndroidInstantRuntime.support($ipChange, "-307489898")) {
            $ipChange.ipc$dispatch("-307489898", new Object[]{artisteId, Integer.valueOf(position)});
            return;
        }
        // position is passed to CountFormatter.format with an empty second argument before being
        // sent as "index"; trackShowTrailer builds its index the same way.
        UTFacade.trackCustom("cineasteTrailer", "artisteid", artisteId, "index", CountFormatter.format(position, ""));
    }

    /**
     * 统计电影预告片
     */
    public static void trackShowTrailer(String showId, int position) {
        if (AndroidInstantRuntime.support($ipChange, "-1074439348")) {
            $ipChange.ipc$dispatch("-1074439348", new Object[]{showId, Integer.valueOf(position)});
            return;
        }
        UTFacade.trackCustom("showTrailer", "showid", showId, "index", CountFormatter.format(position, ""));
    }

    /**
     * 统计选择排期
     * schedulePrice排期低价
     * showTag标签
     */
    public static void trackFilmSelectSchedule(String showId, String cinemaID, int showTag, int schedulePrice, int from) {
        if (AndroidInstantRuntime.support($ipChange, "1460483388")) {
            $ipChange.ipc$dispatch("1460483388", new Object[]{showId, cinemaID, Integer.valueOf(showTag), Integer.valueOf(schedulePrice), Integer.valueOf(from)});
            return;
        }
        // Each int becomes a string through IndexFormatter.format with "" as its first argument.
        // The other trackCustom events here convert their ints the same way; the two trailer
        // events use CountFormatter instead.
        UTFacade.trackCustom("FilmSelectSchedule", "showId", showId, "cinemaId", cinemaID, "showTag", IndexFormatter.format("", showTag),
                "schedulePrice", IndexFormatter.format("", schedulePrice), "from", IndexFormatter.format("", from));
    }

    /**
     * Sends an event by name only, with the name chosen by the caller.
     */
    public static void trackEvent(String event) {
        if (AndroidInstantRuntime.support($ipChange, "1141126310")) {
            $ipChange.ipc$dispatch("1141126310", new Object[]{event});
            return;
        }
        UTFacade.trackCustom(event);
    }

    /**
     * params reach trackCustom unchanged, in the position where the other methods here pass
     * alternating key and value strings.
     */
    public static void trackEventWithParams(String event, String... params) {
        if (AndroidInstantRuntime.support($ipChange, "1311325476")) {
            $ipChange.ipc$dispatch("1311325476", new Object[]{event, params});
            return;
        }
        UTFacade.trackCustom(event, params);
    }

    /**
     * 统计电影详情页购票button点击事件
     * UT:FilmDetailBuyClick
     * @param isWantSee  是否想看该电影
     * @param isCommented   是否已添加评论
     * @param isShowAllDetail    是否展开所有详情
     * @param isShowAllArtist    是否展开所有艺人
     * @param isShowAllImage    是否展开所有图片
     * @param isShowAllTopic    是否展开所有话题
     * @param isShowAllComment    是否展开所有评论
     * @param isShowAllArticle    是否展开所有文章
     */
    public static void trackFilmDetailBuyClick(boolean isWantSee, boolean isCommented, boolean isShowAllDetail,
                                               boolean isShowAllArtist, boolean isShowAllImage, boolean isShowAllTopic,
                                               boolean isShowAllComment, boolean isShowAllArticle) {
        if (AndroidInstantRuntime.support($ipChange, "-352844525")) {
            $ipChange.ipc$dispatch("-352844525", new Object[]{Boolean.valueOf(isWantSee),Boolean.valueOf(isCommented),Boolean.valueOf(isShowAllDetail),Boolean.valueOf(isShowAllArtist),Boolean.valueOf(isShowAllImage),Boolean.valueOf(isShowAllTopic),Boolean.valueOf(isShowAllComment),Boolean.valueOf(isShowAllArticle)});
            return;
        }
        // Eight key/value pairs, in parameter order, each boolean turned into "1" or "0" by
        // boolToFlag.
        UTFacade.trackCustom("FilmDetailBuyClick", "isWantSee", boolToFlag(isWantSee), "isCommented",
                boolToFlag(isCommented), "isShowAllDetail", boolToFlag(isShowAllDetail), "isShowAllArtist",
                boolToFlag(isShowAllArtist), "isShowAllImage", boolToFlag(isShowAllImage), "isShowAllTopic",
                boolToFlag(isShowAllTopic), "isShowAllComment", boolToFlag(isShowAllComment), "isShowAllArticle",
                boolToFlag(isShowAllArticle));
    }

    /**
     * Encodes true as "1" and false as "0"; used here by the film-detail buy click and the
     * seat-selection events.
     */
    public static String boolToFlag(boolean flag) {
        if (AndroidInstantRuntime.support($ipChange, "1494068858")) {
            // Unlike the void methods, the guard here returns the dispatched result cast to
            // String.
            return (String)$ipChange.ipc$dispatch("1494068858", new Object[]{Boolean.valueOf(flag)});
        }
        return flag ? "1" : "0";
    }

    /**
     * 统计电影详情页分享成功事件
     * UT:FilmShare
     * @param shareChannelDes   分享渠道
     * @param showID            分享电影id
     */
    public static void trackFilmShare(String shareChannelDes, String showID) {
        if (AndroidInstantRuntime.support($ipChange, "1702819097")) {
            $ipChange.ipc$dispatch("1702819097", new Object[]{shareChannelDes,showID});
            return;
        }
        UTFacade.trackCustom("FilmShare", "shareChannelDes", shareChannelDes, "showId", showID);
    }

    /**
     * 统计话题分享成功事件
     * UT:TopicShare
     * @param shareChannelDes   分享渠道
     * @param topicID           话题id
     */
    public static void trackTopicShare(String shareChannelDes, String topicID) {
        if (AndroidInstantRuntime.support($ipChange, "854078798")) {
            $ipChange.ipc$dispatch("854078798", new Object[]{shareChannelDes,topicID});
            return;
        }
        UTFacade.trackCustom("TopicShare", "shareChannelDes", shareChannelDes, "topicId", topicID);
    }

    /**
     * 统计添加评论成功
     * UT:AddFilmComment
     * @param shareChannelDes    评论id
     * @param showID             观影类型
     * @param commentRemark      评论文字
     * @param commentType        评论类型
     */
    public static void trackAddFilmComment(String shareChannelDes, int showID, String commentRemark, int commentType) {
        if (AndroidInstantRuntime.support($ipChange, "-1418777360")) {
            $ipChange.ipc$dispatch("-1418777360", new Object[]{shareChannelDes,Integer.valueOf(showID),commentRemark,Integer.valueOf(commentType)});
            return;
        }
        // The keys follow the javadoc rather than the parameter names. shareChannelDes is sent as
        // "commentId", showID as "seeType" and commentType as "type", with both ints formatted by
        // IndexFormatter.format.
        UTFacade.trackCustom("AddFilmComment", "commentId", shareChannelDes, "seeType", IndexFormatter.format("",
                showID), "commentRemark", commentRemark, "type", IndexFormatter.format("", commentType));
    }

    /**
     * 统计电影点击事件
     * UT:FilmItemClick
     * @param showID   电影id
     * @param showRank    电影排序
     * @param showTag     电影标签
     * @param showRemark        电影备注
     * @param showWantSee       想看标记
     * @param showActivityId     电影属于活动id
     * @param showSpecialScheduleId 电影属于特殊排期id
     * @param showArticleId     电影相关文章id，以","分隔上报
     * @param from     为true时上报1，否则上报2
     * @param trackInfo     埋点信息.
     */
    public static void trackFilmItemClick(String showID, int showRank, int showTag, String showRemark, int showWantSee,
                                          String showActivityId, String showSpecialScheduleId,
                                          ArrayList<String> showArticleId, boolean from, String trackInfo) {
        if (AndroidInstantRuntime.support($ipChange, "1084295560")) {
            $ipChange.ipc$dispatch("1084295560", new Object[]{showID, Integer.valueOf(showRank), Integer.valueOf(showTag),showRemark,Integer.valueOf(showWantSee),showActivityId,showSpecialScheduleId,showArticleId,Boolean.valueOf(from),trackInfo});
            return;
        }
        // The article id list is flattened by joinIds, so a null list is sent as an empty string.
        String articleIds = joinIds(showArticleId);
        // from is encoded as "1" for true and "2" for false, which differs from boolToFlag's
        // "1"/"0" pair.
        UTFacade.trackCustom("FilmItemClick", "showId", showID, "showRank", IndexFormatter.format("", showRank),
                "showTag", IndexFormatter.format("", showTag), "showRemark", showRemark, "showWantSee", IndexFormatter.format("", showWantSee),
                "showActivityId", showActivityId, "showSpecialScheduleId", showSpecialScheduleId,
                "showArticleId", articleIds, "from", from ? "1" : "2", "track_info", trackInfo);
    }

    /**
     * 统计电影详情页显示文章事件
     * UT:FilmDetailShowArticles
     * @param articleIdList   文章id组
     */
    public static void trackFilmDetailShowArticles(ArrayList<String> articleIdList) {
        if (AndroidInstantRuntime.support($ipChange, "915928879")) {
            $ipChange.ipc$dispatch("915928879", new Object[]{articleIdList});
            return;
        }
        // Same joining as trackFilmDetailShowComments; a null or empty list gives an empty
        // "listArticleIds" value.
        UTFacade.trackCustom("FilmDetailShowArticles", "listArticleIds", joinIds(articleIdList));
    }

    /**
     * 统计电影详情页显示评论事件
     * UT:FilmDetailShowComments
     * @param showArticleId   评论id组
     */
    public static void trackFilmDetailShowComments(ArrayList<String> showArticleId) {
        if (AndroidInstantRuntime.support($ipChange, "415567334")) {
            $ipChange.ipc$dispatch("415567334", new Object[]{showArticleId});
            return;
        }
        // The joined list is sent under the key "listCommentIds".
        String articleIds = joinIds(showArticleId);
        UTFacade.trackCustom("FilmDetailShowComments", "listCommentIds", articleIds);
    }

    /**
     * 统计点击艺人事件
     * UT:ArtistItemClick
     * @param artistID   艺人ID
     * @param artistRank    艺人排序
     * @param artistPictureUrl     艺人图片url
     */
    public static void trackArtistItemClick(String artistID, int artistRank, String artistPictureUrl) {
        if (AndroidInstantRuntime.support($ipChange, "-91322415")) {
            $ipChange.ipc$dispatch("-91322415", new Object[]{artistID, Integer.valueOf(artistRank), artistPictureUrl});
            return;
        }
        UTFacade.trackCustom("ArtistItemClick", "artistID", artistID, "artistRank",
                IndexFormatter.format("", artistRank), "artistPictureUrl", artistPictureUrl);
    }

    /**
     * 统计点击文章事件
     * UT:ArticleItemClick
     * @param articleId   文章ID
     * @param articleAuthorName    文章作者名称
     * @param articleFavorCount     文章点赞数量
     * @param articleCommentCount     文章评论数量
     * @param articleType    文章类型
     * @param from    来源
     */
    public static void trackArticleItemClick(String articleId, String articleAuthorName, int articleFavorCount,
                                             int articleCommentCount, String articleType, int from) {
        if (AndroidInstantRuntime.support($ipChange, "629122746")) {
            $ipChange.ipc$dispatch("629122746", new Object[]{articleId, articleAuthorName, Integer.valueOf(articleFavorCount),Integer.valueOf(articleCommentCount),articleType,Integer.valueOf(from)});
            return;
        }
        // Delegates with a fixed followType of -1, which the full method sends as "innerType".
        trackArticleItemClickFull(articleId,articleAuthorName,articleFavorCount,articleCommentCount,articleType,-1,from);
    }
    /** The same as trackArticleItemClickFull. */
    public static void reportArticleClick(String articleId, String articleAuthorName, int articleFavorCount,
                                          int articleCommentCount, String articleType, int followType, int from) {
        // Forwards every argument to trackArticleItemClickFull without a guard check of its own;
        // the guard inside the called method still applies.
        trackArticleItemClickFull(articleId, articleAuthorName, articleFavorCount, articleCommentCount, articleType, followType, from);
    }

    /**
     * Builds "ArticleItemClick" directly with ExtCat rather than trackCustom. It converts
     * articleType to a numeric code and every int to its decimal text.
     */
    public static void trackArticleItemClickFull(String articleId, String articleAuthorName, int articleFavorCount,
                                                int articleCommentCount, String articleType,int followType, int from) {
        if (AndroidInstantRuntime.support($ipChange, "-1972001911")) {
            $ipChange.ipc$dispatch("-1972001911", new Object[]{articleId, articleAuthorName, Integer.valueOf(articleFavorCount),Integer.valueOf(articleCommentCount),articleType,Integer.valueOf(followType),Integer.valueOf(from)});
            return;
        }
        int articleTypeInt;
        // TextUtils.equals accepts null, so a null or unrecognised articleType falls through to
        // -1; "TOPIC", for example, becomes 2 and is sent as "2".
        if (TextUtils.equals(articleType, "ARTICLE")) {
            articleTypeInt = 1;
        } else if (TextUtils.equals(articleType, "TOPIC")) {
            articleTypeInt = 2;
        } else if (TextUtils.equals(articleType, "PICTURE")) {
            articleTypeInt = 3;
        } else {
            articleTypeInt = -1;
        }
        ExtCat builder = new ExtCat();
        builder.setEventName("ArticleItemClick");
        builder.addProperty("articleId", articleId);
        builder.addProperty("articleAuthorName", articleAuthorName);
        // Appending "" yields the plain decimal text: a favor count of 12 is sent as "12", and a
        // negative value such as -1 as "-1".
        builder.addProperty("articleFavorCount", articleFavorCount + "");
        builder.addProperty("articleCommentCount", articleCommentCount + "");
        builder.addProperty("articleType", articleTypeInt + "");
        builder.addProperty("innerType", followType + "");
        builder.addProperty("from", from + "");
        builder.send();
    }

    /**
     * 统计评论点击事件
     * UT:FilmCommentItemClick
     */
    public static void trackFilmCommentItemClick(String commentID, int commentRank, int commentTag, int commentRemark,
                                                 int commentFavorCount, int commentReplyCount, int from) {
        if (AndroidInstantRuntime.support($ipChange, "1121065434")) {
            $ipChange.ipc$dispatch("1121065434", new Object[]{commentID,Integer.valueOf(commentRank),Integer.valueOf(commentTag),Integer.valueOf(commentRemark),Integer.valueOf(commentFavorCount),Integer.valueOf(commentReplyCount),Integer.valueOf(from)});
            return;
        }
        // Every int goes through IndexFormatter.format; only commentID is sent as given.
        UTFacade.trackCustom("FilmCommentItemClick", "commentId", commentID, "commentRank",
                IndexFormatter.format("", commentRank), "commentTag", IndexFormatter.format("", commentTag), "commentRemark",
                IndexFormatter.format("", commentRemark), "commentFavorCount", IndexFormatter.format("", commentFavorCount),
                "commentReplyCount", IndexFormatter.format("", commentReplyCount), "from", IndexFormatter.format("", from));
    }

    /**
     * 以","拼接id列表，列表为null时返回空串
     */
    public static String joinIds(ArrayList<String> ids) {
        // Returns the dispatched result cast to String when the guard applies.
        if (AndroidInstantRuntime.support($ipChange, "-1860625122")) {
            return (String)$ipChange.ipc$dispatch("-1860625122", new Object[]{ids});
        }
        // The result starts empty, so both a null list and an empty list return an empty string.
        String commentIds = "";
        if (ids != null) {
            for (int i = 0; i < ids.size(); i++) {
                // Each id is appended to the text built so far through a builder from
                // StringBuilderFactory.
                commentIds = StringBuilderFactory.create(commentIds).append(ids.get(i)).toString();
                // The separator is added only after entries that are not last. For ["a", "b", "c"]
                // it follows "a" and "b" but not "c", so no trailing comma appears, and a
                // one-element list gets no separator at all.
                if (i < ids.size() - 1) {
                    commentIds = TextFormatter3.concat(commentIds, ",");
                }
            }
        }
        return commentIds;
    }

    public static void trackGroupBuyClick(String cinema, String movie) {
        if (AndroidInstantRuntime.support($ipChange, "863646476")) {
            $ipChange.ipc$dispatch("863646476", new Object[]{cinema, movie});
            return;
        }
        // movie is reported under the key "_id" and cinema under "_cinema".
        UTFacade.trackCustom("groupbuyClick", "_cinema", cinema, "_id", movie);
    }

    public static void trackOrderResultSync(String cinema, String uniqueId, String hall) {
        if (AndroidInstantRuntime.support($ipChange, "89980713")) {
            $ipChange.ipc$dispatch("89980713", new Object[]{cinema, uniqueId, hall});
            return;
        }
        // This event, orderResultMtop and orderStatusCheck send the same three keys and differ
        // only in event name.
        UTFacade.trackCustom("orderResultSync", "_cinemaId", cinema, "_showId",
                uniqueId, "_hall", hall);
    }

    public static void trackOrderResultMtop(String cinema, String uniqueId, String hall) {
        if (AndroidInstantRuntime.support($ipChange, "-533909098")) {
            $ipChange.ipc$dispatch("-533909098", new Object[]{cinema, uniqueId, hall});
            return;
        }
        UTFacade.trackCustom("orderResultMtop", "_cinemaId", cinema, "_showId",
                uniqueId, "_hall", hall);
    }

    public static void trackOrderStatusCheck(String cinema, String uniqueId, String hall) {
        if (AndroidInstantRuntime.support($ipChange, "350135447")) {
            $ipChange.ipc$dispatch("350135447", new Object[]{cinema, uniqueId, hall});
            return;
        }
        UTFacade.trackCustom("orderStatusCheck", "_cinemaId", cinema, "_showId",
                uniqueId, "_hall", hall);
    }

    public static void trackSeatDataFormatError(String cinema, String movie, String order, String schedule, String pay) {
        if (AndroidInstantRuntime.support($ipChange, "-1294554375")) {
            $ipChange.ipc$dispatch("-1294554375", new Object[]{cinema, movie, order, schedule, pay});
            return;
        }
        // movie goes under "_showId". order, schedule and pay are passed to UnderscoreJoiner.join
        // with "_" pieces between them, and that result fills the "_hall" key used by the
        // order-result events.
        UTFacade.trackCustom("seatDataFormatError", "_cinemaId", cinema, "_showId",
                movie, "_hall", UnderscoreJoiner.join(order, "_", schedule, "_", pay));
    }

    /**
     * Writes into props only when key and value are both non-null and non-empty.
     * Properties.setProperty throws NullPointerException on a null key or value, which this check
     * prevents, and an empty value is skipped rather than stored.
     */
    public static void putIfNotEmpty(Properties props, String key, String value){
        if (AndroidInstantRuntime.support($ipChange, "-1528751388")) {
            $ipChange.ipc$dispatch("-1528751388", new Object[]{props, key, value});
            return;
        }
        if(!TextUtils.isEmpty(key) && !TextUtils.isEmpty(value)){
            props.setProperty(key,value);
        }
    }

    public static void trackPictureRestore(int authorId, String restorer, int restoreFrom) {
        if (AndroidInstantRuntime.support($ipChange, "91680912")) {
            $ipChange.ipc$dispatch("91680912", new Object[]{authorId, restorer, restoreFrom});
            return;
        }
        // authorId is reported under "type", restorer under "id" and restoreFrom under "Rank",
        // with both ints formatted by IndexFormatter.format.
        UTFacade.trackCustom("PictureRestore", "type", IndexFormatter.format("", authorId), "id", restorer, "Rank", IndexFormatter.format("", restoreFrom));
    }

    public static void trackScheduleSelectSeat(boolean couponMode, boolean center) {
        if (AndroidInstantRuntime.support($ipChange, "1275723282")) {
            $ipChange.ipc$dispatch("1275723282", new Object[]{couponMode, center});
            return;
        }
        // couponMode becomes "seatType" and center becomes "haveBestLeft", each as "1" or "0".
        UTFacade.trackCustom("ScheduleSelectSeat", "seatType", boolToFlag(couponMode), "haveBestLeft", boolToFlag(center));
    }

    /** A local movie reminder was scheduled; type names which ("Trigger_WatchMovie", "Trigger_WriteReview"). */
    public static void trackLocalNotification(String type) {
        // Sent straight through trackCustom, with no guard check before it.
        UTFacade.trackCustom("LocalNotification", "type", type);
    }

    /** A push message was shown (as "normalNotification" / "bigPictureNotification") or dropped because notifications are off. */
    public static void trackEventPush(String title, String type) {
        // title and type go out as two key/value pairs; like the method above, there is no guard
        // check.
        UTFacade.trackCustom("EventPush", "title", title, "type", type);
    }

    /** The url a shown push message opens. */
    public static void trackPushUrlShow(String url) {
        UTFacade.trackCustom("PushUrlShow", "url", url);
    }
}
