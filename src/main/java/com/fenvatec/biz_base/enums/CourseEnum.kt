package com.fenvatec.biz_base.enums

/**
 * Declaration order fixes each constant's ordinal, so reordering changes ordinal values.
 */
enum class CourseEnum {
    DEFAULT,
    FREEVIDEO,   //视频试听
    SPEAKPOINT,   //语音讲点
    SPRINTOLDEXAM,   //冲刺老题
    PEREFINETEST,   //逐步精测
    LASTSTUDYVIDEO,   //最后学习
    AICOURSE,   //AI课程
    SPRINTPACKAGE,   //冲刺押题包
    EXAMGUIDE,   //考试攻略

}
