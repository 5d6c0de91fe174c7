package dalmelio.com.tnsdma.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import okhttp3.Response;
import okhttp3.Interceptor;

import java.io.IOException;
import java.util.HashSet;
import java.util.Iterator;

/**
 * This Interceptor saves all the cookies we recieve from every request
 *
 */
public class SaveCookiesInterceptor implements Interceptor {

    private Context context;

    public SaveCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {

        Response originalResponse = chain.proceed(chain.request());

        // Are thereany cookies in the response?
        if(!originalResponse.headers("Set-Cookie").isEmpty()) {

            // Create a set for our cookies, starting from the saved ones
            HashSet<String> cookies = new HashSet<>(PreferenceManager.getDefaultSharedPreferences(context).getStringSet("PREF_COOKIES", new HashSet<String>()));

            for(String stringCookie : originalResponse.headers("Set-Cookie")) {

                // A cookie set again replaces the saved one of the same name.
                String name = stringCookie.split("=")[0] + "=";
                for (Iterator<String> saved = cookies.iterator(); saved.hasNext(); ) {
                    if (saved.next().startsWith(name)) {
                        saved.remove();
                    }
                }
                // Add the cookie to our set.
                cookies.add(stringCookie);

            }

            // Save the cookies to the default SharedPreferences.
            SharedPreferences.Editor editor = PreferenceManager.getDefaultSharedPreferences(context).edit();
            editor.putStringSet("PREF_COOKIES", cookies).apply();
            editor.commit();
        }

        return originalResponse;
    }
}
