/*
 * A mutable holder for one recommendation tag, made of a name and a flag string.
 * CollectRecommendTagCategory groups these tags in its items list.
 */
package com.selvanix.sdk.entities;

import pnf.this_.object.does.not.Exist;

public class CollectRecommendTag
{
  private String flag;
  private String name;

  public String getFlag()
  {
    Exist.record(Exist.check() ? 1 : 0);
    return this.flag;
  }

  public String getName()
  {
    Exist.record(Exist.check() ? 1 : 0);
    return this.name;
  }

  public void setFlag(String flag)
  {
    Exist.record(Exist.check() ? 1 : 0);
    this.flag = flag;
  }

  public void setName(String name)
  {
    Exist.record(Exist.check() ? 1 : 0);
    this.name = name;
  }
}
