package com.ralrolor.androidbaselibrary.httpclient;

/** Listeners of a network image load that only care about its start and its end. */
public interface HttpClient {

    /** onCleared is told when the image has loaded (so a placeholder can be cleared). */
    interface Callback extends ImageLoader.Callback {
        @Override
        void onStart();

        void onCleared();

        @Override
        default void onSuccess() {
            onCleared();
        }
    }

    /** onFinish is told when the image has loaded. */
    interface Listener extends ImageLoader.Callback {
        @Override
        void onStart();

        void onFinish();

        @Override
        default void onSuccess() {
            onFinish();
        }
    }
}
