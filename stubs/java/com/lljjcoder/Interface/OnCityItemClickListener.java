// Stand-in for citypickerview (liji.library.dev, not served on Maven Central): the pick callback of JDCityPicker.
package com.lljjcoder.Interface;

import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public abstract class OnCityItemClickListener {
    /**
     * 点“确定”；只选省市时 district 为 null。
     */
    public void onSelected(ProvinceBean province, CityBean city, DistrictBean district) {
    }

    /**
     * 点“取消”或关掉了选择框
     */
    public void onCancel() {
    }
}
