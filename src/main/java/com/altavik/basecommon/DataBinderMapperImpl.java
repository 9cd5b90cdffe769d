/*
 * Maps layout resource ids and root-view tags to the data binding classes of this module. A layout
 * id is first translated through INTERNAL_LAYOUT_ID_LOOKUP into a small local constant.
 * getDataBinder then checks the root view's tag against the expected tag before it constructs the
 * matching binding. getLayoutId works in the reverse direction, from a tag string back to the
 * resource id, using InnerLayoutIdLookup. Ids this module does not know yield 0 or null, and
 * collectDependencies names one further mapper from the base adapters library.
 */
package com.altavik.basecommon;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.altavik.basecommon.binding.TagItemBindingImpl;
import com.altavik.basecommon.binding.SelectProvinceBindingImpl;
import com.altavik.basecommon.binding.ZoomViewPagerBindingImpl;
import com.altavik.basecommon.binding.NameItemBindingImpl;
import com.altavik.basecommon.binding.LetterListBinding;
import com.altavik.basecommon.binding.LocationHeaderBinding;
import com.altavik.basecommon.binding.GoodsItemBinding;
import com.altavik.basecommon.binding.TitleBarBinding;
import com.altavik.basecommon.binding.ExitAppBinding;
import com.altavik.basecommon.binding.GraffitiActivityBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Holds only static lookup tables, so every instance gives the same answers.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * The local constants are positive numbers because SparseIntArray.get returns 0 for an absent
   * key, and getDataBinder treats 0 as a layout that does not belong to this module.
   */
  private static final int LAYOUT_BASECOMMONACTIVITYGRAFFITI = 1;

  private static final int LAYOUT_BASECOMMONACTIVITYSELECTPARTY = 2;

  private static final int LAYOUT_BASECOMMONACTIVITYSELECTPROVINCE = 3;

  private static final int LAYOUT_BASECOMMONACTIVITYZOOMVIEWPAGER = 4;

  private static final int LAYOUT_BASECOMMONCHILDELVSELECTPROVINCE = 5;

  private static final int LAYOUT_BASECOMMONGROUPELVSELECTPROVINCE = 6;

  private static final int LAYOUT_BASECOMMONHEADERELVSELECTPROVINCE = 7;

  private static final int LAYOUT_BASECOMMONIMWIDGETEMOJICONLIST = 8;

  private static final int LAYOUT_BASECOMMONITEMGOODSLIST = 9;

  private static final int LAYOUT_BASECOMMONITEMTOOLBARLEFT = 10;

  private static final int LAYOUT_BASECOMMONLAYOUTEXITAPP = 11;

  private static final int LAYOUT_BASECOMMONLISTHEADTEXT = 12;

  private static final int LAYOUT_BASECOMMONLISTITEMACTIVE = 13;

  private static final int LAYOUT_BASECOMMONLISTITEMDOWNLOAD = 14;

  private static final int LAYOUT_BASECOMMONLISTITEMOPTION = 15;

  private static final int LAYOUT_BASECOMMONTCLITEM = 16;

  private static final int LAYOUT_DIALOGAGREEMENT = 17;

  private static final int LAYOUT_DIALOGFONTSIZE = 18;

  /**
   * Keyed by R.layout resource id and valued by the local constants above; getDataBinder can bind
   * only the layouts registered in the static block below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(18);

  static {
    // Each put here needs a matching case in getDataBinder and a tag entry in InnerLayoutIdLookup.
    // Without the case the layout binds to null, and without the tag entry getLayoutId cannot find
    // it.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basecommon_activity_graffiti, LAYOUT_BASECOMMONACTIVITYGRAFFITI);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basecommon_activity_select_province, LAYOUT_BASECOMMONACTIVITYSELECTPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basecommon_activity_zoom_view_pager, LAYOUT_BASECOMMONACTIVITYZOOMVIEWPAGER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basecommon_child_elv_select_province, LAYOUT_BASECOMMONCHILDELVSELECTPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basecommon_group_elv_select_province, LAYOUT_BASECOMMONGROUPELVSELECTPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basecommon_header_elv_select_province, LAYOUT_BASECOMMONHEADERELVSELECTPROVINCE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basecommon_item_goods_list, LAYOUT_BASECOMMONITEMGOODSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basecommon_item_toolbar_left, LAYOUT_BASECOMMONITEMTOOLBARLEFT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basecommon_layout_exit_app, LAYOUT_BASECOMMONLAYOUTEXITAPP);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.basecommon_tcl_item, LAYOUT_BASECOMMONTCLITEM);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
    // Example: R.layout.basecommon_item_goods_list gives 9, while any id not put above gives 0,
    // and the method then returns null without reading the tag.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout the root must carry a tag, because the tag confirms the layout variant;
      // an untagged view throws here instead of returning null.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  LAYOUT_BASECOMMONACTIVITYGRAFFITI: {
          // Tags take the form layout/<name>_0. equals is called on the constant, so a tag that is
          // not a String fails the match and reaches the exception below.
          if ("layout/basecommon_activity_graffiti_0".equals(tag)) {
            return new GraffitiActivityBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basecommon_activity_graffiti is invalid. Received: " + tag);
        }
        case  LAYOUT_BASECOMMONACTIVITYSELECTPROVINCE: {
          if ("layout/basecommon_activity_select_province_0".equals(tag)) {
            return new SelectProvinceBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basecommon_activity_select_province is invalid. Received: " + tag);
        }
        case  LAYOUT_BASECOMMONACTIVITYZOOMVIEWPAGER: {
          if ("layout/basecommon_activity_zoom_view_pager_0".equals(tag)) {
            return new ZoomViewPagerBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basecommon_activity_zoom_view_pager is invalid. Received: " + tag);
        }
        case  LAYOUT_BASECOMMONCHILDELVSELECTPROVINCE: {
          if ("layout/basecommon_child_elv_select_province_0".equals(tag)) {
            return new NameItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basecommon_child_elv_select_province is invalid. Received: " + tag);
        }
        case  LAYOUT_BASECOMMONGROUPELVSELECTPROVINCE: {
          if ("layout/basecommon_group_elv_select_province_0".equals(tag)) {
            return new LetterListBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basecommon_group_elv_select_province is invalid. Received: " + tag);
        }
        case  LAYOUT_BASECOMMONHEADERELVSELECTPROVINCE: {
          if ("layout/basecommon_header_elv_select_province_0".equals(tag)) {
            return new LocationHeaderBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basecommon_header_elv_select_province is invalid. Received: " + tag);
        }
        // Example: a root tagged layout/basecommon_item_goods_list_0 becomes a GoodsItemBinding,
        // while the same root tagged layout/basecommon_tcl_item_0 throws IllegalArgumentException
        // naming the received tag.
        case  LAYOUT_BASECOMMONITEMGOODSLIST: {
          if ("layout/basecommon_item_goods_list_0".equals(tag)) {
            return new GoodsItemBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basecommon_item_goods_list is invalid. Received: " + tag);
        }
        case  LAYOUT_BASECOMMONITEMTOOLBARLEFT: {
          if ("layout/basecommon_item_toolbar_left_0".equals(tag)) {
            return new TitleBarBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basecommon_item_toolbar_left is invalid. Received: " + tag);
        }
        case  LAYOUT_BASECOMMONLAYOUTEXITAPP: {
          if ("layout/basecommon_layout_exit_app_0".equals(tag)) {
            return new ExitAppBinding(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basecommon_layout_exit_app is invalid. Received: " + tag);
        }
        case  LAYOUT_BASECOMMONTCLITEM: {
          if ("layout/basecommon_tcl_item_0".equals(tag)) {
            return new TagItemBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for basecommon_tcl_item is invalid. Received: " + tag);
        }
      }
    }
    // Reached only when the layout id is not in INTERNAL_LAYOUT_ID_LOOKUP, since every case above
    // either returns or throws.
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
    // A null or empty array gives null before any lookup, so views[0] below always exists.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked. For a known layout an untagged first view still
      // throws, while a tagged one falls through to null.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    // No layout in this module binds multiple root views
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    // Null and unknown tags both give 0; for example, layout/basecommon_tcl_item_0 gives
    // R.layout.basecommon_tcl_item.
    if (tag == null) {
      return 0;
    }
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    // The null check keeps a missing entry from being unboxed, which would throw
    // NullPointerException.
    return tmpVal == null ? 0 : tmpVal;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Id 0 gives "_all" and any other id gives null, because SparseArray.get returns null for
    // absent keys.
    String tmpVal = InnerBrLookup.sKeys.get(localId);
    return tmpVal;
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 1 matches the single dependency added, and each call builds a new list and a new
    // mapper instance.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(1);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    return result;
  }

  /**
   * The nested holder classes are initialized on first access to sKeys, so each table is filled
   * only when the method that reads it first runs.
   */
  private static class InnerBrLookup {
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      sKeys.put(0, "_all");
    }
  }

  private static class InnerLayoutIdLookup {
    /**
     * Inverse of INTERNAL_LAYOUT_ID_LOOKUP keyed by tag: each key is a layout tag with the _0
     * suffix and each value an R.layout id.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(18);

    static {
      sKeys.put("layout/basecommon_activity_graffiti_0", R.layout.basecommon_activity_graffiti);
      sKeys.put("layout/basecommon_activity_select_province_0", R.layout.basecommon_activity_select_province);
      sKeys.put("layout/basecommon_activity_zoom_view_pager_0", R.layout.basecommon_activity_zoom_view_pager);
      sKeys.put("layout/basecommon_child_elv_select_province_0", R.layout.basecommon_child_elv_select_province);
      sKeys.put("layout/basecommon_group_elv_select_province_0", R.layout.basecommon_group_elv_select_province);
      sKeys.put("layout/basecommon_header_elv_select_province_0", R.layout.basecommon_header_elv_select_province);
      sKeys.put("layout/basecommon_item_goods_list_0", R.layout.basecommon_item_goods_list);
      sKeys.put("layout/basecommon_item_toolbar_left_0", R.layout.basecommon_item_toolbar_left);
      sKeys.put("layout/basecommon_layout_exit_app_0", R.layout.basecommon_layout_exit_app);
      sKeys.put("layout/basecommon_tcl_item_0", R.layout.basecommon_tcl_item);
    }
  }
}
