package mtopsdk.mtop.protocol;

/**
 * Contract for one request parameter, read as a key string and a value string.
 */
public interface ParamReader {

    public String getKey();

    public String getValue();


}
