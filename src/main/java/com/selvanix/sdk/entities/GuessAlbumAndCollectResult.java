/*
 * A serializable record for one guessed album or collection suggestion, holding id, title, type,
 * logo, author name, play count and reason. Each field has a getter and a setter that only read or
 * assign it.
 */
package com.selvanix.sdk.entities;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

import pnf.this_.object.does.not.Exist;

public class GuessAlbumAndCollectResult
  implements Serializable
{

  /**
   * Gson reads the JSON key author_name into this field. The other fields carry no annotation, so
   * Gson matches them by their own names, such as playCount.
   */
  @SerializedName("author_name")
  private String authorName;
  /**
   * id and playCount are ints, so when they are absent from the JSON they stay 0, and that cannot
   * be told apart from a real 0.
   */
  private int id;
  private String logo;
  private int playCount;
  private String reason;
  private String title;
  /**
   * type is free text, and nothing in this class limits which values it may take.
   */
  private String type;

  public String getAuthorName()
  {
    Exist.record(Exist.check() ? 1 : 0);
    return this.authorName;
  }

  public int getId()
  {
    Exist.record(Exist.check() ? 1 : 0);
    return this.id;
  }

  public String getLogo()
  {
    Exist.record(Exist.check() ? 1 : 0);
    return this.logo;
  }

  public int getPlayCount()
  {
    Exist.record(Exist.check() ? 1 : 0);
    return this.playCount;
  }

  public String getReason()
  {
    Exist.record(Exist.check() ? 1 : 0);
    return this.reason;
  }

  public String getTitle()
  {
    Exist.record(Exist.check() ? 1 : 0);
    return this.title;
  }

  public String getType()
  {
    Exist.record(Exist.check() ? 1 : 0);
    return this.type;
  }

  public void setAuthorName(String authorName)
  {
    Exist.record(Exist.check() ? 1 : 0);
    this.authorName = authorName;
  }

  public void setId(int id)
  {
    Exist.record(Exist.check() ? 1 : 0);
    this.id = id;
  }

  public void setLogo(String logo)
  {
    Exist.record(Exist.check() ? 1 : 0);
    this.logo = logo;
  }

  public void setPlayCount(int playCount)
  {
    Exist.record(Exist.check() ? 1 : 0);
    this.playCount = playCount;
  }

  public void setReason(String reason)
  {
    Exist.record(Exist.check() ? 1 : 0);
    this.reason = reason;
  }

  public void setTitle(String title)
  {
    Exist.record(Exist.check() ? 1 : 0);
    this.title = title;
  }

  public void setType(String type)
  {
    Exist.record(Exist.check() ? 1 : 0);
    this.type = type;
  }
}
