/*
 * Drives the province, city and district pickers in district mode and checks what they post on the
 * event bus. The test registers itself as a subscriber so that onEvent collects every
 * EventMessage. It chains the screens by building each one from the intent the previous tap
 * started, and it unregisters in tearDown. One test picks by tapping list rows; the other picks by
 * tapping the located-address text.
 */
package com.altavik.basecommon.common.activity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.common.model.ProvinceModel;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;

import org.greenrobot.eventbus.Subscribe;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SelectProvinceActivityTest {

    private final List<EventMessage> posted = new ArrayList<>();

    @Subscribe
    public void onEvent(EventMessage message) {
        posted.add(message);
    }

    @After
    public void tearDown() {
        // Runs after each test, even a failed one, so the instance does not stay registered; each
        // test registers again at its start.
        EventBusUtil.unregister(this);
    }

    @Test
    public void picksProvinceThenCityThenDistrictFromAreaJson() {
        EventBusUtil.register(this);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectProvinceActivity.class)
                .putExtra("hasDistrict", true);
        SelectProvinceActivity provinces = Robolectric.buildActivity(SelectProvinceActivity.class, intent).setup().get();

        Intent toCities = tap(provinces, "广东省");
        SelectCityActivity cities = Robolectric.buildActivity(SelectCityActivity.class, toCities).setup().get();
        Intent toDistricts = tap(cities, "深圳市");
        SelectDistrictActivity districts = Robolectric.buildActivity(SelectDistrictActivity.class, toDistricts).setup().get();
        // The intent this tap returns is not used; the choice is checked through the posted event
        // instead.
        tap(districts, "南山区");

        // Takes the last posted message, so any earlier posts from the province and city taps do
        // not affect the checks.
        EventMessage chosen = posted.get(posted.size() - 1);
        // The final pick must post code 13 with a Bundle holding the chosen province, city and
        // district as parcelable ProvinceModels.
        assertEquals(13, chosen.getCode());
        Bundle place = (Bundle) chosen.getData();
        assertEquals("广东省", ((ProvinceModel) place.getParcelable("province")).getName());
        assertEquals("深圳市", ((ProvinceModel) place.getParcelable("city")).getName());
        assertEquals("南山区", ((ProvinceModel) place.getParcelable("district")).getName());
        // All three screens must be finishing, so the pick closes the whole chain, not only the
        // district screen.
        assertTrue(provinces.isFinishing() && cities.isFinishing() && districts.isFinishing());
    }

    @Test
    public void theLocatedAddressGivesItsDistrictInDistrictMode() {
        EventBusUtil.register(this);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectProvinceActivity.class)
                .putExtra("hasDistrict", true);
        SelectProvinceActivity provinces = Robolectric.buildActivity(SelectProvinceActivity.class, intent).setup().get();
        TextView located = provinces.findViewById(R.id.location_text);
        // The address is written straight into the location view in province-city-district form,
        // split by dashes. The click alone must then post code 12 whose district is the last part
        // of that text.
        located.setText("广东省-深圳市-南山区");
        located.performClick();

        EventMessage chosen = posted.get(posted.size() - 1);
        assertEquals(12, chosen.getCode());
        assertEquals("南山区", ((ProvinceModel) ((Bundle) chosen.getData()).getParcelable("district")).getName());
    }

    /** Taps the row with this name in the screen's list; returns the screen it started, if any. */
    private static Intent tap(Activity screen, String name) {
        ExpandableListView list = screen.findViewById(R.id.city_list);
        ExpandableListAdapter adapter = list.getExpandableListAdapter();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                if (name.equals(((ProvinceModel) adapter.getChild(g, c)).getName())) {
                    // The packed child position is converted to the list's flat position, which
                    // performItemClick expects; the child index is passed as the row id.
                    int position = list.getFlatListPosition(ExpandableListView.getPackedPositionForChild(g, c));
                    list.performItemClick(null, position, c);
                    return shadowOf(screen).getNextStartedActivity();
                }
            }
        }
        // A missing name fails the test with that name rather than with a null pointer later.
        throw new AssertionError(name + " is not listed");
    }
}
