package com.ralrolor.androidbaselibrary.httpclient;

/** Loading of network images into views (see FDNetworkImageView). */
public interface ImageLoader {

    /** Told how an image load ended. A failure reaches onError, which by default hands on to onFailure. */
    interface Callback {
        default void onStart() {
        }

        default void onSuccess() {
        }

        default void onError() {
            onFailure();
        }

        default void onFailure() {
        }
    }
}
