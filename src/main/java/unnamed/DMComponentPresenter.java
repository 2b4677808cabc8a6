package unnamed;

import android.content.Context;

import java.util.HashMap;
import java.util.Map;

/** What the component view holders of a page share: its context, its title and its services. */
public class DMComponentPresenter {

    private final Context context;
    private final String title;
    private final Map<Class<?>, Object> services = new HashMap<>();

    public DMComponentPresenter(Context context, String title, Map<Class<?>, Object> services) {
        this.context = context;
        this.title = title;
        if (services != null) {
            this.services.putAll(services);
        }
    }

    public Context getContext() {
        return context;
    }

    public String getTitle() {
        return title;
    }

    /** The service registered for the type, or null. */
    public <T> T getService(Class<T> type) {
        return type.cast(services.get(type));
    }
}
