/*
 * Shows the cities of one province, passed in through the launching intent, as an expandable list
 * grouped by first letter, and reports the user's pick through event posts. The path is onCreate
 * reading the intent, then building the views and listeners, then loadCities, which tags each city
 * with an uppercase first letter. From there initData sorts the cities by pinyin and splits them
 * into letter groups, and setupSideBar adds a letter index over those groups. The letterGroups
 * list is shared state: CityAdapter, the docking header, the side bar and the click handler all
 * index into it by group and child position, so it must be filled before any of them run.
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

import com.altavik.basecommon.R;
import com.altavik.basecommon.base.BaseActivity;
import com.altavik.basecommon.binding.LetterListBaseBinding;
import com.altavik.basecommon.binding.NameItemBinding;
import com.altavik.basecommon.binding.SelectProvinceBinding;
import com.altavik.basecommon.common.model.LetterModel;
import com.altavik.basecommon.common.model.ProvinceModel;
import com.altavik.basecommon.event.EventBusUtil;
import com.altavik.basecommon.event.EventMessage;
import com.altavik.basecommon.util.PinyinUtils;
import com.altavik.basecommon.utils.ThemeUtils;
import com.altavik.basecommon.utils.ViewUtil;
import com.altavik.basecommon.util.drawable.DrawableFactory;
import com.altavik.basecommon.util.drawable.builder.DrawableBuilder;
import com.altavik.basecommon.widget.SideBar;
import com.altavik.basecommon.widget.controller.IDockingController;
import com.altavik.basecommon.widget.controller.IDockingHeaderUpdateListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;

import net.sourceforge.pinyin4j.PinyinHelper;

public class SelectCityActivity extends BaseActivity {
    /**
     * Working copy of the cities that loadCities fills and letters; initData sorts and groups a
     * copy of it, and setupSideBar skips the index when it is empty.
     */
    private ArrayList<ProvinceModel> provinces;
    /**
     * One entry per letter that has at least one city, in letter order, with "#" last when
     * present; every adapter position maps straight into this list.
     */
    private ArrayList<LetterModel> letterGroups;
    /**
     * The selected province's own child list as it came from the intent, kept apart from provinces
     * so a reload starts from the unsorted source.
     */
    private ArrayList<ProvinceModel> cityList;
    private CityAdapter adapter;
    private SelectProvinceBinding binding;
    private SideBar sideBar;
    private String provinceName;
    /**
     * When true, picking a city that has children opens the district screen instead of finishing
     * here.
     */
    private boolean hasDistrict;
    private ProvinceModel province;

    public SelectCityActivity() {
        provinces = new ArrayList<ProvinceModel>();
        letterGroups = new ArrayList<LetterModel>();
        hasDistrict = false;
    }

    /**
     * Needs a non-null "data" province extra, because its name and child list are read right away;
     * "hasDistrict" defaults to false when absent.
     */
    private void getData() {
        hasDistrict = getIntent().getBooleanExtra("hasDistrict", false);
        province = getIntent().getParcelableExtra("data");
        provinceName = province.getName();
        cityList = province.getChild();
    }

    /**
     * Builds letterGroups from provinces by sorting them with the pinyin comparator and then
     * pulling out, for each letter in SideBar.letter in turn, the cities whose letter matches.
     */
    private void initData() {
        ArrayList<ProvinceModel> needSortProvince = new ArrayList<ProvinceModel>();
        needSortProvince.addAll(provinces);
        int i = 0;
        // Orders names character by character using the pinyin of each differing character
        Comparator comparator = new Comparator<ProvinceModel>() {
            @Override
            public int compare(ProvinceModel first, ProvinceModel second) {
                // Compares names one position at a time and decides at the first differing
                // character; equal characters, or different ones with the same first pinyin
                // reading, move on to the next position.
                String name1 = first.getName();
                String name2 = second.getName();
                int i = 0;
                char char1;
                char char2;
                String[] pinyinArray;
                String pinyin1;
                String pinyin2;
                while ((i < name1.length()) && (i < name2.length())) {
                    char1 = name1.charAt(i);
                    char2 = name2.charAt(i);
                    // A char that tests as a supplementary code point advances the index one extra
                    // step here, before the usual step at the end of the loop.
                    if ((Character.isSupplementaryCodePoint(char1)) || (Character.isSupplementaryCodePoint(char2))) ++i;
                    if (char1 != char2) {
                        if ((Character.isSupplementaryCodePoint(char1)) || (Character.isSupplementaryCodePoint(char2))) {
                            return char1 - char2;
                        }
                        // Only the first reading of a character is used; toHanyuPinyinStringArray
                        // gives null for characters with no reading, such as Latin letters or
                        // digits.
                        pinyinArray = PinyinHelper.toHanyuPinyinStringArray((char) char1);
                        if (pinyinArray == null) {
                            pinyin1 = null;
                        } else {
                            pinyin1 = PinyinHelper.toHanyuPinyinStringArray((char) char1)[0];
                        }
                        pinyin2 = null;
                        if (PinyinHelper.toHanyuPinyinStringArray((char) char2) != null) {
                            pinyin2 = PinyinHelper.toHanyuPinyinStringArray((char) char2)[0];
                        }
                        // When either character has no reading, the raw char values decide, so 'A'
                        // against 'B' returns -1.
                        if ((pinyin1 == null) || (pinyin2 == null)) {
                            return char1 - char2;
                        }
                        // Readings compare as strings, so "bao1" sorts before "bei3"; two
                        // different characters that both read "bei3" fall through and the next
                        // position decides.
                        if (!pinyin1.equals(pinyin2)) {
                            return pinyin1.compareTo(pinyin2);
                        }
                    }
                    ++i;
                }
                // Reached when one name is a prefix of the other in this reading-aware sense, so
                // "A1" sorts before "A12" (2 - 3 = -1).
                return name1.length() - name2.length();
            }
        };
        Collections.sort(needSortProvince, comparator);
        // The list is reversed into descending order so the backward loop below, which goes from
        // the end to index 0, meets the cities in ascending order; each group's list therefore
        // comes out ascending.
        Collections.reverse(needSortProvince);
        while (i < SideBar.letter.length) {
            ArrayList matchedProvinces = new ArrayList();
            LetterModel letterModel = new LetterModel();
            // Walking backwards lets remove(j) run without shifting the indices still to be
            // visited, and each city removed here cannot land in a later letter's group.
            for (int j = needSortProvince.size() - 1; j > -1; j--) {
                if (TextUtils.equals((needSortProvince.get(j)).getLetter(), SideBar.letter[i])) {
                    matchedProvinces.add(needSortProvince.get(j));
                    needSortProvince.remove(j);
                }
            }
            // Letters with no cities get no group, so group positions are dense and do not line up
            // with positions in SideBar.letter.
            if (matchedProvinces.size() > 0) {
                letterModel.setLetter(SideBar.letter[i]);
                letterModel.setList(matchedProvinces);
                this.letterGroups.add(letterModel);
            }
            i++;
        }
        // Names without a matching letter go into the "#" group
        if (needSortProvince.size() > 0) {
            // What is left is still in descending order, so it is reversed back to ascending
            // before going into the "#" group.
            Collections.reverse(needSortProvince);
            if (this.letterGroups.size() > 0) {
                LetterModel lastGroup = this.letterGroups.get(this.letterGroups.size() - 1);
                // A "#" group already made by the letter loop takes the leftovers, so the list
                // never ends up with two "#" groups.
                if (TextUtils.equals(lastGroup.getLetter(), "#")) {
                    lastGroup.getList().addAll(needSortProvince);
                } else {
                    LetterModel otherGroup = new LetterModel();
                    otherGroup.setLetter("#");
                    otherGroup.setList(needSortProvince);
                    this.letterGroups.add(otherGroup);
                }
            } else {
                LetterModel otherGroup = new LetterModel();
                otherGroup.setLetter("#");
                otherGroup.setList(needSortProvince);
                this.letterGroups.add(otherGroup);
            }
        }
        this.adapter.notifyDataSetChanged();
        // Every group is expanded up front; together with the group-click handler that consumes
        // clicks, the list always shows all cities.
        if (this.adapter != null) {
            int k = this.adapter.getGroupCount();
            for (i = 0; i < k; i++) {
                this.binding.cityList.expandGroup(i);
            }
        }
    }

    private void initListener() {
        // Positions from the click index directly into letterGroups, matching what the adapter
        // shows.
        this.binding.cityList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View view, int groupPosition, int childPosition, long id) {
                // Without districts the pick is final: one event with code 11 carries
                // "province-city" text, one with code 12 carries a bundle holding both models, and
                // the screen closes.
                if (!hasDistrict) {
                    EventBusUtil.post(new EventMessage(11, SelectCityActivity.this.provinceName + "-" + SelectCityActivity.this.letterGroups.get(groupPosition).getList().get(childPosition).getName()));
                    Bundle bundle = new Bundle();
                    bundle.putParcelable("province", province);
                    bundle.putParcelable("city", SelectCityActivity.this.letterGroups.get(groupPosition).getList().get(childPosition));
                    EventBusUtil.post(new EventMessage(12, bundle));
                    finish();
                } else {
                    // With districts, only a city that has a non-empty child list opens
                    // SelectDistrictActivity with the province and the city; otherwise the city is
                    // posted with code 13.
                    if (SelectCityActivity.this.letterGroups.get(groupPosition).getList().get(childPosition).getChild() != null && SelectCityActivity.this.letterGroups.get(groupPosition).getList().get(childPosition).getChild().size() > 0) {
                        Intent intent = new Intent(mContext, SelectDistrictActivity.class);
                        intent.putExtra("province", province);
                        intent.putExtra("data", SelectCityActivity.this.letterGroups.get(groupPosition).getList().get(childPosition));
                        startActivity(intent);
                    } else {
                        Bundle bundle = new Bundle();
                        bundle.putParcelable("province", province);
                        bundle.putParcelable("city", SelectCityActivity.this.letterGroups.get(groupPosition).getList().get(childPosition));
                        EventBusUtil.post(new EventMessage(13, bundle));
                    }
                }
                // Returning false leaves the click unconsumed, so the list's default child-click
                // handling still runs.
                return false;
            }
        });
        this.binding.cityList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int groupPosition, long id) {
                // Returning true consumes every group click, so the header rows cannot collapse
                // their groups.
                return true;
            }
        });
        // The docking header reuses the group row layout with its top split line hidden, sized
        // like the adapter's group rows so the two line up.
        View headerView = LayoutInflater.from(this.mContext).inflate(R.layout.basecommon_group_elv_select_province, this.binding.cityList, false);
        headerView.findViewById(R.id.top_split_line).setVisibility(View.GONE);
        this.app.setViewSize(headerView.findViewById(R.id.rv_group_root), 1.0F, 0.0853F);
        this.app.setViewSize(headerView.findViewById(R.id.tv_letter), 1.0F, 1.0F);
        this.app.setViewMargins(headerView.findViewById(R.id.tv_letter), 0.032F, 0.0F, 0.0F, 0.0F);
        this.app.setScaledTextSize((TextView) headerView.findViewById(R.id.tv_letter), 14);
        // On each update the header shows the letter of the group at groupPosition, so it always
        // names the section under it.
        this.binding.cityList.setDockingHeader(headerView, new IDockingHeaderUpdateListener() {
            @Override
            public void onUpdate(View view, int groupPosition, boolean expanded) {
                ((TextView) view.findViewById(R.id.tv_letter)).setText(SelectCityActivity.this.letterGroups.get(groupPosition).getLetter());
            }
        });
    }

    /**
     * Must run before initListener and loadCities, since both use binding and initData calls the
     * adapter created here.
     */
    private void initView() {
        setContentLayout(R.layout.basecommon_activity_select_province);
        this.binding = SelectProvinceBinding.bind(getContentView());
        initTitleWithNormal("选择市区县", false);
        this.adapter = new CityAdapter(this.mContext);
        this.binding.cityList.setAdapter(this.adapter);
    }

    @Override
    protected void initContent() {
        initView();
        initListener();
        loadCities();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // getData runs after super.onCreate so the intent is read before initContent builds the
        // list from cityList.
        getData();
        initContent();
    }

    @Override
    protected void onRestoreState(Bundle bundle) {
        // Restores the same five keys that onSaveState writes.
        this.provinces = bundle.getParcelableArrayList("data");
        this.letterGroups = bundle.getParcelableArrayList("letterData");
        this.cityList = bundle.getParcelableArrayList("beforeData");
        this.provinceName = bundle.getString("province");
        this.province = bundle.getParcelable("provinceModel");
    }

    @Override
    protected void onSaveState(Bundle bundle) {
        bundle.putParcelableArrayList("data", this.provinces);
        bundle.putParcelableArrayList("letterData", this.letterGroups);
        bundle.putParcelableArrayList("beforeData", this.cityList);
        bundle.putString("province", this.provinceName);
        bundle.putParcelable("provinceModel", province);
    }

    @Override
    protected void receiveEvent(EventMessage event) {
        // Any event with code 13 that reaches this screen closes it, including the one this screen
        // posts for a city with no districts.
        if (event.getCode() == 13) {
            finish();
        }
    }

    /**
     * Each call clears provinces and copies cityList again, then sets every city's letter to the
     * uppercase first letter from PinyinUtils before grouping.
     */
    private void loadCities() {
        this.provinces.clear();
        this.provinces.addAll(this.cityList);
        for (ProvinceModel item : provinces) {
            item.setLetter(PinyinUtils.getFirstLetter(mContext, item.getName()).toUpperCase());
        }
        initData();
        setupSideBar();
    }

    private void setupSideBar() {
        // Wrap-content parameters with RelativeLayout's CENTER_VERTICAL (15) and
        // ALIGN_PARENT_RIGHT (11) rules set to true (-1), pinning the index to the right edge,
        // centered vertically.
        RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(-2, -2);
        layoutParams.addRule(15, -1);
        layoutParams.addRule(11, -1);
        layoutParams.width = 50;
        // Starts at 50 per letter group; the setViewSize call further down then resizes the side
        // bar.
        layoutParams.height = (50 * this.letterGroups.size());
        if (this.provinces.size() == 0) {
            return;
        }
        // A side bar from an earlier call is removed first, so the root layout never holds two of
        // them.
        if (this.sideBar != null) {
            this.binding.rootLayout.removeView(this.sideBar);
        }
        this.sideBar = new SideBar(this.mContext, this.letterGroups);
        this.sideBar.setLayoutParams(layoutParams);
        this.sideBar.setBackgroundResource(R.drawable.bc_bg_sidebar);
        // The side bar is only added when it has letters, yet it is still bound to dialogText and
        // sized below.
        if (this.sideBar.list.size() > 0) {
            this.binding.rootLayout.addView(this.sideBar);
        }
        this.viewUtil.setBackground(this.binding.dialogText, this.viewUtil.createShape(-1, -1, ViewUtil.CORNER_RADIUS, ThemeUtils.getAttrColor(R.attr.font_color_tint, this.mContext), 0));
        this.sideBar.bindView(this.binding.dialogText);
        this.app.setViewSize(this.binding.dialogText, 0.2F, 0.2F);
        this.app.setScaledTextSize(this.binding.dialogText, 36);
        // Height scales with the group count, so with 5 groups the bar is 0.05 wide and 0.25 tall
        // in the app's scaled units.
        this.app.setViewSize(this.sideBar, 0.05F, 0.05F * this.letterGroups.size());
        this.app.setViewMargins(this.sideBar, 0.0F, 0.3F, 0.016F, 0.0F);
        this.sideBar.setOnTouchingLetterChangedListener(new SideBar.OnTouchingLetterChangedListener() {
            @Override
            public void onTouchingLetterChanged(String letter) {
                int i = 0;
                for (int j = 0; j < SelectCityActivity.this.letterGroups.size(); j++) {
                    if (letter.equals(SelectCityActivity.this.letterGroups.get(j).getLetter())) {
                        i = j;
                        break;
                    }
                }
                SelectCityActivity.this.binding.cityList.setSelectedGroup(i);
            }
        });
    }

    /**
     * Exposes letterGroups as groups and their city lists as children, and reports docking states
     * for the header.
     */
    class CityAdapter extends BaseExpandableListAdapter implements IDockingController {
        /**
         * Holds the binding of the view most recently bound; each get*View call sets it before
         * use, either from a recycled view's tag or from a fresh inflate.
         */
        private NameItemBinding childBinding;
        private LetterListBaseBinding groupBinding;
        private LayoutInflater inflater;

        public CityAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return SelectCityActivity.this.letterGroups.get(groupPosition).getList().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            if (convertView != null) {
                this.childBinding = ((NameItemBinding) convertView.getTag());
            } else {
                this.childBinding = DataBindingUtil.inflate(this.inflater, R.layout.basecommon_child_elv_select_province, parent, false);
                DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
                builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.bg_color_shallow, mContext));
                Drawable drawable1 = builder.build();
                DrawableBuilder builder2 = DrawableFactory.create(GradientDrawable.RECTANGLE);
                builder2.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
                // The row background is a state selector built from two solid rectangles in the
                // theme's shallow and content background colors.
                DrawableFactory.selector(drawable1, builder2.build()).into(this.childBinding.rootLayout);
                SelectCityActivity.this.app.setViewSize(this.childBinding.rootLayout, 1.0F, 0.1333F);
                SelectCityActivity.this.app.setViewPadding(this.childBinding.rootLayout, 0.032F, 0.0F, 0.032F, 0.0F);
                SelectCityActivity.this.app.setScaledTextSize(this.childBinding.nameText, 14);
                convertView = this.childBinding.getRoot();
                convertView.setTag(this.childBinding);
            }
            ProvinceModel province = SelectCityActivity.this.letterGroups.get(groupPosition).getList().get(childPosition);
            this.childBinding.nameText.setText(province.getName());
            // The divider is hidden on the last city of each group, so in a group of 3 only
            // childPosition 2 hides it.
            if (childPosition == SelectCityActivity.this.letterGroups.get(groupPosition).getList().size() - 1) {
                this.childBinding.lineView.setVisibility(View.INVISIBLE);
            } else {
                this.childBinding.lineView.setVisibility(View.VISIBLE);
            }
            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return SelectCityActivity.this.letterGroups.get(groupPosition).getList().size();
        }

        /**
         * A childPosition of -1 on a collapsed group gives 1, the last child of a group gives 2,
         * and any other position gives 3.
         */
        @Override
        public int getDockingState(int groupPosition, int childPosition) {
            // Groups cannot be collapsed from the UI, so after initData the first branch only
            // matches a group that has not been expanded yet.
            if ((childPosition == -1) && (!SelectCityActivity.this.binding.cityList.isGroupExpanded(groupPosition))) {
                return 1;
            }
            if (childPosition == getChildrenCount(groupPosition) - 1) {
                return 2;
            }
            return 3;
        }

        @Override
        public Object getGroup(int groupPosition) {
            return SelectCityActivity.this.letterGroups.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return SelectCityActivity.this.letterGroups.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Group rows are recycled the same way as child rows, through the binding stored in
            // the view's tag.
            if (convertView != null) {
                this.groupBinding = ((LetterListBaseBinding) convertView.getTag());
            } else {
                this.groupBinding = DataBindingUtil.inflate(this.inflater, R.layout.basecommon_group_elv_select_province, parent, false);
                SelectCityActivity.this.app.setViewSize(this.groupBinding.letterText, 1.0F, 0.0853F);
                SelectCityActivity.this.app.setViewMargins(this.groupBinding.letterText, 0.032F, 0.0F, 0.0F, 0.0F);
                SelectCityActivity.this.app.setScaledTextSize(this.groupBinding.letterText, 14);
                convertView = this.groupBinding.getRoot();
                convertView.setTag(this.groupBinding);
            }
            this.groupBinding.letterText.setText(SelectCityActivity.this.letterGroups.get(groupPosition).getLetter());
            return convertView;
        }

        @Override
        public boolean hasStableIds() {
            return true;
        }

        @Override
        public boolean isChildSelectable(int groupPosition, int childPosition) {
            return true;
        }
    }
}
