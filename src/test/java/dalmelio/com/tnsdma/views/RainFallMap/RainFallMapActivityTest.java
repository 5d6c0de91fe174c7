/*
 * Opens the rainfall map from the main screen's drawer after Shown.startData, then checks the
 * markers and the two station lists reached from the map. Markers are read by calling getMapAsync
 * on the map fragment and idling the looper so the callback runs. The list screens are read as the
 * joined texts of each laid-out row. One test puts an extra station into storage and restores the
 * original list in a finally block, so other tests still see the original stations.
 */
package dalmelio.com.tnsdma.views.RainFallMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertSame;
import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;
import android.support.v7.widget.RecyclerView;
import android.widget.Spinner;

import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.SupportMapFragment;
import com.google.android.gms.maps.model.Marker;
import com.google.gson.Gson;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import dalmelio.com.tnsdma.R;
import dalmelio.com.tnsdma.ServerRule;
import dalmelio.com.tnsdma.Shown;
import dalmelio.com.tnsdma.TnsdmaMainActivity;
import dalmelio.com.tnsdma.model.RainGaugeStation;
import dalmelio.com.tnsdma.util.TnsdmaApplication;
import dalmelio.com.tnsdma.views.RainFall.RainFallListActivity;

@RunWith(RobolectricTestRunner.class)
public class RainFallMapActivityTest {

    private RainFallMapActivity map;

    /** The rainfall map opens from the main screen's drawer entry "faq". */
    @Before
    public void setUp() throws Exception {
        Shown.startData();
        TnsdmaMainActivity main = Robolectric.buildActivity(TnsdmaMainActivity.class).setup().get();
        // The drawer item is handed straight to onNavigationItemSelected instead of being tapped
        // in an open drawer.
        main.onNavigationItemSelected(((android.support.design.widget.NavigationView) main.findViewById(R.id.nav_view))
                .getMenu().findItem(R.id.nav_faq));
        map = Shown.next(main);
    }

    /**
     * Joins each laid-out row's texts with spaces; rows scrolled out of view are not children and
     * are left out. A row showing "cuddalore" and "64.00" becomes "cuddalore 64.00".
     */
    private static List<String> rows(RecyclerView list) {
        List<String> rows = new ArrayList<>();
        for (int i = 0; i < list.getChildCount(); i++) {
            rows.add(String.join(" ", Shown.texts(list.getChildAt(i))));
        }
        return rows;
    }

    /** Markers for the stations with rain; "all" lists them without the "0.00" ones. */
    @Test
    public void mapAndAllListSkipStationsWithoutRain() throws Exception {
        final List<GoogleMap> shown = new ArrayList<>();
        ((SupportMapFragment) map.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(shown::add);
        // Idling runs the async map callback, so shown.get(0) holds the map with its markers.
        shadowOf(Looper.getMainLooper()).idle();
        List<String> markers = new ArrayList<>();
        for (Marker marker : shown.get(0).getMarkers()) {
            markers.add(marker.getTitle() + " " + marker.getSnippet());
        }
        // Each entry is a title and snippet pair, in marker order. Stations at 0.00, such as those
        // in the district lists below, have no marker.
        assertEquals(Arrays.asList("Nungambakkam 112.40", "Meenambakkam 87.20", "Cuddalore 64.00", "Vedaranyam 45.50",
                "Coimbatore South 3.20"), markers);
        assertEquals(13.0674, shown.get(0).getMarkers().get(0).getPosition().latitude, 1e-9);
        // The activity itself must be registered as the marker click listener.
        assertSame(map, shown.get(0).getOnMarkerClickListener());

        map.findViewById(R.id.all_text).performClick();
        RecyclerView all = Shown.next(map).findViewById(R.id.recycler_view);
        ServerRule.waitFor(() -> all.getAdapter() != null);
        assertEquals(5, all.getAdapter().getItemCount());
        // The "all" list shows names in lower case, while marker titles keep the stored case.
        assertEquals(Arrays.asList("nungambakkam 112.40", "meenambakkam 87.20", "cuddalore 64.00", "vedaranyam 45.50",
                "coimbatore south 3.20"), rows(all));
    }

    /** A station with a name and rain but no position gets no marker; the map still opens. */
    @Test
    public void stationWithoutPositionGetsNoMarker() throws Exception {
        TnsdmaApplication app = new TnsdmaApplication();
        List<RainGaugeStation> stored = app.getRainGaugeStations();
        List<RainGaugeStation> stations = new ArrayList<>(stored);
        // The station has only a name and rain, so Gson sets no position. It goes first, so any
        // marker made for it would come before Nungambakkam.
        stations.add(0, new Gson().fromJson("{\"raingauge_station\": \"Ennore\", \"rain\": \"12.00\"}", RainGaugeStation.class));
        app.setRainGaugeStations(stations);
        try {
            RainFallMapActivity screen = Robolectric.buildActivity(RainFallMapActivity.class).setup().get();
            final List<GoogleMap> shown = new ArrayList<>();
            ((SupportMapFragment) screen.getSupportFragmentManager().findFragmentById(R.id.map)).getMapAsync(shown::add);
            shadowOf(Looper.getMainLooper()).idle();
            // Still five markers, with Nungambakkam first: Ennore got none, and the map opened
            // without failing.
            assertEquals(5, shown.get(0).getMarkers().size());
            assertEquals("Nungambakkam", shown.get(0).getMarkers().get(0).getTitle());
        } finally {
            // Storage is restored even if an assertion fails, because later tests read the same
            // stored stations.
            app.setRainGaugeStations(stored);
        }
    }

    /** "district" lists the stations of the picked district; the placeholder entry sends nothing. */
    @Test
    public void districtListLoadsPickedDistrict() throws Exception {
        map.findViewById(R.id.district_text).performClick();
        RainFallListActivity list = Shown.next(map);
        Spinner districts = list.findViewById(R.id.input_district);
        RecyclerView stations = list.findViewById(R.id.recycler_view);
        assertEquals("Select District", districts.getSelectedItem());
        // With the placeholder selected, no adapter has been set, so nothing was loaded.
        assertNull(stations.getAdapter());

        // Position 2 loads two Cuddalore-district stations, including the 0.00 one that the map
        // leaves out.
        districts.setSelection(2);
        ServerRule.waitFor(() -> stations.getAdapter() != null && stations.getChildCount() == 2);
        assertEquals(Arrays.asList("cuddalore 64.00", "chidambaram 0.00"), rows(stations));
        // The Cuddalore adapter is kept so the later wait can tell when a new load replaces it.
        RecyclerView.Adapter cuddalore = stations.getAdapter();
        // Selecting the placeholder between picks, with the looper idled, checks that the
        // following pick at position 3 still loads a fresh adapter.
        districts.setSelection(0);
        shadowOf(Looper.getMainLooper()).idle();
        districts.setSelection(3);
        ServerRule.waitFor(() -> stations.getAdapter() != cuddalore);
        assertEquals(Arrays.asList("vedaranyam 45.50", "nagapattinam 0.00"), rows(stations));
    }
}
