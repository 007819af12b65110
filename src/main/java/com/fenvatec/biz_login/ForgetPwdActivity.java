/*
 * Resets a forgotten password using an 11-character phone number, a new password typed twice and a
 * 6-character code. Each field's focus listener checks that field when it loses focus and stores
 * the result in one of three flags. Those flags, not the live text, decide whether the send-code
 * and submit buttons are enabled. Submitting checks every field again in authorInfo and posts the
 * encoded password, phone and code. On success it sends the user back to login with the activity
 * stack cleared.
 */
package com.fenvatec.biz_login;

import com.alibaba.android.arouter.facade.annotation.Route;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextPaint;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;

import androidx.annotation.NonNull;
import androidx.lifecycle.ViewModelProvider;

import com.sensorsdata.analytics.android.autotrack.aop.SensorsDataAutoTrackHelper;
import com.fenvatec.biz_base.base.HiBaseActivity;
import com.fenvatec.biz_base.config.AppConfig;
import com.fenvatec.biz_base.config.UserManager;
import com.fenvatec.biz_base.enums.WebEnum;
import com.fenvatec.biz_base.route.HiRoute;
import com.fenvatec.biz_base.utils.CaptchaUtils;
import com.fenvatec.biz_base.views.HintDialogView;
import com.fenvatec.biz_login.api.LoginModel;
import com.fenvatec.biz_login.databinding.ForgetPwdActivityBinding;
import com.fenvatec.lib_common.util.ActivityStackManager;
import com.fenvatec.lib_common.util.HiRes;
import com.fenvatec.lib_common.util.Md5Tool;
import com.fenvatec.lib_common.util.SpanTool;

import java.util.regex.Pattern;

/**
 * 忘记密码
 */
@Route(path = "/account/forget")
public class ForgetPwdActivity extends HiBaseActivity<ForgetPwdActivityBinding> {
    /**
     * Accepts 6 to 20 ASCII letters or digits, and the two lookaheads reject an all-digit or
     * all-letter string: "abc123" matches, while "123456", "abcdef" and "abc12" do not.
     */
    private String pwdReg = "^(?![0-9]+$)(?![a-zA-Z]+$)[0-9A-Za-z]{6,20}$";
    /**
     * Validity flags are written only by the focus listeners, so each one reflects its field as it
     * was when it last lost focus, and stays false until then.
     */
    private boolean newPwdIR;
    private boolean againPwdIR;
    private boolean phoneIR;
    private LoginModel viewModel;

    @Override
    public ForgetPwdActivityBinding initViewBinding(LayoutInflater inflater) {
        return ForgetPwdActivityBinding.inflate(inflater);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        viewModel = new ViewModelProvider(this).get(LoginModel.class);
        initView();
        clickListener();
    }

    private void initView() {
        //焦点监听
        mBinding.etPwd.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String pwd = mBinding.etPwd.getText().toString().trim();
                if (Pattern.matches(pwdReg, pwd)) {
                    newPwdIR = true;
                    mBinding.ivPwd.setVisibility(View.VISIBLE);
                    mBinding.tvPwdHint.setVisibility(View.GONE);
                } else {
                    newPwdIR = false;
                    mBinding.ivPwd.setVisibility(View.GONE);
                    mBinding.tvPwdHint.setVisibility(View.VISIBLE);
                }
            } else {
                mBinding.ivPwd.setVisibility(View.GONE);
                mBinding.tvPwdHint.setVisibility(View.VISIBLE);
            }
        });

        //焦点监听
        mBinding.etPwdAgain.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                String pwd = mBinding.etPwd.getText().toString().trim();
                String pwdAgain = mBinding.etPwdAgain.getText().toString().trim();
                if (!pwdAgain.isEmpty() && TextUtils.equals(pwd, pwdAgain)) {
                    againPwdIR = true;
                    mBinding.ivAgain.setVisibility(View.VISIBLE);
                    mBinding.tvAgainHint.setVisibility(View.GONE);
                } else {
                    againPwdIR = false;
                    mBinding.tvAgainHint.setVisibility(pwdAgain.isEmpty() ? View.GONE : View.VISIBLE);
                    mBinding.tvAgainHint.setText("两次密码不一致，请重新输入");
                }
            } else {
                mBinding.ivAgain.setVisibility(View.GONE);
                mBinding.tvAgainHint.setVisibility(View.VISIBLE);
            }
        });

        //焦点监听
        mBinding.etAccount.setOnFocusChangeListener((v, hasFocus) -> {
            if (!hasFocus) {
                int length = mBinding.etAccount.getText().toString().trim().length();
                if (length == 11) {
                    phoneIR = true;
                    mBinding.ivAccount.setVisibility(View.VISIBLE);
                    mBinding.countDown.setEnabled(!mBinding.countDown.getText().toString().contains("重新获取") && newPwdIR && againPwdIR);
                } else {
                    phoneIR = false;
                    mBinding.ivAccount.setVisibility(View.GONE);
                    mBinding.countDown.setEnabled(false);
                }
            } else {
                if (mBinding.tvAccountHint.getVisibility() == View.VISIBLE) {
                    mBinding.tvAccountHint.setVisibility(View.GONE);
                }
                mBinding.ivAccount.setVisibility(View.GONE);
            }
        });

        //验证码位数限制六位
        mBinding.etAuthor.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                mBinding.btnLogin.setEnabled(s.length() == 6 && newPwdIR && againPwdIR && phoneIR);
            }
        });

        // LinkMovementMethod lets the clickable spans below receive taps; the transparent
        // background and highlight stop the tapped text from flashing a color.
        mBinding.userNotice.setMovementMethod(LinkMovementMethod.getInstance());
        //修改点击的透明的背景颜色
        mBinding.userNotice.setBackgroundColor(HiRes.getColor(R.color.trans));
        mBinding.userNotice.setHighlightColor(HiRes.getColor(R.color.trans));

        //设置协议文本内容
        SpanTool.getBuilder("登录/注册即代表您已同意")
                .append("《用户协议》").setForegroundColor(HiRes.getColor(R.color.color_accent))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false); //无下划线
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        // The web route reads the page to load from the shared
                        // AppConfig.webLoadType, so the value must be set before the activity
                        // starts.
                        AppConfig.webLoadType = WebEnum.PROTOCOL;
                        HiRoute.startActivity(ForgetPwdActivity.this, "/base/web");
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                })
                .append("、").append("《隐私政策》").setForegroundColor(HiRes.getColor(R.color.color_accent))
                .setClickSpan(new ClickableSpan() {
                    @Override
                    public void updateDrawState(@NonNull TextPaint ds) {
                        super.updateDrawState(ds);
                        ds.setUnderlineText(false); //无下划线
                    }

                    @Override
                    public void onClick(@NonNull View widget) {
                        AppConfig.webLoadType = WebEnum.PRIVACY_POLICY;
                        HiRoute.startActivity(ForgetPwdActivity.this, "/base/web");
                        SensorsDataAutoTrackHelper.trackViewOnClick(widget);
                    }
                }).into(mBinding.userNotice);
    }

    private void clickListener() {
        //获取验证码
        mBinding.countDown.setOnClickListener(v -> {
            if (TextUtils.isEmpty(mBinding.etAccount.getText().toString().trim()) || mBinding.etAccount.getText().toString().trim().length() < 11) {
                toast("手机号为空或输入位数不正确！");
                SensorsDataAutoTrackHelper.trackViewOnClick(v);
                return;
            }
            mBinding.countDown.start();
            CaptchaUtils.INSTANCE.checkCaptcha(this, ticket -> viewModel.sendCode(mBinding.etAccount.getText().toString().trim(), ticket));
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });

        //登录点击
        mBinding.btnLogin.setOnClickListener(v -> {
            if (authorInfo()) {
                viewModel.forgetPwd(Md5Tool.encode(mBinding.etPwd.getText().toString().trim()), mBinding.etAccount.getText().toString().trim(), mBinding.etAuthor.getText().toString().trim())
                        .observe(this, result -> HintDialogView.titleHint("", "修改密码成功\n请牢记您的密码", false, "去登录", view -> {
                            // Clears the stored user and all open activities before routing to
                            // login.
                            UserManager.getInstance().userLogoff();
                            ActivityStackManager.getInstance().finishAllActivities();
                            HiRoute.startActivity(null, "/account/login");
                            SensorsDataAutoTrackHelper.trackViewOnClick(view);
                        }));
            }
            SensorsDataAutoTrackHelper.trackViewOnClick(v);
        });
    }

    /**
     * Checks the fields in screen order and stops at the first failure, moving focus to that
     * field; only a short phone also shows tvAccountHint. Input of "12345678901", "abc123",
     * "abc123" and "12345" passes the first three checks, then focuses the code field and returns
     * false.
     */
    private boolean authorInfo() {
        String phone = mBinding.etAccount.getText().toString().trim();
        String pwd = mBinding.etPwd.getText().toString().trim();
        String pwdAgain = mBinding.etPwdAgain.getText().toString().trim();
        String author = mBinding.etAuthor.getText().toString().trim();

        if (phone.length() < 11) {//验证手机号
            mBinding.tvAccountHint.setVisibility(View.VISIBLE);
            settingEditTextGetFocus(mBinding.etAccount);
        } else if (!Pattern.matches(pwdReg, pwd)) {//验证密码
            settingEditTextGetFocus(mBinding.etPwd);
        } else if (pwdAgain.isEmpty() || !TextUtils.equals(pwd, pwdAgain)) {//验证密码
            settingEditTextGetFocus(mBinding.etPwdAgain);
        } else if (author.length() != 6) {//验证码
            settingEditTextGetFocus(mBinding.etAuthor);
        } else {
            return true;
        }
        return false;
    }

    /**
     * requestFocus does nothing on a view that is not focusable, so both focusable modes are
     * switched on first.
     */
    private void settingEditTextGetFocus(EditText et) {
        et.setFocusable(true);
        et.setFocusableInTouchMode(true);
        et.requestFocus();
    }
}
