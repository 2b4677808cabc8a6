/*
 * Serializable wrapper holding a list of RewardMo entries.
 */
package com.taobao.movie.android.integration.product.model;

import java.io.Serializable;
import java.util.List;

public class RewardsMo implements Serializable {
	public List<RewardMo> rewards;
}
