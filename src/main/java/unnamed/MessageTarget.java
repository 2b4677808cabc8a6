package unnamed;

/**
 * The receiver an MspMessage may name (MspMessage.target); no code sets or reads it.
 */
public interface MessageTarget {
}
