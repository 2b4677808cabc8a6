package unnamed;

import androidx.annotation.Nullable;

import mtopsdk.mtop.domain.MtopResponse;

/**
 * A Shawshank response with the fields of the older response form beside those of
 * {@link com.taobao.movie.shawshank.ShawshankResponse}: the parsed model and body, the result and
 * return codes and messages, the failure kind and cause, and the raw mtop response.
 */
public class ShawshankResponse<T> extends com.taobao.movie.shawshank.ShawshankResponse<T> {

    public static final String RESULT_FAIL_MESSAGE = "系统错误";
    public static final int RESULT_CODE_FAIL = 1;

    /** The parsed response. */
    public @Nullable T model;
    public @Nullable T body;

    public int resultCode = RESULT_CODE_FAIL;
    public String resultMessage;
    public int returnCode = -1;
    public String returnMessage = RESULT_FAIL_MESSAGE;
    public String retCode;
    public String message;

    /** Kind of failure, as the listeners' onFail take it. */
    public int status;
    public int type;
    public int errorType;
    public int failType;
    public Throwable throwable;

    public MtopResponse response;
}
