package dalmelio.com.tnsdma.api;

import android.content.Context;

import c.x;

import e.l;

import java.util.concurrent.TimeUnit;

public class ApiFactory {

    /**
     * Every call builds a new client and service. Both cookie interceptors read and write the
     * default SharedPreferences of the given context, so all services share one cookie set.
     */
    public static <T> T createService(final Class<T> serviceKlass, final Context context) {
        x.a_2 httpClientBuilder = new x.a_2();
        httpClientBuilder.b(30, TimeUnit.SECONDS);
        httpClientBuilder.c(30, TimeUnit.SECONDS);
        httpClientBuilder.a(10, TimeUnit.SECONDS);
        httpClientBuilder.a(new AddCookiesInterceptor(context));
        httpClientBuilder.a(new SaveCookiesInterceptor(context));

        c.b.a_2 logging = new c.b.a_2();
        logging.a(c.b.a_2.a_3.NONE);
        httpClientBuilder.a(logging);
        x httpClient = httpClientBuilder.a();

        // Paths in ApiService are relative to this base URL. It ends in a slash so those paths
        // append to it.
        final String baseUrl = "https://disaster-portal.example/Resources/";
        l retrofit = new l.a_2()
                .a(httpClient)
                .a(com.b.a.a.a.g.a())
                .a(e.a.a.a_2.a())
                .a(baseUrl)
                .a();
        return retrofit.a(serviceKlass);
    }

}
