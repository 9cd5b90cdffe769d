/*
 * Feeds the city screen one province with seven cities and reads back its expandable list. Checks
 * how cities are grouped under pinyin initials, how they are ordered within each group, and where
 * a name that starts with a digit ends up.
 */
package com.altavik.basecommon.common.activity;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.ExpandableListAdapter;
import android.widget.ExpandableListView;

import com.altavik.basecommon.R;
import com.altavik.basecommon.common.model.LetterModel;
import com.altavik.basecommon.common.model.ProvinceModel;
import com.google.gson.Gson;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

@RunWith(RobolectricTestRunner.class)
public class SelectCityActivityTest {

    @Test
    public void citiesAreGroupedByPinyinLetterAndSortedByPinyin() {
        // The child names are given out of order and mix the initials B, C and X with one
        // digit-led name, so both the grouping and the sort are exercised.
        ProvinceModel province = new Gson().fromJson("{\"name\":\"测试省\",\"child\":[{\"name\":\"厦门\"},{\"name\":\"北京\"},"
                + "{\"name\":\"798园区\"},{\"name\":\"重庆\"},{\"name\":\"白山\"},{\"name\":\"长沙\"},{\"name\":\"保定\"}]}",
                ProvinceModel.class);
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), SelectCityActivity.class).putExtra("data", province);
        SelectCityActivity activity = Robolectric.buildActivity(SelectCityActivity.class, intent).setup().get();

        ExpandableListAdapter adapter = ((ExpandableListView) activity.findViewById(R.id.city_list)).getExpandableListAdapter();
        // Each group is written as its letter, a colon, its child names each preceded by a space,
        // then a semicolon, for example "X: 厦门;".
        StringBuilder shown = new StringBuilder();
        for (int g = 0; g < adapter.getGroupCount(); g++) {
            shown.append(((LetterModel) adapter.getGroup(g)).getLetter()).append(':');
            for (int c = 0; c < adapter.getChildrenCount(g); c++) {
                shown.append(' ').append(((ProvinceModel) adapter.getChild(g, c)).getName());
            }
            shown.append(';');
        }
        // 重庆, 长沙 and 厦门 take their place-name readings; inside a group names go by pinyin, not by char code
        assertEquals("B: 白山 保定 北京;C: 长沙 重庆;X: 厦门;#: 798园区;", shown.toString());
    }
}
