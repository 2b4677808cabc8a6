package unnamed;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * The outcome of an mtop request as handed to a ResultCallback2: the parsed data, the status, the
 * error code and message, and the raw mtop response.
 */
public class AsyncResult<T> {

    public T data;
    public int status;
    public int errorCode;
    public String errorMessage;
    public MtopResponse mtopResponse;
}
