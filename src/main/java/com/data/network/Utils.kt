/*
 * Top-level toast helper that uses the application context, so it can be called with no activity
 * at hand.
 */
package com.data.network

import android.widget.Toast
import com.report.base.ReportApp

/**
 * Shows a short toast of the message on the app's context (BaseActivity's "show_toast" event).
 */
fun toast(message: String) {
    Toast.makeText(ReportApp.appContext, message, Toast.LENGTH_SHORT).show()
}
