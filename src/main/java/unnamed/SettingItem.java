/*
 * Base for one settings row: display and badge fields plus an execute action run on click.
 */
package unnamed;

public abstract class SettingItem {

    public boolean badgeVisible;
    public boolean hasUpdate;
    public String badgeId;
    public int id;
    public String title;

    {
        hasUpdate = false;
        badgeVisible = false;
    }

    public abstract void execute();

}
