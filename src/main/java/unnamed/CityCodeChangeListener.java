/*
 * Single no-argument callback that implementers supply through onCityCodeChanged.
 */
package unnamed;

public interface CityCodeChangeListener {

    void onCityCodeChanged();
}
