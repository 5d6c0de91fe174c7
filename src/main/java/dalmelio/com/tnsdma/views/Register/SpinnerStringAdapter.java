/*
 * Shows a list of strings in a spinner, using spinner_item for the closed view and
 * spinner_drop_down_item for each open row.
 */
package dalmelio.com.tnsdma.views.Register;

import android.content.Context;
import android.widget.ArrayAdapter;

import java.util.List;

import dalmelio.com.tnsdma.R;

public class SpinnerStringAdapter extends ArrayAdapter<String> {

    public SpinnerStringAdapter(Context context,List<String> districtNames) {
        super(context, R.layout.spinner_item,districtNames);
        setDropDownViewResource(R.layout.spinner_drop_down_item);
    }
}
