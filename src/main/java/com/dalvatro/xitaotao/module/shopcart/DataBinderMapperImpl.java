/*
 * Data-binding mapper for a module that declares no binding layouts of its own. Its layout and
 * binding tables are empty, so getLayoutId returns 0 for every tag and both getDataBinder
 * overloads return null. collectDependencies hands real lookups to the base-adapters mapper and
 * the basecommon mapper. The only BR id it knows is 0, mapped to "_all".
 */
package com.dalvatro.xitaotao.module.shopcart;

public class DataBinderMapperImpl extends android.databinding.DataBinderMapper {

  private static final android.util.SparseIntArray bindingIds = new android.util.SparseIntArray(0);

  private static class LayoutIds {
    static final java.util.HashMap<String, Integer> layoutIds = new java.util.HashMap<String, Integer>(0);
  };

  private static class BrIds {
    static final android.util.SparseArray<String> brIds = new android.util.SparseArray<String>(2);
    static {
    	brIds.put(0,"_all");
    }
  };

  @Override
  public java.util.List<android.databinding.DataBinderMapper> collectDependencies(){
    java.util.ArrayList<android.databinding.DataBinderMapper> result = new java.util.ArrayList<android.databinding.DataBinderMapper>(2);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.altavik.basecommon.DataBinderMapperImpl());
    return result;
  }
  @Override
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View view, int layoutId) {
    // bindingIds is empty, so get returns its default 0 for any layoutId. The tag check is never
    // reached and the method returns null.
    if (bindingIds.get(layoutId) > 0) {
      if (view.getTag() == null) {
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
    Integer tmpVal = LayoutIds.layoutIds.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }
  @Override
  public String convertBrIdToString(int localId) {
    String tmpVal = BrIds.brIds.get(localId);
    return tmpVal;
  }
  @Override
  public android.databinding.ViewDataBinding getDataBinder(android.databinding.DataBindingComponent bindingComponent, android.view.View[] views, int layoutId) {
    // A null or empty view array returns null before views[0] is read.
    if(views == null || views.length == 0) {
      return null;
    }
    if (bindingIds.get(layoutId) > 0) {
      if (views[0].getTag() == null) {
        throw new RuntimeException("view must have a tag");
      }
    }
    return null;
  }
}
