/*
 * Shared constants: an OS label, numeric error codes, string keys naming test types, and two image
 * URL prefixes built by appending fixed paths to AppConfig.imgUrl.
 */
package com.fenvatec.biz_answer.utils;

import com.fenvatec.biz_base.config.AppConfig;

public class Constants {

    public static final String OS = "Android";
    /**
     * Error codes sit in the 1000 range and each is distinct, so callers can switch on them.
     */
    public static final int UNKNOWN = 1000;
    public static final int PARSE_ERROR = 1001;

    public static final int NETWORK_ERROR = 1002;

    public static final int HTTP_ERROR = 1003;

    public static final int SSL_ERROR = 1005;

    public static final int TIMEOUT_ERROR = 1006;
    /**
     * String keys identifying test types; each field name equals its value.
     */
    public static final class TEST_TYPE{
        public static final String error ="error";
        public static final String collect ="collect";
        public static final String mnst ="mnst";
        public static final String free_exam ="free_exam";
        public static final String knob_exam ="knob_exam";
        public static final String chapter_type_ai ="chapter_type_ai";
        public static final String notes ="notes";
        public static final String lnzt ="lnzt";
        public static final String znst ="znst";
        public static final String txmj ="txmj";
    }
   /**
    * Fixed once at class initialization from AppConfig.imgUrl.
    */
   public static  final String APPENAME_IMAGE_URL = AppConfig.imgUrl + "tk_img/";
    /**
     * Same base as APPENAME_IMAGE_URL plus one further subdirectory.
     */
    public static  final String HTML_IMAGE_URL = AppConfig.imgUrl + "tk_img/ImgDir_GJZC_KQYX_YTMJ/";
}
