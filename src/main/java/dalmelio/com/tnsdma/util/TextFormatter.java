package dalmelio.com.tnsdma.util;

import android.content.Context;
import android.text.Html;

/**
 * Text for titles and snackbars: HTML markup is rendered, so tags are not shown and entities are
 * decoded.
 */
public class TextFormatter {

    @SuppressWarnings("deprecation")
    public static CharSequence format(Context context, String text) {
        if (text == null) {
            return null;
        }
        return Html.fromHtml(text);
    }
}
