package dalmelio.com.tnsdma.api;

import android.content.Context;
import android.preference.PreferenceManager;

import c.aa;
import c.ac;
import c.u;

import java.io.IOException;
import java.util.HashSet;

/** This interceptor put all the Cookies in Preferences in the Request.
 */
public class AddCookiesInterceptor implements u {

    private Context context;

    public AddCookiesInterceptor(Context context) {
        this.context = context;
    }

    @Override
    public ac a(u.a_2 chain) throws IOException {

        final aa.a_2 builder = chain.a().e();

        // Iterate the cookies and add
        HashSet<String> cookies = (HashSet<String>) PreferenceManager.getDefaultSharedPreferences(context).getStringSet("PREF_COOKIES", new HashSet<String>());

        for (String cookie : cookies) {
            builder.b("Cookie", cookie);
        }

        return chain.a(builder.a());
    }

}
