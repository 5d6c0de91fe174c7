/*
 * Lists the signed-in user's notices and opens the chosen one in NewsListDeatilesActivity.
 * onCreate creates a HomePresenter that takes this fragment as its view. Each onResume sets up the
 * list and, when a profile with a user id exists, asks the presenter to search, so the search runs
 * again every time the screen returns. Results arrive in showVideos, which builds a new
 * UploadListAdapter and gives it the presenter. openUpload starts the detail screen for an item,
 * and the add button opens UploadinfoActivity.
 */
package dalmelio.com.tnsdma.views.Home;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.DividerItemDecoration;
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
import dalmelio.com.tnsdma.model.ImageListResponse;
import dalmelio.com.tnsdma.model.Notice;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.BaseFragment;
import dalmelio.com.tnsdma.views.base.RecyclerViewWithEmptyView;
import dalmelio.com.tnsdma.views.uploadInfo.UploadinfoActivity;

public class NewsListFragment extends BaseFragment implements HomeView {


    TnsdmaApplication application;
    @BindView(R.id.recycler_view)
    RecyclerViewWithEmptyView recyclerView;
    @BindView(R.id.empty_view)
    RelativeLayout emptyView;
    @BindView(R.id.error_message)
    TextView errorMessageText;
    UploadListAdapter adapter;
    HomePresenter homePresenter;


    @Override
    protected String getScreenTitle() {
        return getString(R.string.upload_list);
    }

    @Override
    public void showUploads(ImageListResponse in) {

    }

    @Override
    public void openUpload(Notice item) {


        // createIntent carries the item as a Serializable extra.
        startActivity(NewsListDeatilesActivity.createIntent(getActivity(), item));
    }

    @Override
    public void showVideos(List<Notice> in) {
        // Only a null list takes the empty-view branch; an empty but non-null list still gets a
        // new adapter.
        if (null != in) {
            // Each result replaces any earlier adapter with a new one.
            adapter = new UploadListAdapter(getActivity(), in, homePresenter);
            recyclerView.setAdapter(adapter);
        } else {
            errorMessageText.setText(R.string.search_no_consumers_found);
            recyclerView.setEmptyView(emptyView);
        }
    }

    @Override
    public void showError() {
        showToast(getString(R.string.generic_service_failure));
    }


    @OnClick(R.id.add_news)
    public void onCLickaddNews() {

        startActivity(UploadinfoActivity.newIntent(getActivity()));
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Created here, before onCreateView, because the presenter takes it in its constructor.
        application = new TnsdmaApplication();
        homePresenter = new HomePresenter(application, getMainActivity().getApplicationContext(), NewsListFragment.this);


    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {

        View view = inflater.inflate(R.layout.fragment_news_list, container, false);
        ButterKnife.bind(this, view);

        return view;
    }

    @Override
    public void onResume() {
        super.onResume();

        // A new vertical LinearLayoutManager is made on each resume, and the divider takes its
        // orientation from it.
        LinearLayoutManager manager = new LinearLayoutManager(getActivity());


        DividerItemDecoration dividerItemDecoration;
        dividerItemDecoration = new DividerItemDecoration(recyclerView.getContext(),
                manager.getOrientation());
        // The divider is added once; the list keeps it over later resumes.
        if (recyclerView.getItemDecorationCount() == 0) {
            recyclerView.addItemDecoration(dividerItemDecoration);
        }
        recyclerView.setLayoutManager(manager);
        recyclerView.setHasFixedSize(true);

        // The search runs only when both the profile and its user id are present.
        if (application.getUserProfile() != null && application.getUserProfile().userId != null) {

            homePresenter.search(application.getUserProfile().userId);
        }

        errorMessageText.setText(R.string.search_no_consumers_found);
        recyclerView.setEmptyView(emptyView);
    }
}
