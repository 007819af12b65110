/*
 * Sends a feedback form through the feedback network client and reacts to the server's status
 * code. Only a status of 200 reaches the caller's listener; other statuses and transport failures
 * dismiss the global wait dialog.
 */
package com.fenvatec.biz_home.feedback.api;

import android.util.Log;

import androidx.annotation.NonNull;

import com.kongzue.dialogx.dialogs.WaitDialog;
import com.fenvatec.biz_answer.base.BaseBean;
import com.fenvatec.biz_answer.base.BaseObserver;
import com.fenvatec.biz_answer.entity.interfaces.ItemClickListener;
import com.fenvatec.biz_home.api.MainApi;
import com.fenvatec.lib_common.util.ToastUtils;

import java.util.HashMap;

public class ApiHelper {
    /**
     * The map is passed unchanged as the request body, and FeedBackReq supplies the service and
     * its scheduling. On status 200 the listener receives the status value, and the wait dialog is
     * not dismissed on that path.
     */
    public static void getFeedBack(HashMap<String,String> body, ItemClickListener itemClickListener){
        FeedBackReq.getInstance()
                .getService(MainApi.class)
                .feedBack(body)
                .compose(FeedBackReq.getInstance().applySchedulers(new BaseObserver<BaseBean<?>>() {
                    @Override
                    public void onSuccess(@NonNull BaseBean<?> baseBean) {
                        if(baseBean.getStatus()==200){
                            itemClickListener.clickListener(baseBean.getStatus());
                        }else{
                            WaitDialog.dismiss();
                            // String concatenation turns a null message into the text "null"
                            // rather than throwing.
                            ToastUtils.center(""+baseBean.getMsg());
                        }
                    }

                    @Override
                    public void onFailure(@NonNull Throwable e) {
                        WaitDialog.dismiss();
                        // Failures are only logged under the tag "test"; the user sees no toast on
                        // this path.
                        Log.e("test",""+e.getMessage());
                    }
                }));
    }
}
