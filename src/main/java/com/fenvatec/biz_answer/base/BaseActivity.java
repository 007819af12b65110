/*
 * Base for the app's screens. onCreate runs a fixed setup sequence through the BaseView hooks. The
 * class also adds navigation helpers, result return, soft-keyboard handling and closing on the
 * back key. Subclasses supply getLayId and initData, and may override initWindows, initView and
 * adapter, which run in that order on each creation. Touch dispatch hides the keyboard when a
 * press lands outside the focused text field. mContext is live from onCreate until onDestroy
 * clears it.
 */
package com.fenvatec.biz_answer.base;

import android.content.Intent;
import android.graphics.Rect;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.ScrollView;

import androidx.fragment.app.FragmentActivity;

import com.fenvatec.biz_answer.views.KeyBoardLayout;

public abstract class BaseActivity extends FragmentActivity implements BaseView {

    /**
     * Takes the simple name of the runtime subclass, so each screen gets its own tag.
     */
    protected String TAG = this.getClass().getSimpleName();
    protected BaseActivity mContext;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Window setup runs before setContentView, because Android requires window features to be
        // requested before content is set. mContext is assigned before initView, initData and
        // adapter, so those hooks can already use it.
        initWindows();
        setContentView(getLayId());
        mContext = this;
        initView();
        initData();
        adapter();
    }

    @Override
    public void nextActivity(Class<?> clazz, boolean isFinish) {
        Intent intent = new Intent(this, clazz);
        nextActivity(intent, isFinish);
    }

    @Override
    public void nextActivity(Intent intent, boolean isFinish) {
        startActivity(intent);
        // With isFinish true, this screen finishes right after starting the next one, so back does
        // not return here.
        if (isFinish) {
            finish();
        }
    }

    @Override
    public void nextActivity(Intent intent, int requestCode) {
        startActivityForResult(intent, requestCode);
    }

    @Override
    public void nextActivity(Class<?> clazz, int flags) {
        Intent intent = new Intent(this, clazz);
        // setFlags replaces the Intent's flags rather than adding to them.
        intent.setFlags(flags);
        startActivity(intent);
    }

    /**
     * 跳转之后关闭当前页面
     *
     * @param intent
     * @param flags  Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK
     */
    public void nextActivityClose(Intent intent, int flags) {
        // Any flags already on the caller's Intent are overwritten by this value.
        intent.setFlags(flags);
        startActivity(intent);
    }

    /**
     * 返回结果
     *
     * @param resultCode int.
     * @param data       Intent.
     */
    @Override
    public void setActivityResult(int resultCode, Intent data) {
        // Sets the result and finishes at once, so the result goes back to whoever started this
        // screen for a result.
        setResult(resultCode, data);
        finish();
    }


    /**
     * 软键盘弹出时将 ScrollView 滚动到指定位置
     */
    public void keyBordActive(KeyBoardLayout layout, final ScrollView scrollView) {
        layout.setKeyboardListener((isActive, x) -> {
            // Only a keyboard-shown event scrolls; hide events do nothing. x becomes the vertical
            // scroll target.
            if (isActive)
                scrollToBottom(scrollView, x);
        });
    }

    private void scrollToBottom(final ScrollView scrollView, int x) {
        // The scroll is posted to run 100 ms later and animates to horizontal 0 and vertical x.
        scrollView.postDelayed(() -> scrollView.smoothScrollTo(0, x), 100);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // Only the initial press is checked, so a drag that leaves the field does not hide the
        // keyboard.
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            View v = getCurrentFocus();
            if (v instanceof EditText) {
                Rect outRect = new Rect();
                v.getGlobalVisibleRect(outRect);
                // Raw coordinates are screen-based, like the field's global visible rect. A press
                // inside the field keeps both focus and keyboard.
                if (!outRect.contains((int) ev.getRawX(), (int) ev.getRawY())) {
                    // Turning focusable off drops focus from the field. Turning
                    // focusable-in-touch-mode back on lets a later tap focus it again.
                    v.setFocusable(false);
                    v.setFocusableInTouchMode(true);
                    InputMethodManager inputMethodManager = (InputMethodManager) getSystemService(INPUT_METHOD_SERVICE);
                    inputMethodManager.hideSoftInputFromWindow(v.getWindowToken(), 0);
                }
            }
        }
        // The event is always passed on, so the touched view still gets it.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Back press finishes this screen and consumes the event; all other keys take the default
        // path.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getAction() == KeyEvent.ACTION_DOWN) {
            finish();
            return true;
        } else {
            return super.onKeyDown(keyCode, event);
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Cleared after super.onDestroy, so this field no longer points at the destroyed activity.
        mContext = null;
    }
}
