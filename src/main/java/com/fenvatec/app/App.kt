package com.fenvatec.app

import android.app.Application

class App : Application()
