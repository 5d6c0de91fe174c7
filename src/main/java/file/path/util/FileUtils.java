/*
 * Turns a Uri from a file picker into a filesystem path according to the Uri's form. File Uris
 * give their path directly. Document Uris on KitKat and later are resolved by their provider's
 * authority and document id. Other content Uris go through the content resolver. The document and
 * content branches end in getDataColumn, which reads the _data column of the first matching row.
 * Null is returned whenever a branch cannot produce a path.
 */
package file.path.util;

import android.content.ContentUris;
import android.content.Context;
import android.database.Cursor;
import android.net.Uri;
import android.os.Build;
import android.os.Environment;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.text.TextUtils;

/**
 * Resolves a picked file's Uri to a path on the device.
 */
public class FileUtils {

    /**
     * A file Uri gives its path; a document Uri of the external storage, downloads or media
     * provider gives the file it names; another content Uri gives its _data column. Returns null
     * when no path can be found.
     */
    public static String getPath(Uri uri, Context context) {
        if ("file".equalsIgnoreCase(uri.getScheme())) {
            return uri.getPath();
        }
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT && DocumentsContract.isDocumentUri(context, uri)) {
            String documentId = DocumentsContract.getDocumentId(uri);
            // Document ids have the form "type:rest"; for example, "primary:DCIM/a.jpg" splits
            // into "primary" and "DCIM/a.jpg". An id without a colon gives a single element.
            String[] split = documentId.split(":");
            String authority = uri.getAuthority();
            if ("com.android.externalstorage.documents".equals(authority)) {
                // Only the primary volume is resolved; other volumes fall through to the null
                // return below.
                if ("primary".equalsIgnoreCase(split[0]) && split.length > 1) {
                    return Environment.getExternalStorageDirectory() + "/" + split[1];
                }
            } else if ("com.android.providers.downloads.documents".equals(authority)) {
                if (documentId.startsWith("raw:")) {
                    return documentId.substring("raw:".length());
                }
                // A non-numeric id cannot be appended as a row id, so the document Uri itself is
                // queried.
                if (!TextUtils.isDigitsOnly(documentId)) {
                    return getDataColumn(context, uri, null, null);
                }
                Uri contentUri = ContentUris.withAppendedId(Uri.parse("content://downloads/public_downloads"), Long.parseLong(documentId));
                return getDataColumn(context, contentUri, null, null);
            } else if ("com.android.providers.media.documents".equals(authority) && split.length > 1) {
                Uri contentUri;
                if ("image".equals(split[0])) {
                    contentUri = MediaStore.Images.Media.EXTERNAL_CONTENT_URI;
                } else if ("video".equals(split[0])) {
                    contentUri = MediaStore.Video.Media.EXTERNAL_CONTENT_URI;
                } else {
                    // Any type other than image or video is looked up in the audio table.
                    contentUri = MediaStore.Audio.Media.EXTERNAL_CONTENT_URI;
                }
                return getDataColumn(context, contentUri, MediaStore.MediaColumns._ID + "=?", new String[]{split[1]});
            }
            return null;
        }
        if ("content".equalsIgnoreCase(uri.getScheme())) {
            return getDataColumn(context, uri, null, null);
        }
        return null;
    }

    private static String getDataColumn(Context context, Uri uri, String selection, String[] selectionArgs) {
        String[] projection = {MediaStore.MediaColumns.DATA};
        Cursor cursor = context.getContentResolver().query(uri, projection, selection, selectionArgs, null);
        if (cursor == null) {
            return null;
        }
        try {
            int index = cursor.getColumnIndex(projection[0]);
            // A missing column (index -1) or an empty result gives null.
            return index >= 0 && cursor.moveToFirst() ? cursor.getString(index) : null;
        } finally {
            // Closing in finally releases the cursor on every return and on exceptions.
            cursor.close();
        }
    }
}
