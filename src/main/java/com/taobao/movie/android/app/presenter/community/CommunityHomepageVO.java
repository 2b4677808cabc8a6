/*
 * Serializable payload of the community homepage, the type both GetNewCommunityRequest and
 * GetNewCommunityFeedRequest are parameterized with, bundling art-show tabs, the film hall, feed
 * cards, club, headlines, marketing, activity and festival sections plus a default area and tab.
 */
package com.taobao.movie.android.app.presenter.community;

import java.io.Serializable;
import java.util.List;

public class CommunityHomepageVO implements Serializable {

    public List<ArtShowTabVO> artShowTabs;
    public CommunityFilmHallVO communityFilmHall;
    public List<CommunityFeedCardModel> communityFeedList;
    public int hidShowTag;
    public int totalShowCount;
    public YilianClubVO yilianClub;
    public CommunityHeadlinesVO yilianHeadlines;
    public List<CommunityHomeMarketingVO> yilianMarketingModule;
    public YilianMillionActivityVO yilianMillionActivityVO;
    public CommunityActivityEntranceVO communityActivityEntrance;
    public long defaultAreaId;
    public int defaultTabType;
    public List<FilmFestivalVO> showFestivals;
    public FilmFestivalVO promotionShowFestival;
    public FilmFestivalVO filmFestivalEntrance;
}
