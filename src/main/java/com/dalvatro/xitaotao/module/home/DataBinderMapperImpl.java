/*
 * Maps this module's layouts and view tags to their generated data-binding classes. getDataBinder
 * turns a layout id into a local number through INTERNAL_LAYOUT_ID_LOOKUP, checks the root view's
 * tag against one exact string, and constructs the matching *BindingImpl. getLayoutId goes the
 * other way, from tag string to layout id, through InnerLayoutIdLookup. Both tables and the switch
 * list the same 25 layouts and must be kept in step. The tables are written only in static
 * initializers and only read afterwards, while collectDependencies and convertBrIdToString expose
 * the other mappers and the variable names.
 */
package com.dalvatro.xitaotao.module.home;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvatro.xitaotao.module.home.databinding.HomeActivityAfterLogisticsBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityAfterSafeDetailBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityAlipayWebBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityConfirmOrderBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityEditAfterSafeBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityEditEmsInfoBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityOrderDetailBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityOrderEditZhuanBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityOrderLogisticsBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityPayStatusBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityPhysicalStoreBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityPhysicalStoreDetailBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityProductDetailBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityPutaoBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivitySearchBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeActivityTaotaoBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeFragmentHomeBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeItemOrderLogisticsListBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeItemProductShowRecyclerviewBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeItemProductShowTimerRecyclerviewBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeItemTaotaoFragmentBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomePopuSelectProductInfoBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.HomeProductShowViewBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.NewsSelectListItemGridBindingImpl;
import com.dalvatro.xitaotao.module.home.databinding.NewsSelectListItemTitleBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Declares no instance fields, so every call works only from the static tables and the arguments
 * it receives.
 */
public class DataBinderMapperImpl extends DataBinderMapper {
  /**
   * Local ids run from 1 to 25 and start at 1 because SparseIntArray.get returns 0 for a key it
   * does not hold. That keeps 0 free to mean "not one of this module's layouts". A new layout
   * needs the next unused number here.
   */
  private static final int LAYOUT_HOMEACTIVITYAFTERLOGISTICS = 1;

  private static final int LAYOUT_HOMEACTIVITYAFTERSAFEDETAIL = 2;

  private static final int LAYOUT_HOMEACTIVITYALIPAYWEB = 3;

  private static final int LAYOUT_HOMEACTIVITYCONFIRMORDER = 4;

  private static final int LAYOUT_HOMEACTIVITYEDITAFTERSAFE = 5;

  private static final int LAYOUT_HOMEACTIVITYEDITEMSINFO = 6;

  private static final int LAYOUT_HOMEACTIVITYORDERDETAIL = 7;

  private static final int LAYOUT_HOMEACTIVITYORDEREDITZHUAN = 8;

  private static final int LAYOUT_HOMEACTIVITYORDERLOGISTICS = 9;

  private static final int LAYOUT_HOMEACTIVITYPAYSTATUS = 10;

  private static final int LAYOUT_HOMEACTIVITYPHYSICALSTORE = 11;

  private static final int LAYOUT_HOMEACTIVITYPHYSICALSTOREDETAIL = 12;

  private static final int LAYOUT_HOMEACTIVITYPRODUCTDETAIL = 13;

  private static final int LAYOUT_HOMEACTIVITYPUTAO = 14;

  private static final int LAYOUT_HOMEACTIVITYSEARCH = 15;

  private static final int LAYOUT_HOMEACTIVITYTAOTAO = 16;

  private static final int LAYOUT_HOMEFRAGMENTHOME = 17;

  private static final int LAYOUT_HOMEITEMORDERLOGISTICSLIST = 18;

  private static final int LAYOUT_HOMEITEMPRODUCTSHOWRECYCLERVIEW = 19;

  private static final int LAYOUT_HOMEITEMPRODUCTSHOWTIMERRECYCLERVIEW = 20;

  private static final int LAYOUT_HOMEITEMTAOTAOFRAGMENT = 21;

  private static final int LAYOUT_HOMEPOPUSELECTPRODUCTINFO = 22;

  private static final int LAYOUT_HOMEPRODUCTSHOWVIEW = 23;

  private static final int LAYOUT_NEWSSELECTLISTITEMGRID = 24;

  private static final int LAYOUT_NEWSSELECTLISTITEMTITLE = 25;

  /**
   * Maps each R.layout id of this module to one of the local ids above. Both getDataBinder
   * overloads read it. Capacity 25 matches the 25 puts below.
   */
  private static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(25);

  static {
    // The order of these puts does not matter, but each key must be distinct, because a second put
    // with the same layout id would replace the earlier local id.
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_after_logistics, LAYOUT_HOMEACTIVITYAFTERLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_after_safe_detail, LAYOUT_HOMEACTIVITYAFTERSAFEDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_alipay_web, LAYOUT_HOMEACTIVITYALIPAYWEB);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_confirm_order, LAYOUT_HOMEACTIVITYCONFIRMORDER);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_edit_after_safe, LAYOUT_HOMEACTIVITYEDITAFTERSAFE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_edit_ems_info, LAYOUT_HOMEACTIVITYEDITEMSINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_order_detail, LAYOUT_HOMEACTIVITYORDERDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_order_edit_zhuan, LAYOUT_HOMEACTIVITYORDEREDITZHUAN);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_order_logistics, LAYOUT_HOMEACTIVITYORDERLOGISTICS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_pay_status, LAYOUT_HOMEACTIVITYPAYSTATUS);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_physical_store, LAYOUT_HOMEACTIVITYPHYSICALSTORE);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_physical_store_detail, LAYOUT_HOMEACTIVITYPHYSICALSTOREDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_product_detail, LAYOUT_HOMEACTIVITYPRODUCTDETAIL);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_putao, LAYOUT_HOMEACTIVITYPUTAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_search, LAYOUT_HOMEACTIVITYSEARCH);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_activity_taotao, LAYOUT_HOMEACTIVITYTAOTAO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_fragment_home, LAYOUT_HOMEFRAGMENTHOME);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_order_logistics_list, LAYOUT_HOMEITEMORDERLOGISTICSLIST);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_product_show_recyclerview, LAYOUT_HOMEITEMPRODUCTSHOWRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_product_show_timer_recyclerview, LAYOUT_HOMEITEMPRODUCTSHOWTIMERRECYCLERVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_item_taotao_fragment, LAYOUT_HOMEITEMTAOTAOFRAGMENT);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_popu_select_product_info, LAYOUT_HOMEPOPUSELECTPRODUCTINFO);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.home_product_show_view, LAYOUT_HOMEPRODUCTSHOWVIEW);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_select_list_item_grid, LAYOUT_NEWSSELECTLISTITEMGRID);
    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.news_select_list_item_title, LAYOUT_NEWSSELECTLISTITEMTITLE);
  }

  /**
   * Names the other mappers whose layouts may also need resolving. This class resolves only the 25
   * layouts listed here.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // Capacity 4 matches the four mappers added below. Each call builds new mapper instances, so
    // callers do not share a list.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lljjcoder.style.citypickerview.DataBinderMapperImpl());
    result.add(new com.dalvatro.xitatao.module.my.DataBinderMapperImpl());
    result.add(new com.altavik.basecommon.DataBinderMapperImpl());
    return result;
  }

  @Override
  public String convertBrIdToString(int localId) {
    // Looks the id up in InnerBrLookup. Only id 0 is registered, and it maps to "_all".
    // SparseArray.get returns null for any other id.
    return InnerBrLookup.sKeys.get(localId);
  }

  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view,
      int layoutId) {
    // A layout id that is not in the table yields 0. The whole method then skips to the final
    // return null.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = view.getTag();
      // For a known layout, an untagged root view throws RuntimeException before any case runs, so
      // the string comparisons below never see a null tag.
      if(tag == null) {
        throw new RuntimeException("view must have a tag");
      }
      // Every local id from 1 to 25 has its own case. Each case compares the tag with one exact
      // string, then either builds that layout's binding on the view or throws
      // IllegalArgumentException naming the received tag. Example: R.layout.home_activity_search
      // gives local id 15. If the tag is "layout/home_activity_search_0", a
      // HomeActivitySearchBindingImpl is returned; any other tag on that view throws.
      switch(localizedLayoutId) {
        case  LAYOUT_HOMEACTIVITYAFTERLOGISTICS: {
          // equals is called on the literal rather than on tag. A tag that is not a String simply
          // fails the match and reaches the throw below.
          if ("layout/home_activity_after_logistics_0".equals(tag)) {
            return new HomeActivityAfterLogisticsBindingImpl(bindingComponent, view);
          }
          // Once a case is chosen, the method either returns a binding or throws; it never returns
          // null. A known layout with a wrong tag therefore surfaces as an error rather than as an
          // unknown layout.
          throw new IllegalArgumentException("The tag for home_activity_after_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYAFTERSAFEDETAIL: {
          if ("layout/home_activity_after_safe_detail_0".equals(tag)) {
            return new HomeActivityAfterSafeDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_after_safe_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYALIPAYWEB: {
          if ("layout/home_activity_alipay_web_0".equals(tag)) {
            return new HomeActivityAlipayWebBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_alipay_web is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYCONFIRMORDER: {
          if ("layout/home_activity_confirm_order_0".equals(tag)) {
            return new HomeActivityConfirmOrderBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_confirm_order is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYEDITAFTERSAFE: {
          if ("layout/home_activity_edit_after_safe_0".equals(tag)) {
            return new HomeActivityEditAfterSafeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_edit_after_safe is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYEDITEMSINFO: {
          if ("layout/home_activity_edit_ems_info_0".equals(tag)) {
            return new HomeActivityEditEmsInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_edit_ems_info is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYORDERDETAIL: {
          if ("layout/home_activity_order_detail_0".equals(tag)) {
            return new HomeActivityOrderDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_order_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYORDEREDITZHUAN: {
          if ("layout/home_activity_order_edit_zhuan_0".equals(tag)) {
            return new HomeActivityOrderEditZhuanBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_order_edit_zhuan is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYORDERLOGISTICS: {
          if ("layout/home_activity_order_logistics_0".equals(tag)) {
            return new HomeActivityOrderLogisticsBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_order_logistics is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYPAYSTATUS: {
          if ("layout/home_activity_pay_status_0".equals(tag)) {
            return new HomeActivityPayStatusBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_pay_status is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYPHYSICALSTORE: {
          if ("layout/home_activity_physical_store_0".equals(tag)) {
            return new HomeActivityPhysicalStoreBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_physical_store is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYPHYSICALSTOREDETAIL: {
          if ("layout/home_activity_physical_store_detail_0".equals(tag)) {
            return new HomeActivityPhysicalStoreDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_physical_store_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYPRODUCTDETAIL: {
          if ("layout/home_activity_product_detail_0".equals(tag)) {
            return new HomeActivityProductDetailBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_product_detail is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYPUTAO: {
          if ("layout/home_activity_putao_0".equals(tag)) {
            return new HomeActivityPutaoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_putao is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYSEARCH: {
          if ("layout/home_activity_search_0".equals(tag)) {
            return new HomeActivitySearchBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_search is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEACTIVITYTAOTAO: {
          if ("layout/home_activity_taotao_0".equals(tag)) {
            return new HomeActivityTaotaoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_activity_taotao is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEFRAGMENTHOME: {
          if ("layout/home_fragment_home_0".equals(tag)) {
            return new HomeFragmentHomeBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_fragment_home is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMORDERLOGISTICSLIST: {
          if ("layout/home_item_order_logistics_list_0".equals(tag)) {
            return new HomeItemOrderLogisticsListBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_item_order_logistics_list is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMPRODUCTSHOWRECYCLERVIEW: {
          if ("layout/home_item_product_show_recyclerview_0".equals(tag)) {
            return new HomeItemProductShowRecyclerviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_item_product_show_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMPRODUCTSHOWTIMERRECYCLERVIEW: {
          if ("layout/home_item_product_show_timer_recyclerview_0".equals(tag)) {
            return new HomeItemProductShowTimerRecyclerviewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_item_product_show_timer_recyclerview is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEITEMTAOTAOFRAGMENT: {
          if ("layout/home_item_taotao_fragment_0".equals(tag)) {
            return new HomeItemTaotaoFragmentBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_item_taotao_fragment is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPOPUSELECTPRODUCTINFO: {
          if ("layout/home_popu_select_product_info_0".equals(tag)) {
            return new HomePopuSelectProductInfoBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_popu_select_product_info is invalid. Received: " + tag);
        }
        case  LAYOUT_HOMEPRODUCTSHOWVIEW: {
          if ("layout/home_product_show_view_0".equals(tag)) {
            return new HomeProductShowViewBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for home_product_show_view is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSSELECTLISTITEMGRID: {
          if ("layout/news_select_list_item_grid_0".equals(tag)) {
            return new NewsSelectListItemGridBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_select_list_item_grid is invalid. Received: " + tag);
        }
        case  LAYOUT_NEWSSELECTLISTITEMTITLE: {
          if ("layout/news_select_list_item_title_0".equals(tag)) {
            return new NewsSelectListItemTitleBindingImpl(bindingComponent, view);
          }
          throw new IllegalArgumentException("The tag for news_select_list_item_title is invalid. Received: " + tag);
        }
      }
    }
    // Reached only for layout ids missing from INTERNAL_LAYOUT_ID_LOOKUP, because every case above
    // returns or throws.
    return null;
  }

  /**
   * Works in reverse of INTERNAL_LAYOUT_ID_LOOKUP: it turns a tag string back into its R.layout
   * id, and returns 0 when nothing matches.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag returns 0 immediately, so InnerLayoutIdLookup is not loaded for it.
    if (tag == null) {
      return 0;
    }
    // The null check on tmpVal is needed because unboxing the null returned for a missing key
    // would throw NullPointerException. Example: "layout/home_fragment_home_0" yields
    // R.layout.home_fragment_home, while "layout/home_fragment_home_1" yields 0.
    Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * This overload takes several root views for one layout. It checks its input and then returns
   * null in every case that does not throw, because no branch here builds a binding from a view
   * array.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views,
      int layoutId) {
    // Returns null for a null or empty array before views[0] is read, since reading it would
    // otherwise throw.
    if(views == null || views.length == 0) {
      return null;
    }
    // Uses the same rule as the single-view overload, where 0 means an unknown layout. Only the
    // first view's tag is inspected; the other views are not read.
    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
    if(localizedLayoutId > 0) {
      final Object tag = views[0].getTag();
      if(tag == null) {
        // As in the single-view overload, a known layout whose first view has no tag throws rather
        // than returning null.
        throw new RuntimeException("view must have a tag");
      }
    }
    // Also reached for known layouts whose first view does carry a tag, because this method
    // constructs no binding.
    return null;
  }

  /**
   * Holder class. The JVM initializes a nested class on its first use, so this table is filled the
   * first time convertBrIdToString runs, not when the outer class loads.
   */
  private static class InnerBrLookup {
    /**
     * Capacity 2 is set although only one entry is added. The ids come from BR, whose only field,
     * _all, is 0.
     */
    static final SparseArray<String> sKeys = new SparseArray<String>(2);

    static {
      // Key 0 and the name "_all" must stay equal to BR._all and its field name for
      // convertBrIdToString to return a name.
      sKeys.put(0, "_all");
    }
  }

  /**
   * Holder class, loaded on the first getLayoutId call with a non-null tag. Its keys are the same
   * tag strings that getDataBinder compares, so the two must change together.
   */
  private static class InnerLayoutIdLookup {
    /**
     * Keys are tag strings and values are R.layout ids. The 25 entries mirror
     * INTERNAL_LAYOUT_ID_LOOKUP one to one, with each value equal to a key of that table.
     */
    static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(25);

    static {
      // Adding a layout takes four changes: an entry here, a local id constant, a put in
      // INTERNAL_LAYOUT_ID_LOOKUP, and a case in the switch. Leaving out the entry here makes
      // getLayoutId return 0. Leaving out the put or the case makes getDataBinder return null for
      // that layout.
      sKeys.put("layout/home_activity_after_logistics_0", R.layout.home_activity_after_logistics);
      sKeys.put("layout/home_activity_after_safe_detail_0", R.layout.home_activity_after_safe_detail);
      sKeys.put("layout/home_activity_alipay_web_0", R.layout.home_activity_alipay_web);
      sKeys.put("layout/home_activity_confirm_order_0", R.layout.home_activity_confirm_order);
      sKeys.put("layout/home_activity_edit_after_safe_0", R.layout.home_activity_edit_after_safe);
      sKeys.put("layout/home_activity_edit_ems_info_0", R.layout.home_activity_edit_ems_info);
      sKeys.put("layout/home_activity_order_detail_0", R.layout.home_activity_order_detail);
      sKeys.put("layout/home_activity_order_edit_zhuan_0", R.layout.home_activity_order_edit_zhuan);
      sKeys.put("layout/home_activity_order_logistics_0", R.layout.home_activity_order_logistics);
      sKeys.put("layout/home_activity_pay_status_0", R.layout.home_activity_pay_status);
      sKeys.put("layout/home_activity_physical_store_0", R.layout.home_activity_physical_store);
      sKeys.put("layout/home_activity_physical_store_detail_0", R.layout.home_activity_physical_store_detail);
      sKeys.put("layout/home_activity_product_detail_0", R.layout.home_activity_product_detail);
      sKeys.put("layout/home_activity_putao_0", R.layout.home_activity_putao);
      sKeys.put("layout/home_activity_search_0", R.layout.home_activity_search);
      sKeys.put("layout/home_activity_taotao_0", R.layout.home_activity_taotao);
      sKeys.put("layout/home_fragment_home_0", R.layout.home_fragment_home);
      sKeys.put("layout/home_item_order_logistics_list_0", R.layout.home_item_order_logistics_list);
      sKeys.put("layout/home_item_product_show_recyclerview_0", R.layout.home_item_product_show_recyclerview);
      sKeys.put("layout/home_item_product_show_timer_recyclerview_0", R.layout.home_item_product_show_timer_recyclerview);
      sKeys.put("layout/home_item_taotao_fragment_0", R.layout.home_item_taotao_fragment);
      sKeys.put("layout/home_popu_select_product_info_0", R.layout.home_popu_select_product_info);
      sKeys.put("layout/home_product_show_view_0", R.layout.home_product_show_view);
      sKeys.put("layout/news_select_list_item_grid_0", R.layout.news_select_list_item_grid);
      sKeys.put("layout/news_select_list_item_title_0", R.layout.news_select_list_item_title);
    }
  }
}
