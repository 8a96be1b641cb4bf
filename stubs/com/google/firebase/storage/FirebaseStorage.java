// Stand-in for Firebase Storage (not served here): a bucket kept as a local folder (java.io.tmpdir/firebase-storage/<bucket>); an HTTP-backed version is a later job.
package com.google.firebase.storage;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

public final class FirebaseStorage {
    private static final Map<String, FirebaseStorage> INSTANCES = new HashMap<>();
    private final File root;

    private FirebaseStorage(File root) {
        this.root = root;
    }

    /** url: the bucket, e.g. "gs://name"; its host part names the folder. */
    public static synchronized FirebaseStorage getInstance(String url) {
        String bucket = url == null ? "" : url.replaceFirst("^[a-zA-Z]+://", "").replaceAll("/+$", "");
        FirebaseStorage storage = INSTANCES.get(bucket);
        if (storage == null) {
            storage = new FirebaseStorage(new File(new File(System.getProperty("java.io.tmpdir"), "firebase-storage"), bucket));
            INSTANCES.put(bucket, storage);
        }
        return storage;
    }

    public StorageReference getReference() {
        return new StorageReference(root, "");
    }
}
