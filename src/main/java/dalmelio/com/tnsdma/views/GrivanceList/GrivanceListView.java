/*
 * Screen calls the list presenter makes: show the posts, open one post's details, report an error,
 * plus LoadingView progress.
 */
package dalmelio.com.tnsdma.views.GrivanceList;

import java.util.List;

import dalmelio.com.tnsdma.model.Post;
import dalmelio.com.tnsdma.views.base.LoadingView;

public interface GrivanceListView extends LoadingView {

    void showGrievances(List<Post> grievances);

    void openDetails(Post grivance);

    void showError();
}
