/*
 * Response type of QueryHomeTabDmRequest: a list of BaseCardVo feed cards, one CardVO, paging data
 * in a Page, and a city code. Each accessor first checks the static $ipChange with its own key
 * string; when AndroidInstantRuntime reports support, the call goes to ipc$dispatch, otherwise the
 * private field is read or set directly. Lists and objects are stored and returned as the same
 * references, with no copies or null checks.
 */
package com.taobao.movie.damai.tetris.component.tpp.bean;

import com.android.alibaba.ip.runtime.AndroidInstantRuntime;
import com.android.alibaba.ip.runtime.IpChange;

import java.io.Serializable;
import java.util.List;

public class HomeTabObj implements Serializable {
    /**
     * Static, so one hook is shared by every HomeTabObj instance.
     */
    private transient static IpChange $ipChange;

    /**
     * Cards whose cardType values line up with the 31, 32 and 33 constants in BaseCardVo and the
     * feedCardType list in the request.
     */
    private List<BaseCardVo> feedCrossCards;
    private CardVO cardVO;

    /**
     * Carries the page number, totals and page size for this response; null until set.
     */
    private Page page;
    /**
     * Held as a String here, while QueryHomeTabDmRequest sends cityCode as an int.
     */
    private String cityCode;

    public CardVO getCardVO() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "110616715")) {
            // The dispatch result is cast straight to CardVO, so any other type fails with
            // ClassCastException.
            return (CardVO) ipChange.ipc$dispatch("110616715", new Object[]{this});
        } else {
            return cardVO;
        }
    }

    public void setCardVO(CardVO cardVO) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-581086313")) {
            ipChange.ipc$dispatch("-581086313", new Object[]{this, cardVO});
            return;
        }
        this.cardVO = cardVO;
    }

    public List<BaseCardVo> getFeedCrossCards() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-1975900233")) {
            // Cast to a raw List, so element types are unchecked until the cards are read.
            return (List) ipChange.ipc$dispatch("-1975900233", new Object[]{this});
        } else {
            return feedCrossCards;
        }
    }

    public void setFeedCrossCards(List<BaseCardVo> feedCrossCards) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "180062709")) {
            ipChange.ipc$dispatch("180062709", new Object[]{this, feedCrossCards});
            return;
        }
        // Keeps the caller's list reference, so later edits to that list change what
        // getFeedCrossCards returns.
        this.feedCrossCards = feedCrossCards;
    }

    public Page getPage() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "938447807")) {
            return (Page) ipChange.ipc$dispatch("938447807", new Object[]{this});
        } else {
            return page;
        }
    }

    public void setPage(Page page) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "623133783")) {
            ipChange.ipc$dispatch("623133783", new Object[]{this, page});
            return;
        }
        this.page = page;
    }

    public String getCityCode() {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "-634990009")) {
            return (String) ipChange.ipc$dispatch("-634990009", new Object[]{this});
        } else {
            return cityCode;
        }
    }

    public void setCityCode(String cityCode) {
        IpChange ipChange = $ipChange;
        if (AndroidInstantRuntime.support(ipChange, "1907818359")) {
            ipChange.ipc$dispatch("1907818359", new Object[]{this, cityCode});
            return;
        }
        this.cityCode = cityCode;
    }
}
