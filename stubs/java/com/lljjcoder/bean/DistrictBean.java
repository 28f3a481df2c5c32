// Stand-in for citypickerview (liji.library.dev, not served on Maven Central): a 区县 picked in JDCityPicker.
package com.lljjcoder.bean;

public class DistrictBean {
    private final String name;

    public DistrictBean(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
