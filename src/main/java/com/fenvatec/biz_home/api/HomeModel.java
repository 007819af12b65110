/*
 * Wraps the app's remote calls for home, account, study records, question lists, videos, knowledge
 * tags, banners and cards as ViewModel methods. Each method builds a service from one of the API
 * factories and enqueues an asynchronous call. It then either returns a fresh MutableLiveData that
 * the callback fills through postValue, or acts only through side effects such as toasts, logs,
 * the cached user or navigation. Most callbacks follow one pattern: success posts data, a
 * rejection toasts the server message unless the code is 401, and a transport failure only prints
 * the stack trace, so observers receive nothing. The practice-map and exam-map requests share
 * calPassTestMo to merge per-chapter results into their nodes.
 */
package com.fenvatec.biz_home.api;

import android.text.TextUtils;
import android.util.Log;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;
import com.kongzue.dialogx.dialogs.WaitDialog;
import com.fenvatec.biz_answer.api.AnswerAPi;
import com.fenvatec.biz_answer.api.TestApi;
import com.fenvatec.biz_answer.base.BaseBean;
import com.fenvatec.biz_base.config.TestMo2DataMo;
import com.fenvatec.biz_base.config.UserManager;
import com.fenvatec.biz_base.entity.Card;
import com.fenvatec.biz_base.entity.ClassNameMo;
import com.fenvatec.biz_base.entity.CourseListMo;
import com.fenvatec.biz_base.entity.ExamDataMo;
import com.fenvatec.biz_base.entity.ExamTestMo;
import com.fenvatec.biz_base.entity.LastVideoMo;
import com.fenvatec.biz_base.entity.MeExamMo;
import com.fenvatec.biz_base.entity.Node;
import com.fenvatec.biz_base.entity.PassTestMo;
import com.fenvatec.biz_base.entity.RecommendMo;
import com.fenvatec.biz_base.entity.UserLoginMo;
import com.fenvatec.biz_base.entity.UserTestInfoMo;
import com.fenvatec.biz_base.http.apifactory.AppConfigApi;
import com.fenvatec.biz_base.http.apifactory.ExamApi;
import com.fenvatec.biz_base.http.apifactory.HomeApi;
import com.fenvatec.biz_base.http.apifactory.KnowledgeApi;
import com.fenvatec.biz_base.http.apifactory.UserApi;
import com.fenvatec.biz_base.http.apifactory.VideoApi;
import com.fenvatec.biz_base.http.apifactory.WXMiniAPi;
import com.fenvatec.biz_base.route.HiRoute;
import com.fenvatec.lib_common.restful.HiCallback;
import com.fenvatec.lib_common.restful.HiResponse;
import com.fenvatec.lib_common.util.ActivityStackManager;
import com.fenvatec.lib_common.util.HiDataBus;
import com.fenvatec.lib_common.util.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Holds no fields. Every method creates its own LiveData, so a caller must observe the instance
 * returned by that particular call, and calling again starts a new request instead of refreshing
 * an earlier instance.
 */
public class HomeModel extends ViewModel {

    //获取考试班级
    public LiveData<List<ClassNameMo>> getKsbClass() {
        MutableLiveData<List<ClassNameMo>> liveData = new MutableLiveData<>();
        // A service instance is created for every call rather than cached; the MainApi interface
        // is passed to whichever factory matches the endpoint group.
        HomeApi.create(MainApi.class).getKsbClass().enqueue(new HiCallback<List<ClassNameMo>>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<List<ClassNameMo>> response) {
                // Only the first top-level class entry is used, and its children become the posted
                // list. An empty response list posts nothing, so the observer never fires for that
                // request.
                if (response.successful()) {
                    if (!response.getData().isEmpty()) {
                        liveData.postValue(response.getData().get(0).getChilds());
                    }
                } else {
                    // A 401 code produces no toast here; any other rejection code shows the server
                    // message.
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getMsg());
                    }
                }
            }
        });
        return liveData;
    }

    //保存selectClassID
    public LiveData<Boolean> saveApp(String name, int pageId, int type) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        HomeApi.create(MainApi.class).saveAppID(name, pageId, type).enqueue(new HiCallback<Object>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<Object> response) {
                if (response.successful()) {
                    liveData.postValue(true);
                } else {
                    if (response.getCode() != 401) {
                        liveData.postValue(false);
                        ToastUtils.center(response.getMsg());
                    }
                }
            }
        });
        return liveData;
    }

    //获取推荐列表
    public LiveData<List<ExamDataMo>> recommendTest() {
        MutableLiveData<List<ExamDataMo>> liveData = new MutableLiveData<>();
        HomeApi.create(MainApi.class).recommendTest().enqueue(new HiCallback<RecommendMo>() {
            @Override
            public void onFailed(Throwable throwable) {
                // Unlike most methods in this class, a transport failure is shown to the user by
                // toasting the exception message.
                ToastUtils.center(throwable.getMessage());
            }

            @Override
            public void onSuccess(HiResponse<RecommendMo> response) {
                if (response.successful()) {
                    RecommendMo recommendMo = response.getData();
                    // Only the test data inside the recommendation is kept; TestMo2DataMo.vary
                    // converts it to the ExamDataMo list that is posted, and the rest of
                    // RecommendMo is dropped.
                    liveData.postValue(TestMo2DataMo.vary(recommendMo.getTestData()));
                } else {
                    if (response.getCode() != 401) {
                        // Ordinary rejections with a blank message show no toast, but a 401 always
                        // toasts; concatenating with an empty string turns a null message into the
                        // literal text null.
                        if(!TextUtils.isEmpty(response.getMsg()))
                            ToastUtils.center(response.getMsg());
                    } else {
                        ToastUtils.center(response.getMsg() + "");
                    }
                }
            }
        });
        return liveData;
    }

    //学习记录
    public LiveData<List<LastStudyMo>> lastStudyGet() {
        MutableLiveData<List<LastStudyMo>> liveData = new MutableLiveData();
        HomeApi.create(MainApi.class).getLastStudy().enqueue(new HiCallback<List<LastStudyMo>>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<List<LastStudyMo>> response) {
                if (response.successful()) {
                    // The server list is posted as it arrives, which may be null if the response
                    // carries no data.
                    liveData.postValue(response.getData());
                } else {
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getMsg());
                    }

                }
            }
        });
        return liveData;
    }

    //保存学习记录
    public void saveLastStudy(int type, String name, int childID, int id) {
        HomeApi.create(MainApi.class).saveLastStudy(type, name, childID, id).enqueue(new HiCallback<String>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<String> response) {
                if (response.successful()) {
                    // Success only writes the returned string to the log at error level.
                    Log.e("HomeModel", response.getData());
                } else {
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getMsg());
                    }
                }
            }
        });
    }

    //练习地图
    public LiveData<List<Node>> lnztMenuList(Map<String, Integer> lastSave) {
        // lastSave is the map from getTestCptLastStudy; its cptID entry marks which node was
        // studied last, and a null map leaves every node unmarked. The wait dialog is dismissed on
        // each path that posts nothing.
        MutableLiveData<List<Node>> liveData = new MutableLiveData<>();
        HomeApi.create(MainApi.class).lnztMenuList().enqueue(new HiCallback<PassTestMo>() {

            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
                // Without this dismissal a wait dialog would stay on screen, since no result will
                // ever reach an observer after a transport failure.
                WaitDialog.dismiss();
            }

            @Override
            public void onSuccess(HiResponse<PassTestMo> response) {
                if (response.successful()) {
                    if (response.getData() != null) {
                        liveData.postValue(calPassTestMo(response.getData(), lastSave));
                    } else {
                        // Null data shows a fixed toast instead of posting, so the observer never
                        // fires for this request.
                        ToastUtils.center("没有数据");
                        WaitDialog.dismiss();
                    }
                } else {
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getMsg());
                    }
                    // The wait dialog is dismissed here on any rejection. A posted result leaves
                    // it to whoever observes that result.
                    WaitDialog.dismiss();

                }
            }
        });
        return liveData;
    }

    /**
     * Mutates and returns the server's own node list. For each node it copies the vip flag and,
     * from every user-test-info entry whose cptID equals the node id, the done count and the right
     * rate as a percentage. Example: 8 right out of 10 tests gives 8 * 100f / 10 = 80.0. Because
     * the division is float, a test count of 0 gives NaN or Infinity rather than an exception.
     */
    private List<Node> calPassTestMo(PassTestMo passTestMo, Map<String, Integer> lastSave) {
        List<Node> nodes = passTestMo.getNodes();
        List<UserTestInfoMo> infoMos = passTestMo.getUserTestInfo();
        for (int i = 0; i < nodes.size(); i++) {
            // When the info list is empty the vip flag is never set on any node, so each node
            // keeps whatever vip value it was parsed with.
            if (!infoMos.isEmpty()) {
                for (UserTestInfoMo infoMo : infoMos) {
                    // Runs once per info entry even though the value does not depend on the entry;
                    // the result is the same flag each time.
                    nodes.get(i).setVip(passTestMo.getIsVip());
                    // If several entries share a cptID, the last matching entry's counts overwrite
                    // the earlier ones.
                    if (infoMo.getCptID() == nodes.get(i).getId()) {
                        nodes.get(i).setDoneNum(infoMo.getTestCount());
                        nodes.get(i).setRightRate(infoMo.getRightCount() * 100f / infoMo.getTestCount());
                    }
                }
            }
            // The stored cptID is unboxed and compared with the node id. For example, lastSave
            // {cptID=5} marks only the node with id 5 as last; every other node is explicitly
            // reset to false.
            nodes.get(i).setLast(lastSave != null && lastSave.get("cptID") == nodes.get(i).getId());
        }
        return nodes;
    }

    //考试地图
    public LiveData<List<Node>> simulateList() {
        MutableLiveData<List<Node>> liveData = new MutableLiveData<>();
        ExamApi.create(MainApi.class).simulateList().enqueue(new HiCallback<PassTestMo>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
                WaitDialog.dismiss();
            }

            @Override
            public void onSuccess(HiResponse<PassTestMo> response) {
                if (response.successful()) {
                    if (response.getData() != null) {
                        liveData.postValue(calPassTestMo(response.getData(), null));
                    } else {
                        WaitDialog.dismiss();
                    }
                } else {
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getMsg());
                    }
                    WaitDialog.dismiss();
                }
            }
        });
        return liveData;
    }

    //首页考试剩余天数
    public LiveData<ExamDayMo> examRemindInfo() {
        // Posts the server's remaining-days data unchanged; failures and rejections post nothing.
        MutableLiveData<ExamDayMo> liveData = new MutableLiveData<>();
        HomeApi.create(MainApi.class).examRemindInfo().enqueue(new HiCallback<ExamDayMo>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<ExamDayMo> result) {
                if (result.successful()) {
                    liveData.postValue(result.getData());
                } else {
                    if (result.getCode() != 401) {
                        ToastUtils.center(result.getMsg());
                    }
                }
            }
        });
        return liveData;
    }

    //退出登录
    public LiveData<Boolean> exitLogin() {
        // On success it posts true and toasts the returned string; unlike logoutUser it leaves
        // UserManager state and the activity stack to the observer.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        UserApi.create(MainApi.class).exitLogin().enqueue(new HiCallback<String>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<String> response) {
                if (response.successful()) {
                    liveData.postValue(true);
                    ToastUtils.center(response.getData());
                } else {
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getMsg());
                    }
                }
            }
        });
        return liveData;
    }

    //修改昵称
    public void saveNickName(String nickName) {
        // Fire-and-forget rename. On success the local copy of the user is updated to match, so
        // the new name is visible without fetching the profile again.
        UserApi.create(MainApi.class).saveNickName(nickName).enqueue(new HiCallback<String>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<String> response) {
                if (response.successful()) {
                    ToastUtils.center(response.getData());
                    // The cached user object is read, given the new nickname and written back
                    // through updateUserInfo, so later readers of UserManager see the change.
                    UserLoginMo userLoginMo = UserManager.getInstance().getUserInfo();
                    userLoginMo.setNickName(nickName);
                    UserManager.getInstance().updateUserInfo(userLoginMo);
                    // Posts true as sticky data on the has_nick channel so listeners of that
                    // channel learn that a nickname is now set.
                    HiDataBus.INSTANCE.with("has_nick").postStickyData(true);
                } else {
                    if (response.getCode() != 401) {
                        // Rejections toast the response data, not the message field used by most
                        // other methods.
                        ToastUtils.center(response.getData());
                    }
                }
            }
        });
    }

    //注销
    public void logoutUser(String code, String msg) {
        // Deletes the account server-side and, on success, tears down the session locally; code
        // and msg are passed to the server unchanged.
        UserApi.create(MainApi.class).logoutUser(code, msg).enqueue(new HiCallback<String>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<String> response) {
                if (response.successful()) {
                    ToastUtils.center(response.getData());
                    // Order matters: local user state is cleared first, then every activity is
                    // finished, then the login screen is started through the router with a null
                    // context, so the user lands on login with no earlier screen to return to.
                    UserManager.getInstance().userLogoff();
                    ActivityStackManager.getInstance().finishAllActivities();
                    HiRoute.startActivity(null, "/account/login");
                } else {
                    if (response.getCode() != 401) {
                        // Rejections toast the response data rather than the message field.
                        ToastUtils.center(response.getData());
                    }
                }
            }
        });
    }

    //修改手机号
    public LiveData<Boolean> changePhone(int id, String phone, String code) {
        // Posts true and toasts the returned string on success; a rejection or transport failure
        // posts nothing, so the observer only ever sees true.
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        UserApi.create(MainApi.class).changePhone(id, phone, code).enqueue(new HiCallback<String>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<String> response) {
                if (response.successful()) {
                    liveData.postValue(true);
                    ToastUtils.center(response.getData());
                } else {
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getMsg());
                    }
                }
            }
        });
        return liveData;
    }

    //设置密码
    public LiveData<Boolean> setPwd(int id, String pwd) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // Same shape as changePhone, except that a rejection toasts the response data instead of
        // the message.
        UserApi.create(MainApi.class).setPwd(id, pwd).enqueue(new HiCallback<String>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<String> response) {
                if (response.successful()) {
                    liveData.postValue(true);
                    ToastUtils.center(response.getData());
                } else {
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getData());
                    }
                }
            }
        });
        return liveData;
    }

    //修改密码
    public LiveData<Boolean> changePwd(int id, String oldPwd, String newPwd) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // Posts only true; a failed change is reported by toast alone, with null messages shown as
        // the text null because of the concatenation.
        UserApi.create(MainApi.class).changePwd(id, oldPwd, newPwd).enqueue(new HiCallback<String>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<String> response) {
                if (response.successful()) {
                    liveData.postValue(true);
                    ToastUtils.center(response.getData());
                } else {
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getMsg() + "");
                    }
                }
            }
        });
        return liveData;
    }

    //修改密码样式的获取短信验证码
    public void sendCode(String phone, String flag) {
        // Fire-and-forget: phone and flag go to the server unchanged, and success shows a fixed
        // toast text without telling the caller.
        UserApi.create(MainApi.class).sendCode(phone, flag).enqueue(new HiCallback<Object>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<Object> response) {
                if (response.successful()) {
                    ToastUtils.center("发送成功");
                } else {
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getMsg());
                    }
                }
            }
        });
    }

    //错题列表
    public LiveData<List<MeExamMo>> errorTestList() {
        MutableLiveData<List<MeExamMo>> liveData = new MutableLiveData<>();
        // The data type is Object because the body is converted by hand below rather than by the
        // callback's generic type.
        UserApi.create(MainApi.class).errorTestList().enqueue(new HiCallback<Object>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<Object> response) {
                if (response.successful()) {
                    // An absent list arrives as data whose string form is null. That case posts an
                    // empty list, so the observer still fires and can clear its view instead of
                    // waiting.
                    if (!TextUtils.equals(response.getData().toString(), "null")) {
                        // The untyped data is serialized back to JSON with Gson and parsed as
                        // ExamTestMo, then flattened into MeExamMo rows by
                        // TestMo2DataMo.varyMeExamMo.
                        ExamTestMo examTestMo = new Gson().fromJson(new Gson().toJson(response.getData()), ExamTestMo.class);
                        liveData.postValue(TestMo2DataMo.varyMeExamMo(examTestMo));
                    } else {
                        liveData.postValue(new ArrayList<>());
                    }
                } else {
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getMsg());
                    }
                }

            }
        });
        return liveData;
    }

    //笔记列表
    public LiveData<List<MeExamMo>> testNoteList() {
        MutableLiveData<List<MeExamMo>> liveData = new MutableLiveData<>();
        // Same parsing as errorTestList, against the note-list endpoint: a null body posts an
        // empty list.
        UserApi.create(MainApi.class).testNoteList().enqueue(new HiCallback<Object>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<Object> response) {
                if (response.successful()) {
                    if (!TextUtils.equals(response.getData().toString(), "null")) {
                        ExamTestMo examTestMo = new Gson().fromJson(new Gson().toJson(response.getData()), ExamTestMo.class);
                        liveData.postValue(TestMo2DataMo.varyMeExamMo(examTestMo));
                    } else {
                        liveData.postValue(new ArrayList<>());
                    }
                } else {
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getMsg());
                    }
                }

            }
        });
        return liveData;
    }

    //收藏列表
    public LiveData<List<MeExamMo>> testFavList() {
        MutableLiveData<List<MeExamMo>> liveData = new MutableLiveData<>();
        // Same parsing as errorTestList, against the favourites endpoint: a null body posts an
        // empty list.
        UserApi.create(MainApi.class).testFavList().enqueue(new HiCallback<Object>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<Object> response) {
                if (response.successful()) {
                    if (!TextUtils.equals(response.getData().toString(), "null")) {
                        ExamTestMo examTestMo = new Gson().fromJson(new Gson().toJson(response.getData()), ExamTestMo.class);
                        liveData.postValue(TestMo2DataMo.varyMeExamMo(examTestMo));
                    } else {
                        liveData.postValue(new ArrayList<>());
                    }
                } else {
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getMsg());
                    }
                }

            }
        });
        return liveData;
    }

    //查找知识标签
    public LiveData<List<KnowledgeDescMo>> knowledgeFavList() {
        MutableLiveData<List<KnowledgeDescMo>> liveData = new MutableLiveData<>();
        // Posts the server list as it arrives; failures and 401 rejections post nothing.
        KnowledgeApi.create(MainApi.class).getKnowledgeListByID().enqueue(new HiCallback<List<KnowledgeDescMo>>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<List<KnowledgeDescMo>> response) {
                if (response.successful()) {
                    liveData.postValue(response.getData());
                } else {
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getMsg());
                    }
                }
            }
        });
        return liveData;
    }

    //删除“我的错题、笔记、收藏”
    public LiveData<Boolean> deleteTest(int type, int childId, int testId, int cptId) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        // Posts true on success only. A rejection toasts the response data and posts nothing, so
        // an observer waiting for false never receives it.
        UserApi.create(MainApi.class).deleteTest(type, childId, testId, cptId).enqueue(new HiCallback<String>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<String> response) {
                if (response.successful()) {
                    liveData.postValue(true);
                } else {
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getData());
                    }
                }
            }
        });
        return liveData;
    }

    //新API
    public LiveData<Boolean> deleteTestNew(int type, int childId, int testId, int cptId) {
        // Sends the four ids as a request-body map through the answer module's TestApi instead of
        // the UserApi endpoint used by deleteTest.
        HashMap<String, Object> hashMap = new HashMap<>();
        hashMap.put("type", type);
        hashMap.put("cptID", childId);
        hashMap.put("testID", testId);
        hashMap.put("childID", cptId);
        MutableLiveData<Boolean> liveData = new MutableLiveData();
        // The wait dialog is shown before enqueueing and dismissed first thing in both callbacks,
        // so it closes whatever the outcome.
        WaitDialog.show("");
        TestApi.create(AnswerAPi.class).deleteTest(hashMap).enqueue(
                new HiCallback<BaseBean>() {
                    @Override
                    public void onSuccess(HiResponse<BaseBean> response) {
                        WaitDialog.dismiss();
                        // A rejection posts nothing and shows no message; the dialog is already
                        // gone at this point.
                        if (response.successful()) {
                            liveData.postValue(true);
                        }
                    }

                    @Override
                    public void onFailed(Throwable throwable) {
                        WaitDialog.dismiss();
                        // Concatenating with an empty string keeps a null exception message from
                        // reaching the logger as a null reference.
                        Log.e("test", throwable.getMessage() + "");
                    }
                }
        );
        return liveData;
    }

    /**
     * 获取视频课程列表
     */
    public LiveData<List<CourseListMo>> getVideoRoomList() {
        MutableLiveData<List<CourseListMo>> liveData = new MutableLiveData<>();
        // Posts the course list unchanged; failures post nothing, and only non-401 rejections
        // toast.
        VideoApi.create(MainApi.class).getVideoRoomList().enqueue(new HiCallback<List<CourseListMo>>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<List<CourseListMo>> response) {
                if (response.successful()) {
                    liveData.postValue(response.getData());
                } else {
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getMsg());
                    }

                }
            }
        });
        return liveData;
    }

    /**
     * 获取最新直播视频信息
     */
    public LiveData<LastVideoMo> getLastVideo() {
        MutableLiveData<LastVideoMo> liveData = new MutableLiveData<>();
        // Posts the latest live-video info unchanged; failures and rejections post nothing.
        VideoApi.create(MainApi.class).getLastVideo().enqueue(new HiCallback<LastVideoMo>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<LastVideoMo> response) {
                if (response.successful()) {
                    liveData.postValue(response.getData());
                } else {
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getMsg());
                    }
                }
            }
        });
        return liveData;
    }

    /**
     * Posts true with the server message on success and false on a non-401 rejection; a 401 or a
     * transport failure posts nothing.
     */
    public LiveData<Boolean> knowledgeFav(int childId, int id) {
        MutableLiveData<Boolean> liveData = new MutableLiveData<>();
        KnowledgeApi.create(MainApi.class).knowledgeFav(childId, id).enqueue(new HiCallback<String>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<String> response) {
                if (response.successful()) {
                    liveData.postValue(true);
                    ToastUtils.center(response.getMsg());
                } else {
                    if (response.getCode() != 401) {
                        liveData.postValue(false);
                        ToastUtils.center(response.getMsg());
                    }
                }
            }
        });
        return liveData;
    }

    //每日一练、错题、模拟、练习、考试记录上次试题记录
    public void saveTestCptLastStudy(int cptID, int cptID2) {

        // Fire-and-forget: the two ids go to the server unchanged, and success only writes the
        // server message to the log.
        HomeApi.create(MainApi.class).saveTestCptLastStudy(cptID, cptID2).enqueue(new HiCallback<Object>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<Object> response) {
                if (response.successful()) {
                    Log.e("KnowledgeBankModel", response.getMsg());
                } else {
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getMsg());
                    }
                }
            }
        });
    }

    //获取每日一练、错题、模拟、练习、考试记录上次试题记录
    public LiveData<Map<String, Integer>> getTestCptLastStudy(int cptID) {
        MutableLiveData<Map<String, Integer>> liveData = new MutableLiveData<>();
        // Posts either the saved map or an explicit null, so the observer fires even when nothing
        // has been saved; the result suits lnztMenuList, which accepts a null map.
        HomeApi.create(MainApi.class).getTestCptLastStudy(cptID).enqueue(new HiCallback<Map<String, Integer>>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<Map<String, Integer>> response) {
                if (response.successful()) {
                    // String.valueOf returns the text null for a null reference, so this branch
                    // catches missing data and posts null explicitly.
                    if (TextUtils.equals(String.valueOf(response.getData()), "null")) {
                        liveData.postValue(null);
                    } else {
                        liveData.postValue(response.getData());
                    }
                } else {
                    if (response.getCode() != 401) {
                        ToastUtils.center(response.getMsg());
                    }

                }
            }
        });
        return liveData;
    }

    //获取轮播图
    public LiveData<List<Banner>> getBanner(String position) {
        MutableLiveData<List<Banner>> liveData = new MutableLiveData<>();
        // Only success posts. Rejections and failures are silent here, with no toast, whatever the
        // response code.
        HomeApi.create(MainApi.class).bannerList(position).enqueue(new HiCallback<List<Banner>>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<List<Banner>> response) {
                if (response.successful()) {
                    liveData.postValue(response.getData());
                }
            }
        });
        return liveData;
    }

    //获取协议最后更新日期
    public LiveData<String> protocolUpdateDate() {
        MutableLiveData<String> liveData = new MutableLiveData<>();
        AppConfigApi.create(MainApi.class).protocolUpdateDate().enqueue(new HiCallback<Map<String, String>>() {
            @Override
            public void onFailed(Throwable throwable) {
                throwable.printStackTrace();
            }

            @Override
            public void onSuccess(HiResponse<Map<String, String>> response) {
                if (response.successful()) {
                    // Only the updateTime entry of the returned map is posted; if that key is
                    // missing the observer receives null.
                    Map<String, String> map = response.getData();
                    liveData.postValue(map.get("updateTime"));
                }
            }
        });
        return liveData;
    }

    //获取卡信息
    public LiveData<Card> getCard(String code) {
        MutableLiveData<Card> liveData = new MutableLiveData<>();
        // Goes through WXMiniAPi with the given code; on failure the message is only logged, and a
        // rejection posts nothing.
        WXMiniAPi.create(MainApi.class).getCard(code).enqueue(new HiCallback<Card>() {
            @Override
            public void onFailed(Throwable throwable) {
                Log.e("WXMINI", throwable.getMessage() + "");
            }

            @Override
            public void onSuccess(HiResponse<Card> response) {
                if (response.successful()) {
                    liveData.postValue(response.getData());
                }

            }
        });
        return liveData;
    }

    //获取我的班级图片
    public LiveData<Banner> getMyClassImg(String name) {
        MutableLiveData<Banner> liveData = new MutableLiveData<>();
        // Transport failures are ignored entirely, with no log and no toast.
        HomeApi.create(MainApi.class).getMyClassImg(name).enqueue(new HiCallback<List<Banner>>() {
            @Override
            public void onFailed(Throwable throwable) {

            }

            @Override
            public void onSuccess(HiResponse<List<Banner>> response) {
                if (response.successful()) {
                    // Only the first banner of the returned list is posted; an empty list shows a
                    // fixed toast instead, so the observer never fires.
                    if (response.getData().size() > 0) {
                        liveData.postValue(response.getData().get(0));
                    } else {
                        ToastUtils.center("没有获取到数据");
                    }

                } else {
                    // Unlike the rest of this class, every rejection code, 401 included, is
                    // toasted here, and a null message shows as the text null.
                    ToastUtils.center(response.getMsg() + "");
                }
            }
        });
        return liveData;
    }
}
