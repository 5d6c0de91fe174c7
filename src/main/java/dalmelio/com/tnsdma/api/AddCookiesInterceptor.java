/*
 * Adds each cookie string stored under PREF_COOKIES in the default shared preferences to outgoing
 * requests; SaveCookiesInterceptor fills that set from responses.
 */
package dalmelio.com.tnsdma.api;

import android.content.Context;
import android.preference.PreferenceManager;

import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.HashSet;

/** This interceptor put all the Cookies in Preferences in the Request.
 */
public class AddCookiesInterceptor implements Interceptor {

    private Context context;

    public AddCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        final Request.Builder builder = chain.request().newBuilder();

        // Iterate the cookies and add
        HashSet<String> cookies = (HashSet<String>) PreferenceManager.getDefaultSharedPreferences(context).getStringSet("PREF_COOKIES", new HashSet<String>());

        // Each stored cookie becomes its own Cookie header line; with nothing stored, the empty
        // default set leaves the request's headers unchanged.
        for (String cookie : cookies) {
            builder.addHeader("Cookie", cookie);
        }

        return chain.proceed(builder.build());
    }

}
