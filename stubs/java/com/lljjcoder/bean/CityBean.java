// Stand-in for citypickerview (liji.library.dev, not served on Maven Central): a 城市 picked in JDCityPicker.
package com.lljjcoder.bean;

public class CityBean {
    private final String name;

    public CityBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
