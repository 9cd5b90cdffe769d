/*
 * Shows a dialog pinned to the bottom of the screen with three side-by-side lists, which share a
 * two-slot array holding the picked province and city objects. Picking a province clears the city
 * slot, refills the city list and empties the district list. Picking a city refills the districts
 * from the remembered province. When a level's "child" list is missing or empty, the pick ends
 * there and the listener gets empty code and name for the levels below. init must run before
 * showCityPicker, and an unreadable or malformed asset leaves every list empty.
 */
package com.lljjcoder.style.cityjd;

import android.app.Dialog;
import android.content.Context;
import android.content.DialogInterface;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.AdapterView;
import android.widget.ArrayAdapter;
import android.widget.LinearLayout;
import android.widget.ListView;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;

// Stand-in for the CityPickerView library (com.lljjcoder, not served by any registry): a dialog with three
// lists (province, city, district) filled from the app's area.json asset, the tree SelectProvinceActivity
// reads (objects with "code", "name" and a "child" list); picking a district hands
// the three choices to the listener.
public class JDCityPicker {
    private Context context;
    private JSONArray provinces = new JSONArray();
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
        try {
            provinces = new JSONArray(readAsset(context, "area.json"));
        } catch (IOException | JSONException e) {
            provinces = new JSONArray();
        }
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final Dialog dialog = new Dialog(context);
        dialog.setTitle("选择地区");
        LinearLayout lists = new LinearLayout(context);
        lists.setOrientation(LinearLayout.HORIZONTAL);
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 320,
                context.getResources().getDisplayMetrics());
        final ListView provinceList = addList(lists, height);
        final ListView cityList = addList(lists, height);
        final ListView districtList = addList(lists, height);
        final JSONObject[] chosen = new JSONObject[2];

        fill(provinceList, provinces);
        provinceList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chosen[0] = provinces.optJSONObject(position);
                chosen[1] = null;
                JSONArray cities = children(chosen[0]);
                fill(cityList, cities);
                fill(districtList, new JSONArray());
                if (cities.length() == 0) {
                    finish(dialog, chosen[0], null, null);
                }
            }
        });
        cityList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                chosen[1] = children(chosen[0]).optJSONObject(position);
                JSONArray districts = children(chosen[1]);
                fill(districtList, districts);
                if (districts.length() == 0) {
                    finish(dialog, chosen[0], chosen[1], null);
                }
            }
        });
        districtList.setOnItemClickListener(new AdapterView.OnItemClickListener() {
            @Override
            public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
                finish(dialog, chosen[0], chosen[1], children(chosen[1]).optJSONObject(position));
            }
        });
        dialog.setOnCancelListener(new DialogInterface.OnCancelListener() {
            @Override
            public void onCancel(DialogInterface d) {
                if (listener != null) {
                    listener.onCancel();
                }
            }
        });
        dialog.setContentView(lists);
        Window window = dialog.getWindow();
        if (window != null) {
            window.setGravity(Gravity.BOTTOM);
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        }
        dialog.show();
    }

    private void finish(Dialog dialog, JSONObject province, JSONObject city, JSONObject district) {
        dialog.dismiss();
        if (listener != null) {
            listener.onSelected(new ProvinceBean(code(province), name(province)),
                    new CityBean(code(city), name(city)), new DistrictBean(code(district), name(district)));
        }
    }

    private ListView addList(LinearLayout parent, int height) {
        ListView list = new ListView(context);
        list.setChoiceMode(ListView.CHOICE_MODE_SINGLE);
        parent.addView(list, new LinearLayout.LayoutParams(0, height, 1f));
        return list;
    }

    private void fill(ListView list, JSONArray items) {
        ArrayAdapter<String> adapter = new ArrayAdapter<String>(context,
                android.R.layout.simple_list_item_activated_1);
        for (int i = 0; i < items.length(); i++) {
            adapter.add(name(items.optJSONObject(i)));
        }
        list.clearChoices();
        list.setAdapter(adapter);
    }

    private static JSONArray children(JSONObject item) {
        JSONArray child = item == null ? null : item.optJSONArray("child");
        return child == null ? new JSONArray() : child;
    }

    private static String name(JSONObject item) {
        return item == null ? "" : item.optString("name");
    }

    private static String code(JSONObject item) {
        return item == null ? "" : item.optString("code");
    }

    private static String readAsset(Context context, String name) throws IOException {
        InputStream in = context.getAssets().open(name);
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[8192];
            int n;
            while ((n = in.read(buffer)) != -1) {
                out.write(buffer, 0, n);
            }
            return out.toString("UTF-8");
        } finally {
            in.close();
        }
    }
}
