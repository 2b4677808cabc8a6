package unnamed;

/** A row of the deduct settings list. */
public abstract class SettingsItem {
}
