/*
 * Immutable holder for a name, a description and a URL. Each is set once in the constructor and
 * may be null, and each getter returns its stored value unchanged.
 */
package unnamed;

import org.jetbrains.annotations.Nullable;

public final class ContentInfo {
  @Nullable
  private final String name;
  @Nullable
  private final String description;
  @Nullable
  private final String url;

  @Nullable
  public final String getName() {
    return this.name;
  }

  @Nullable
  public final String getDescription() {
    return this.description;
  }

  @Nullable
  public final String getUrl() {
    return this.url;
  }

  public ContentInfo(@Nullable String name, @Nullable String description, @Nullable String url) {
    super();
    this.name = name;
    this.description = description;
    this.url = url;
  }


}
