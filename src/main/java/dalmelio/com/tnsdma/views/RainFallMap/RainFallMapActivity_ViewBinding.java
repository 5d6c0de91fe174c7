/*
 * Connects RainFallMapActivity's annotated fields and click handlers to the views under a given
 * root view, and undoes that on unbind. The constructor looks up each id and casts it to the
 * field's type, failing with the quoted field name if the view is missing. It keeps the clickable
 * views so that unbind can detach their listeners. unbind may run only once; a second call throws
 * IllegalStateException.
 */
package dalmelio.com.tnsdma.views.RainFallMap;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;

public class RainFallMapActivity_ViewBinding implements Unbinder {
    private RainFallMapActivity target;

    private View viewAllText;

    private View viewDistrictText;

    public RainFallMapActivity_ViewBinding(final RainFallMapActivity target, View source) {
        this.target = target;

        View view;
        target.relativeLayout = Utils.findRequiredViewAsType(source, R.id.rainlayout, "field 'relativeLayout'", RelativeLayout.class);
        // all_text is both a field and a click target, so the view is found once, cast for the
        // field and kept for unbind.
        view = Utils.findRequiredView(source, R.id.all_text, "field 'all_text' and method 'rainClick'");
        target.all_text = Utils.castView(view, R.id.all_text, "field 'all_text'", TextView.class);
        viewAllText = view;
        // ButterKnife's DebouncingOnClickListener ignores a click that arrives while an earlier
        // one is still being handled, so a fast double tap calls rainClick once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.rainClick();
            }
        });
        view = Utils.findRequiredView(source, R.id.district_text, "field 'district_text' and method 'raindistrictClick'");
        target.district_text = Utils.castView(view, R.id.district_text, "field 'district_text'", TextView.class);
        viewDistrictText = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.raindistrictClick();
            }
        });
    }

    @Override
    public void unbind() {
        RainFallMapActivity target = this.target;
        // Clearing target first makes a repeat call fail at once instead of nulling the fields a
        // second time.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.relativeLayout = null;
        target.all_text = null;
        target.district_text = null;

        // Removing the listeners stops the views from calling back into the activity after
        // unbinding.
        viewAllText.setOnClickListener(null);
        viewAllText = null;
        viewDistrictText.setOnClickListener(null);
        viewDistrictText = null;
    }
}
