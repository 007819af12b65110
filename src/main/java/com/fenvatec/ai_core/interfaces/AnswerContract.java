/*
 * Presenter, view and model roles for an answer screen: the model supplies card data and the view
 * shows a title.
 */
package com.fenvatec.ai_core.interfaces;

import com.fenvatec.ai_core.bean.CardDataBean;

import java.util.List;

public interface AnswerContract {

    interface Presenter {

    }

    interface View{
        void setTitle(String titleStr);
    }

    interface Model {
        List<CardDataBean> getData();
    }
}
