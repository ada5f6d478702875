/*
 * A plain Dialog that drops the title bar and clears the window background, so only the caller's
 * layout shows.
 */
package dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.view.Window;

/**
 * The dialog that explains a report figure. The caller sets its layout and closes it from the
 * layout's know_tv button; it shows without a title, over a transparent window background.
 */
public class ElectricIllustrationDialog extends Dialog {

    public ElectricIllustrationDialog(Context context) {
        super(context);
        // requestWindowFeature only takes effect before any content is set, which is why it runs
        // in the constructor.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }
}
