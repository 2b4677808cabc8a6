package anetwork.channel;

/** One request or response header. */
public interface Header {

    String getName();

    String getValue();
}
