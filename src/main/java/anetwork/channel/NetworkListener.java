package anetwork.channel;

/** Marks a listener of a request; it implements the NetworkCallBack listeners it wants. */
public interface NetworkListener {
}
