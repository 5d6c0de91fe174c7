/*
 * Stand-in for Firebase Storage (com.google.firebase:firebase-storage), which is not served.
 * Written from the app's calls. Objects are files under one folder of this machine: the system
 * property "tnsdma.storage", else "tnsdma-storage" in java.io.tmpdir; each bucket is a
 * sub-folder.
 */
package com.google.firebase.storage;

import android.net.Uri;

import java.io.File;

public class FirebaseStorage {

    private static final String DEFAULT_BUCKET = "default";

    private static final FirebaseStorage INSTANCE = new FirebaseStorage();

    public static FirebaseStorage getInstance() {
        return INSTANCE;
    }

    /**
     * The root of the default bucket.
     */
    public StorageReference getReference() {
        return new StorageReference(new File(rootFolder(), DEFAULT_BUCKET));
    }

    /**
     * A "gs://bucket/path" address.
     */
    public StorageReference getReferenceFromUrl(String url) {
        Uri uri = Uri.parse(url);
        if (!"gs".equalsIgnoreCase(uri.getScheme()) || uri.getAuthority() == null) {
            throw new IllegalArgumentException("Not a gs:// storage address: " + url);
        }
        StorageReference reference = new StorageReference(new File(rootFolder(), uri.getAuthority()));
        String path = uri.getPath();
        return path == null || path.replace("/", "").isEmpty() ? reference : reference.child(path);
    }

    private static File rootFolder() {
        return new File(System.getProperty("tnsdma.storage", System.getProperty("java.io.tmpdir") + File.separator + "tnsdma-storage"));
    }
}
