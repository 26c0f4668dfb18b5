// Stand-in for the city picker's Interface.OnCityItemClickListener: reports the chosen place or a cancel.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public interface OnCityItemClickListener {
    /** city or district is null when the chosen province or city has none. */
    void onSelected(ProvinceBean province, CityBean city, DistrictBean district);

    void onCancel();
}
