package app.loader;

import android.net.Uri;

import app.options.Options;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads http and https {@link Uri}s through a {@link ModelLoader} for {@link UrlModel}s.
 *
 * @param <Data> The type of resource data to be loaded.
 */
public final class HttpUriLoader<Data> implements ModelLoader<Uri, Data> {
    /**
     * Schemes that indicate this loader handles {@link Uri} for this scheme.
     */
    public static final Set<String> schemes = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList("http", "https")));
    public final ModelLoader<UrlModel, Data> modelLoader;

    public HttpUriLoader(ModelLoader<UrlModel, Data> modelLoader) {
        this.modelLoader = modelLoader;
    }

    @Override
    public boolean handles(Uri uri) {
        // A uri with no scheme gives null and is rejected. Only lower-case "http" and "https"
        // match.
        return schemes.contains(uri.getScheme());
    }

    @Override
    public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        // The whole uri string becomes the UrlModel, and the delegate's load data, including its
        // key, is returned as is.
        return modelLoader.buildLoadData(new UrlModel(uri.toString()), width, height, options);
    }

    /**
     * Factory for loading {@link InputStream}s from http {@link android.net.Uri}s.
     */
    public static final class HttpUriLoaderFactory implements ModelLoaderFactory<Uri, InputStream> {

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // The delegate is looked up at build time as whichever loader multiFactory has for
            // UrlModel to InputStream.
            return new HttpUriLoader<>(
                    multiFactory.build(UrlModel.class, InputStream.class));
        }
    }

}
