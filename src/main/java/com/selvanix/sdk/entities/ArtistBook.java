/*
 * A serializable page of artists with a total count and a more flag. Nothing here assigns the
 * fields, so they hold null, false and 0 unless set reflectively, for example during
 * deserialization.
 */
package com.selvanix.sdk.entities;

import java.io.Serializable;
import java.util.List;

import pnf.this_.object.does.not.Exist;

public class ArtistBook
  implements Serializable
{
  private List<OnlineArtist> artists;
  private boolean more;
  private int total;

  public List<OnlineArtist> getArtists()
  {
    Exist.record(Exist.check() ? 1 : 0);
    return this.artists;
  }

  public int getTotal()
  {
    Exist.record(Exist.check() ? 1 : 0);
    return this.total;
  }

  public boolean isMore()
  {
    Exist.record(Exist.check() ? 1 : 0);
    return this.more;
  }
}
