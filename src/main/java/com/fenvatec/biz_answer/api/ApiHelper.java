/*
 * Wraps each AnswerAPi endpoint in a static call that builds a form-field map, sends it
 * asynchronously through one of five client factories, and reports back through a listener. The
 * factory differs per method (TestRoomApi, TestApi, HomeApi, UserApi, KnowledgeApi), so moving a
 * method to another factory changes which client handles that request. Most listing calls show a
 * wait dialog before enqueueing, dismiss it in both callbacks, pass the raw response string to a
 * ViewStrListener on success and toast the server message otherwise. Add, delete and redo calls
 * report an integer through ItemClickListener, and no onFailed reaches a caller: failures are only
 * logged under the "test" tag.
 */
package com.fenvatec.biz_answer.api;

import android.util.Log;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.fenvatec.biz_answer.base.BaseBean;
import com.fenvatec.biz_answer.entity.interfaces.ItemClickListener;
import com.fenvatec.biz_answer.entity.interfaces.ViewStrListener;
import com.fenvatec.biz_base.http.apifactory.HomeApi;
import com.fenvatec.biz_base.http.apifactory.KnowledgeApi;
import com.fenvatec.biz_base.http.apifactory.TestRoomApi;
import com.fenvatec.biz_base.http.apifactory.UserApi;
import com.fenvatec.lib_common.restful.HiCallback;
import com.fenvatec.lib_common.restful.HiResponse;
import com.fenvatec.lib_common.util.ToastUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds no fields, so its methods share no state and can be called in any order; each call is
 * independent and returns before the response arrives.
 */
public class ApiHelper {
    /**
     * 章节(物流) 重做
     *
     */
    public static void redoCptTest(String appEName, int cptID, ItemClickListener itemClickListener) {
        // Values are boxed into a HashMap that @FieldMap sends as form fields, so keys must match
        // the server's field names exactly, including letter case.
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", appEName);
        map.put("cptID", cptID);
        // "client" is sent as the string "1" here, but not every method adds it: recastCptTest,
        // chapterTest, getChapterDetails, getContent and getTest leave it out.
        map.put("client", "1");
        // Uses TestRoomApi, while recastCptTest sends the same appEName and cptID keys through
        // TestApi instead.
        TestRoomApi.create(AnswerAPi.class).redoCptTest(map).enqueue(new HiCallback<BaseBean>() {
            @Override
            public void onSuccess(HiResponse<BaseBean> response) {
                // Only a response that reports successful() notifies the caller; an unsuccessful
                // one is dropped with no toast and no callback.
                if (response.successful()) {
                    // The listener may be null; the fixed value 1 carries no data and only signals
                    // that the redo request succeeded.
                    if (itemClickListener != null)
                        itemClickListener.clickListener(1);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                // Appending "" turns a null getMessage() into the text "null", so Log.e always
                // gets a string.
                Log.e("test",throwable.getMessage()+"");
            }
        });
    }

    /**
     * 章节(除去物流) 重做
     */
    public static void recastCptTest(String appEName,int cptID,ItemClickListener itemClickListener) {

        Map<String, Object> map = new HashMap<>();
        map.put("appEName", appEName);
        map.put("cptID", cptID);

        // Goes through TestApi and, unlike redoCptTest, sends no "client" field.
        TestApi.create(AnswerAPi.class).recastCptTest(map).enqueue(new HiCallback<BaseBean>() {
            @Override
            public void onSuccess(HiResponse<BaseBean> response) {
                if (response.successful()) {
                    if (itemClickListener != null)
                        itemClickListener.clickListener(1);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                Log.e("test",throwable.getMessage()+"");
            }
        });
    }

    /**
     * 开始答题 （考试列表）
     */
    public static void freeExam(String appEName,ViewStrListener viewStrListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", appEName);
        map.put("client", "1");
        // Shown before enqueue so it covers the whole request; both callbacks dismiss it, which
        // keeps the dialog from staying up after either outcome.
        WaitDialog.show("");
        HomeApi.create(AnswerAPi.class).freeTest(map).enqueue(new HiCallback<BaseBean>() {
            @Override
            public void onSuccess(HiResponse<BaseBean> response) {
                WaitDialog.dismiss();
                // On success the response body is passed on as an unparsed string, leaving JSON
                // parsing to the listener.
                if (response.successful()) {
                    if (viewStrListener != null)
                        viewStrListener.strListener(response.getRawData());
                }else
                    ToastUtils.center(response.getMsg()+"");
            }

            @Override
            public void onFailed(Throwable throwable) {
                WaitDialog.dismiss();
                Log.e("test",throwable.getMessage()+"");
            }
        });
    }

    /**
     * 真题练习 开始答题
     */
    public static void getPastTest(String appEName,int cptId,ViewStrListener viewStrListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", appEName);
        // The parameter is cptId but the form key stays "cptID", matching the key used by the redo
        // methods.
        map.put("cptID", cptId);
        map.put("client", "1");
        // Same dialog, success and toast handling as freeExam; only the factory call and the extra
        // "cptID" field differ.
        WaitDialog.show("");
        HomeApi.create(AnswerAPi.class).getPastTest(map).enqueue(new HiCallback<BaseBean>() {
            @Override
            public void onSuccess(HiResponse<BaseBean> response) {
                WaitDialog.dismiss();
                if (response.successful()) {
                    if (viewStrListener != null)
                        viewStrListener.strListener(response.getRawData());
                }else
                    ToastUtils.center(response.getMsg()+"");
            }

            @Override
            public void onFailed(Throwable throwable) {
                WaitDialog.dismiss();
                Log.e("test",throwable.getMessage()+"");
            }
        });
    }

    /**
     * 开始推荐考试
     */
    public static void recommendTest(String appEName, ViewStrListener viewStrListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", appEName);
        map.put("client", "1");
        // Sends only appEName and client; the server's reply string goes to the listener
        // unchanged.
        WaitDialog.show("");
        HomeApi.create(AnswerAPi.class).recommendTest(map).enqueue(new HiCallback<BaseBean>() {
            @Override
            public void onSuccess(HiResponse<BaseBean> response) {
                WaitDialog.dismiss();
                if (response.successful()) {
                    if (viewStrListener != null)
                        viewStrListener.strListener(response.getRawData());
                }else
                    ToastUtils.center(response.getMsg()+"");
            }

            @Override
            public void onFailed(Throwable throwable) {
                WaitDialog.dismiss();
                Log.e("test",throwable.getMessage()+"");
            }
        });
    }

    /**
     * 错题列表+详情
     */
    public static void errorTestList(String appEName, ViewStrListener viewStrListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", appEName);
        map.put("client", "1");
        WaitDialog.show("");
        // UserApi serves errorTestList, testFavList, testNoteList and judgeVip, while the
        // start-exam calls above use HomeApi.
        UserApi.create(AnswerAPi.class).errorTestList(map).enqueue(new HiCallback<BaseBean>() {
            @Override
            public void onSuccess(HiResponse<BaseBean> response) {
                WaitDialog.dismiss();
                if (response.successful()) {
                    if (viewStrListener != null)
                        viewStrListener.strListener(response.getRawData());
                }else
                    ToastUtils.center(response.getMsg()+"");
            }

            @Override
            public void onFailed(Throwable throwable) {
                WaitDialog.dismiss();
                Log.e("test",throwable.getMessage()+"");
            }
        });
    }

    /**
     * 收藏列表
     */
    public static void testFavList(String appEName,ViewStrListener viewStrListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", appEName);
        map.put("client", "1");
        WaitDialog.show("");
        // Same flow as errorTestList: dialog, then raw data to the listener or a toast with the
        // server message.
        UserApi.create(AnswerAPi.class).testFavList(map).enqueue(new HiCallback<BaseBean>() {
            @Override
            public void onSuccess(HiResponse<BaseBean> response) {
                WaitDialog.dismiss();
                if (response.successful()) {
                    if (viewStrListener != null)
                        viewStrListener.strListener(response.getRawData());
                }else
                    ToastUtils.center(response.getMsg()+"");
            }

            @Override
            public void onFailed(Throwable throwable) {
                WaitDialog.dismiss();
                Log.e("test",throwable.getMessage()+"");
            }
        });
    }

    /**
     * 笔记列表
     */
    public static void testNoteList(String appEName,ViewStrListener viewStrListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", appEName);
        map.put("client", "1");
        WaitDialog.show("");
        // Identical request shape to testFavList; only the endpoint differs.
        UserApi.create(AnswerAPi.class).testNoteList(map).enqueue(new HiCallback<BaseBean>() {
            @Override
            public void onSuccess(HiResponse<BaseBean> response) {
                WaitDialog.dismiss();
                if (response.successful()) {
                    if (viewStrListener != null)
                        viewStrListener.strListener(response.getRawData());
                }else
                    ToastUtils.center(response.getMsg()+"");
            }

            @Override
            public void onFailed(Throwable throwable) {
                WaitDialog.dismiss();
                Log.e("test",throwable.getMessage()+"");
            }
        });
    }


    /**
     * 汽车用品 开始章节测试
     */
    public static void chapterTest(int cptId,String appEName,int isVip, ViewStrListener viewStrListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("cptID", cptId);
        map.put("appEName", appEName);
        // isVip is forwarded as an int; judgeVip in this class delivers such an int through its
        // listener.
        map.put("isVip", isVip);
        // No wait dialog is shown before this request, and a non-successful response neither
        // toasts nor calls back.
        TestApi.create(AnswerAPi.class).getChapterIdArray(map).enqueue(new HiCallback<BaseBean>() {
            @Override
            public void onSuccess(HiResponse<BaseBean> response) {
                if (response.successful()) {
                    if (viewStrListener != null)
                        viewStrListener.strListener(response.getRawData());
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                WaitDialog.dismiss();
                Log.e("test",throwable.getMessage()+"");
            }
        });
    }

    /**
     * 汽车用品获取考试详情
     */
    public static void getChapterDetails(int cptId,String appEName,int isVip,int allTestID,int childTableID, ViewStrListener viewStrListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("cptID", cptId);
        map.put("appEName", appEName);
        map.put("isVip", isVip);
        // "AllTestID" and "ChildTableID" start with a capital letter unlike the other keys;
        // changing the case would send different field names.
        map.put("AllTestID", allTestID);
        map.put("ChildTableID", childTableID);
        WaitDialog.show("");
        TestApi.create(AnswerAPi.class).getChapterDetails(map).enqueue(new HiCallback<BaseBean>() {
            @Override
            public void onSuccess(HiResponse<BaseBean> response) {
                WaitDialog.dismiss();
                if (response.successful()) {
                    // The listener is called without a null check here, so callers must pass a
                    // non-null ViewStrListener.
                    viewStrListener.strListener(response.getRawData());
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                WaitDialog.dismiss();
                Log.e("test",throwable.getMessage()+"");
            }
        });
    }

    /**
     * 获取用户是否vip用户
     */
    public static void judgeVip(String appEName,String serverName,ItemClickListener itemStrListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", appEName);
        map.put("client", "1");
        map.put("serverName", serverName);
        UserApi.create(AnswerAPi.class).judgeVip(map).enqueue(new HiCallback<BaseBean>() {
            @Override
            public void onSuccess(HiResponse<BaseBean> response) {
                if (response.successful()) {
                    // Parses the raw body itself, e.g. {"data":{"isVip":1}} yields dataJson
                    // {"isVip":1}, then isVip 1 is passed to the listener; malformed JSON makes
                    // parseString throw inside the callback.
                    JsonObject jsonParser = JsonParser.parseString(response.getRawData()).getAsJsonObject();
                    if (jsonParser != null) {
                        JsonObject dataJson = jsonParser.get("data").getAsJsonObject();
                        if (dataJson != null) {
                            int isVip = dataJson.get("isVip").getAsInt();
                            // Called without a null check, so a listener is required; on failure
                            // or an unsuccessful response it is never called.
                            itemStrListener.clickListener(isVip);
                        }
                    }
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                Log.e("test",throwable.getMessage()+"");
            }
        });
    }

    /**
     * 添加或删除答题记录
     */
    public static void testHistory(String appEName,int testID,String styleType,int childID,int srcID,int sbjID,int cptID,String answer,String isRight,String knowledgeID,String type) {
        // Sends eleven fields plus client with no listener, so the caller never learns whether the
        // record was stored.
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", appEName);
        map.put("testID", testID);
        map.put("styleType", styleType);
        map.put("childID", childID);
        map.put("srcID", srcID);
        map.put("sbjID", sbjID);
        map.put("cptID", cptID);
        map.put("answer", answer);
        map.put("isRight", isRight);
        map.put("knowledgeID", knowledgeID);
        map.put("type", type);
        map.put("client", "1");
        HomeApi.create(AnswerAPi.class).testHistory(map).enqueue(new HiCallback<BaseBean>() {
            @Override
            public void onSuccess(HiResponse<BaseBean> response) {
                if (response.successful()) {
                    // The success message is only logged, at error level, under the "test" tag.
                    Log.e("test",response.getMsg()+"");
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                Log.e("test",throwable.getMessage()+"");
            }
        });
    }

    /**
     * 收藏添加或删除
     */
    public static void testFav(String appEName,int  testID,String  isFav,int  childID,int cptID,String type, ItemClickListener itemClickListener) {
        // isFav is sent as a string and later parsed back, so it must hold a decimal integer.
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", appEName);
        map.put("cptID", cptID);
        map.put("testID", testID);
        map.put("childID", childID);
        map.put("isFav", isFav);
        map.put("type", type);
        map.put("client", "1");
        HomeApi.create(AnswerAPi.class).testFav(map).enqueue(new HiCallback<BaseBean>() {
            @Override
            public void onSuccess(HiResponse<BaseBean> response) {
                if (response.successful()) {
                    if (itemClickListener != null)
                        itemClickListener.clickListener(Integer.valueOf(isFav));
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                Log.e("test",throwable.getMessage()+"");
            }
        });
    }

    /**
     * 笔记添加或删除
     */
    public static void testNote(String appEName,int testID,String note,int childID,int cptID,String type, ItemClickListener itemClickListener) {
        // Same field layout as testFav, with the note text in place of isFav.
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", appEName);
        map.put("testID", testID);
        map.put("cptID", cptID);
        map.put("childID", childID);
        map.put("note", note);
        map.put("type", type);
        map.put("client", "1");
        HomeApi.create(AnswerAPi.class).testNote(map).enqueue(new HiCallback<BaseBean>() {
            @Override
            public void onSuccess(HiResponse<BaseBean> response) {
                if (response.successful()) {
                    if (itemClickListener != null)
                        itemClickListener.clickListener(1);
                }
            }

            @Override
            public void onFailed(Throwable throwable) {
                Log.e("test",throwable.getMessage()+"");
            }
        });
    }

    /**
     * 获取权威知识库内的信息
     */
    public static void getContent(String appEName,String menuID, ViewStrListener viewStrListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", appEName);
        map.put("menuID", menuID);
        // Uses KnowledgeApi and shows no wait dialog, but a non-successful response still toasts
        // the server message.
        KnowledgeApi.create(AnswerAPi.class).getContent(map).enqueue(new HiCallback<BaseBean>() {
            @Override
            public void onSuccess(HiResponse<BaseBean> response) {
                if (response.successful()) {
                    if (viewStrListener != null)
                        viewStrListener.strListener(response.getRawData());
                }else
                    ToastUtils.center(response.getMsg()+"");
            }

            @Override
            public void onFailed(Throwable throwable) {
                Log.e("test",throwable.getMessage()+"");
            }
        });
    }

    /**
     * 获取知识库的短训列表
     */
    public static void getTest(String appEName,String knowledgeIDArr, ViewStrListener viewStrListener) {
        Map<String, Object> map = new HashMap<>();
        map.put("appEName", appEName);
        // knowledgeIDArr is sent as one string exactly as the caller formatted it.
        map.put("knowledgeIDArr", knowledgeIDArr);
        KnowledgeApi.create(AnswerAPi.class).getTest(map).enqueue(new HiCallback<BaseBean>() {
            @Override
            public void onSuccess(HiResponse<BaseBean> response) {
                // This method opens no dialog itself, so this closes a wait dialog the caller
                // showed before calling.
                WaitDialog.dismiss();
                if (response.successful()) {
                    if (viewStrListener != null)
                        viewStrListener.strListener(response.getRawData());
                }else
                    ToastUtils.center(response.getMsg()+"");
            }

            @Override
            public void onFailed(Throwable throwable) {
                Log.e("test",throwable.getMessage()+"");
            }
        });
    }


}
