/*
 * Stand-in for Firebase Storage's progress listener (com.google.firebase:firebase-storage, not
 * served), written from the app's calls.
 */
package com.google.firebase.storage;

public interface OnProgressListener<ProgressT> {

    void onProgress(ProgressT snapshot);
}
