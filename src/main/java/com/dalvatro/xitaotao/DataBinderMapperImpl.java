/*
 * Turns a layout resource id and its inflated root view into the binding object for one of the
 * seven layouts in the static table. getDataBinder first turns the resource id into a local case
 * number through layoutResIds, then checks the root view's tag against the expected
 * "layout/<name>_0" string before building the matching binding. getLayoutId works the other way,
 * from that tag string back to the resource id, through LayoutIdHolder. convertBrIdToString
 * answers property ids from BrIdHolder, and collectDependencies returns the other mappers that
 * cover layouts absent from these tables.
 */
package com.dalvatro.xitaotao;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Maps the app's own layouts (package b: the main screen and the login and register screens) to
 * their binding classes. Layouts of the modules and libraries are answered by the mappers returned
 * from collectDependencies.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Maps each layout resource id to a local case number starting at 1, because SparseIntArray.get
   * returns 0 for unknown keys.
   */
  private static final SparseIntArray layoutResIds = new SparseIntArray(7);

  static {
    // Case numbers must stay in step with the switch in getDataBinder; a layout added here without
    // a matching case drops out of the switch and gets null.
    layoutResIds.put(R.layout.activity_login, 1);
    layoutResIds.put(R.layout.activity_login_new, 2);
    layoutResIds.put(R.layout.activity_login_register, 3);
    layoutResIds.put(R.layout.activity_login_register_wx, 4);
    layoutResIds.put(R.layout.activity_main_layout, 5);
    layoutResIds.put(R.layout.activity_register, 6);
    layoutResIds.put(R.layout.activity_register_wx, 7);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    // The capacity of 5 matches the five mappers added below, and the list is rebuilt on each
    // call, so each caller gets new mapper instances.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(5);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altavik.basecommon.DataBinderMapperImpl());
    result.add(new com.dalvatro.xitaotao.module.home.DataBinderMapperImpl());
    result.add(new com.dalvatro.xitaotao.module.news.DataBinderMapperImpl());
    result.add(new com.dalvatro.xitatao.module.my.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Any id other than 0, the only entry in BrIdHolder, gives null from SparseArray.get.
    return BrIdHolder.brIdNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A result of 0 means the layout is not the app's own, so the method falls through and
    // returns null.
    int localizedLayoutId = layoutResIds.get(layoutId);
    // Positive only for the seven ids in layoutResIds; any other id goes straight to the final
    // return null without reading the tag.
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout id with an untagged view counts as an error rather than a miss, so this
        // throws instead of returning null.
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The root tag must be exactly "layout/<name>_0".
          if("layout/activity_login_0".equals(tag)) {
            return new com.dalvatro.xitaotao.databinding.LoginWeixinBindingImpl(component, view);
          }
          // A known layout whose root tag differs, for example "layout/activity_login_1", throws
          // here instead of falling through to the final null.
          throw new IllegalArgumentException("The tag for activity_login is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/activity_login_new_0".equals(tag)) {
            return new com.dalvatro.xitaotao.databinding.LoginNewBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_new is invalid. Received: " + tag);
        }
        case  3: {
          if("layout/activity_login_register_0".equals(tag)) {
            return new com.dalvatro.xitaotao.databinding.RegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_register is invalid. Received: " + tag);
        }
        case  4: {
          if("layout/activity_login_register_wx_0".equals(tag)) {
            return new com.dalvatro.xitaotao.databinding.RegisterWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_login_register_wx is invalid. Received: " + tag);
        }
        case  5: {
          if("layout/activity_main_layout_0".equals(tag)) {
            return new com.dalvatro.xitaotao.databinding.MainBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_main_layout is invalid. Received: " + tag);
        }
        case  6: {
          if("layout/activity_register_0".equals(tag)) {
            return new com.dalvatro.xitaotao.databinding.ActivityRegisterBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register is invalid. Received: " + tag);
        }
        case  7: {
          if("layout/activity_register_wx_0".equals(tag)) {
            return new com.dalvatro.xitaotao.databinding.ActivityRegisterWxBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for activity_register_wx is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // None of these layouts binds as multiple roots, so this only checks the first tag and then
    // returns null.
    if(views == null || views.length == 0) {
      return null;
    }
    int localizedLayoutId = layoutResIds.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only views[0] is checked; the other roots are never read.
      final Object tag = views[0].getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }

  @Override
  public int getLayoutId(String tag) {
    if (tag == null) {
      return 0;
    }
    // An unknown tag gives 0, the same answer as a null tag; this first use also fills
    // LayoutIdHolder's table.
    Integer tmpVal = LayoutIdHolder.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Holder classes keep these tables from being filled until their first use.
   */
  private static class BrIdHolder {
    static final SparseArray<String> brIdNames = new SparseArray<String>(1);
    static {
      // Id 0 names "_all", the data binding id that stands for every bound property at once.
      brIdNames.put(0, "_all");
    }
  }

  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(7);
    static {
      // The keys are the same tag strings getDataBinder compares against, so a tag accepted there
      // maps back to its layout id here.
      layoutNameToId.put("layout/activity_login_0", R.layout.activity_login);
      layoutNameToId.put("layout/activity_login_new_0", R.layout.activity_login_new);
      layoutNameToId.put("layout/activity_login_register_0", R.layout.activity_login_register);
      layoutNameToId.put("layout/activity_login_register_wx_0", R.layout.activity_login_register_wx);
      layoutNameToId.put("layout/activity_main_layout_0", R.layout.activity_main_layout);
      layoutNameToId.put("layout/activity_register_0", R.layout.activity_register);
      layoutNameToId.put("layout/activity_register_wx_0", R.layout.activity_register_wx);
    }
  }
}
