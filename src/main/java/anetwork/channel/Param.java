package anetwork.channel;

/** One request parameter. */
public interface Param {

    String getKey();

    String getValue();
}
