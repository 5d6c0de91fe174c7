package dalmelio.com.tnsdma.api;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import c.ac;
import c.u;

import java.io.IOException;
import java.util.HashSet;

/**
 * This Interceptor saves all the cookies we recieve from every request
 *
 */
public class SaveCookiesInterceptor implements u {

    private Context context;

    public SaveCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public ac a(u.a_2 chain) throws IOException {

        ac originalResponse = chain.a(chain.a());

        // Are thereany cookies in the response?
        if(!originalResponse.a("Set-Cookie").isEmpty()) {

            // Create a set for our cookies
            HashSet<String> cookies = new HashSet<>();

            for(String stringCookie : originalResponse.a("Set-Cookie")) {

                // Add the cookie to our set.
                cookies.add(stringCookie);

            }

            // Save the cookies to the default SharedPreferences.
            SharedPreferences.Editor memes = PreferenceManager.getDefaultSharedPreferences(context).edit();
            memes.putStringSet("PREF_COOKIES", cookies).apply();
            memes.commit();
        }

        return originalResponse;
    }
}
