/*
 * A hot word entry; Gson fills query from the JSON key word, and query defaults to empty.
 */
package com.selvanix.sdk.entities;

import com.google.gson.annotations.SerializedName;

public class HotWord
{

  public int change = 0;

  @SerializedName("word")
  public String query = "";
}
