/*
 * Maps this module's two data-binding layouts to their generated binding classes, so the
 * data-binding runtime can build a binding from an inflated view. A layout resource id is first
 * turned into a small local index through layoutResIds. getDataBinder then checks the root view's
 * tag against the expected layout tag and constructs the matching binding. getLayoutId goes the
 * other way, from tag to resource id. Layouts this module does not know are left to the mappers
 * listed by collectDependencies.
 */
package com.dalvatro.xitaotao.module.news;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local indices start at 1 because SparseIntArray.get yields 0 for an absent key, which
   * getDataBinder reads as a layout it does not handle.
   */
  private static final SparseIntArray layoutResIds = new SparseIntArray(2);

  static {
    layoutResIds.put(R.layout.news_activity_type, 1);
    layoutResIds.put(R.layout.news_fragment_news, 2);
  }

  @Override
  public List<DataBinderMapper> collectDependencies() {
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altavik.basecommon.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int id) {
    // Only id 0 has a name here; SparseArray.get returns null for any other id.
    return BrIdHolder.brIdNames.get(id);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    int localizedLayoutId = layoutResIds.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      switch(localizedLayoutId) {
        case  1: {
          // The root tag must match exactly; a known layout id with any other tag throws instead
          // of returning null.
          if("layout/news_activity_type_0".equals(tag)) {
            return new com.dalvatro.xitaotao.module.news.databinding.ActivityTypeBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_activity_type is invalid. Received: " + tag);
        }
        case  2: {
          if("layout/news_fragment_news_0".equals(tag)) {
            return new com.dalvatro.xitaotao.module.news.databinding.FragmentNewsBindingImpl(component, view);
          }
          throw new IllegalArgumentException("The tag for news_fragment_news is invalid. Received: " + tag);
        }
      }
    }
    return null;
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    if(views == null || views.length == 0) {
      return null;
    }
    // With several root views only the first one's tag is checked, and no layout here has a case
    // for a views array, so a known layout still returns null after that check.
    int localizedLayoutId = layoutResIds.get(layoutId);
    if(localizedLayoutId > 0) {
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
    // An unknown tag gives 0, the same value as a null tag.
    Integer tmpVal = LayoutIdHolder.layoutNameToId.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  private static class BrIdHolder {
    static final SparseArray<String> brIdNames = new SparseArray<String>(2);
    static {
      brIdNames.put(0, "_all");
    }
  }

  private static class LayoutIdHolder {
    static final HashMap<String, Integer> layoutNameToId = new HashMap<String, Integer>(2);
    static {
      layoutNameToId.put("layout/news_activity_type_0", R.layout.news_activity_type);
      layoutNameToId.put("layout/news_fragment_news_0", R.layout.news_fragment_news);
    }
  }
}
