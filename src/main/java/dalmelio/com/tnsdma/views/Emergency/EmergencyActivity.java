/*
 * Screen that lists emergency contacts for a district and department passed in through the
 * launching Intent. onCreate inflates the layout, builds an EmergencyPresenter with this activity
 * as its view, binds the views, reads four extras, fills the two header labels and asks the
 * presenter to load contacts by the two ids. The presenter answers through showContacts, which
 * sets up the list and its empty view, or through showError, which shows a toast.
 */
package dalmelio.com.tnsdma.views.Emergency;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.List;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.api.ApiException;
import dalmelio.com.tnsdma.model.ContactPerson;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.BaseActivity;
import dalmelio.com.tnsdma.views.base.RecyclerViewWithEmptyView;

public class EmergencyActivity extends BaseActivity implements EmergencyView {

    @BindView(R.id.recycler_view)
    RecyclerViewWithEmptyView recyclerView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.error_message)
    TextView errorMessageText;
    @BindView(R.id.dist)
    TextView dist;
    @BindView(R.id.dept)
    TextView dept;
    ContactAdapter adapter;

    TnsdmaApplication app;


    EmergencyPresenter presenter;
    /**
     * Filled from the Intent extras in onCreate: the two names go to the header labels and the two
     * ids go to the contacts request.
     */
    String deptName, distName, distId, deptId;

    @Override
    public void showContacts(List<ContactPerson> contacts) {


        LinearLayoutManager layoutManager;
        layoutManager = new LinearLayoutManager(this);
        // The divider follows the layout manager's orientation, which is vertical for a
        // LinearLayoutManager built with only a context.
        DividerItemDecoration itemDecoration = new DividerItemDecoration(recyclerView.getContext(), layoutManager.getOrientation());
        // addItemDecoration appends, so each call of showContacts adds one more decoration to the
        // same RecyclerView.
        recyclerView.addItemDecoration(itemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setHasFixedSize(true);

        // Sets the message inside the empty view, which is handed to RecyclerViewWithEmptyView on
        // the next line.
        errorMessageText.setText(R.string.search_no_consumers_found);
        recyclerView.setEmptyView(emptyView);
        // A new adapter is built around each result list and replaces the previous one.
        adapter = new ContactAdapter(this, contacts);
        recyclerView.setAdapter(adapter);
    }

    @Override
    public void showError(ApiException error) {
        // The ApiException is not shown; every error gives the same generic message.
        showToast(getString(R.string.generic_service_failure));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergency);


        app = new TnsdmaApplication();

        getSupportActionBar().setHomeButtonEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        presenter = new EmergencyPresenter(app, getApplicationContext(), this);


        // Binding comes after setContentView because the lookups need the inflated layout, and
        // before the extras block, which writes to dist and dept.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            // getStringExtra returns null for an absent key, and null ids are passed on to
            // loadContacts unchanged.
            deptName = getIntent().getStringExtra("_deptname");
            distName = getIntent().getStringExtra("_distname");
            distId = getIntent().getStringExtra("_distid");
            deptId = getIntent().getStringExtra("_deptid");
            dist.setText(distName);
            dept.setText(deptName);
            // Runs only after binding, because the result comes back through showContacts, which
            // uses the bound views.
            presenter.loadContacts(distId,deptId);
        }

    }
}
