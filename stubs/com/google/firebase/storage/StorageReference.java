// Stand-in for Firebase Storage's StorageReference (not served here): a path in the local bucket folder; putStream writes the bytes there in the background.
package com.google.firebase.storage;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.InputStream;

/**
 * Writes streamed bytes to a local file, where Firebase uploads to Cloud Storage; putBytes,
 * putFile and getDownloadUrl are absent here.
 */
public final class StorageReference {
    private final File root;
    private final String path;

    StorageReference(File root, String path) {
        this.root = root;
        this.path = path;
    }

    public StorageReference child(String pathString) {
        String child = pathString.replaceAll("^/+", "");
        return new StorageReference(root, path.isEmpty() ? child : path + "/" + child);
    }

    public UploadTask putStream(InputStream stream) {
        return new UploadTask(new File(root, path), () -> {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            try {
                while ((n = stream.read(buffer)) != -1) {
                    out.write(buffer, 0, n);
                }
            } finally {
                stream.close();
            }
            return out.toByteArray();
        });
    }

    interface ByteSource {
        byte[] read() throws IOException;
    }
}
