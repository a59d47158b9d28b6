// Part of the stand-in HRIS server (see HrisServer.java): the setting that points the company domains this server holds
// at this machine. Appended after the app's own OkHttp interceptors (host swap, headers), it sends a request for such a
// domain to the local server (http://127.0.0.1:<port>) and keeps the typed domain in a header; other hosts pass unchanged.
package hrisstub;

import java.io.IOException;

import okhttp3.HttpUrl;
import okhttp3.Interceptor;
import okhttp3.Request;

public final class DomainRoute implements Interceptor {
    public static final String ORIGINAL_HOST = "X-Original-Host";

    @Override public okhttp3.Response intercept(Chain chain) throws IOException {
        Request request = chain.request();
        HrisServer server = HrisServer.get();
        String host = request.url().host();
        if (!server.servesDomain(host)) return chain.proceed(request);
        HttpUrl local = request.url().newBuilder().scheme("http").host("127.0.0.1").port(server.port()).build();
        return chain.proceed(request.newBuilder().url(local).header(ORIGINAL_HOST, host).build());
    }
}
