package com.fenvatec.app

import android.app.Activity

class LauncherActivity : Activity()
