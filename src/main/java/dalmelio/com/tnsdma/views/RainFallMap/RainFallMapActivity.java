/*
 * Shows rain gauge stations as markers on a map, with two text links that open list screens.
 * onCreate binds the views and asks the map fragment for the map asynchronously. onMapReady then
 * centres the camera and adds one marker per station held by the application object, skipping
 * entries that have no position or name, or whose rain text is 0.00. Each marker carries an
 * integer click count in its tag, which onMarkerClick increments.
 */
package dalmelio.com.tnsdma.views.RainFallMap;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v4.app.FragmentActivity;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.OnMapReadyCallback;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.BitmapDescriptorFactory;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.Marker;
import com.google.android.gms.maps.model.MarkerOptions;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.model.RainGaugeStation;
import dalmelio.com.tnsdma.util.Logger;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.RainFall.RainFallListActivity;
import dalmelio.com.tnsdma.views.RainFall.RainFallListMapActivity;

public class RainFallMapActivity extends FragmentActivity implements GoogleMap.OnMarkerClickListener,
        OnMapReadyCallback {


    /**
     * The camera moves to this point, at zoom level 6, once the map is ready.
     */
    private static final LatLng DEFAULT_CENTER = new LatLng(11.1271, 78.6569);
    private static final LatLng ALTERNATE_CENTER = new LatLng(1.1271, 18.6569);
    @BindView(R.id.rainlayout)
    RelativeLayout relativeLayout;
    TnsdmaApplication app;
    @BindView(R.id.all_text)
    TextView all_text;
    @BindView(R.id.district_text)
    TextView district_text;
    private GoogleMap googleMap;
    private Marker lastMarker;

    /**
     * Builds the explicit intent that callers use to open this screen; no extras are attached.
     */
    public static Intent createIntent(Activity activity) {
        return new Intent(activity, RainFallMapActivity.class);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_rain_fall_map);

        ButterKnife.bind(this);
        SupportMapFragment mapFragment = (SupportMapFragment) getSupportFragmentManager().findFragmentById(R.id.map);

        // Map setup is deferred, so googleMap stays null until onMapReady is called with the map.
        mapFragment.getMapAsync(this);

        app = new TnsdmaApplication();

    }


    @Override
    public void onMapReady(GoogleMap map) {

        googleMap = map;
        googleMap.animateCamera(CameraUpdateFactory.newLatLngZoom(DEFAULT_CENTER, 6));

        // Without station data no markers are added and the marker click listener is never
        // registered.
        if(app.getRainGaugeStations()!=null) {
            for (RainGaugeStation data : app.getRainGaugeStations()) {

                Logger.log("Rain Fall Data : List " + data.getRain());

                // Skip entries without a position or a name, or with zero rainfall
                if (data.getLatitude() == null || data.getLongitude() == null || data.getStation() == null

                        || data.getRain().equals("0.00")) {

                } else {

                    // Coordinates arrive as text and are parsed here. The filter above matches
                    // only the exact rain text 0.00, so a value written as 0 or 0.0 still gets a
                    // marker.
                    Double lat = Double.parseDouble(data.getLatitude());
                    Double lng = Double.parseDouble(data.getLongitude());

                    LatLng location = new LatLng(lat, lng);

                    // The title shows the station name and the snippet shows the rain text in the
                    // info window. lastMarker only ever holds the marker added most recently.
                    lastMarker = googleMap.addMarker(new MarkerOptions().position(location).title(data.getStation()).snippet(data.getRain()).icon(BitmapDescriptorFactory.fromResource(R.mipmap.ic_rain)));
                    // Starting the tag at 0 is what lets onMarkerClick count clicks; a marker
                    // without an Integer tag is left uncounted.
                    lastMarker.setTag(0);
                }

            }

            googleMap.setOnMarkerClickListener(this);
        }

    }

    /**
     * Counts taps per marker: a tag of 0 becomes 1 after the first tap and 2 after the second. No
     * other method in this class reads the count.
     */
    @Override
    public boolean onMarkerClick(Marker marker) {

        // Retrieve the data from the marker.
        Integer clicks = (Integer) marker.getTag();

        // Check if a click count was set, then increment it
        if (clicks != null) {
            clicks++;
            marker.setTag(clicks);

        }


        return false;

        // We return false to indicate that we have not consumed the event and that we wish
        // for the default behavior to occur (which is for the camera to move such that the
        // marker is centered and for the marker's info window to open, if it has one).
    }

    /**
     * Tapping all_text starts RainFallListMapActivity; this activity is not finished, so it stays
     * underneath.
     */
    @OnClick(R.id.all_text)
    public void rainClick() {
        startActivity(RainFallListMapActivity.newIntent(this));
    }

    /**
     * district_text opens RainFallListActivity in the same way.
     */
    @OnClick(R.id.district_text)
    public void raindistrictClick() {
        startActivity(RainFallListActivity.newIntent(this));
    }
}
