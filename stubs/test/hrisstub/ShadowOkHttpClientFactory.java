// Part of the stand-in HRIS server (see HrisServer.java): a Robolectric shadow of the app's OkHttpClientFactory that
// builds the app's client exactly as the app does (its own interceptors, base URL and headers unchanged) and then
// appends DomainRoute, the setting that points the seeded company domains at this machine.
package hrisstub;

import okhttp3.OkHttpClient;

import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.RealObject;
import org.robolectric.util.reflector.Direct;
import org.robolectric.util.reflector.ForType;

import static org.robolectric.util.reflector.Reflector.reflector;

@Implements(className = "evvelin.libraries.network.okhttp.OkHttpClientFactory")
public class ShadowOkHttpClientFactory {
    @RealObject private Object realFactory;

    @Implementation
    protected OkHttpClient create() {
        OkHttpClient appClient = reflector(FactoryReflector.class, realFactory).create();
        return appClient.newBuilder().addInterceptor(new DomainRoute()).build();
    }

    @ForType(className = "evvelin.libraries.network.okhttp.OkHttpClientFactory")
    interface FactoryReflector {
        @Direct
        OkHttpClient create();
    }
}
