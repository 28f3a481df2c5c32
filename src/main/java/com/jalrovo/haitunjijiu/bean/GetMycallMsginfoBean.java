/*
 * Gson target for one call-for-help detail, nested as data.info and parsed with
 * GetrecallmsginfoBean's entry type.
 */
package com.jalrovo.haitunjijiu.bean;

import com.jalrovo.haitunjijiu.base.BaseBeanDatat;

/**
 * 我的呼救详情
 */
public class GetMycallMsginfoBean extends BaseBeanDatat {

    public DataDTO data;

    public DataDTO getData() {
        return data;
    }

    public void setData(DataDTO data) {
        this.data = data;
    }

    public static class DataDTO {
        /**
         * info : 呼救信息(字段同 GetrecallmsginfoBean.DataDTO)
         */

        private GetrecallmsginfoBean.DataDTO info;

        /**
         * Because the type is shared, changing a field in GetrecallmsginfoBean.DataDTO changes
         * what is read here too.
         */
        public void setInfo(GetrecallmsginfoBean.DataDTO info) {
            this.info = info;
        }

        public GetrecallmsginfoBean.DataDTO getInfo() {
            return info;
        }
    }
}
