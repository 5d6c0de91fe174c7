/*
 * Runs the grievance form: a title, a category spinner, a description and one attached file, which
 * must be uploaded before anything is submitted. The user picks a file through the system picker,
 * and its path lands in filePath; confirming uploads that file to Firebase Storage under a
 * progress dialog, asks for its download URL, then passes the form fields, profile data and URL to
 * GrivancePresenter. The presenter validates, submits and reports back through the GrivanceView
 * methods implemented here. The spinner listener writes departmentId and onActivityResult writes
 * filePath; both are read only when the upload finishes. onCreate must build application before
 * onCreateView reads its master data.
 */
package dalmelio.com.tnsdma.views.Grivance;

import android.app.Activity;
import android.app.ProgressDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.model.Category;
import dalmelio.com.tnsdma.util.Logger;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.Register.SpinnerStringAdapter;
import dalmelio.com.tnsdma.views.base.BaseFragment;
import file.path.util.FileUtils;

public class GrivanceFragment extends BaseFragment implements GrivanceView {

    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;

    @BindView(R.id.input_title)
    EditText input_title;

    @BindView(R.id.input_department)
    Spinner input_department;

    @BindView(R.id.input_description)
    EditText input_description;

    @BindView(R.id.upload_text)
    TextView upload_text;

    GrivancePresenter presenter;

    TnsdmaApplication application;

    FirebaseStorage storage;
    StorageReference storageReference;

    /**
     * Starts empty, which the presenter rejects as a missing department, and becomes either a
     * numeric category id or the placeholder text.
     */
    String departmentId = "";
    /**
     * Empty until a file is picked, so pressing confirm first only shows the missing-file message.
     */
    String filePath = "";

    List<String> categories = new ArrayList<>();

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // This is a new TnsdmaApplication instance, not the running application object, so
        // getMasterData() and getUserProfile() come from this instance.
        application = new TnsdmaApplication();
        presenter = new GrivancePresenter(application, getBaseActivity().getApplicationContext(), this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_grivance, container, false);


        // Create a storage reference from our app
        storage = FirebaseStorage.getInstance();
        storageReference = storage.getReference();
        // Replaces the reference from the previous line, so every upload goes under the bucket
        // named by this URL.
        storageReference = storage.getReferenceFromUrl("gs://your-project-id.appspot.com");


        // Binding must come before setupDepartmentSpinner, which sets the adapter on
        // input_department.
        ButterKnife.bind(this, view);
        setupDepartmentSpinner();


        return view;
    }

    /**
     * If the master data has no categories, the spinner shows only the placeholder entry.
     */
    private void setupDepartmentSpinner() {

        // The placeholder takes position 0, so spinner position p matches category p - 1 in the
        // master data. For example, position 2 reads getCategories().get(1).
        categories.add("Select Category");

        if (application.getMasterData().getCategories() != null) {
            // Add Categories from Application
            for (Category category : application.getMasterData().getCategories()) {
                categories.add(category.getCategoryName());
            }
        }

        SpinnerStringAdapter dataAdapter = new SpinnerStringAdapter(getMainActivity(), categories);

        input_department.setAdapter(dataAdapter);
        input_department.setOnItemSelectedListener(new AdapterView.OnItemSelectedListener() {
            @Override
            public void onItemSelected(AdapterView<?> parent, View view, int position, long id) {

                // On selecting a spinner item
                if (!input_department.getSelectedItem().toString().equals("Select Category")) {
                    // Get Category Id from Application
                    departmentId = Integer.toString(application.getMasterData().getCategories().get(position - 1).getCategoryId());
                    Logger.log("Department Position : " + departmentId);
                } else {
                    // The presenter checks for this exact text and reports it as a missing
                    // department.
                    departmentId = "Select Category";
                }
            }

            @Override
            public void onNothingSelected(AdapterView<?> parent) {
            }
        });
    }

    @Override
    protected String getScreenTitle() {
        return getString(R.string.grivance);
    }

    @OnClick(R.id.button_confirm)
    public void onClickConfirm() {
        uploadFile(filePath);
    }

    /**
     * Runs in two asynchronous steps, the file upload and then the download URL lookup. Submission
     * happens only when both succeed, and each failure path shows a toast and dismisses the
     * dialog.
     */
    public void uploadFile(String path) {

        // No attachment chosen yet
        if (TextUtils.isEmpty(path)) {
            showFileMissing();
            return;
        }

        Uri file;

        File originalFile = new File(path);
        // Taken before the upload starts and sent as the attachment name, apart from the storage
        // object name.
        final String name = originalFile.getName();

        final ProgressDialog dialog = new ProgressDialog(getActivity());
        dialog.setTitle(getString(R.string.app_name));
        // The message stays empty until the first progress event sets the percentage.
        dialog.setMessage(null);
        dialog.show();

        file = Uri.fromFile(originalFile);
        // The stored object is named after the file's last path segment, in a random folder, so
        // two files with the same name get two storage objects.
        StorageReference fileReference = storageReference.child(UUID.randomUUID() + "/" + file.getLastPathSegment());
        fileReference.putFile(file)
                .addOnFailureListener(new OnFailureListener() {
                    @Override
                    public void onFailure(Exception exception) {
                        // Handle unsuccessful uploads
                        showToast("Upload Url : Empty");
                        dialog.dismiss();
                    }
                })
                .addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                        final Task<Uri> downloadUrl = taskSnapshot.getStorage().getDownloadUrl();
                        downloadUrl.addOnCompleteListener(new OnCompleteListener<Uri>() {
                            @Override
                            public void onComplete(Task<Uri> task) {
                                // The upload can succeed while the URL lookup fails, and then
                                // nothing is submitted.
                                if (!downloadUrl.isSuccessful()) {
                                    showToast("Upload Url : Empty");
                                    dialog.dismiss();
                                    return;
                                }
                                Uri file_url = downloadUrl.getResult();

                                Logger.log("Upload Url : Sucess : " + file_url);

                                Logger.log("Upload Url : Sucess : " + name);

                                // First and last names are joined with no separator, so "Ann" and
                                // "Lee" become "AnnLee". Title, category and description are
                                // checked by the presenter only here, after the file is already
                                // stored.
                                presenter.submitGrievance(application.getUserProfile().getUserId(), application.getUserProfile().getFirstName() + application.getUserProfile().getLastName(), application.getUserProfile().getEmail(), application.getUserProfile().getMobileNo(), input_title.getText().toString(), departmentId, input_description.getText().toString(), name, file_url.toString());
                                // The dialog closes whether or not the presenter accepts the
                                // input.
                                dialog.cancel();
                            }
                        });
                    }
                })
                .addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
                    @Override
                    public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                        // For example, 512 of 2048 bytes gives 25.0, shown as "25%". If both
                        // counts are 0, the division gives NaN, which the int cast turns into 0.
                        double progress = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();
                        dialog.setMessage("Please Wait : " + (int) progress + "%...");
                        dialog.show();
                    }
                });
    }

    @OnClick(R.id.capture_Attachment)
    public void onClickAttachement() {
        openFilePicker();
    }

    private void openFilePicker() {
        Intent intent = new Intent(Intent.ACTION_GET_CONTENT);
        // Any MIME type is accepted.
        intent.setType("*/*");
        // Request code 1 is what onActivityResult matches.
        startActivityForResult(intent, 1);
    }

    @Override
    public void onGrivanceSubmitted(BaseResponse response) {
        showMessageDialogWithListener(getString(R.string.app_name), "Upload Grivance Sucessfully", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                // Clears the form before leaving so the fields are empty if the screen is shown
                // again.
                dialogInterface.dismiss();
                input_title.setText("");
                input_description.setText("");
                upload_text.setVisibility(View.GONE);
                navigateBack();
            }
        });
    }

    @Override
    public void showError() {
        showToast(getString(R.string.generic_service_failure));
    }

    @Override
    public void showTitleMissing() {
        showSnackbar(linearLayout, getString(R.string.tile_missing));
    }

    @Override
    public void showDescriptionMissing() {
        showSnackbar(linearLayout, getString(R.string.description_missing));
    }

    @Override
    public void showDepartmentMissing() {
        showSnackbar(linearLayout, getString(R.string.department_missing));
    }

    @Override
    public void showFileMissing() {
        showSnackbar(linearLayout, getString(R.string.file_missing));
    }

    /**
     * A cancelled picker leaves everything unchanged. If the result has no URI, filePath keeps its
     * previous value, and the label still shows it, possibly empty.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (resultCode == Activity.RESULT_OK) {

            // Get the Uri of the selected file
            if (requestCode == 1 && resultCode == Activity.RESULT_OK) {
                Uri uri = data.getData();
                // Get the path
                if (uri != null) {
                    // FileUtils resolves the content URI to a file path, which uploadFile later
                    // opens as a File.
                    filePath = FileUtils.getPath(uri, getActivity());
                    Logger.log("File Path : " + filePath);
                }
            }
            upload_text.setVisibility(View.VISIBLE);
            upload_text.setText(filePath);
        }
    }
}
