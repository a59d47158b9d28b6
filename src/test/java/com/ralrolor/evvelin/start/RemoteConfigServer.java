package com.ralrolor.evvelin.start;

import static org.robolectric.util.reflector.Reflector.reflector;

import com.google.firebase.remoteconfig.FirebaseRemoteConfig;

import java.util.HashMap;
import java.util.Map;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.annotation.internal.DoNotInstrument;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

/**
 * The values the Remote Config console holds for a test (the stand-in has no server): a key set here is what the app
 * reads after its fetch and activate; other keys read as the stand-in answers them (its defaults).
 */
@DoNotInstrument
@Implements(FirebaseRemoteConfig.class)
public class RemoteConfigServer {
    public static final Map<String, String> values = new HashMap<>();

    @RealObject private FirebaseRemoteConfig real;

    @Implementation
    protected String getString(String key) {
        String value = values.get(key);
        return value != null ? value : reflector(Reader.class, real).getString(key);
    }

    /** The app's "app_version_android" value: the newest release and the lowest one still allowed. */
    public static void appVersions(int latest, int min) {
        values.put("app_version_android", "{\"app_version\":{\"latest_version\":" + latest + ",\"min_version\":" + min + "}}");
    }

    @ForType(FirebaseRemoteConfig.class)
    interface Reader {
        @Direct
        String getString(String key);
    }
}
