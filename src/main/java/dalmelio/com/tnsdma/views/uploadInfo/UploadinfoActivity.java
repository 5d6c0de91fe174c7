/*
 * Collects a photo or video plus address, title and description and sends them on as one report.
 * The source dialogs start camera, gallery or video activities with request codes 1 to 4, and
 * onActivityResult shows a preview and leaves a local file path in filePath, the state every step
 * shares. Confirm uploads that file to Firebase Storage, then passes the fields, file name and
 * download URL to the presenter, which validates them and calls the server. The presenter answers
 * through the view methods here, which show snackbars for bad input, a toast for service errors or
 * a success dialog that closes the screen.
 */
package dalmelio.com.tnsdma.views.uploadInfo;

import android.annotation.TargetApi;
import android.app.Activity;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.media.MediaScannerConnection;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.support.v4.content.FileProvider;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.MediaController;
import android.widget.VideoView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.google.android.gms.tasks.OnCompleteListener;
import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.Task;
import com.google.firebase.storage.FirebaseStorage;
import com.google.firebase.storage.OnProgressListener;
import com.google.firebase.storage.StorageReference;
import com.google.firebase.storage.UploadTask;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.FileOutputStream;
import java.io.IOException;
import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;
import java.util.UUID;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.model.BaseResponse;
import dalmelio.com.tnsdma.util.ImageUtils;
import dalmelio.com.tnsdma.util.Logger;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.base.BaseActivity;

/**
 * Upload info UI. You can attach a photo or video with address, title and description here.
 *
 */
public class UploadinfoActivity extends BaseActivity implements UploadinfoView {

    /**
     * Built in onCreate with this activity as its view; its submit is the only route by which the
     * form reaches the server.
     */
    UploadinfoPresenter presenter;
    @BindView(R.id.linear_layout)
    LinearLayout linearLayout;
    @BindView(R.id.profile_image)
    ImageView profile_image;
    @BindView(R.id.profile_video)
    VideoView profile_video;
    @BindView(R.id.input_address)
    EditText input_address;
    @BindView(R.id.input_title)
    EditText input_title;
    @BindView(R.id.input_description)
    EditText input_description;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private Uri videoUri;
    FirebaseStorage storage;
    /**
     * Root reference for uploads; onCreate sets it, and uploadFile creates one object under it per
     * upload.
     */
    StorageReference storageRef;

    /**
     * Local path of the chosen media, or empty when none has been picked. A camera photo sets it
     * before the camera runs, each result then replaces it, and onclickConfirm reads it; when it
     * is empty the upload is skipped and the presenter's checks run without a file.
     */
    private String filePath = "";

    /**
     * Builds the intent that starts this activity; it carries no extras.
     */
    public static Intent newIntent(Activity activity) {
        return new Intent(activity, UploadinfoActivity.class);
    }

    /**
     * Makes a smaller JPEG copy of a large image and returns its path, or returns fileName itself
     * when no copy is needed or anything fails. The check is on the decoded bitmap: if either side
     * is over 800 pixels it is rescaled with ImageUtils to the requested width and height using
     * FIT, then written at JPEG quality 70 to a TNSDMA folder on external storage. For example, a
     * decoded 1200 by 900 bitmap gets a new file, while 640 by 480 returns the input path
     * unchanged.
     */
    private String scaleImage(String fileName, int width, int height){
        String scaledFileName = null;
        try{
            Bitmap bitmap = ImageUtils.decodeScaledBitmap(fileName,width,height, ImageUtils.ScaleType.FIT);
            Bitmap out = null;
            if (bitmap.getWidth() > 800 || bitmap.getHeight() > 800) {
                out = ImageUtils.createScaledBitmap(bitmap, width, height, ImageUtils.ScaleType.FIT);
                String extr = Environment.getExternalStorageDirectory().toString();
                File mFolder = new File(extr + "/TNSDMA");
                if (!mFolder.exists()) {
                    mFolder.mkdir();
                }
                // The name joins the app's file prefix and the current time in milliseconds, so
                // copies made at different moments get different names.
                String s = "tnsdma_"+app.getFilePrefix() + System.currentTimeMillis()+".jpg";
                File f = new File(mFolder.getAbsolutePath(), s);
                scaledFileName = f.getAbsolutePath();
                try (FileOutputStream fos = new FileOutputStream(f)) {
                    out.compress(Bitmap.CompressFormat.JPEG, 70, fos);
                    fos.flush();
                } catch (FileNotFoundException e) {
                    e.printStackTrace();
                } catch (Exception e) {
                    e.printStackTrace();
                }
                if (out != null) {
                    out.recycle();
                }
            }else{
                bitmap.recycle();
                return fileName;
            }
        }catch (Throwable t){
            // fall back to the original file
        }
        // scaledFileName is still null only when the catch ran before the copy was named, so the
        // original path is returned.
        if(scaledFileName == null){
            scaledFileName = fileName;
        }
        return scaledFileName;
    }

    /**
     * Resolves a document-provider URI for a video to its file path through the media store.
     * Returns null for non-document URIs, ids without a colon or when no row matches, so
     * getFilePath can fall back to a plain query. Needs API 19, which getFilePath checks before
     * calling.
     */
    @TargetApi(19)
    private String getDocumentPath(final Uri contentUri, final Context context) {

        if (DocumentsContract.isDocumentUri(context, contentUri) && DocumentsContract.getDocumentId(contentUri).contains(":")) {
            String wholeVideoId = DocumentsContract.getDocumentId(contentUri);
            // Document ids have the form type:id, and the media store row id is the part after the
            // colon. For example, "video:42" gives "42". An id without a colon, as the downloads
            // provider gives, is left to the plain query.
            String id = wholeVideoId.split(":")[1];

            String[] column = { MediaStore.Video.Media.DATA };
            String sel = MediaStore.Video.Media._ID + "=?";

            Cursor cursor = context.getContentResolver().
                    query(MediaStore.Video.Media.EXTERNAL_CONTENT_URI,
                            column, sel, new String[]{id}, null);

            String filePath = null;
            int columnIndex = cursor.getColumnIndex(column[0]);

            if (cursor.moveToFirst()) {
                filePath = cursor.getString(columnIndex);
            }

            cursor.close();

            return filePath;
        }

        return null;
    }
    /**
     * Offers the camera or the gallery for a photo. The choice is matched by its label text, so a
     * renamed item must also be renamed in the comparisons. Taking a photo runs
     * dispatchTakePicture (request 1); the gallery uses ACTION_PICK on external images (request
     * 2), whose result carries a content URI to look up.
     */
    private void showImageSourceDialog() {
        final CharSequence[] items = {"Take Photo", "Choose from Gallery", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Photo!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Photo")) {
                    try {
                        dispatchTakePicture();
                    } catch (IOException e) {
                        e.printStackTrace();
                    }
                } else if (items[item].equals("Choose from Gallery")) {
                    Intent intent = new Intent(Intent.ACTION_PICK, MediaStore.Images.Media.EXTERNAL_CONTENT_URI);
                    startActivityForResult(intent, 2);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
    private void showVideoSourceDialog() {
        final CharSequence[] items = {"Take Video", "Choose from Library", "Cancel"};
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle("Add Video!");
        builder.setItems(items, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int item) {
                if (items[item].equals("Take Video")) {
                    Intent takeVideoIntent = new Intent(MediaStore.ACTION_VIDEO_CAPTURE);
                    takeVideoIntent.putExtra(MediaStore.EXTRA_VIDEO_QUALITY, 0);

                    if (takeVideoIntent.resolveActivity(getPackageManager()) == null) {
                        return;
                    }
                    startActivityForResult(takeVideoIntent, 3);
                } else if (items[item].equals("Choose from Library")) {
                    Intent photoPickerIntent = new Intent();
                    photoPickerIntent.setType("video/*");
                    photoPickerIntent.putExtra(MediaStore.EXTRA_OUTPUT, videoUri);
                    photoPickerIntent.setAction(Intent.ACTION_GET_CONTENT);
                    Intent chooserIntent = Intent.createChooser(photoPickerIntent, "Select Video");

                    startActivityForResult(chooserIntent, 4);
                } else if (items[item].equals("Cancel")) {
                    dialog.dismiss();
                }
            }
        });
        builder.show();
    }
    /**
     * Creates an empty file for the camera to fill in the app's own Pictures directory on external
     * storage and records its path in filePath. createTempFile puts random digits between prefix
     * and suffix, giving names like IMG_<yyyyMMdd_HHmmss>_<digits>.jpg, so two photos taken in the
     * same second do not collide.
     */
    private File createImageFile() throws IOException {
        // Create an image file name
        String timeStamp = new SimpleDateFormat("yyyyMMdd_HHmmss", Locale.getDefault()).format(new Date());
        String imageFileName = "IMG_" + timeStamp + "_";
        File storageDir = getExternalFilesDir(Environment.DIRECTORY_PICTURES);
        File image = File.createTempFile(
                imageFileName,  /* prefix */
                ".jpg",         /* suffix */
                storageDir      /* directory */
        );

        // Remember the path for onActivityResult
        filePath = image.getAbsolutePath();
        return image;
    }
    /**
     * Starts the camera (request 1) only when some activity can handle image capture. The camera
     * writes to a content URI that FileProvider builds for the temp file; the authority string
     * must match the provider declared for the app, and the photo is later read back through
     * filePath, not from the result intent.
     */
    private void dispatchTakePicture() throws IOException {
        Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);

        // to verify that there's a camera activity to handle the intent
        if (intent.resolveActivity(getPackageManager()) != null) {
            // create the File where the photo should go
            File photoFile = null;
            try {
                photoFile = createImageFile();
            } catch (IOException ex) {
                Logger.log("Exception :"+ex);
            }

            // Continue only if the File was successfully created
            if (photoFile != null) {
                photoFile = createImageFile();
                Uri photoURI = FileProvider.getUriForFile(this,
                        "dalmelio.com.tnsdma.provider",
                        photoFile);
                intent.putExtra(MediaStore.EXTRA_OUTPUT, photoURI);
                startActivityForResult(intent, 1);
            }
        }
    }
    /**
     * Extract the file path for the given URI.
     *
     * @param context local context.
     * @param uri the uri to parse.
     * @return the file path.
     */
    public String getDataColumn(Context context, Uri uri) {
        Cursor cursor = null;
        final String column = "_data";
        final String[] projection = {
                column
        };

        try {
            cursor = context.getContentResolver().query(uri, projection, null, null, null);
            final int index = cursor.getColumnIndexOrThrow(column);
            cursor.moveToFirst();
            return cursor.getString(index);
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    /**
     * This method finds the path of any item using content query resolver, if the above
     * methods could not resolve the item path, should kindly refer to the
     * {@link ContentResolver#openInputStream(Uri)} API.
     *
     * @param contentUri item's content uri
     * @param context the current activity
     * @return item file path
     */
    public String getFilePath(final Uri contentUri, final Context context) {
        // Tries three sources in order: the media store row behind a document URI, then a query of
        // the URI itself for the data column, then the URI's own path.
        // MediaStore.Images.Media.DATA is the same "_data" column as the video one, so the plain
        // query also serves video URIs from the library pick (request 4).
        final boolean isKitKat = Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT;
        final String[] column = { MediaStore.Images.Media.DATA };

        // if system version is KITKAT or higher
        if (isKitKat) {
            final String path = getDocumentPath(contentUri, context);
            if (path != null) {
                return path;
            }
        }

        String filePath = null;
        Cursor cursor = context.getContentResolver().query(contentUri, column, null, null, null);
        if (cursor != null) {
            if (cursor.moveToFirst()) {
                final int index = cursor.getColumnIndexOrThrow(column[0]);
                filePath = cursor.getString(index);
            }
            cursor.close();
        }
        // When the query gives no cursor or no value, the URI's path is used as is, so a file URI
        // for /sdcard/a.mp4 yields /sdcard/a.mp4.
        if (filePath == null) {
            filePath = contentUri.getPath();
        }
        return filePath;
    }

    /**
     * Uploads the file to Firebase Storage under its own file name, in a folder of its own, and
     * shows a progress dialog while it runs. On success it hands the download URL and file name to
     * the presenter. A later file with the same name gets another folder.
     */
    public void uploadFile( String imagepath) {
        File file = new File(imagepath);
        // The last path component becomes the presenter's fileName, so a successful upload also
        // passes the presenter's file check.
        final String name = file.getName();
        final ProgressDialog progress = new ProgressDialog(this);
        progress.setTitle(getString(R.string.app_name));
        progress.setMessage(null);
        progress.show();

        Uri fileUri = Uri.fromFile(file);
        // The object name is a random folder and the last path segment. For example,
        // /storage/emulated/0/TNSDMA/tnsdma_1.jpg is stored as <random id>/tnsdma_1.jpg.
        final StorageReference imagesRef = storageRef.child(UUID.randomUUID() + "/" + fileUri.getLastPathSegment());

        imagesRef.putFile(fileUri).addOnFailureListener(new OnFailureListener() {
            @Override
            public void onFailure(Exception exception) {
                showToast("Upload Url : Empty");
                progress.dismiss();
            }
        }).addOnSuccessListener(new OnSuccessListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onSuccess(UploadTask.TaskSnapshot taskSnapshot) {
                final Task<Uri> downloadUri = taskSnapshot.getStorage().getDownloadUrl();
                // Wait for the download URL before submitting the info
                downloadUri.addOnCompleteListener(new OnCompleteListener<Uri>() {
                    @Override
                    public void onComplete(Task<Uri> task) {
                        if (!downloadUri.isSuccessful()) {
                            showToast("Upload Url : Empty");
                            progress.dismiss();
                            return;
                        }
                        Uri downloadUrl = downloadUri.getResult();
                        Logger.log("Upload Url : Sucess : " + downloadUrl);
                        Logger.log("Upload Url : Sucess : " + name);
                        // The fields are read when the download URL arrives, not when confirm was
                        // pressed, so edits made during the upload are submitted. The presenter's
                        // validation runs only at this point, after the file is already stored.
                        presenter.submit(app.getUserProfile().userId,input_address.getText().toString(),input_title.getText().toString(),input_description.getText().toString(),name,downloadUrl.toString());
                        // By now submit has run; if the input passed, the presenter has already
                        // shown its own progress, so this upload dialog can close.
                        progress.cancel();
                    }
                });
            }
        }).addOnProgressListener(new OnProgressListener<UploadTask.TaskSnapshot>() {
            @Override
            public void onProgress(UploadTask.TaskSnapshot taskSnapshot) {
                // Percent of bytes sent; the cast truncates, so 1,023 of 2,048 bytes shows 49%.
                double percent = (100.0 * taskSnapshot.getBytesTransferred()) / taskSnapshot.getTotalByteCount();
                progress.setMessage("Please Wait : " + (int) percent + "%...");
                progress.show();
            }
        });
    }

    @Override
    public void onUploadSuccess(BaseResponse response) {
        showMessageDialogWithListener(getString(R.string.app_name), "Has been Upload Info Sucessfully", new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                dialog.dismiss();
                input_address.setText("");
                input_title.setText("");
                input_description.setText("");
                profile_image.setVisibility(View.GONE);
                profile_video.setVisibility(View.GONE);
                finish();
            }
        });
    }

    @Override
    public void showAddressError() {
        hideKeyboard();
        showSnackbar(linearLayout, getString(R.string.address_missing));
        input_address.requestFocus();
    }

    @Override
    public void showTitleError() {
        hideKeyboard();
        showSnackbar(linearLayout, getString(R.string.tile_missing));
        input_title.requestFocus();
    }

    @Override
    public void showDescriptionError() {
        hideKeyboard();
        showSnackbar(linearLayout, getString(R.string.description_missing));
        input_description.requestFocus();
    }

    @Override
    public void showDescriptionTooLong() {
        hideKeyboard();
        showSnackbar(linearLayout, getString(R.string.description_size));
        input_description.requestFocus();
    }

    @Override
    public void showFileError() {
        // No input holds the file, so there is nothing to focus and only the message is shown.
        hideKeyboard();
        showSnackbar(linearLayout, getString(R.string.file_missing));
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == Activity.RESULT_OK) {
            if (requestCode == 1) {
                // filePath holds the plain path that createImageFile stored, so parsing it and
                // taking getPath gives that path back.
                Uri uri = Uri.parse(filePath);
                File file = new File(uri.getPath());
                try (FileInputStream in = new FileInputStream(file)) {
                    profile_video.setVisibility(View.GONE);
                    profile_image.setVisibility(View.VISIBLE);
                    // The full-size decode shows the photo at once; the Glide load below then
                    // replaces it with the scaled copy that will be uploaded.
                    profile_image.setImageBitmap(BitmapFactory.decodeStream(in));
                    filePath = scaleImage(file.getAbsolutePath().toString(), 480, 800);
                    Glide.with(this).load(filePath).into(profile_image);

                } catch (IOException e) {
                    // If the file cannot be opened, the result is dropped and the media scan below
                    // is skipped.
                    return;
                }

                // Asks the media scanner to index the original photo; the completion callback does
                // nothing.
                MediaScannerConnection.scanFile(this, new String[]{uri.getPath()}, null,
                        new MediaScannerConnection.OnScanCompletedListener() {
                            @Override
                            public void onScanCompleted(String path, Uri uri) {
                            }
                        });

            } else if (requestCode == 2) {

                // The picked content URI is turned into a file path through its _data column; the
                // preview shows the image decoded in full, while filePath gets the scaled copy.
                Uri selectedImage = data.getData();
                String[] filePathColumn = { MediaStore.Images.Media.DATA };
                Cursor cursor = getContentResolver().query(selectedImage,filePathColumn, null, null, null);
                cursor.moveToFirst();
                int columnIndex = cursor.getColumnIndex(filePathColumn[0]);
                String picturePath = cursor.getString(columnIndex);
                cursor.close();
                Bitmap thumbnail = (BitmapFactory.decodeFile(picturePath));
                filePath = scaleImage(picturePath, 480, 800);

                File file = new File(filePath);
                // Integer division, so 150,000 bytes is logged as 146 KB.
                long size = file.length()/1024; // Size in KB
                System.out.println("File Path : " + file.getPath() + ", File size : "+ size + " KB");

                Logger.log("path of image from gallery......******************........." + picturePath+"");
                profile_video.setVisibility(View.GONE);
                profile_image.setVisibility(View.VISIBLE);
                profile_image.setImageBitmap(thumbnail);

            }else if (requestCode == 3) {
                if (resultCode != RESULT_OK) {
                    return;
                }
                // The recorder returns the new video's URI; seeking to 100 ms sets where playback
                // starts when the user presses play.
                Uri videoUri = data.getData();
                profile_image.setVisibility(View.GONE);
                profile_video.setVisibility(View.VISIBLE);
                profile_video.setMediaController(new MediaController(this));
                profile_video.requestFocus();
                profile_video.setVideoURI(videoUri);
                profile_video.seekTo(100);
                // The upload needs a file path, which comes from the URI's _data column.
                filePath = getDataColumn(this, videoUri);
                Logger.log("Pic : " + filePath+"");
            } else if (requestCode == 4) {
                Uri videoUri = data.getData();
                profile_image.setVisibility(View.GONE);
                profile_video.setVisibility(View.VISIBLE);
                profile_video.setVideoPath(videoUri.toString());
                profile_video.setMediaController(new MediaController(this));
                profile_video.requestFocus();
                profile_video.setVideoURI(videoUri);
                profile_video.seekTo(100);
                // Library results can be document URIs, so the path goes through getFilePath's
                // fallbacks rather than a single column read.
                filePath = getFilePath(videoUri, this);
                Logger.log("picturePath : " + filePath+"");
            }
        }
    }




    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Binds the layout, sets up the toolbar with an up arrow and, on Lollipop and later, tints
        // the status bar, then creates the presenter and the Firebase Storage root.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_upload_news);
        ButterKnife.bind(this);
        setSupportActionBar(toolbar);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setDisplayShowHomeEnabled(true);
        getSupportActionBar().setTitle(getString(R.string.report_emergencies));

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            Window window = getWindow();
            // setStatusBarColor takes effect only when system bar backgrounds are drawn and
            // translucent status is off, so both flags are set first.
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.setStatusBarColor(getResources().getColor(R.color.colorPrimary));
        }

        presenter = new UploadinfoPresenter(app, getApplicationContext(), this);

        app = new TnsdmaApplication();
        storage = FirebaseStorage.getInstance();
        storageRef = storage.getReference();
        storageRef = storage.getReferenceFromUrl("gs://YOUR_FIREBASE_BUCKET.appspot.com");
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // The toolbar's up arrow (android.R.id.home) behaves like the back button.
        if (item.getItemId() == android.R.id.home) {
            onBackPressed();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Uploads whatever filePath currently holds. Field checks run only after the upload completes,
     * or at once when no file was chosen, ending with the file check.
     */
    @OnClick(R.id.button_confirm)
    public void onclickConfirm() {
        if (TextUtils.isEmpty(filePath)) {
            // With no file, the fields go straight to the presenter with an empty file name and
            // URL; if they are all filled in, the user sees the missing-file snackbar.
            presenter.submit(app.getUserProfile().userId, input_address.getText().toString(), input_title.getText().toString(), input_description.getText().toString(), "", "");
            return;
        }
        uploadFile(filePath);
    }
    @OnClick(R.id.capture_image)
    public void onProfileImageClicked() {
        Logger.log("onProfileImageClicked");
        showImageSourceDialog();
    }

    @OnClick(R.id.capture_video)
    public void onProfileVideoClicked() {
        Logger.log("onProfileImageClicked");
        showVideoSourceDialog();
    }

    @Override
    public void showServiceError() {
        showToast(getString(R.string.generic_service_failure));
    }
}
