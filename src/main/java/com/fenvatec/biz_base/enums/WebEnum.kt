package com.fenvatec.biz_base.enums

/**
 * Declaration order fixes ordinals; renaming a constant changes what name() returns and valueOf()
 * accepts.
 */
enum class WebEnum {
    DEFAULT,
    PROTOCOL,   //证书服务协议
    PRIVACY_POLICY,   //隐私协议
    FREE_EXAM,   //免费试题库
    LNZT_EXAM,   //历年真题库
    MOCK_EXAM,   //模拟评测
    RANDOM_MOCK,   //随机组卷模考
    SMART_BRUSHING,   //智能刷题
    AI_BANK_EXAM,   //AI题库
    KNOB_EXAM,   //知识点题库
    ME_EXAM,   //我的刷题
    STRING_CONTENT,   //是否需要字符串的内容
    CUSTOMER_SERVICE,   //客服中心
    SITUATION_ANALYSIS,//发现页面的考情分析
    AI_TEST_EXAM, //发现页面 AI考试
    AI_TEST,  //发现页面 AI实验
    VIDEO_ABOUT_TEST,  //发现页面 VR演练
    MIND_MAPPING,   //AI 思维导图详情
    SPRINT_PACKAGE,   //考试攻略 冲刺押题包
    BANNER_DESC,
    CHAPTER_EVALUATION,   //章节评测
    CHAPTER_ERROR,   //章节错题
    CHAPTER_COLLECT,   //章节收藏
    CHAPTER_NOTE,   //章节笔记
}
