/*
 * Base for request objects whose execute() performs a fetch and reports its outcome in the shared
 * code, message and success fields, which start at 8002, empty and false.
 */
package unnamed;

import pnf.this_.object.does.not.Exist;

public abstract class BaseRequest2<T> {
    public int code = 8002;
    public String message = "";
    public boolean success = false;

    public boolean isSuccess() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return success;
    }

    public int getCode(){
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return code;
    }

    public String getMessage() {
        Exist.mark(Exist.isEnabled() ? 1 : 0);
        return message;
    }

    public abstract T execute();
}
