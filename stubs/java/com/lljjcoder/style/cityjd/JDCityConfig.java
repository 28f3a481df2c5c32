// Stand-in for citypickerview (liji.library.dev, not served on Maven Central): how many levels JDCityPicker shows.
package com.lljjcoder.style.cityjd;

public class JDCityConfig {
    private ShowType showType = ShowType.PRO_CITY_DIS;

    private JDCityConfig() {
    }

    public ShowType getShowType() {
        return showType;
    }

    public void setShowType(ShowType showType) {
        this.showType = showType;
    }

    public enum ShowType {
        /**
         * 省、市两级
         */
        PRO_CITY,
        /**
         * 省、市、区县三级
         */
        PRO_CITY_DIS
    }

    public static class Builder {
        public JDCityConfig build() {
            return new JDCityConfig();
        }
    }
}
