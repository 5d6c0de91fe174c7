package dalmelio.com.tnsdma.util;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Locale;

/**
 * Shows a server date ("yyyy-MM-dd HH:mm:ss" or "yyyy-MM-dd") as "dd MMM yyyy", e.g.
 * "2019-11-05 10:30:00" as "05 Nov 2019". Text in another form is shown as given; null as "".
 */
public class DateFormatter {

    private static final String[] SERVER_PATTERNS = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd"};

    public static String format(String date) {
        if (date == null) {
            return "";
        }
        for (String pattern : SERVER_PATTERNS) {
            SimpleDateFormat parser = new SimpleDateFormat(pattern, Locale.ENGLISH);
            parser.setLenient(false);
            try {
                return new SimpleDateFormat("dd MMM yyyy", Locale.ENGLISH).format(parser.parse(date.trim()));
            } catch (ParseException e) {
                // try the next pattern
            }
        }
        return date;
    }
}
