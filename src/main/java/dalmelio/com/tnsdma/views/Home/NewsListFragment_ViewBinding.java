/*
 * Sets NewsListFragment's list, empty view and message text from the inflated layout, and sends
 * debounced clicks on add_news to onCLickaddNews. The constructor throws if an id is missing or a
 * view has the wrong type. unbind nulls the three fields, removes the listener, and throws
 * IllegalStateException if run a second time.
 */
package dalmelio.com.tnsdma.views.Home;

import android.support.annotation.CallSuper;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.views.base.RecyclerViewWithEmptyView;

public class NewsListFragment_ViewBinding implements Unbinder {
    private NewsListFragment target;
    private View addNewsView;

    public NewsListFragment_ViewBinding(NewsListFragment target, View source) {
        this.target = target;

        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler_view, "field 'recyclerView'", RecyclerViewWithEmptyView.class);
        target.emptyView = Utils.findRequiredViewAsType(source, R.id.empty_view, "field 'emptyView'", RelativeLayout.class);
        target.errorMessageText = Utils.findRequiredViewAsType(source, R.id.error_message, "field 'errorMessageText'", TextView.class);
        // add_news has a handler but no field, so its view is kept here only so unbind can remove
        // the listener.
        View view = Utils.findRequiredView(source, R.id.add_news, "method 'onCLickaddNews'");
        addNewsView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onCLickaddNews();
            }
        });
    }

    @CallSuper
    public void unbind() {
        NewsListFragment target = this.target;
        // A null target means the bindings were already cleared.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;


        target.recyclerView = null;
        target.emptyView = null;
        target.errorMessageText = null;
        addNewsView.setOnClickListener(null);
        addNewsView = null;
    }
}
