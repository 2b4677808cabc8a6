package unnamed;

/**
 * A page that reloads its city-dependent content when the selected city changes.
 */
public interface CityCodeListener {
    void onCityCodeChanged();
}
