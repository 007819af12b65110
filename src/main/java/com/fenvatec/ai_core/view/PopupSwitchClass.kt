package com.fenvatec.ai_core.view

import android.content.Context
import android.widget.PopupWindow

/**
 * 练习/背题模式切换弹窗：内容（popup_model_sel）、大小与位置由调用方设置（答题页与 AI 刷题页共用）.
 */
class PopupSwitchClass(context: Context) : PopupWindow(context)
