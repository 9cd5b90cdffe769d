package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

// Stand-in for the CityPickerView library (com.lljjcoder, not served by any registry): told the province,
// city and district the user picked in a JDCityPicker, or that the user closed it without a choice.
public interface OnCityItemClickListener {

    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
