// Stand-in for citypickerview (liji.library.dev, not served on Maven Central): a 省份 picked in JDCityPicker.
package com.lljjcoder.bean;

public class ProvinceBean {
    private final String name;

    public ProvinceBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
