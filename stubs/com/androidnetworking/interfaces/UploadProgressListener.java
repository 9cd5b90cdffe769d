// Stand-in for Fast Android Networking (not served by any registry): bytes of a request body sent so far.
package com.androidnetworking.interfaces;

public interface UploadProgressListener {
    void onProgress(long bytesUploaded, long totalBytes);
}
