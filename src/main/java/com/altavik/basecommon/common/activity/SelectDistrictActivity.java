/*
 * Shows the child entries of the city passed in the launching intent as an expandable list grouped
 * by first letter, with a letter side bar for jumping and a docking header showing the current
 * group's letter. onCreate reads the extras, then initContent builds the view and adapter, wires
 * the listeners and calls prepareData, which assigns letters, groups entries into letterList and
 * builds the side bar. The adapter, the click and header listeners and the side bar all index the
 * shared letterList. Tapping an entry posts event 13 carrying the province, the city and the
 * chosen entry, then closes the screen.
 */
package com.altavik.basecommon.common.activity;

import android.content.Context;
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

public class SelectDistrictActivity extends BaseActivity {


    /**
     * Set in initView; later steps and the adapter's getDockingState reach the list, side bar
     * container and letter popup through it.
     */
    private SelectProvinceBinding binding;

    /**
     * Working copy of beforeData whose entries get their letter set in prepareData; initData
     * groups a copy of it.
     */
    private ArrayList<ProvinceModel> provinceList = new ArrayList<>();

    /**
     * One group per letter that has entries, in SideBar.letter order, plus an optional trailing
     * "#" group; group positions in the adapter, header and side bar all index this list.
     */
    private ArrayList<LetterModel> letterList = new ArrayList<>();

    private DistrictExpandableAdapter adapter;

    private SideBar sideBar;

    /**
     * Read from the "data" extra; its child list supplies the entries, and it is sent back
     * unchanged with the selection.
     */
    private ProvinceModel city;

    private ArrayList<ProvinceModel> beforeData;

    /**
     * Read from the "province" extra and only passed back in the result bundle.
     */
    private ProvinceModel province;


    /**
     * Must run before initContent, because prepareData copies beforeData; the "data" extra has to
     * be present or the getChild call throws a NullPointerException.
     */
    private void getData(){

        city = getIntent().getParcelableExtra("data");
        province = getIntent().getParcelableExtra("province");
        beforeData = city.getChild();

    }



    /**
     * Sorts a copy of provinceList, then moves each entry into the group for its letter, so
     * entries inside a group keep the sorted order.
     */
    private void initData() {
        ArrayList<ProvinceModel> lists = new ArrayList<>();
        lists.addAll(provinceList);

        // 根据a-z进行排序
        Collections.sort(lists, new Comparator<ProvinceModel>() {
            @Override
            public int compare(ProvinceModel o1, ProvinceModel o2) {
                String str1 = o1.getName();
                String str2 = o2.getName();

                // Although len is the longer length, the break below stops at the end of the
                // shorter name, so only the common prefix is compared.
                int len = str2.length() > str1.length() ? str2.length() : str1.length();

                for(int i=0; i < len; i++){
                    if(i >= str1.length() || i >= str2.length()){
                        break;
                    }

                    char ch1 = str1.charAt(i);
                    char ch2 = str2.charAt(i);

                    if (Character.isSupplementaryCodePoint(ch1) || Character.isSupplementaryCodePoint(ch2)){
                        i++;
                    }

                    if(ch1 == ch2){
                        continue;
                    }else{
                        if (Character.isSupplementaryCodePoint(ch1) || Character.isSupplementaryCodePoint(ch2)){
                            return ch1 - ch2;
                        }

                        // Pinyin4j returns null for characters that are not Chinese, and the first
                        // element is taken for characters with several readings; the trailing tone
                        // digit breaks ties between same syllables, e.g. "ma1" sorts before "ma3".
                        String pinyin1 = PinyinHelper.toHanyuPinyinStringArray(ch1) == null ? null : PinyinHelper.toHanyuPinyinStringArray(ch1)[0];
                        String pinyin2 = PinyinHelper.toHanyuPinyinStringArray(ch2) == null ? null : PinyinHelper.toHanyuPinyinStringArray(ch2)[0];

                        if (pinyin1 == null || pinyin2 == null){
                            return ch1 - ch2;
                        }else{
                            // Homophones with the same reading do not decide the order; the loop
                            // moves on to the next character.
                            if (!pinyin1.equals(pinyin2)){
                                return pinyin1.compareTo(pinyin2);
                            }
                        }
                    }
                }

                // Reached when one name is a prefix of the other, so the shorter sorts first: "长春"
                // vs "长春市" gives -1.
                return str1.length() - str2.length();
            }

        });
        // Reversed so the backward scan below visits entries in ascending order, giving ascending
        // groups; scanning backward also lets remove(j) run without shifting indices not yet
        // visited.
        Collections.reverse(lists);
        for (int i = 0; i < SideBar.letter.length; i++) {
            ArrayList<ProvinceModel> temp = new ArrayList<>();
            LetterModel model = new LetterModel();
            for (int j = lists.size() - 1; j > -1; j--) {
                if (TextUtils.equals(lists.get(j).getLetter(), SideBar.letter[i])) {
                    temp.add(lists.get(j));
                    lists.remove(j);
                }
            }
            // Letters with no entries produce no group, so letterList can be shorter than
            // SideBar.letter.
            if (temp.size() > 0) {
                model.setLetter(SideBar.letter[i]);
                model.setList(temp);
                letterList.add(model);
            }
        }
        // Leftovers are entries whose letter matched no side bar letter; reversing restores
        // ascending order before they go into a "#" group.
        if (lists.size() > 0) {
            Collections.reverse(lists);
            if (letterList.size() > 0) {
                LetterModel letterModel = letterList.get(letterList.size() - 1);
                // If the last group built is already "#", leftovers join it instead of creating a
                // second "#" group.
                if (TextUtils.equals(letterModel.getLetter(), "#")) {
                    letterModel.getList().addAll(lists);
                } else {
                    LetterModel model = new LetterModel();
                    model.setLetter("#");
                    model.setList(lists);
                    letterList.add(model);
                }
            } else {
                LetterModel model = new LetterModel();
                model.setLetter("#");
                model.setList(lists);
                letterList.add(model);
            }
        }
        // Every group is expanded after the refresh so all entries show at once; group clicks are
        // consumed below, so groups stay open.
        adapter.notifyDataSetChanged();
        if (adapter != null) {
            int count = adapter.getGroupCount();
            for (int i = 0; i < count; i++) {
                binding.cityList.expandGroup(i);
            }
        }
    }

    private void initListener() {
        binding.cityList.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                Bundle bundle = new Bundle();
                bundle.putParcelable("province", province);
                bundle.putParcelable("city", city);
                // Positions index letterList directly, matching how the adapter's getChild
                // resolves the tapped row.
                bundle.putParcelable("district", letterList.get(groupPosition).getList().get(childPosition));
                // Receivers find the selection under the keys "province", "city" and "district" of
                // the bundle sent with code 13.
                EventBusUtil.post(new EventMessage(13, bundle));
                finish();
                return false;
            }
        });
        binding.cityList.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
                // Returning true consumes the click, which stops the list from collapsing a group.
                return true;
            }
        });
        // The docking header reuses the group row layout with the same 0.0853 height fraction as
        // getGroupView, so it lines up with the group rows it covers; only the top split line is
        // hidden.
        View view = LayoutInflater.from(mContext).inflate(R.layout.basecommon_group_elv_select_province, binding.cityList, false);
        view.findViewById(R.id.top_split_line).setVisibility(View.GONE);
        app.setViewSize(view.findViewById(R.id.rv_group_root), 1f, 0.0853f);
        app.setViewSize(view.findViewById(R.id.tv_letter), 1f, 1f);
        app.setViewMargins(view.findViewById(R.id.tv_letter), 0.032f, 0, 0, 0);
        app.setScaledTextSize((TextView) view.findViewById(R.id.tv_letter), 14);
        binding.cityList.setDockingHeader(view, new IDockingHeaderUpdateListener() {
            @Override
            public void onUpdate(View headerView, int position, boolean isSticky) {
                TextView letterText = headerView.findViewById(R.id.tv_letter);
                letterText.setText(letterList.get(position).getLetter());
            }
        });
    }

    /**
     * Must run before initListener and prepareData, which both use binding and adapter.
     */
    private void initView() {
        setContentLayout(R.layout.basecommon_activity_select_province);
        binding = SelectProvinceBinding.bind(getContentView());
        initTitleWithNormal("选择市区县", false);
        adapter = new DistrictExpandableAdapter(mContext);
        binding.cityList.setAdapter(adapter);
    }

    @Override
    protected void initContent() {
        initView();
        initListener();
        prepareData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getData();
        initContent();
    }

    @Override
    protected void onRestoreState(Bundle bundle) {
        provinceList = bundle.getParcelableArrayList("data");
        letterList = bundle.getParcelableArrayList("letterData");
        beforeData= bundle.getParcelableArrayList("beforeData");
        province = bundle.getParcelable("provinceModel");
    }

    @Override
    protected void onSaveState(Bundle bundle) {
        bundle.putParcelableArrayList("data", provinceList);
        bundle.putParcelableArrayList("letterData", letterList);
        bundle.putParcelableArrayList("beforeData", beforeData);
        bundle.putParcelable("provinceModel", province);
    }

    /**
     * The list is cleared first so it holds exactly the entries of beforeData.
     */
    private void prepareData() {
        provinceList.clear();
        provinceList.addAll(beforeData);
        for (ProvinceModel model : provinceList) {
            // Upper-cased so the letter can match the SideBar.letter strings compared in initData.
            model.setLetter(PinyinUtils.getFirstLetter(mContext, model.getName()).toUpperCase());
        }
        initData();
        setupSideBar();
    }

    /**
     * Builds the side bar from the groups in letterList, sized 50 wide and 50 per group high; with
     * no entries it returns before any side bar is added.
     */
    private void setupSideBar() {
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        params.addRule(RelativeLayout.CENTER_VERTICAL, RelativeLayout.TRUE);
        params.addRule(RelativeLayout.ALIGN_PARENT_RIGHT, RelativeLayout.TRUE);
        params.width = 50;
        // Height grows with group count: 5 groups give 250 here and a 0.25 height fraction at
        // setViewSize below.
        params.height = letterList.size() * 50;
        if (provinceList.size() == 0) {
            return;
        }
        // A side bar from an earlier call is removed first, so repeated calls do not stack side
        // bars.
        if (sideBar != null) {
            binding.rootLayout.removeView(sideBar);
        }
        sideBar = new SideBar(mContext, letterList);
        sideBar.setLayoutParams(params);
        sideBar.setBackgroundResource(R.drawable.bc_bg_sidebar);
        // The side bar is attached only when it holds at least one letter.
        if (sideBar.list.size() > 0)
            binding.rootLayout.addView(sideBar);
        // The letter popup gets a rounded background in the theme's tint colour and is then handed
        // to the side bar through bindView.
        viewUtil.setBackground(binding.dialogText, viewUtil.createShape(-1, -1, ViewUtil.CORNER_RADIUS, ThemeUtils.getAttrColor(R.attr.font_color_tint, mContext), 0));
        sideBar.bindView(binding.dialogText);
        app.setViewSize(binding.dialogText, 0.2f, 0.2f);
        app.setScaledTextSize(binding.dialogText, 36);
        app.setViewSize(sideBar, 0.05f, 0.05f * (letterList.size()));
        app.setViewMargins(sideBar, 0f, 0.3f, 0.016f, 0f);
        sideBar.setOnTouchingLetterChangedListener(
                new SideBar.OnTouchingLetterChangedListener() {

                    @Override
                    public void onTouchingLetterChanged(String s) {
                        // Linear search from touched letter to group index; when no group has that
                        // letter, position stays 0 and the list jumps to the first group.
                        int position = 0;
                        for (int i = 0; i < letterList.size(); i++) {
                            if (s.equals(letterList.get(i).getLetter())) {
                                position = i;
                                break;
                            }
                        }
                        binding.cityList.setSelectedGroup(position);
                    }
                });
    }

    /**
     * Reads the outer activity's letterList directly, so it must be refreshed with
     * notifyDataSetChanged after that list changes; it also supplies docking states for the sticky
     * header.
     */
    class DistrictExpandableAdapter extends BaseExpandableListAdapter implements IDockingController {

        private LayoutInflater inflater;

        /**
         * Reused across calls; holds the binding of whichever row is being bound at that moment.
         */
        private NameItemBinding childBinding;

        private LetterListBaseBinding groupBinding;

        public DistrictExpandableAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public Object getChild(int groupPosition, int childPosition) {
            return letterList.get(groupPosition).getList().get(childPosition);
        }

        @Override
        public long getChildId(int groupPosition, int childPosition) {
            return childPosition;
        }

        @Override
        public View getChildView(int groupPosition, int childPosition, boolean isLastChild, View convertView, ViewGroup parent) {
            // Recycled rows carry their binding in the view tag; new rows get a pressed/normal
            // selector background, size, padding and text size once, at inflation.
            if (convertView != null) {
                childBinding = (NameItemBinding) convertView.getTag();
            } else {
                childBinding = DataBindingUtil.inflate(inflater, R.layout.basecommon_child_elv_select_province, parent, false);
                DrawableBuilder builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
                builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.bg_color_shallow, mContext));
                Drawable pressed = builder.build();
                builder = DrawableFactory.create(GradientDrawable.RECTANGLE);
                builder.setSolidColor(ThemeUtils.getAttrColor(R.attr.content_background_color, mContext));
                Drawable normal = builder.build();
                DrawableFactory.selector(pressed, normal).into(childBinding.rootLayout);
                app.setViewSize(childBinding.rootLayout, 1f, 0.1333f);
                app.setViewPadding(childBinding.rootLayout, 0.032f, 0f, 0.032f, 0f);
                app.setScaledTextSize(childBinding.nameText, 14);
                convertView = childBinding.getRoot();
                convertView.setTag(childBinding);
            }
            ProvinceModel model = letterList.get(groupPosition).getList().get(childPosition);
            childBinding.nameText.setText(model.getName());
            // The divider is hidden on the last row of each group and shown on the others, which
            // matters because recycled rows keep their earlier visibility.
            if (childPosition == letterList.get(groupPosition).getList().size() - 1) {
                childBinding.lineView.setVisibility(View.INVISIBLE);
            } else {
                childBinding.lineView.setVisibility(View.VISIBLE);
            }

            return convertView;
        }

        @Override
        public int getChildrenCount(int groupPosition) {
            return letterList.get(groupPosition).getList().size();
        }

        @Override
        public Object getGroup(int groupPosition) {
            return letterList.get(groupPosition);
        }

        @Override
        public int getGroupCount() {
            return letterList.size();
        }

        @Override
        public long getGroupId(int groupPosition) {
            return groupPosition;
        }

        /**
         * childPosition -1 stands for the group row: a collapsed group row gives 1, a group's last
         * child gives 2, and everything else, including an expanded group row, gives 3.
         */
        @Override
        public int getDockingState(int groupPosition, int childPosition) {
            if (childPosition == -1 && !binding.cityList.isGroupExpanded(groupPosition)) {
                return 1;
            } else if (childPosition == getChildrenCount(groupPosition) - 1) {
                return 2;
            } else {
                return 3;
            }
        }

        @Override
        public View getGroupView(int groupPosition, boolean isExpanded, View convertView, ViewGroup parent) {
            // Same tag-based reuse as getChildView; only the letter text changes per bind.
            if (convertView != null) {
                groupBinding = (LetterListBaseBinding) convertView.getTag();
            } else {
                groupBinding = DataBindingUtil.inflate(inflater, R.layout.basecommon_group_elv_select_province, parent, false);
                app.setViewSize(groupBinding.letterText, 1f, 0.0853f);
                app.setViewMargins(groupBinding.letterText, 0.032f, 0, 0, 0);
                app.setScaledTextSize(groupBinding.letterText, 14);
                convertView = groupBinding.getRoot();
                convertView.setTag(groupBinding);
            }
            groupBinding.letterText.setText(letterList.get(groupPosition).getLetter());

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
