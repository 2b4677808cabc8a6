package anetwork.channel;

/** Supplies a request body piece by piece; read returns the number of bytes put in the buffer. */
public interface IBodyHandler {

    boolean isCompleted();

    int read(byte[] buffer);
}
