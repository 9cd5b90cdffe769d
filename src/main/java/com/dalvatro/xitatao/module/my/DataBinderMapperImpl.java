/*
 * Maps Android layout resource ids to data-binding objects for this module's screens, list items,
 * headers, footers and popups. getDataBinder looks up the resource id in layoutIndexes to get a
 * small local index and reads the root view's tag. It then picks one of two switch methods by the
 * index's group of 50, where the tag string is checked before the matching binding class is built.
 * getLayoutId goes the other way, from a tag string to a resource id, through the map in
 * LayoutTagHolder, which is built on first use. collectDependencies supplies three more mappers,
 * and convertBrIdToString names binding-variable ids from BrNameHolder.
 */
package com.dalvatro.xitatao.module.my;

import android.databinding.DataBinderMapper;
import android.databinding.DataBindingComponent;
import android.databinding.ViewDataBinding;
import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import com.dalvatro.xitatao.module.my.binding.AccountDetailBindingImpl;
import com.dalvatro.xitatao.module.my.binding.SelectBankBindingImpl;
import com.dalvatro.xitatao.module.my.binding.PhotoItemBindingImpl;
import com.dalvatro.xitatao.module.my.binding.IconTitleBindingImpl;
import com.dalvatro.xitatao.module.my.binding.FeedBackBindingImpl;
import com.dalvatro.xitatao.module.my.binding.SetPayPwBindingImpl;
import com.dalvatro.xitatao.module.my.binding.AddressItemBindingImpl;
import com.dalvatro.xitatao.module.my.binding.FootprintBindingImpl;
import com.dalvatro.xitatao.module.my.binding.SetPasswordBindingImpl;
import com.dalvatro.xitatao.module.my.binding.OrderItemBindingImpl;
import com.dalvatro.xitatao.module.my.binding.PopuAllDateBindingImpl;
import com.dalvatro.xitatao.module.my.binding.AccountSafeBindingImpl;
import com.dalvatro.xitatao.module.my.binding.GoodsTabBindingImpl;
import com.dalvatro.xitatao.module.my.binding.BankBindingImpl;
import com.dalvatro.xitatao.module.my.binding.OrderInfoItemImpl;
import com.dalvatro.xitatao.module.my.binding.AddressListImpl;
import com.dalvatro.xitatao.module.my.binding.ListViewImpl;
import com.dalvatro.xitatao.module.my.binding.MyBankImpl;
import com.dalvatro.xitatao.module.my.binding.EmptyBankFooterImpl;
import com.dalvatro.xitatao.module.my.binding.OrderItemImpl;
import com.dalvatro.xitatao.module.my.binding.IconTextItemImpl;
import com.dalvatro.xitatao.module.my.binding.UserCardBindingImpl;
import com.dalvatro.xitatao.module.my.binding.TabLayoutBindingImpl;
import com.dalvatro.xitatao.module.my.binding.SingleButtonBindingImpl;
import com.dalvatro.xitatao.module.my.binding.ListRefreshBindingImpl;
import com.dalvatro.xitatao.module.my.binding.ProductSectionBindingImpl;
import com.dalvatro.xitatao.module.my.binding.BankResultBindingImpl;
import com.dalvatro.xitatao.module.my.binding.OrderBindingImpl;
import com.dalvatro.xitatao.module.my.binding.SelectBankFooterBindingImpl;
import com.dalvatro.xitatao.module.my.binding.OrderItemBindingImpl2;
import com.dalvatro.xitatao.module.my.binding.BankCardBinding;
import com.dalvatro.xitatao.module.my.binding.PhoneCodeBinding;
import com.dalvatro.xitatao.module.my.binding.MyCenterBinding;
import com.dalvatro.xitatao.module.my.binding.ListExitBinding;
import com.dalvatro.xitatao.module.my.binding.ProfitListBinding;
import com.dalvatro.xitatao.module.my.binding.PriceInputBinding;
import com.dalvatro.xitatao.module.my.binding.OrderDetailBinding;
import com.dalvatro.xitatao.module.my.binding.MyActivityChangeNickBinding;
import com.dalvatro.xitatao.module.my.binding.MyActivityQrcodeBinding;
import com.dalvatro.xitatao.module.my.binding.MyItemAddressListBinding;
import com.dalvatro.xitatao.module.my.binding.MyItemProfitListBinding;
import com.dalvatro.xitatao.module.my.binding.MyActivityChangeSexBinding;
import com.dalvatro.xitatao.module.my.binding.MyActivityRechargeBinding;
import com.dalvatro.xitatao.module.my.binding.MyItemAgreementListBinding;
import com.dalvatro.xitatao.module.my.binding.MyItemRechargeListBinding;
import com.dalvatro.xitatao.module.my.binding.AddressEditBinding2;
import com.dalvatro.xitatao.module.my.binding.AddressEditBindingImpl;
import com.dalvatro.xitatao.module.my.binding.RefreshListBinding;
import com.dalvatro.xitatao.module.my.binding.UserCardBinding;
import com.dalvatro.xitatao.module.my.binding.PriceItemBinding;
import com.dalvatro.xitatao.module.my.binding.BankInfoBinding;
import com.dalvatro.xitatao.module.my.binding.RecommenderBinding;
import com.dalvatro.xitatao.module.my.binding.OrderItemBinding3;
import com.dalvatro.xitatao.module.my.binding.CheckableItemBinding;
import com.dalvatro.xitatao.module.my.binding.BalanceDetailBindingImpl;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Each layout appears in three places that must stay in step. First, an entry from resource id to
 * local index in layoutIndexes. Second, a case with that same index in one of the two create
 * methods, whose tag literal matches. Third, an entry from tag to resource id in LayoutTagHolder.
 * If a layout is added to only one of these, getDataBinder returns null or throws for it, or
 * getLayoutId returns 0.
 */
public class DataBinderMapperImpl extends DataBinderMapper {

  /**
   * Keys are R.layout resource ids and values are local indexes from 1 upward. 0 is never stored,
   * because getDataBinder treats the 0 that SparseIntArray.get returns for a missing key as not
   * found. The constructor argument is only an initial capacity; the static block puts 55 entries.
   */
  private static final SparseIntArray layoutIndexes = new SparseIntArray(58);

  static {
    // Filled once when the class is initialized, before any method can read it. Each value must
    // equal the case label that builds the binding for that layout, and it also picks the group:
    // values 1 to 50 go to createFirstGroupBinding and 51 to 100 go to createSecondGroupBinding.
    layoutIndexes.put(R.layout.my_activity_account_detail, 1);
    layoutIndexes.put(R.layout.my_activity_account_detail_see, 2);
    layoutIndexes.put(R.layout.my_activity_account_safe, 3);
    layoutIndexes.put(R.layout.my_activity_address_manage, 4);
    layoutIndexes.put(R.layout.my_activity_agreement, 5);
    layoutIndexes.put(R.layout.my_activity_bank_detail, 6);
    layoutIndexes.put(R.layout.my_activity_bank_result, 7);
    layoutIndexes.put(R.layout.my_activity_cashout, 8);
    layoutIndexes.put(R.layout.my_activity_centerinfo, 9);
    layoutIndexes.put(R.layout.my_activity_change_nick, 10);
    layoutIndexes.put(R.layout.my_activity_change_sex, 11);
    layoutIndexes.put(R.layout.my_activity_edit_address, 12);
    layoutIndexes.put(R.layout.my_activity_edit_bank_info, 13);
    layoutIndexes.put(R.layout.my_activity_edit_register_address, 14);
    layoutIndexes.put(R.layout.my_activity_feed_back, 15);
    layoutIndexes.put(R.layout.my_activity_footprint, 16);
    layoutIndexes.put(R.layout.my_activity_goods_zhaun, 17);
    layoutIndexes.put(R.layout.my_activity_my_bank, 18);
    layoutIndexes.put(R.layout.my_activity_order, 19);
    layoutIndexes.put(R.layout.my_activity_order_after, 20);
    layoutIndexes.put(R.layout.my_activity_phone_check, 21);
    layoutIndexes.put(R.layout.my_activity_profit, 22);
    layoutIndexes.put(R.layout.my_activity_qrcode, 23);
    layoutIndexes.put(R.layout.my_activity_recharge, 24);
    layoutIndexes.put(R.layout.my_activity_recharge_record, 25);
    layoutIndexes.put(R.layout.my_activity_recommender, 26);
    layoutIndexes.put(R.layout.my_activity_select_bank, 27);
    layoutIndexes.put(R.layout.my_activity_set_pay_pw, 28);
    layoutIndexes.put(R.layout.my_activity_set_pw, 29);
    layoutIndexes.put(R.layout.my_add_bank_frist, 30);
    layoutIndexes.put(R.layout.my_footer_no_bank, 31);
    layoutIndexes.put(R.layout.my_footer_recharge_list, 32);
    layoutIndexes.put(R.layout.my_footer_select_bank, 33);
    layoutIndexes.put(R.layout.my_fragment_my, 34);
    layoutIndexes.put(R.layout.my_header_recharge_list, 35);
    layoutIndexes.put(R.layout.my_item_address_list, 36);
    layoutIndexes.put(R.layout.my_item_agreement_list, 37);
    layoutIndexes.put(R.layout.my_item_bank_list, 38);
    layoutIndexes.put(R.layout.my_item_cashout_record_list, 39);
    layoutIndexes.put(R.layout.my_item_centerinfo_list, 40);
    layoutIndexes.put(R.layout.my_item_fnas_item, 41);
    layoutIndexes.put(R.layout.my_item_footprint_list, 42);
    layoutIndexes.put(R.layout.my_item_fragment_mention_item_child_list, 43);
    layoutIndexes.put(R.layout.my_item_fragment_order, 44);
    layoutIndexes.put(R.layout.my_item_fragment_order_after_list, 45);
    layoutIndexes.put(R.layout.my_item_fragment_order_item_child_list, 46);
    // 48 is the label of this layout's case in createFirstGroupBinding. The value here and that
    // label must change together, since the switch matches on the value and not on its position in
    // this list.
    layoutIndexes.put(R.layout.my_item_fragment_zhuan_item_child_list, 48);
    layoutIndexes.put(R.layout.my_item_profit_list, 49);
    layoutIndexes.put(R.layout.my_item_recharge_list, 50);
    // From 51 on, (index - 1) / 50 is 1, so getDataBinder sends these layouts to
    // createSecondGroupBinding; for 51, (51 - 1) / 50 = 50 / 50 = 1.
    layoutIndexes.put(R.layout.my_item_recharge_record_list, 51);
    layoutIndexes.put(R.layout.my_item_select_bank_list, 52);
    layoutIndexes.put(R.layout.my_item_setting_show_recyclerview, 53);
    // Stored values need not be consecutive. Only the pairing with a case label matters, so 55
    // here pairs with case 55 in createSecondGroupBinding.
    layoutIndexes.put(R.layout.my_popu_all_date, 55);
    layoutIndexes.put(R.layout.my_popu_item_all_date, 57);
    layoutIndexes.put(R.layout.my_setting_show_view, 58);
  }

  /**
   * Builds a new list on every call that names three other mappers, each from its own package.
   * This mapper itself covers only the layouts in layoutIndexes.
   */
  @Override
  public List<DataBinderMapper> collectDependencies() {
    // 3 is only the initial capacity and matches the three adds below. The list is not cached
    // between calls.
    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(3);
    result.add(new com.android.databinding.library.baseAdapters.DataBinderMapperImpl());
    result.add(new com.lljjcoder.style.citypickerview.DataBinderMapperImpl());
    result.add(new com.altavik.basecommon.DataBinderMapperImpl());
    return result;
  }

  /**
   * Turns a binding-variable id into its name for the data-binding library.
   */
  @Override
  public String convertBrIdToString(int localId) {
    // SparseArray.get returns null for a key it does not hold, and BrNameHolder holds only id 0.
    // So 0 gives "_all" and every other id gives null. Reading BrNameHolder here is also what
    // first loads its table.
    String tmpBrId = BrNameHolder.brNames.get(localId);
    return tmpBrId;
  }

  // Cases are the local layout indexes 1..50 from layoutIndexes.
  private final ViewDataBinding createFirstGroupBinding(DataBindingComponent component, View view,
      int localLayoutId, Object tag) {
    // Each case handles one layout. It builds that layout's binding class only when the view's tag
    // equals that layout's tag string, and otherwise throws, so a case never falls through to the
    // next one.
    switch(localLayoutId) {
      case 1:
        // equals is called on the literal, so a tag of any type can be passed in. A tag that is
        // not a String with exactly this text, such as one from another layout, fails the check.
        if ("layout/my_activity_account_detail_0".equals(tag)) {
          return new AccountDetailBindingImpl(component, view);
        }
        // The message names the expected layout and the tag actually found. For example, a view
        // tagged "layout/my_activity_account_safe_0" reaching case 1 throws here rather than being
        // bound with the wrong class.
        throw new IllegalArgumentException("The tag for my_activity_account_detail is invalid. Received: " + tag);
      case 2:
        if ("layout/my_activity_account_detail_see_0".equals(tag)) {
          // The binding class for each case is set by this switch alone, and class names need not
          // echo the layout name. Read the case, not the class name, to see which class a layout
          // gets.
          return new BalanceDetailBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_account_detail_see is invalid. Received: " + tag);
      case 3:
        if ("layout/my_activity_account_safe_0".equals(tag)) {
          return new AccountSafeBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_account_safe is invalid. Received: " + tag);
      case 4:
        if ("layout/my_activity_address_manage_0".equals(tag)) {
          return new AddressListImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_address_manage is invalid. Received: " + tag);
      case 5:
        if ("layout/my_activity_agreement_0".equals(tag)) {
          return new ListViewImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_agreement is invalid. Received: " + tag);
      case 6:
        if ("layout/my_activity_bank_detail_0".equals(tag)) {
          return new UserCardBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_bank_detail is invalid. Received: " + tag);
      case 7:
        if ("layout/my_activity_bank_result_0".equals(tag)) {
          return new BankResultBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_bank_result is invalid. Received: " + tag);
      case 8:
        if ("layout/my_activity_cashout_0".equals(tag)) {
          return new BankCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_cashout is invalid. Received: " + tag);
      case 9:
        if ("layout/my_activity_centerinfo_0".equals(tag)) {
          return new ListExitBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_centerinfo is invalid. Received: " + tag);
      case 10:
        if ("layout/my_activity_change_nick_0".equals(tag)) {
          return new MyActivityChangeNickBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_change_nick is invalid. Received: " + tag);
      case 11:
        if ("layout/my_activity_change_sex_0".equals(tag)) {
          return new MyActivityChangeSexBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_change_sex is invalid. Received: " + tag);
      case 12:
        if ("layout/my_activity_edit_address_0".equals(tag)) {
          return new AddressEditBinding2(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_edit_address is invalid. Received: " + tag);
      case 13:
        if ("layout/my_activity_edit_bank_info_0".equals(tag)) {
          return new BankInfoBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_edit_bank_info is invalid. Received: " + tag);
      case 14:
        if ("layout/my_activity_edit_register_address_0".equals(tag)) {
          return new AddressEditBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_edit_register_address is invalid. Received: " + tag);
      case 15:
        if ("layout/my_activity_feed_back_0".equals(tag)) {
          return new FeedBackBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_feed_back is invalid. Received: " + tag);
      case 16:
        if ("layout/my_activity_footprint_0".equals(tag)) {
          return new FootprintBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_footprint is invalid. Received: " + tag);
      case 17:
        if ("layout/my_activity_goods_zhaun_0".equals(tag)) {
          return new GoodsTabBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_goods_zhaun is invalid. Received: " + tag);
      case 18:
        if ("layout/my_activity_my_bank_0".equals(tag)) {
          return new MyBankImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_my_bank is invalid. Received: " + tag);
      case 19:
        if ("layout/my_activity_order_0".equals(tag)) {
          return new OrderBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_order is invalid. Received: " + tag);
      case 20:
        if ("layout/my_activity_order_after_0".equals(tag)) {
          return new TabLayoutBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_order_after is invalid. Received: " + tag);
      case 21:
        if ("layout/my_activity_phone_check_0".equals(tag)) {
          return new PhoneCodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_phone_check is invalid. Received: " + tag);
      case 22:
        if ("layout/my_activity_profit_0".equals(tag)) {
          return new ProfitListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_profit is invalid. Received: " + tag);
      case 23:
        if ("layout/my_activity_qrcode_0".equals(tag)) {
          return new MyActivityQrcodeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_qrcode is invalid. Received: " + tag);
      case 24:
        if ("layout/my_activity_recharge_0".equals(tag)) {
          return new MyActivityRechargeBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_recharge is invalid. Received: " + tag);
      case 25:
        if ("layout/my_activity_recharge_record_0".equals(tag)) {
          return new RefreshListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_recharge_record is invalid. Received: " + tag);
      case 26:
        if ("layout/my_activity_recommender_0".equals(tag)) {
          return new RecommenderBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_recommender is invalid. Received: " + tag);
      case 27:
        if ("layout/my_activity_select_bank_0".equals(tag)) {
          return new SelectBankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_select_bank is invalid. Received: " + tag);
      case 28:
        if ("layout/my_activity_set_pay_pw_0".equals(tag)) {
          return new SetPayPwBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_set_pay_pw is invalid. Received: " + tag);
      case 29:
        if ("layout/my_activity_set_pw_0".equals(tag)) {
          return new SetPasswordBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_activity_set_pw is invalid. Received: " + tag);
      case 30:
        if ("layout/my_add_bank_frist_0".equals(tag)) {
          return new BankBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_add_bank_frist is invalid. Received: " + tag);
      case 31:
        if ("layout/my_footer_no_bank_0".equals(tag)) {
          return new EmptyBankFooterImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_footer_no_bank is invalid. Received: " + tag);
      case 32:
        if ("layout/my_footer_recharge_list_0".equals(tag)) {
          return new SingleButtonBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_footer_recharge_list is invalid. Received: " + tag);
      case 33:
        if ("layout/my_footer_select_bank_0".equals(tag)) {
          return new SelectBankFooterBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_footer_select_bank is invalid. Received: " + tag);
      case 34:
        if ("layout/my_fragment_my_0".equals(tag)) {
          return new MyCenterBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_fragment_my is invalid. Received: " + tag);
      case 35:
        if ("layout/my_header_recharge_list_0".equals(tag)) {
          return new PriceInputBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_header_recharge_list is invalid. Received: " + tag);
      case 36:
        if ("layout/my_item_address_list_0".equals(tag)) {
          return new MyItemAddressListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_item_address_list is invalid. Received: " + tag);
      case 37:
        if ("layout/my_item_agreement_list_0".equals(tag)) {
          return new MyItemAgreementListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_item_agreement_list is invalid. Received: " + tag);
      case 38:
        if ("layout/my_item_bank_list_0".equals(tag)) {
          return new UserCardBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_item_bank_list is invalid. Received: " + tag);
      case 39:
        if ("layout/my_item_cashout_record_list_0".equals(tag)) {
          return new OrderItemBinding3(component, view);
        }
        throw new IllegalArgumentException("The tag for my_item_cashout_record_list is invalid. Received: " + tag);
      case 40:
        if ("layout/my_item_centerinfo_list_0".equals(tag)) {
          return new PhotoItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_item_centerinfo_list is invalid. Received: " + tag);
      case 41:
        if ("layout/my_item_fnas_item_0".equals(tag)) {
          return new AddressItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_item_fnas_item is invalid. Received: " + tag);
      case 42:
        if ("layout/my_item_footprint_list_0".equals(tag)) {
          return new OrderItemBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_item_footprint_list is invalid. Received: " + tag);
      case 43:
        if ("layout/my_item_fragment_mention_item_child_list_0".equals(tag)) {
          return new OrderInfoItemImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_item_fragment_mention_item_child_list is invalid. Received: " + tag);
      case 44:
        if ("layout/my_item_fragment_order_0".equals(tag)) {
          return new ListRefreshBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_item_fragment_order is invalid. Received: " + tag);
      case 45:
        if ("layout/my_item_fragment_order_after_list_0".equals(tag)) {
          return new OrderItemImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_item_fragment_order_after_list is invalid. Received: " + tag);
      case 46:
        if ("layout/my_item_fragment_order_item_child_list_0".equals(tag)) {
          return new OrderItemBindingImpl2(component, view);
        }
        throw new IllegalArgumentException("The tag for my_item_fragment_order_item_child_list is invalid. Received: " + tag);
      // The label 48 is the value stored for this layout in layoutIndexes. Labels are matched to
      // those stored values, not to positions, so they need not run without gaps.
      case 48:
        if ("layout/my_item_fragment_zhuan_item_child_list_0".equals(tag)) {
          return new OrderDetailBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_item_fragment_zhuan_item_child_list is invalid. Received: " + tag);
      case 49:
        if ("layout/my_item_profit_list_0".equals(tag)) {
          return new MyItemProfitListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_item_profit_list is invalid. Received: " + tag);
      case 50:
        if ("layout/my_item_recharge_list_0".equals(tag)) {
          return new MyItemRechargeListBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_item_recharge_list is invalid. Received: " + tag);
    }
    // Reached only by an index that has no case here. Every value from 1 to 50 stored in
    // layoutIndexes has a case, so through getDataBinder this line is reached only if the table
    // and the cases drift apart.
    return null;
  }

  // Cases are the local layout indexes 51..58 from layoutIndexes.
  private final ViewDataBinding createSecondGroupBinding(DataBindingComponent component, View view,
      int localLayoutId, Object tag) {
    // Same pattern as the first group: compare the tag, then construct the binding or throw.
    switch(localLayoutId) {
      case 51:
        if ("layout/my_item_recharge_record_list_0".equals(tag)) {
          return new PriceItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_item_recharge_record_list is invalid. Received: " + tag);
      case 52:
        if ("layout/my_item_select_bank_list_0".equals(tag)) {
          return new CheckableItemBinding(component, view);
        }
        throw new IllegalArgumentException("The tag for my_item_select_bank_list is invalid. Received: " + tag);
      case 53:
        if ("layout/my_item_setting_show_recyclerview_0".equals(tag)) {
          return new IconTitleBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_item_setting_show_recyclerview is invalid. Received: " + tag);
      // Labels skip from 53 to 55 and then to 57 because they copy the values stored in
      // layoutIndexes for these layouts.
      case 55:
        if ("layout/my_popu_all_date_0".equals(tag)) {
          return new PopuAllDateBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_popu_all_date is invalid. Received: " + tag);
      case 57:
        if ("layout/my_popu_item_all_date_0".equals(tag)) {
          return new IconTextItemImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_popu_item_all_date is invalid. Received: " + tag);
      case 58:
        if ("layout/my_setting_show_view_0".equals(tag)) {
          return new ProductSectionBindingImpl(component, view);
        }
        throw new IllegalArgumentException("The tag for my_setting_show_view is invalid. Received: " + tag);
    }
    // Reached for an index routed here that has no case, such as 54 or 56, or any value from 59 to
    // 100 that getDataBinder's group arithmetic also sends to this method.
    return null;
  }

  /**
   * Resolves one inflated root view in three steps: layout id to local index, tag check, then
   * construction. The result is a new binding, null for a layout outside this table, or an
   * exception for a missing or mismatched tag.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
    // A resource id not in layoutIndexes, for example one from another module's layout, gives 0.
    // That skips straight to the null at the end.
    int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // The tag is read only for known layouts, so a view with no tag is rejected only when its
      // layout belongs to this table.
      final Object tag = view.getTag();
      if(tag == null) {
        // A known layout whose root view has no tag stops here with an error instead of returning
        // null, so a missing tag is not mistaken for an unknown layout.
        throw new RuntimeException("view must have a tag");
      }
      // Local indexes are split into groups of 50.
      switch((localizedLayoutId - 1) / 50) {
        // Index 1 to 50: (1 - 1) / 50 = 0 and (50 - 1) / 50 = 49 / 50 = 0, so both ends of the
        // range land here.
        case 0:  {
          return createFirstGroupBinding(component, view, localizedLayoutId, tag);
        }
        // Index 51 to 100: (51 - 1) / 50 = 1, and the largest stored value, 58, gives (58 - 1) /
        // 50 = 1 as well.
        case 1:  {
          return createSecondGroupBinding(component, view, localizedLayoutId, tag);
        }
      }
    }
    // Returned for any resource id not in layoutIndexes, and for a group number other than 0 or 1,
    // which would need an index above 100.
    return null;
  }

  /**
   * Works the opposite way from getDataBinder, from a root view's tag string to the layout
   * resource id. 0 stands for both a null tag and an unknown one.
   */
  @Override
  public int getLayoutId(String tag) {
    // A null tag gives 0 without touching LayoutTagHolder, so the map is neither loaded nor
    // queried for it.
    if (tag == null) {
      return 0;
    }
    // The first call that gets here loads LayoutTagHolder and fills its map. Lookups need an exact
    // string match, including the "layout/" prefix and the "_0" ending seen in the keys.
    Integer tmpVal = LayoutTagHolder.layoutIdsByTag.get(tag);
    // The null check comes before unboxing, because unboxing a null Integer into the int return
    // would throw NullPointerException. An unknown tag therefore gives 0.
    return tmpVal == null ? 0 : tmpVal;
  }

  /**
   * Overload for a layout given as several root views rather than one.
   */
  @Override
  public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
    // A null or empty array gives null before index 0 is read, so views[0] below cannot go out of
    // bounds.
    if(views == null || views.length == 0) {
      return null;
    }
    // Same lookup as the single-view getDataBinder; 0 means the layout is not in this table.
    final int localizedLayoutId = layoutIndexes.get(layoutId);
    if(localizedLayoutId > 0) {
      // Only the first view's tag is checked, and only for layouts in the table.
      final Object tag = views[0].getTag();
      if(tag == null) {
        // A known layout whose first view has no tag throws here, as in the single-view overload.
        throw new RuntimeException("view must have a tag");
      }
    }
    // No branch in this overload constructs a binding. Every call that does not throw ends here
    // with null, whatever the layout.
    return null;
  }

  /**
   * Holds the names for binding-variable ids and is read only by convertBrIdToString. As a static
   * nested class it is initialized on first use of brNames, not when the outer class loads.
   */
  private static class BrNameHolder {
    /**
     * 2 is an initial capacity; the static block below stores a single entry.
     */
    static final SparseArray<String> brNames = new SparseArray<String>(2);

    static {
      brNames.put(0, "_all");
    }
  }

  /**
   * Holds the map from tag to resource id, read only by getLayoutId. Like BrNameHolder, it is
   * built on first use, so code that only calls getDataBinder never fills it.
   */
  private static class LayoutTagHolder {
    /**
     * 58 is an initial capacity. 55 entries are put, one per layout in layoutIndexes, and each
     * value here is a key there.
     */
    static final HashMap<String, Integer> layoutIdsByTag = new HashMap<String, Integer>(58);

    static {
      // Keys are the same strings the create methods compare tags with. If a key here stops
      // matching its case literal, getLayoutId returns 0 for a tag that getDataBinder still
      // accepts.
      layoutIdsByTag.put("layout/my_activity_account_detail_0", R.layout.my_activity_account_detail);
      layoutIdsByTag.put("layout/my_activity_account_detail_see_0", R.layout.my_activity_account_detail_see);
      layoutIdsByTag.put("layout/my_activity_account_safe_0", R.layout.my_activity_account_safe);
      layoutIdsByTag.put("layout/my_activity_address_manage_0", R.layout.my_activity_address_manage);
      layoutIdsByTag.put("layout/my_activity_agreement_0", R.layout.my_activity_agreement);
      layoutIdsByTag.put("layout/my_activity_bank_detail_0", R.layout.my_activity_bank_detail);
      layoutIdsByTag.put("layout/my_activity_bank_result_0", R.layout.my_activity_bank_result);
      layoutIdsByTag.put("layout/my_activity_cashout_0", R.layout.my_activity_cashout);
      layoutIdsByTag.put("layout/my_activity_centerinfo_0", R.layout.my_activity_centerinfo);
      layoutIdsByTag.put("layout/my_activity_change_nick_0", R.layout.my_activity_change_nick);
      layoutIdsByTag.put("layout/my_activity_change_sex_0", R.layout.my_activity_change_sex);
      layoutIdsByTag.put("layout/my_activity_edit_address_0", R.layout.my_activity_edit_address);
      layoutIdsByTag.put("layout/my_activity_edit_bank_info_0", R.layout.my_activity_edit_bank_info);
      layoutIdsByTag.put("layout/my_activity_edit_register_address_0", R.layout.my_activity_edit_register_address);
      layoutIdsByTag.put("layout/my_activity_feed_back_0", R.layout.my_activity_feed_back);
      layoutIdsByTag.put("layout/my_activity_footprint_0", R.layout.my_activity_footprint);
      layoutIdsByTag.put("layout/my_activity_goods_zhaun_0", R.layout.my_activity_goods_zhaun);
      layoutIdsByTag.put("layout/my_activity_my_bank_0", R.layout.my_activity_my_bank);
      layoutIdsByTag.put("layout/my_activity_order_0", R.layout.my_activity_order);
      layoutIdsByTag.put("layout/my_activity_order_after_0", R.layout.my_activity_order_after);
      layoutIdsByTag.put("layout/my_activity_phone_check_0", R.layout.my_activity_phone_check);
      layoutIdsByTag.put("layout/my_activity_profit_0", R.layout.my_activity_profit);
      layoutIdsByTag.put("layout/my_activity_qrcode_0", R.layout.my_activity_qrcode);
      layoutIdsByTag.put("layout/my_activity_recharge_0", R.layout.my_activity_recharge);
      layoutIdsByTag.put("layout/my_activity_recharge_record_0", R.layout.my_activity_recharge_record);
      layoutIdsByTag.put("layout/my_activity_recommender_0", R.layout.my_activity_recommender);
      layoutIdsByTag.put("layout/my_activity_select_bank_0", R.layout.my_activity_select_bank);
      layoutIdsByTag.put("layout/my_activity_set_pay_pw_0", R.layout.my_activity_set_pay_pw);
      layoutIdsByTag.put("layout/my_activity_set_pw_0", R.layout.my_activity_set_pw);
      layoutIdsByTag.put("layout/my_add_bank_frist_0", R.layout.my_add_bank_frist);
      layoutIdsByTag.put("layout/my_footer_no_bank_0", R.layout.my_footer_no_bank);
      layoutIdsByTag.put("layout/my_footer_recharge_list_0", R.layout.my_footer_recharge_list);
      layoutIdsByTag.put("layout/my_footer_select_bank_0", R.layout.my_footer_select_bank);
      layoutIdsByTag.put("layout/my_fragment_my_0", R.layout.my_fragment_my);
      layoutIdsByTag.put("layout/my_header_recharge_list_0", R.layout.my_header_recharge_list);
      layoutIdsByTag.put("layout/my_item_address_list_0", R.layout.my_item_address_list);
      layoutIdsByTag.put("layout/my_item_agreement_list_0", R.layout.my_item_agreement_list);
      layoutIdsByTag.put("layout/my_item_bank_list_0", R.layout.my_item_bank_list);
      layoutIdsByTag.put("layout/my_item_cashout_record_list_0", R.layout.my_item_cashout_record_list);
      layoutIdsByTag.put("layout/my_item_centerinfo_list_0", R.layout.my_item_centerinfo_list);
      layoutIdsByTag.put("layout/my_item_fnas_item_0", R.layout.my_item_fnas_item);
      layoutIdsByTag.put("layout/my_item_footprint_list_0", R.layout.my_item_footprint_list);
      layoutIdsByTag.put("layout/my_item_fragment_mention_item_child_list_0", R.layout.my_item_fragment_mention_item_child_list);
      layoutIdsByTag.put("layout/my_item_fragment_order_0", R.layout.my_item_fragment_order);
      layoutIdsByTag.put("layout/my_item_fragment_order_after_list_0", R.layout.my_item_fragment_order_after_list);
      layoutIdsByTag.put("layout/my_item_fragment_order_item_child_list_0", R.layout.my_item_fragment_order_item_child_list);
      layoutIdsByTag.put("layout/my_item_fragment_zhuan_item_child_list_0", R.layout.my_item_fragment_zhuan_item_child_list);
      layoutIdsByTag.put("layout/my_item_profit_list_0", R.layout.my_item_profit_list);
      layoutIdsByTag.put("layout/my_item_recharge_list_0", R.layout.my_item_recharge_list);
      layoutIdsByTag.put("layout/my_item_recharge_record_list_0", R.layout.my_item_recharge_record_list);
      layoutIdsByTag.put("layout/my_item_select_bank_list_0", R.layout.my_item_select_bank_list);
      layoutIdsByTag.put("layout/my_item_setting_show_recyclerview_0", R.layout.my_item_setting_show_recyclerview);
      layoutIdsByTag.put("layout/my_popu_all_date_0", R.layout.my_popu_all_date);
      layoutIdsByTag.put("layout/my_popu_item_all_date_0", R.layout.my_popu_item_all_date);
      layoutIdsByTag.put("layout/my_setting_show_view_0", R.layout.my_setting_show_view);
    }
  }
}
