/*
 * Keeps app settings in one private SharedPreferences file and reads or writes single values whose
 * Java type picks the typed getter or putter. Each `getInstance` call builds a new wrapper, but
 * every wrapper opens the same file. A value should be read back with a default of the same type
 * it was saved with.
 */
package com.jalrovo.haitunjijiu.utils;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * 应用配置存储（如 "is_first_start"）
 */
public class MySharedPreferences {
    /**
     * Name of the single preferences file that every wrapper opens, so all keys of the app share
     * one namespace.
     */
    private static final String FILE_NAME = "haitunjijiu";

    public static class SharedPreferencesUtil {
        private SharedPreferences sp;

        private SharedPreferencesUtil(Context context) {
            // Opening through the application context keeps the wrapper from holding on to an
            // Activity passed in by the caller.
            sp = context.getApplicationContext().getSharedPreferences(FILE_NAME, Context.MODE_PRIVATE);
        }

        public static SharedPreferencesUtil getInstance(Context context) {
            // No caching happens here; each call returns a fresh wrapper over the same file.
            return new SharedPreferencesUtil(context);
        }

        /**
         * 读取数据，返回值的类型与默认值相同
         */
        public Object getData(String key, Object defValue) {
            // The default's runtime type picks the getter; `getData("is_first_start", true)` calls
            // `getBoolean` and returns a `Boolean` that the caller must cast. A key saved as
            // another type makes SharedPreferences throw `ClassCastException`.
            if (defValue instanceof Boolean) {
                return sp.getBoolean(key, (Boolean) defValue);
            } else if (defValue instanceof Integer) {
                return sp.getInt(key, (Integer) defValue);
            } else if (defValue instanceof Long) {
                return sp.getLong(key, (Long) defValue);
            } else if (defValue instanceof Float) {
                return sp.getFloat(key, (Float) defValue);
            }
            // Any other default, such as a `Double`, is read as a String using its `toString()`,
            // and a null default returns null when the key is missing.
            return sp.getString(key, defValue == null ? null : defValue.toString());
        }

        /**
         * 保存数据，按值的类型存储
         */
        public void saveData(String key, Object value) {
            SharedPreferences.Editor editor = sp.edit();
            if (value instanceof Boolean) {
                editor.putBoolean(key, (Boolean) value);
            } else if (value instanceof Integer) {
                editor.putInt(key, (Integer) value);
            } else if (value instanceof Long) {
                editor.putLong(key, (Long) value);
            } else if (value instanceof Float) {
                editor.putFloat(key, (Float) value);
            } else {
                editor.putString(key, value == null ? null : value.toString());
            }
            // `apply` updates the in-memory values at once and writes to disk in the background,
            // so a following `getData` already sees the new value.
            editor.apply();
        }
    }
}
