package unnamed;

import android.app.Application;

import java.util.HashMap;

/**
 * A named step of app start that hands its work to a launcher delegate of type T. Running it
 * calls delegateInit with the application and the start arguments.
 */
public abstract class BaseInitTask<T> {

    public abstract String getTaskName();

    public abstract void delegateInit(Application application, HashMap args);

    public void run(Application application, HashMap args) {
        delegateInit(application, args);
    }
}
