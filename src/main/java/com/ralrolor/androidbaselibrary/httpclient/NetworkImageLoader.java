package com.ralrolor.androidbaselibrary.httpclient;

/** Loading of network images, with a listener told of success or failure. */
public interface NetworkImageLoader {

    interface Listener extends ImageLoader.Callback {
        void onLoadSuccess();

        void onLoadFailed();

        @Override
        default void onSuccess() {
            onLoadSuccess();
        }

        @Override
        default void onError() {
            onLoadFailed();
        }
    }
}
