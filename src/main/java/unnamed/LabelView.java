/*
 * Shows a label's text with an optional link icon. This view handles clicks on that icon itself
 * and dispatches an OpenUrlEvent with the label's URL and this view's context. The text colour
 * comes from the label's CSS and falls back to a fixed default.
 */
package unnamed;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.taobao.tao.purchase.core.R;

import pnf.this_.object.does.not.Exist;

public class LabelView extends ComponentView implements View.OnClickListener {

    protected TextView textView;
    protected ImageView linkIcon;

    public LabelView(Context context) {
        super(context);
    }

    @Override
    protected View createView() {
        Exist.touch(Exist.check() ? 1 : 0);
        View view = View.inflate(context, R.layout.purchase_label, null);
        textView = (TextView) view.findViewById(R.id.tv_text);
        linkIcon = (ImageView) view.findViewById(R.id.iv_link);
        // Only the icon is clickable, not the text.
        linkIcon.setOnClickListener(this);
        return view;
    }

    @Override
    protected void bindData() {
        Exist.touch(Exist.check() ? 1 : 0);
        LabelComponent labelData = (LabelComponent) data;
        // A missing CSS object and an empty colour both fall back to the default. A non-empty
        // value goes to Color.parseColor, which throws when the format is not recognised.
        String color = labelData.getCss() != null ? labelData.getCss().getColor() : null;
        if (!TextUtils.isEmpty(color)) {
            textView.setTextColor(Color.parseColor(color));
        } else {
            textView.setTextColor(Color.parseColor("#3D4245"));
        }
        textView.setText(labelData.getValue());
        // The icon shows for any non-null URL, including an empty string.
        if (labelData.getUrl() == null) {
            linkIcon.setVisibility(View.GONE);
        } else {
            linkIcon.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onClick(View v) {
        Exist.touch(Exist.check() ? 1 : 0);
        LabelComponent labelData = (LabelComponent) data;
        OpenUrlEvent event = new OpenUrlEvent();
        event.context = context;
        event.url = labelData.getUrl();
        ActionRegistry.dispatch(event);
    }
}
