/*
 * Gives each distinct container URL its own RecyclerView view type and creates holders for those
 * types. getItemViewType assigns types in first-seen order and records the mapping both ways.
 * createViewHolder must come after it, since it reverses the mapping to find the URL for a new
 * holder, and it keeps a weak reference to that holder. destroy calls c() on each holder still
 * reachable.
 */
package unnamed;

import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import com.alibaba.android.ultron.vfw.viewholder.IViewHolderProvider;
import com.alibaba.android.ultron.vfw.viewholder.RecyclerViewHolder;
import com.taobao.android.ultron.common.model.IDMComponent;

import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 负责 web ViewHolder 缓存和管理
 */
public class ComponentViewHolderProvider implements IViewHolderProvider {
    //map type by url
    private HashMap<String, Integer> typeByUrl = new HashMap<>();
    //map url by type
    private HashMap<Integer, String> urlByType = new HashMap<>();

    /**
     * Last type handed out; it is incremented before use, so the first URL gets 1 and 0 is never
     * assigned.
     */
    private int nextViewType = 0;

    private DMComponentPresenter engine;

    /**
     * Weak references, so this list does not keep holders alive; cleared ones are skipped in
     * destroy.
     */
    private List<WeakReference<com.alibaba.android.ultron.vfw.web.c>> cachedHolders = new ArrayList<>();

    public ComponentViewHolderProvider(DMComponentPresenter engine) {
        this.engine = engine;
    }

    @Override
    public void bindData(RecyclerViewHolder viewHolder, IDMComponent component) {
        ComponentViewHolder holder = viewHolder.getInnerViewHolder();
        if (holder != null) {
            holder.bindComponent(component);
        }
    }

    @Override
    public RecyclerViewHolder createViewHolder(ViewGroup parent, int viewType) {
        // A viewType not produced by getItemViewType yields a null url here.
        String url = urlByType.get(viewType);
        ComponentViewHolder holder = new com.alibaba.android.ultron.vfw.web.c(engine, url);
        holder.view = holder.createView(parent);
        cachedHolders.add(new WeakReference(holder));
        View view = holder.view;
        return new RecyclerViewHolder(view, holder);
    }

    @Override
    public void destroy() {
        if (cachedHolders == null || cachedHolders.isEmpty()) {
            return;
        }
        for (WeakReference<com.alibaba.android.ultron.vfw.web.c> ref : cachedHolders) {
            if (ref == null || ref.get() == null) {
                continue;
            }
            ref.get().c();
        }
    }

    @Override
    public int getItemViewType(IDMComponent data) {
        if (data == null || data.getContainerInfo() == null) {
            // -1 marks components without container info or with an empty URL; it never collides
            // with an assigned type.
            return -1;
        }

        String url = data.getContainerInfo().getString("url");
        if(TextUtils.isEmpty(url)) {
            return -1;
        }

        if(typeByUrl.containsKey(url)) {
            return typeByUrl.get(url);
        } else {
            // Example: URL a gets 1 and URL b gets 2; a later a is found in the map and gets 1
            // again.
            nextViewType += 1;
            typeByUrl.put(url, nextViewType);
            urlByType.put(nextViewType, url);
            return nextViewType;
        }
    }
}
