/*
 * Failure callback that hides a LoadingView's progress and then reports the service failure.
 */
package dalmelio.com.tnsdma.views.base;

public abstract class FailureHandler implements FailureCallback {

	private LoadingView view;

	public FailureHandler(LoadingView view) {
		this.view = view;
	}
	
	@Override
	public void onFailure() {
		// With a null view, onFailure does nothing.
		if(view != null) {
			view.hideProgress();
			view.showServiceFailure();
		}		
	}

}
