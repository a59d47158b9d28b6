package app.loader;

import android.content.ContentResolver;
import android.content.res.AssetFileDescriptor;
import android.net.Uri;
import android.os.ParcelFileDescriptor;

import app.options.Options;
import cache.key.ObjectKey;

import com.bumptech.glide.load.data.AssetFileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.FileDescriptorLocalUriFetcher;
import com.bumptech.glide.load.data.DataFetcher;
import com.bumptech.glide.load.data.StreamLocalUriFetcher;

import java.io.InputStream;
import java.util.Arrays;
import java.util.Collections;
import java.util.HashSet;
import java.util.Set;

/**
 * Loads {@link android.net.Uri}s with a file, android.resource or content scheme using a
 * {@link DataFetcher} obtained from the given {@link DataFetcherFactory}.
 *
 * @param <Data> The type of data this loader will provide a
 *               {@link DataFetcher} for.
 */
public final class UriLoader<Data> implements ModelLoader<Uri, Data> {

    /**
     * Schemes of the {@link Uri}s this loader handles.
     */
    public static final Set<String> schemes = Collections.unmodifiableSet(
            new HashSet<>(Arrays.asList(
                    "file", "android.resource", "content")));

    /**
     * Fetcher source for every uri this loader accepts; it also fixes the Data type that
     * buildLoadData produces.
     */
    public final DataFetcherFactory<Data> fetcherFactory;

    public UriLoader(DataFetcherFactory<Data> fetcherFactory) {
        this.fetcherFactory = fetcherFactory;
    }

    @Override
    public boolean handles(Uri uri) {
        // A uri without a scheme gives null, which the set never contains, so it is rejected.
        // Matching is exact and case-sensitive: "FILE" is not handled.
        return schemes.contains(uri.getScheme());
    }

    @Override
    public LoadData<Data> buildLoadData(Uri uri, int width, int height, Options options) {
        // The key wraps only the uri. Width, height and options reach neither the key nor the
        // fetcher, so one uri loaded at two sizes gets the same key.
        return new LoadData<>(new ObjectKey(uri), fetcherFactory.buildFetcher(uri));
    }

    /**
     * Factory for producing {@link DataFetcher} instances for
     * {@link android.net.Uri}s.
     *
     * @param <Data> The type of data the Fetchers translate urls to.
     */
    public interface DataFetcherFactory<Data> {
        DataFetcher<Data> buildFetcher(Uri url);
    }


    /**
     * Factory for producing {@link InputStream}s from {@link android.net.Uri}s.
     */
    public static final class InputStreamFactory implements ModelLoaderFactory<Uri, InputStream>,
            DataFetcherFactory<InputStream> {
        public final ContentResolver contentResolver;

        public InputStreamFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<InputStream> buildFetcher(Uri url) {
            return new StreamLocalUriFetcher(contentResolver, url);
        }

        @Override
        public ModelLoader<Uri, InputStream> build(MultiModelLoaderFactory multiFactory) {
            // multiFactory is not used; this factory is itself the fetcher factory the loader
            // calls.
            return new UriLoader<>(this);
        }
    }

    /**
     * Factory for producing {@link ParcelFileDescriptor}s from {@link android.net.Uri}s.
     */
    public static final class ParcelFileDescriptorFactory implements
            ModelLoaderFactory<Uri, ParcelFileDescriptor>,
            DataFetcherFactory<ParcelFileDescriptor> {
        public final ContentResolver contentResolver;

        public ParcelFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<ParcelFileDescriptor> buildFetcher(Uri url) {
            return new FileDescriptorLocalUriFetcher(contentResolver, url);
        }

        @Override
        public ModelLoader<Uri, ParcelFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }
    }

    /**
     * Factory for producing AssetFileDescriptors from uris, following the same pattern as the two
     * factories above.
     */
    public static final class AssetFileDescriptorFactory implements
            ModelLoaderFactory<Uri, AssetFileDescriptor>,
            DataFetcherFactory<AssetFileDescriptor> {
        public final ContentResolver contentResolver;

        public AssetFileDescriptorFactory(ContentResolver contentResolver) {
            this.contentResolver = contentResolver;
        }

        @Override
        public DataFetcher<AssetFileDescriptor> buildFetcher(Uri url) {
            return new AssetFileDescriptorLocalUriFetcher(contentResolver, url);
        }

        @Override
        public ModelLoader<Uri, AssetFileDescriptor> build(MultiModelLoaderFactory multiFactory) {
            return new UriLoader<>(this);
        }
    }
}
