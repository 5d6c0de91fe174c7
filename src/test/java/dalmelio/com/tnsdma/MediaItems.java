package dalmelio.com.tnsdma;

import android.content.ContentProvider;
import android.content.ContentValues;
import android.database.Cursor;
import android.database.MatrixCursor;
import android.net.Uri;

import org.robolectric.Robolectric;

/**
 * Test support: the media store as far as a picker's answers need it, a content: address whose
 * _data column names the picked file.
 */
public class MediaItems extends ContentProvider {
    private static String path;

    /** The address a picker hands back for this file. */
    public static Uri pick(String file) {
        path = file;
        Robolectric.setupContentProvider(MediaItems.class, "media");
        return Uri.parse("content://media/external/file/7");
    }

    @Override
    public boolean onCreate() {
        return true;
    }

    @Override
    public Cursor query(Uri uri, String[] projection, String selection, String[] args, String order) {
        MatrixCursor cursor = new MatrixCursor(new String[]{"_data"});
        cursor.addRow(new Object[]{path});
        return cursor;
    }

    @Override
    public String getType(Uri uri) {
        return null;
    }

    @Override
    public Uri insert(Uri uri, ContentValues values) {
        return null;
    }

    @Override
    public int delete(Uri uri, String selection, String[] args) {
        return 0;
    }

    @Override
    public int update(Uri uri, ContentValues values, String selection, String[] args) {
        return 0;
    }
}
