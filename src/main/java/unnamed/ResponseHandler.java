package unnamed;

/**
 * An extra handler for the order-status response of the ordering page. The ordering presenter's
 * status listener takes one but is always given none, so it declares nothing.
 */
public interface ResponseHandler {
}
