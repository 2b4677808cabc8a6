package unnamed;

/** The header row of a group in the deduct settings list. */
public class DeductGroupHeaderItem extends SettingsItem {
    private final String desc;

    public DeductGroupHeaderItem(String desc) {
        this.desc = desc;
    }

    public String getDesc() {
        return desc;
    }
}
