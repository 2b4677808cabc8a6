package unnamed;

import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.taobao.android.magic.puti.PutiInflater;

/**
 * The template inflater that ViewEngineFactory makes. A template is compiled binary layout XML;
 * the puti inflater of the same context turns it into views (null when it cannot).
 */
public class ViewEngineImpl extends TemplateInflater {

    private final Context context;

    public ViewEngineImpl(Context context) {
        this.context = context;
    }

    @Override
    public View inflate(byte[] data, ViewGroup parent) {
        return PutiInflater.getInflater(context).inflate2(data, parent);
    }
}
