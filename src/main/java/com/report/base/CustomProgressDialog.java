/*
 * Centered dialog that shows a message in the progress_custom layout, with background dimming
 * turned off and outside touches ignored. The two shorter constructors delegate to the full one,
 * passing MyDialogStyle and either an empty message or the given one.
 */
package com.report.base;

import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import com.jalrabex.arcfox.R;

public class CustomProgressDialog extends Dialog {

    public TextView messageTv;

    public CustomProgressDialog(Context context) {
        this(context, R.style.MyDialogStyle, "");
    }

    public CustomProgressDialog(Context context, String message) {
        this(context, R.style.MyDialogStyle, message);
    }

    public CustomProgressDialog(Context context, int themeResId, String message) {
        super(context, themeResId);

        setCanceledOnTouchOutside(false);
        setContentView(R.layout.progress_custom);
        messageTv = findViewById(R.id.tv_message);
        messageTv.setText(message);
        Window window = getWindow();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.gravity = Gravity.CENTER;
        // A dimAmount of 0 leaves the screen behind the dialog at full brightness.
        window.getAttributes().dimAmount = 0;//去掉弹出背景的透明度提示框
    }

    @Override
    public void dismiss() {
        // Only calls super, so dismissal keeps the default Dialog behavior.
        super.dismiss();
    }

}
