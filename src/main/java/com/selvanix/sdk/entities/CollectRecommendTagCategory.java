/*
 * Groups recommendation tags under a titled category with a logo string. The items list is stored
 * and returned exactly as given, so changes made to the list passed to setItems, or to the list
 * from getItems, show up in the category.
 */
package com.selvanix.sdk.entities;

import java.util.List;

import pnf.this_.object.does.not.Exist;

public class CollectRecommendTagCategory
{
  private List<CollectRecommendTag> items;
  private String logo;
  private String title;

  public List<CollectRecommendTag> getItems()
  {
    Exist.record(Exist.check() ? 1 : 0);
    return this.items;
  }

  public String getLogo()
  {
    Exist.record(Exist.check() ? 1 : 0);
    return this.logo;
  }

  public String getTitle()
  {
    Exist.record(Exist.check() ? 1 : 0);
    return this.title;
  }

  public void setItems(List<CollectRecommendTag> items)
  {
    Exist.record(Exist.check() ? 1 : 0);
    this.items = items;
  }

  public void setLogo(String logo)
  {
    Exist.record(Exist.check() ? 1 : 0);
    this.logo = logo;
  }

  public void setTitle(String title)
  {
    Exist.record(Exist.check() ? 1 : 0);
    this.title = title;
  }
}
