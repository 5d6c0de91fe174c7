/*
 * Stand-in for Firebase Storage's UploadTask (com.google.firebase:firebase-storage, not served),
 * written from the app's calls. The bytes are copied when the task is made; the outcome is then
 * handed to the listeners on the main thread: progress first, then success or failure. A listener
 * added after that gets the outcome too.
 */
package com.google.firebase.storage;

import android.net.Uri;
import android.os.Handler;
import android.os.Looper;

import com.google.android.gms.tasks.OnFailureListener;
import com.google.android.gms.tasks.OnSuccessListener;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;

public class UploadTask {

    private final Handler main = new Handler(Looper.getMainLooper());

    private final List<OnSuccessListener<? super TaskSnapshot>> successListeners = new ArrayList<>();

    private final List<OnFailureListener> failureListeners = new ArrayList<>();

    private final List<OnProgressListener<? super TaskSnapshot>> progressListeners = new ArrayList<>();

    private TaskSnapshot snapshot;

    private Exception exception;

    private boolean complete;

    /**
     * The bytes are copied here on the calling thread before putFile returns, unlike Firebase,
     * which uploads in the background; only the reporting is posted to the main looper.
     */
    UploadTask(StorageReference reference, Uri source) {
        try {
            long bytes = copy(new File(source.getPath()), reference.getFile());
            snapshot = new TaskSnapshot(reference, bytes);
        } catch (IOException e) {
            exception = e;
        }
        main.post(new Runnable() {
            @Override
            public void run() {
                complete = true;
                if (snapshot != null) {
                    for (OnProgressListener<? super TaskSnapshot> listener : progressListeners) {
                        // Progress is reported once, after the copy has finished, whereas Firebase
                        // may report progress several times during an upload.
                        listener.onProgress(snapshot);
                    }
                    for (OnSuccessListener<? super TaskSnapshot> listener : successListeners) {
                        listener.onSuccess(snapshot);
                    }
                } else {
                    for (OnFailureListener listener : failureListeners) {
                        listener.onFailure(exception);
                    }
                }
            }
        });
    }

    public UploadTask addOnSuccessListener(final OnSuccessListener<? super TaskSnapshot> listener) {
        if (!complete) {
            successListeners.add(listener);
        } else if (snapshot != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onSuccess(snapshot);
                }
            });
        }
        return this;
    }

    public UploadTask addOnFailureListener(final OnFailureListener listener) {
        if (!complete) {
            failureListeners.add(listener);
        } else if (snapshot == null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onFailure(exception);
                }
            });
        }
        return this;
    }

    public UploadTask addOnProgressListener(final OnProgressListener<? super TaskSnapshot> listener) {
        if (!complete) {
            progressListeners.add(listener);
        } else if (snapshot != null) {
            main.post(new Runnable() {
                @Override
                public void run() {
                    listener.onProgress(snapshot);
                }
            });
        }
        return this;
    }

    private static long copy(File source, File target) throws IOException {
        File folder = target.getParentFile();
        if (folder != null && !folder.isDirectory() && !folder.mkdirs()) {
            throw new IOException("Cannot create " + folder.getName());
        }
        long count = 0;
        InputStream in = new FileInputStream(source);
        try {
            OutputStream out = new FileOutputStream(target);
            try {
                byte[] buffer = new byte[8192];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    out.write(buffer, 0, read);
                    count += read;
                }
            } finally {
                out.close();
            }
        } finally {
            in.close();
        }
        return count;
    }

    /**
     * State of a finished upload.
     */
    public static class TaskSnapshot {

        private final StorageReference storage;

        private final long bytes;

        TaskSnapshot(StorageReference storage, long bytes) {
            this.storage = storage;
            this.bytes = bytes;
        }

        public StorageReference getStorage() {
            return storage;
        }

        public long getBytesTransferred() {
            return bytes;
        }

        public long getTotalByteCount() {
            return bytes;
        }
    }
}
