/*
 * Serializable card section of an order; CinemaSaleOrderRequestMo.updateParms reads its union card
 * items.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.List;

public class CardItemVO implements Serializable {
    public Integer itemStatus;
    public String title;
    public String description;
    public String guideText;
    public List<UnionCardItemVO> unionCardItemList;
    public int guideStatus;
    public List<String> cardIconList;
}
