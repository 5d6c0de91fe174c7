/*
 * Stand-in for Firebase Storage's StorageReference (com.google.firebase:firebase-storage, not
 * served), written from the app's calls. A reference is a file in the folder FirebaseStorage
 * keeps for its bucket.
 */
package com.google.firebase.storage;

import android.net.Uri;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.io.File;
import java.io.FileNotFoundException;

public class StorageReference {

    private final File file;

    StorageReference(File file) {
        this.file = file;
    }

    /**
     * The reference at the given relative path below this one; empty segments are skipped.
     */
    public StorageReference child(String path) {
        File child = file;
        for (String segment : path.split("/")) {
            if (segment.isEmpty() || segment.equals(".")) {
                continue;
            }
            if (segment.equals("..")) {
                throw new IllegalArgumentException("Path leaves the bucket: " + path);
            }
            child = new File(child, segment);
        }
        return new StorageReference(child);
    }

    /**
     * Stores the file's bytes at this reference; listeners of the task run on the main thread.
     */
    public UploadTask putFile(Uri uri) {
        return new UploadTask(this, uri);
    }

    /**
     * A completed task: the file:// address of the stored object, or a failure when nothing is
     * stored here.
     */
    public Task<Uri> getDownloadUrl() {
        if (!file.isFile()) {
            return Tasks.forException(new FileNotFoundException("Object does not exist at location: " + file.getName()));
        }
        return Tasks.forResult(Uri.fromFile(file));
    }

    File getFile() {
        return file;
    }
}
