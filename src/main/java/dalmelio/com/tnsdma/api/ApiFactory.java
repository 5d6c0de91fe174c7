/*
 * Builds a new OkHttp client and Retrofit service on each call, with cookie interceptors, Gson
 * conversion and the RxJava 2 call adapter.
 */
package dalmelio.com.tnsdma.api;

import android.content.Context;

import okhttp3.OkHttpClient;

import retrofit2.Retrofit;

import java.util.concurrent.TimeUnit;

public class ApiFactory {

    public static <T> T createService(final Class<T> serviceKlass, final Context context) {
        OkHttpClient.Builder httpClientBuilder = new OkHttpClient.Builder();
        httpClientBuilder.readTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.writeTimeout(30, TimeUnit.SECONDS);
        httpClientBuilder.connectTimeout(10, TimeUnit.SECONDS);
        // Interceptors run in the order added: stored cookies are attached first, then Set-Cookie
        // values are saved as the response comes back, so cookies from one response go out with
        // the next request.
        httpClientBuilder.addInterceptor(new AddCookiesInterceptor(context));
        httpClientBuilder.addInterceptor(new SaveCookiesInterceptor(context));

        okhttp3.logging.HttpLoggingInterceptor logging = new okhttp3.logging.HttpLoggingInterceptor();
        // At level NONE the logging interceptor records nothing.
        logging.setLevel(okhttp3.logging.HttpLoggingInterceptor.Level.NONE);
        httpClientBuilder.addInterceptor(logging);
        OkHttpClient httpClient = httpClientBuilder.build();

        final String baseUrl = context.getString(dalmelio.com.tnsdma.R.string.api_base_url);
        Retrofit retrofit = new Retrofit.Builder()
                .client(httpClient)
                .addCallAdapterFactory(retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory.create())
                .addConverterFactory(retrofit2.converter.gson.GsonConverterFactory.create())
                .baseUrl(baseUrl)
                .build();
        return retrofit.create(serviceKlass);
    }

}
