/*
 * Nests three role interfaces: a View that takes a title string, a Model that returns CardDataBean
 * items, and an empty Presenter.
 */
package com.fenvatec.biz_answer;

import com.fenvatec.biz_answer.entity.CardDataBean;

import java.util.List;

public interface AnswerContract {

    interface View{
        //设置title内容
        void setTitle(String title);
    }

    interface Model{
        //获取答题卡状态列表
        List<CardDataBean> getData();
    }

    interface Presenter{

    }
}
