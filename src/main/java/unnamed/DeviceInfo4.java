/*
 * Collects device properties (identifiers, OS version, model, brand, screen, locale and carrier)
 * through setters. serialize emits them as ten comma-separated fields under the "device" type.
 */
package unnamed;

public class DeviceInfo4 extends LogItem
{
    private String imei;
    private String mac;
    private String osVersion;
    private String model;
    private String brand;
    private String resolution;
    private String language;
    private String timezone;
    private String placeholder;
    private String carrier;
    
    public DeviceInfo4() {
        super("device");
        this.placeholder = this.emptyValue;
        // An empty carrier still serializes as "-", because join replaces empty fields with
        // emptyValue.
        this.carrier = "";
    }
    
    public void setImei(final String imei) {
        // imei is escaped here because join never escapes its first field, and imei comes first.
        // Escaping twice changes nothing, since no replacement character is itself a symbol that
        // escape replaces.
        this.imei = this.escape(imei);
    }
    
    public void setMac(final String mac) {
        this.mac = this.escape(mac);
    }
    
    public void setOsVersion(final String osVersion) {
        this.osVersion = osVersion;
    }
    
    public void setModel(final String model) {
        this.model = this.escape(model);
    }
    
    public void setBrand(final String brand) {
        this.brand = brand;
    }
    
    public void setResolution(final String resolution) {
        this.resolution = resolution;
    }
    
    public void setCarrier(final String carrier) {
        this.carrier = carrier;
    }
    
    public void setLanguage(final String language) {
        this.language = language;
    }
    
    public void setTimezone(final String timezone) {
        this.timezone = timezone;
    }
    
    @Override
    public String serialize() {
        // Unset fields become "-", and the last field is always "-".
        return this.join(this.imei, this.mac, this.osVersion, this.model, this.brand, this.resolution, this.language, this.timezone, this.carrier, this.placeholder);
    }
}
