/*
 * Holds a name and a tag set, both null until assigned.
 */
package unnamed;

import java.util.Set;

public class TagSelection {
   public String name;
   public Set<String> tags = null;

   public TagSelection() {
      this.name = null;
   }
}
