/*
 * Shows a province picker: provinces are read from the area.json asset, given an uppercase first
 * letter, sorted by pinyin, grouped by letter into letterGroups and shown in an expandable list
 * with a docking letter header and a letter side bar. onCreate reads the hasDistrict mode, then
 * initContent builds the views, wires the listeners, loads the data and registers a Baidu location
 * listener whose result fills the list's header row. A tap on a province, or on the located text,
 * either opens SelectCityActivity or posts event-bus messages carrying the choice. letterGroups is
 * the shared state that the adapter, click handlers, docking header and side bar all index by
 * group and child position.
 */
package com.altavik.basecommon.common.activity;

import android.content.Context;
import android.content.Intent;
import android.databinding.DataBindingUtil;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseExpandableListAdapter;
import android.widget.ExpandableListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.location.BDLocation;
import com.baidu.location.BDLocationListener;
import com.google.gson.reflect.TypeToken;
import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.binding.LetterListBaseBinding;
import com.altavik.basecommon.binding.NameItemBinding;
import com.altavik.basecommon.binding.ProvinceHeaderBaseBinding;
import com.altavik.basecommon.binding.SelectProvinceBinding;
import com.altavik.basecommon.common.model.LetterModel;
import com.altavik.basecommon.common.model.ProvinceModel;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.util.AssetReader;
import com.altavik.basecommon.util.PinyinUtils;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ToastUtil;
import com.altavik.basecommon.utils.ViewUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.widget.SideBar;
import com.altavik.basecommon.widget.controller.IDockingController;
import com.altavik.basecommon.widget.controller.IDockingHeaderUpdateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.List;

import net.sourceforge.pinyin4j.PinyinHelper;

import org.json.JSONArray;
import org.json.JSONException;

/**
 * 选择省份Activity
 */
public class SelectProvinceActivity extends BaseActivity {

    private SelectProvinceBinding contentBinding;
    private ProvinceHeaderBaseBinding headerBinding;
    private View headerView;
    private ProvinceAdapter adapter;
    private SideBar sideBar;

    /**
     * Flat list parsed from the asset, in file order; the located-text handler searches it by
     * name, and setupSideBar skips building when it is empty.
     */
    private ArrayList<ProvinceModel> provinces = new ArrayList<>();
    /**
     * Letter groups that back the adapter; each group added by initData has at least one child,
     * and every position in the list callbacks indexes into it.
     */
    private ArrayList<LetterModel> letterGroups = new ArrayList<>();
    /**
     * Selects one of two modes: in true mode, provinces with any children lead to
     * SelectCityActivity and the location text can carry a district.
     */
    private boolean hasDistrict = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read before initContent; the click handlers and the location callback check it each time
        // they run, so it decides which branch they take.
        hasDistrict=getIntent().getBooleanExtra("hasDistrict", false);
        initContent();
    }

    @Override
    protected void initContent() {
        // initView must run first: it creates headerBinding and the adapter, which initListener
        // and initData (through notifyDataSetChanged) use.
        initView();
        initListener();
        loadProvinces();
        // Registered last, so a location result can only arrive after headerBinding exists to
        // receive the text.
        app.locationService.registerListener(locationListener);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removes the listener registered here or in requestPermissionsResult; onReceiveLocation
        // may already have removed it after a usable result.
        app.locationService.unregisterListener(locationListener);
    }

    @Override
    protected void onRestoreState(Bundle state) {
        // Reads back the two lists under the keys written by onSaveState.
        provinces = state.getParcelableArrayList("data");
        letterGroups = state.getParcelableArrayList("letterData");
    }

    @Override
    protected void onSaveState(Bundle state) {
        state.putParcelableArrayList("data", provinces);
        state.putParcelableArrayList("letterData", letterGroups);
    }

    @Override
    protected void receiveEvent(EventMessage eventMessage) {
        // Codes 11 and 13 are the ones this screen posts when a choice is final, so receiving
        // either closes the picker; any other code is ignored.
        switch (eventMessage.getCode()) {
            case 11:
            case 13:
                finish();
        }
    }

    @Override
    public void requestPermissionsResult(int requestCode) {
        // 3 is the request code passed by the relocation tap; re-adding the listener lets a new
        // result arrive, because onReceiveLocation removes it after a usable result.
        if (requestCode == 3) {
            app.locationService.registerListener(locationListener);
        }
    }

    private void initView() {
        setContentLayout(R.layout.basecommon_activity_select_province);
        contentBinding = SelectProvinceBinding.bind(getContentView());
        initTitleWithNormal("选择省/自治区/直辖市", false);

        // Inflated without a parent and added as a list header before setAdapter, the order older
        // ListView versions require for header views.
        headerView = LayoutInflater.from(mContext).inflate(R.layout.basecommon_header_elv_select_province, null);
        headerBinding = ProvinceHeaderBaseBinding.bind(headerView);
        app.setScaledTextSize(headerBinding.locationHintText, 14);
        app.setViewSize(headerBinding.locationHintText, 1.0f, 0.0853f);
        app.setViewPadding(headerBinding.locationHintText, 0.032f, 0f, 0f, 0f);
        app.setViewPadding(headerBinding.locationLayout, 0.032f, 0.0533f, 0.032f, 0.0533f);
        app.setViewSize(headerBinding.locationIcon, 0.032f, 0.04f);
        app.setViewMargins(headerBinding.locationIcon, 0f, 0f, 0.0266f, 0f);
        app.setScaledTextSize(headerBinding.locationText, 14);
        app.setScaledTextSize(headerBinding.relocationText, 14);
        app.setViewSize(headerBinding.relocationIcon, 0.048f, 0.048f);
        app.setViewMargins(headerBinding.relocationIcon, 0.0213f, 0f, 0.0213f, 0f);

        // With the header at list position 0, the group and child positions passed to the list
        // callbacks still index letterGroups directly.
        contentBinding.cityList.addHeaderView(headerView);
        adapter = new ProvinceAdapter(mContext);
        contentBinding.cityList.setAdapter(adapter);
    }

    private void initListener() {
        contentBinding.cityList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Non-district mode: a province with more than two children opens the city screen;
                // otherwise the choice is final here. For example, a province with two children
                // posts code 11 with its name, then code 12 with the province and its first child
                // as "city".
                if(!hasDistrict){
                    if (letterGroups.get(groupPosition).getList().get(childPosition).getChild() != null && letterGroups.get(groupPosition).getList().get(childPosition).getChild().size() > 2) {
                        Intent intent = new Intent(mContext, SelectCityActivity.class);
                        intent.putExtra("data", letterGroups.get(groupPosition).getList().get(childPosition));
                        startActivity(intent);
                    } else {
                        EventBusUtil.post(new EventMessage(11, letterGroups.get(groupPosition).getList().get(childPosition).getName()));
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("province", letterGroups.get(groupPosition).getList().get(childPosition));
                        // A province without a child list leaves "city" out of the bundle
                        // entirely.
                        if (letterGroups.get(groupPosition).getList().get(childPosition).getChild() != null) {
                            bundle.putParcelable("city", letterGroups.get(groupPosition).getList().get(childPosition).getChild().get(0));
                        }
                        EventBusUtil.post(new EventMessage(12, bundle));
                    }
                }else{
                    // District mode: any children at all open the city screen, passing the mode
                    // on; a childless province posts code 13 with only the province.
                    if (letterGroups.get(groupPosition).getList().get(childPosition).getChild() != null && letterGroups.get(groupPosition).getList().get(childPosition).getChild().size() > 0) {
                        Intent intent = new Intent(mContext, SelectCityActivity.class);
                        intent.putExtra("data", letterGroups.get(groupPosition).getList().get(childPosition));
                        intent.putExtra("hasDistrict", hasDistrict);
                        startActivity(intent);

                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("province", letterGroups.get(groupPosition).getList().get(childPosition));
                        EventBusUtil.post(new EventMessage(13, bundle));
                    }
                }
                // Reports the click as unhandled, so the list's default child-click handling still
                // runs.
                return false;
            }
        });

        contentBinding.cityList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Consuming every group click keeps groups from collapsing, so the expansion done
                // in initData lasts; getDockingState relies on groups being expanded.
                return true;
            }
        });

        headerBinding.relocationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Request code 3 is the one requestPermissionsResult checks before re-registering
                // the location listener.
                setPermissions(3);
            }
        });

        headerBinding.locationText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Empty text means no location has been shown yet, so a toast asks the user to
                // locate again instead of posting a choice.
                if (!TextUtils.isEmpty(headerBinding.locationText.getText().toString())) {
                    if(!hasDistrict){
                        // The text is "province" or "province-city", as written by
                        // onReceiveLocation. With one part, a child with the province's own name
                        // is taken as the city. For "A-B", g1 is province A and g2 its child named
                        // B. Unmatched names leave g1 or g2 null in the bundle.
                        String[] place = headerBinding.locationText.getText().toString().split("-");
                        ProvinceModel g1 = null;
                        ProvinceModel g2 = null;
                        for (ProvinceModel p1 : provinces) {
                            if (TextUtils.equals(place[0], p1.getName())) {
                                g1 = p1;
                                if (place.length > 1) {
                                    if (p1.getChild() != null) {
                                        for (ProvinceModel p2 : p1.getChild()) {
                                            if (TextUtils.equals(place[1], p2.getName())) {
                                                g2 = p2;
                                                break;
                                            }
                                        }
                                    }
                                } else if (p1.getChild() != null) {
                                    for (ProvinceModel p2 : p1.getChild()) {
                                        if (TextUtils.equals(place[0], p2.getName())) {
                                            g2 = p2;
                                            break;
                                        }
                                    }
                                }

                                break;
                            }
                        }
                        // Posts the same 11-then-12 pair as a list tap, but code 11 carries the
                        // whole located text rather than only the province name.
                        EventBusUtil.post(new EventMessage(11, headerBinding.locationText.getText().toString()));
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("province", g1);
                        bundle.putParcelable("city", g2);
                        EventBusUtil.post(new EventMessage(12, bundle));
                    }else{
                        // In this mode the text is "province-city-district" when there are three
                        // parts. Otherwise the first part is also looked up as a child name, with
                        // the second part as that child's child, matching the "province-district"
                        // form written when province and city are equal. A child named like the
                        // second part is also taken, matching the "province-city" form.
                        String[] place = headerBinding.locationText.getText().toString().split("-");
                        ProvinceModel g1 = null;
                        ProvinceModel g2 = null;
                        ProvinceModel g3 = null;
                        for (ProvinceModel p1 : provinces) {
                            if (TextUtils.equals(place[0], p1.getName())) {
                                g1 = p1;
                                // Worked example: "A-B-C" gives g1 A, g2 A's child B and g3 B's
                                // child C; if C is absent g3 stays null, but g2 is still kept.
                                if (place.length > 2) {
                                    if (p1.getChild() != null) {
                                        for (ProvinceModel p2 : p1.getChild()) {
                                            if (TextUtils.equals(place[1], p2.getName())) {
                                                g2 = p2;
                                                if(p2.getChild()!=null){
                                                    for(ProvinceModel p3:p2.getChild()){
                                                        if(TextUtils.equals(place[2], p3.getName())){
                                                            g3=p3;
                                                            break;
                                                        }
                                                    }
                                                }
                                                break;
                                            }
                                        }
                                    }
                                } else if (p1.getChild() != null) {
                                    for (ProvinceModel p2 : p1.getChild()) {
                                        if (TextUtils.equals(place[0], p2.getName()) || (place.length > 1 && TextUtils.equals(place[1], p2.getName()))) {
                                            g2 = p2;
                                            if(p2.getChild()!=null){
                                                for(ProvinceModel p3:p2.getChild()){
                                                    if(TextUtils.equals(place[1], p3.getName())){
                                                        g3=p3;
                                                        break;
                                                    }
                                                }
                                            }
                                            break;
                                        }
                                    }
                                }

                                break;
                            }
                        }
                        // Posts the same 11-then-12 pair as the other mode, with "district" added;
                        // g3 is null when no level-three name matched.
                        EventBusUtil.post(new EventMessage(11, headerBinding.locationText.getText().toString()));
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("province", g1);
                        bundle.putParcelable("city", g2);
                        bundle.putParcelable("district", g3);
                        EventBusUtil.post(new EventMessage(12, bundle));
                    }

                } else {
                    ToastUtil.show("定位失败，请重新获取");
                }
            }
        });
        // The docking header is built from the group row layout with its top split line hidden,
        // sized like a group row, so it looks like the group it covers; onUpdate relabels it from
        // letterGroups.
        View view = LayoutInflater.from(mContext).inflate(R.layout.basecommon_group_elv_select_province, contentBinding.cityList, false);
        view.findViewById(R.id.top_split_line).setVisibility(View.GONE);
        app.setViewSize(view.findViewById(R.id.rv_group_root), 1f, 0.0853f);
        app.setViewSize(view.findViewById(R.id.tv_letter), 1f, 1f);
        app.setViewMargins(view.findViewById(R.id.tv_letter), 0.032f, 0f, 0f, 0f);
        app.setScaledTextSize((TextView) view.findViewById(R.id.tv_letter), 14);
        contentBinding.cityList.setDockingHeader(
                view,
                new IDockingHeaderUpdateListener() {
                    @Override
                    public void onUpdate(View headerView, int groupPosition, boolean isSticky) {
                        TextView letter = ((TextView) headerView.findViewById(R.id.tv_letter));
                        letter.setText(letterGroups.get(groupPosition).getLetter());
                    }
                });
    }

    /**
     * Exposes letterGroups as groups and each group's list as children, and tells the docking list
     * how the header should behave at each row.
     */
    class ProvinceAdapter extends BaseExpandableListAdapter implements IDockingController {

        private LayoutInflater inflater;
        private LetterListBaseBinding groupBinding;
        private NameItemBinding childBinding;

        public ProvinceAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getDockingState(int groupPosition, int childPosition) {
            // Gives 1 for a collapsed group's own row (child position -1), 2 for a group's last
            // child and 3 otherwise. For a group of four children, child 3 gives 2 and child 0
            // gives 3. What each value means is defined by IDockingController.
            if (childPosition == -1 && !contentBinding.cityList.isGroupExpanded(groupPosition)) {
                return 1;
            }
            return childPosition == getChildrenCount(groupPosition) - 1 ? 2 : 3;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return letterGroups.get(groupPosition);
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public int getGroupCount() {
            return letterGroups.size();
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return letterGroups.get(groupPosition).getList().size();
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return letterGroups.get(groupPosition).getList().get(childPosition);
        }

        @Override
        public long getGroupId(int groupPosition) {
            // Ids are just positions; groups and children are never reordered after initData,
            // which fills letterGroups once per load.
            return groupPosition;
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // The binding is kept as the row's tag on first inflate, so a reused row gets its
            // binding back and the sizing is applied only once per row.
            if (convertView != null) {
                groupBinding = (LetterListBaseBinding) convertView.getTag();
            } else {
                groupBinding = DataBindingUtil.inflate(inflater, R.layout.basecommon_group_elv_select_province, parent, false);
                app.setViewSize(groupBinding.letterText, 1f, 0.0853f);
                app.setViewMargins(groupBinding.letterText, 0.032f, 0f, 0f, 0f);
                app.setScaledTextSize(groupBinding.letterText, 14);
                convertView = groupBinding.getRoot();
                convertView.setTag(groupBinding);
            }
            // The text is set on every call, because a reused row may hold another group's letter.
            groupBinding.letterText.setText(letterGroups.get(groupPosition).getLetter());
            return convertView;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView != null) {
                childBinding = (NameItemBinding) convertView.getTag();
            } else {
                childBinding = DataBindingUtil.inflate(inflater, R.layout.basecommon_child_elv_select_province, parent, false);
                // Builds a pressed/normal background selector from two theme colors, once per
                // newly inflated row.
                DrawableBuilder drawableBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
                drawableBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.bg_color_shallow, mContext));
                Drawable pressed=drawableBuilder.build();
                drawableBuilder = DrawableFactory.create(GradientDrawable.RECTANGLE);
                drawableBuilder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
                Drawable normal=drawableBuilder.build();
                DrawableFactory.selector(pressed,normal).into(childBinding.rootLayout);
                app.setViewSize(childBinding.rootLayout, 1f, 0.1333f);
                app.setViewPadding(childBinding.rootLayout, 0.032f, 0f, 0.032f, 0f);
                app.setScaledTextSize(childBinding.nameText, 14);
                convertView = childBinding.getRoot();
                convertView.setTag(childBinding);
            }
            ProvinceModel name = letterGroups.get(groupPosition).getList().get(childPosition);
            childBinding.nameText.setText(name.getName());

            // Hides the divider under each group's last row; the visible/invisible switch must be
            // set both ways because rows are reused.
            if (childPosition == letterGroups.get(groupPosition).getList().size() - 1) {
                childBinding.lineView.setVisibility(View.INVISIBLE);
            } else {
                childBinding.lineView.setVisibility(View.VISIBLE);
            }
            return convertView;
        }
    }

    /**
     * Fills the header text from a Baidu result. Non-district mode writes "P" when province and
     * city match, otherwise "P-C". District mode writes "P" or "P-D" when they match, and "P-C" or
     * "P-C-D" otherwise, depending on whether a district exists. These are the forms the
     * locationText tap handler splits on "-".
     */
    private BDLocationListener locationListener = new BDLocationListener() {

        @Override
        public void onReceiveLocation(com.baidu.location.BDLocation location) {
            if (location != null && location.getLocType() != BDLocation.TypeServerError) {
                if(!hasDistrict){
                    if (!TextUtils.isEmpty(location.getProvince())&&!TextUtils.isEmpty(location.getCity())) {
                        headerBinding.locationText.setText(TextUtils.equals(location.getProvince(),location.getCity())? location.getProvince():location.getProvince() + "-" + location.getCity());
                    } else {
                        ToastUtil.show("定位失败，请重新获取");
                    }
                }else{
                    if (!TextUtils.isEmpty(location.getProvince())&&!TextUtils.isEmpty(location.getCity())) {
                        headerBinding.locationText.setText(TextUtils.equals(location.getProvince(),location.getCity())?
                                (TextUtils.isEmpty(location.getDistrict())?location.getProvince():location.getProvince() + "-" + location.getDistrict())
                                : (TextUtils.isEmpty(location.getDistrict())?location.getProvince()+"-"+location.getCity():location.getProvince()+"-"+location.getCity()+"-" + location.getDistrict()));
                    } else {
                        ToastUtil.show("定位失败，请重新获取");
                    }
                }
                // Runs for any non-null result other than a server error, even when a toast
                // reported that province or city was empty, so one usable reply stops further
                // callbacks.
                app.locationService.unregisterListener(locationListener);
            } else {
                // A null result or a server error leaves the listener registered, so a later
                // callback can still fill the text.
                ToastUtil.show("定位失败，请重新获取");
            }
        }
    };

    /**
     * Rebuilds provinces from area.json and derives the letter groups and side bar from it; the
     * clear keeps repeated calls from stacking entries.
     */
    private void loadProvinces() {
        provinces.clear();
        JSONArray jsonArray = null;
        try {
            jsonArray = new JSONArray(AssetReader.getInstance(mContext).readString("area.json"));
        } catch (JSONException e) {
            // Malformed JSON becomes an empty array, so Gson below gets "[]" and yields an empty
            // list instead of failing.
            jsonArray = new JSONArray();
        }
        List<ProvinceModel> p = app.gson.fromJson(jsonArray.toString(), new TypeToken<List<ProvinceModel>>() {
        }.getType());
        provinces.addAll(p);
        for (ProvinceModel childProvince : provinces) {
            // Each province's letter is the first letter PinyinUtils gives for its name,
            // uppercased so it can match the side bar letters in initData.
            childProvince.setLetter(PinyinUtils.getFirstLetter(mContext, childProvince.getName()).toUpperCase());
        }
        initData();
        setupSideBar();
    }

    /**
     * Sorts a copy of provinces by pinyin, splits it into the SideBar.letter groups, collects any
     * leftovers under "#" and expands every group.
     */
    private void initData() {
        ArrayList<ProvinceModel> p = new ArrayList<>();
        p.addAll(provinces);
        //按名称拼音排序
        Collections.sort(p, new Comparator<ProvinceModel>() {
            @Override
            public int compare(ProvinceModel t1, ProvinceModel t2) {
                String nameA = t1.getName();
                String nameB = t2.getName();
                // Walks both names a character at a time. Equal characters continue; differing
                // ones compare by the first pinyin reading of each, falling back to character
                // codes when either has no reading. Equal readings (homophones) move on to the
                // next character, and if one name is a prefix of the other, the shorter sorts
                // first.
                for (int i = 0; i < nameA.length() && i < nameB.length(); i++) {
                    char a = nameA.charAt(i);
                    char b = nameB.charAt(i);
                    if (Character.isSupplementaryCodePoint(a) || Character.isSupplementaryCodePoint(b)) {
                        i++;
                    }
                    if (a != b) {
                        if (Character.isSupplementaryCodePoint(a) || Character.isSupplementaryCodePoint(b)) {
                            return a - b;
                        }
                        String pinyinA = PinyinHelper.toHanyuPinyinStringArray(a) == null ? null : PinyinHelper.toHanyuPinyinStringArray((char) a)[0];
                        String pinyinB = PinyinHelper.toHanyuPinyinStringArray(b) == null ? null : PinyinHelper.toHanyuPinyinStringArray((char) b)[0];
                        if (pinyinA == null || pinyinB == null) {
                            return a - b;
                        } else {
                            if (!pinyinA.equals(pinyinB))
                                return pinyinA.compareTo(pinyinB);
                        }
                    }
                }
                return nameA.length() - nameB.length();
            }
        });
        // Reversed so that the backward scan below meets entries in ascending order. For sorted
        // [A1, A2, B1], the reversed list is [B1, A2, A1], and letter A collects A1 and then A2.
        // Scanning backward also keeps the indices still to be checked valid after each removal.
        Collections.reverse(p);
        for (int j = 0; j < SideBar.letter.length; j++) {
            ArrayList<ProvinceModel> g = new ArrayList<>();
            LetterModel letterModel = new LetterModel();
            for (int i = p.size() - 1; i > -1; i--) {
                if (TextUtils.equals(p.get(i).getLetter(), SideBar.letter[j])) {
                    g.add(p.get(i));
                    p.remove(i);
                }
            }
            // Only letters with at least one province make a group, so groups follow
            // SideBar.letter order and are never empty.
            if (g.size() > 0) {
                letterModel.setLetter(SideBar.letter[j]);
                letterModel.setList(g);
                letterGroups.add(letterModel);
            }
        }
        // Entries whose letter matched no side bar letter remain; they are put back in sorted
        // order and then added under "#". They join the last group if it already is "#", otherwise
        // they form a new one.
        if (p.size() > 0) {
            Collections.reverse(p);
            if (letterGroups.size() > 0) {
                LetterModel lastData = letterGroups.get(letterGroups.size() - 1);
                if (TextUtils.equals(lastData.getLetter(), "#")) {
                    lastData.getList().addAll(p);
                } else {
                    LetterModel letterModel = new LetterModel();
                    letterModel.setLetter("#");
                    letterModel.setList(p);
                    letterGroups.add(letterModel);
                }
            } else {
                LetterModel letterModel = new LetterModel();
                letterModel.setLetter("#");
                letterModel.setList(p);
                letterGroups.add(letterModel);
            }
        }
        adapter.notifyDataSetChanged();
        if (adapter != null) {
            int len = adapter.getGroupCount();
            // Every group is expanded once here; because group clicks are consumed, they stay
            // expanded.
            for (int i = 0; i < len; i++) {
                contentBinding.cityList.expandGroup(i);
            }
        }
    }

    /**
     * Builds the letter side bar from letterGroups, replacing any earlier one, and links it to the
     * overlay text and to list scrolling.
     */
    private void setupSideBar() {
        RelativeLayout.LayoutParams sideLeft = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        sideLeft.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        sideLeft.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        sideLeft.width = 50;
        // The height grows with the group count, for example 5 groups give 250 before
        // app.setViewSize resizes the bar by the same per-group share.
        sideLeft.height = letterGroups.size() * 50;
        // With no provinces, no side bar is created or bound.
        if (provinces.size() == 0) {
            return;
        }
        // Removes the earlier bar so that repeated calls leave only one on the layout.
        if (sideBar != null) {
            contentBinding.rootLayout.removeView(sideBar);
        }
        sideBar = new SideBar(mContext, letterGroups);
        sideBar.setLayoutParams(sideLeft);
        sideBar.setBackgroundResource(R.drawable.bc_bg_sidebar);
        // Added to the layout only when its list is non-empty, but it is still bound and sized
        // either way.
        if (sideBar.list.size() > 0) {
            contentBinding.rootLayout.addView(sideBar);
        }
        viewUtil.setBackground(contentBinding.dialogText, viewUtil.createShape(-1, -1, ViewUtil.CORNER_RADIUS, ThemeUtils.getAttrColor(R.attr.font_color_tint, mContext), 0));
        sideBar.bindView(contentBinding.dialogText);
        app.setViewSize(contentBinding.dialogText, 0.2f, 0.2f);
        app.setScaledTextSize(contentBinding.dialogText, 36);
        app.setViewSize(sideBar, 0.05f, letterGroups.size() * 0.05f);
        app.setViewMargins(sideBar, 0f, 0.3f, 0.016f, 0f);

        sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String s) {
                // Finds the group whose letter was touched; a letter with no group leaves the
                // position at 0, which jumps to the first group.
                int position = 0;
                for (int i = 0; i < letterGroups.size(); i++) {
                    if (s.equals(letterGroups.get(i).getLetter())) {
                        position = i;
                        break;
                    }
                }
                contentBinding.cityList.setSelectedGroup(position);
            }
        });
    }
}
