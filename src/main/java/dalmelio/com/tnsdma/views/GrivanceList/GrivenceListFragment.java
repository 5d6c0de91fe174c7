/*
 * Lists the posts for the user id in the application's user profile and opens one in
 * GrivenceDetailesActivity when its row is tapped. onCreate builds the presenter with this
 * fragment as its view. onCreateView sets up the RecyclerView and starts the load. The presenter
 * later calls showGrievances, which installs a new adapter over the returned list. The add button
 * hands a new GrivanceFragment to addFragment.
 */
package dalmelio.com.tnsdma.views.GrivanceList;

import android.os.Bundle;
import android.support.v7.widget.DividerItemDecoration;
import android.support.v7.widget.LinearLayoutManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import java.util.List;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.model.Post;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Grivance.GrivanceFragment;
import dalmelio.com.tnsdma.views.base.BaseFragment;
import dalmelio.com.tnsdma.views.base.RecyclerViewWithEmptyView;

public class GrivenceListFragment extends BaseFragment implements GrivanceListView {
    @BindView(R.id.recycler_view)
    RecyclerViewWithEmptyView recyclerView;
    TnsdmaApplication application;
    @BindView(R.id.error_message)
    TextView errorMessageText;
    GrivanceListAdapter adapter;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    GrivanceListPresenter presenter;
    @Override
    protected String getScreenTitle() {
        return getString(R.string.grievance);
    }

    @Override
    public void showGrievances(List<Post> grievances) {
        if (grievances != null) {
            // A new adapter is made for each result and carries the presenter, so row taps reach
            // openDetails.
            adapter = new GrivanceListAdapter(getActivity(), grievances,presenter);
            recyclerView.setAdapter(adapter);
        } else {
            // A null list leaves the current adapter in place and points the recycler at the empty
            // view with the search_no_consumers_found text.
            errorMessageText.setText(R.string.search_no_consumers_found);
            recyclerView.setEmptyView(emptyView);
        }
    }

    @Override
    public void openDetails(Post grievance) {
        startActivity(GrivenceDetailesActivity.newIntent(getActivity(), grievance));
    }

    @Override
    public void showError() {

    }
@OnClick(R.id.add_grivence)
public void onCLickaddNews(){
    addFragment(new GrivanceFragment());
}
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        application = new TnsdmaApplication();
        // Created here because onCreateView, which runs after onCreate, uses it to load; the
        // application context is passed rather than the activity.
        presenter = new GrivanceListPresenter(application,getMainActivity().getApplicationContext(), this);

    }
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Inflate the layout for this fragment
        View view = inflater.inflate(R.layout.fragment_grivence_list, container, false);
        ButterKnife.bind(this, view);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        // The divider follows the layout manager's orientation, vertical by default.
        DividerItemDecoration dividerItemDecoration = new DividerItemDecoration(
                recyclerView.getContext(),
                layoutManager.getOrientation()
        );
        recyclerView.addItemDecoration(dividerItemDecoration);
        recyclerView.setLayoutManager(layoutManager);
        // Tells RecyclerView that its size does not depend on adapter contents.
        recyclerView.setHasFixedSize(true);

        // No load starts, and no progress is shown, when the profile has no user id.
        if(application.getUserProfile().userId != null){
            presenter.loadGrievances(application.getUserProfile().userId);
        }
        // Set on every view creation, whatever the load later returns.
        errorMessageText.setText(R.string.search_no_consumers_found);
        recyclerView.setEmptyView(emptyView);
        return view;

    }

}
