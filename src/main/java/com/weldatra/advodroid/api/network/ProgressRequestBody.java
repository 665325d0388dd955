package com.weldatra.advodroid.api.network;

/**
 * Progress of a request body being sent.
 */
public final class ProgressRequestBody {

    public interface ProgressListener {
        /**
         * bytesRead counts what has been sent so far out of contentLength; done marks the last
         * report.
         */
        void onProgress(long bytesRead, long contentLength, boolean done);
    }
}
