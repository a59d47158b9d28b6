/*
 * Dagger module that wires the HTTP stack. Gson feeds the Gson converter, and both converters plus
 * the OkHttpClient built by OkHttpClientFactory feed Retrofit. The module also binds the
 * NetworkChecker interface to its implementation. @Reusable lets Dagger cache an instance but does
 * not promise a single one.
 */
package evvelin.libraries.network.di

import com.google.gson.FieldNamingPolicy
import com.google.gson.Gson
import com.google.gson.GsonBuilder
import dagger.Binds
import dagger.Module
import dagger.Provides
import dagger.Reusable
import evvelin.libraries.network.checker.NetworkChecker
import evvelin.libraries.network.checker.NetworkCheckerImpl
import evvelin.libraries.network.okhttp.OkHttpClientFactory
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory
import retrofit2.converter.scalars.ScalarsConverterFactory

@Module
abstract class NetworkModule {

    companion object {

        @Provides
        @Reusable
        fun provideGson(): Gson {
            // JSON keys use snake case, so a field userName maps to the key user_name.
            return GsonBuilder()
                .setFieldNamingPolicy(FieldNamingPolicy.LOWER_CASE_WITH_UNDERSCORES)
                .create()
        }

        @Provides
        @Reusable
        fun provideRetrofit(
            scalarsConverterFactory: ScalarsConverterFactory,
            gsonConverterFactory: GsonConverterFactory,
            okHttpClient: OkHttpClient
        ): Retrofit {
            // Converters are tried in the order added, so scalars handles String and primitive
            // bodies before Gson, which would otherwise accept any type. Relative endpoint paths
            // resolve against this base URL. The client's ClientRequestInfoInterceptor then
            // rewrites the host on each request.
            return Retrofit.Builder()
                .validateEagerly(false)
                .baseUrl("https://to_be_replaced.example")
                .addConverterFactory(scalarsConverterFactory)
                .addConverterFactory(gsonConverterFactory)
                .client(okHttpClient)
                .build()
        }

        @Provides
        @Reusable
        fun provideGsonConverterFactory(gson: Gson) = GsonConverterFactory.create(gson)

        @Provides
        @Reusable
        fun provideHttpLoggingInterceptor() = HttpLoggingInterceptor()

        @Provides
        @Reusable
        fun provideOkHttpClient(okHttpClientFactory: OkHttpClientFactory): OkHttpClient {
            return okHttpClientFactory.create()
        }

        @Provides
        @Reusable
        fun provideScalarsConverterFactory() = ScalarsConverterFactory.create()

    }

    @Binds
    abstract fun bindNetworkChecker(networkChecker: NetworkCheckerImpl): NetworkChecker
}
