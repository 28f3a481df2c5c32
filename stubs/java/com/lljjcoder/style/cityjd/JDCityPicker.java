// Stand-in for citypickerview (liji.library.dev, not served on Maven Central): a dialog with linked
// province / city / district NumberPicker columns over a small built-in list.
package com.lljjcoder.style.cityjd;

import android.app.AlertDialog;
import android.content.Context;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.NumberPicker;

import com.lljjcoder.Interface.OnCityItemClickListener;
import com.lljjcoder.bean.CityBean;
import com.lljjcoder.bean.DistrictBean;
import com.lljjcoder.bean.ProvinceBean;

public class JDCityPicker {
    /**
     * There are only six provinces with a few cities and districts, whereas the library loads
     * every region of China from its bundled data.
     */
    private static final String[] PROVINCES = {"北京市", "上海市", "广东省", "浙江省", "江苏省", "四川省"};
    private static final String[][] CITIES = {
            {"北京市"},
            {"上海市"},
            {"广州市", "深圳市"},
            {"杭州市", "宁波市"},
            {"南京市", "苏州市"},
            {"成都市"}};
    private static final String[][][] DISTRICTS = {
            {{"东城区", "西城区", "朝阳区", "海淀区"}},
            {{"黄浦区", "徐汇区", "浦东新区"}},
            {{"天河区", "越秀区", "海珠区"}, {"福田区", "南山区", "宝安区"}},
            {{"上城区", "西湖区", "滨江区"}, {"海曙区", "江北区", "鄞州区"}},
            {{"玄武区", "秦淮区", "鼓楼区"}, {"姑苏区", "吴中区", "相城区"}},
            {{"锦江区", "青羊区", "武侯区"}}};

    private Context context;
    private JDCityConfig config;
    private OnCityItemClickListener listener;

    public void init(Context context) {
        this.context = context;
    }

    public void setConfig(JDCityConfig config) {
        this.config = config;
    }

    public void setOnCityItemClickListener(OnCityItemClickListener listener) {
        this.listener = listener;
    }

    public void showCityPicker() {
        final boolean showDistrict = config == null || config.getShowType() == JDCityConfig.ShowType.PRO_CITY_DIS;
        LinearLayout layout = new LinearLayout(context);
        layout.setOrientation(LinearLayout.HORIZONTAL);
        final NumberPicker province = column(layout, PROVINCES);
        final NumberPicker city = column(layout, CITIES[0]);
        final NumberPicker district = showDistrict ? column(layout, DISTRICTS[0][0]) : null;
        province.setOnValueChangedListener((picker, oldVal, newVal) -> {
            setValues(city, CITIES[newVal]);
            if (district != null) {
                setValues(district, DISTRICTS[newVal][0]);
            }
        });
        city.setOnValueChangedListener((picker, oldVal, newVal) -> {
            if (district != null) {
                setValues(district, DISTRICTS[province.getValue()][newVal]);
            }
        });
        new AlertDialog.Builder(context)
                .setTitle("选择地区")
                .setView(layout)
                .setOnCancelListener(dialog -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .setNegativeButton("取消", (dialog, which) -> {
                    if (listener != null) {
                        listener.onCancel();
                    }
                })
                .setPositiveButton("确定", (dialog, which) -> {
                    if (listener != null) {
                        int p = province.getValue();
                        int c = city.getValue();
                        listener.onSelected(new ProvinceBean(PROVINCES[p]), new CityBean(CITIES[p][c]),
                                district == null ? null : new DistrictBean(DISTRICTS[p][c][district.getValue()]));
                    }
                })
                .show();
    }

    private NumberPicker column(LinearLayout layout, String[] names) {
        NumberPicker picker = new NumberPicker(context);
        picker.setDescendantFocusability(ViewGroup.FOCUS_BLOCK_DESCENDANTS);
        setValues(picker, names);
        layout.addView(picker, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1));
        return picker;
    }

    private static void setValues(NumberPicker picker, String[] names) {
        // 先清掉旧的显示值，否则新列表比旧的短时会越界
        picker.setDisplayedValues(null);
        picker.setMinValue(0);
        picker.setMaxValue(names.length - 1);
        picker.setDisplayedValues(names);
        picker.setValue(0);
    }
}
