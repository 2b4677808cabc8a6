/*
 * Pairs the list of coin exchange modules with the user's coin count.
 */
package com.taobao.movie.android.integration.order.model;

import java.io.Serializable;
import java.util.List;

public class MemberProfitResultVO implements Serializable {
    public List<HappyCoinExchangeModule> exchangeModules;
    public HappyCoinVO happyCoins;
}
