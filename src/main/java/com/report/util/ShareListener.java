/*
 * Callback that reports a share's result as a code and tip text.
 */
package com.report.util;

/**
 * 分享回调
 */
public interface ShareListener {
    void onShared(int code, String tip);
}
