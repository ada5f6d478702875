/*
 * A single click listener whose behaviour depends on the int code given at construction, with
 * owner cast to the class that code expects. Code 0 builds an ArcUserEntity from MainActivity's
 * inputs and hands it to ArcReportSDK.pickUp. Every other code builds an
 * ElectricIllustrationDialog on the owner adapter's context, gives it a layout, wires its know
 * button and shows it. If a code is paired with an owner of another type, the click fails with
 * ClassCastException.
 */
package app.login;

import android.view.View;

import com.jalrabex.arcfox.MainActivity;
import com.jalrabex.arcfox.R;
import com.report.base.ArcReportSDK;
import com.report.base.bean.ArcUserEntity;

import app.fifty.report.FiftyDetailAdapter;
import app.report.ui2.DetailReportAdapter;
import dialog.ElectricIllustrationDialog;

/**
 * One click listener for several owners; the code picks the behaviour. 0: the sign-in screen's
 * pick button signs in as the typed car. 1 (fifty), 3 (sixty) and any other code (quanoto): a detail
 * card's icon shows the electric illustration dialog, closed by its "know" button.
 */
public final class LoginClickHandler implements View.OnClickListener {
    public final int code;
    public final Object owner;

    public LoginClickHandler(Object owner, int code) {
        this.code = code;
        this.owner = owner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        ElectricIllustrationDialog dialog;
        switch (this.code) {
            case 0: {
                // This case returns early, so the dialog steps after the switch never run for a
                // sign-in.
                MainActivity activity = (MainActivity) this.owner;
                // The typed user is the VIN and the password the UUID, the token request's
                // user name and password.
                ArcReportSDK.pickUp(new ArcUserEntity(activity.getProductCode(), null, null,
                        activity.getPasswordInput().getText().toString(), activity.getUserInput().getText().toString()));
                return;
            }
            case 1: {
                dialog = new ElectricIllustrationDialog(((FiftyDetailAdapter) this.owner).context);
                dialog.setContentView(R.layout.fifty_electric_ill);
                break;
            }
            case 3: {
                // The fully qualified name is needed here because the imported DetailReportAdapter
                // is the app.report.ui2 class, a different type.
                dialog = new ElectricIllustrationDialog(((app.report.adapter.DetailReportAdapter) this.owner).mContext);
                dialog.setContentView(R.layout.electric_ill);
                break;
            }
            default: {
                dialog = new ElectricIllustrationDialog(((DetailReportAdapter) this.owner).context);
                dialog.setContentView(R.layout.quanoto_electric_ill_dialog_layout);
                break;
            }
        }
        // findViewById works only after setContentView, which every dialog case runs first. The
        // lambda can capture dialog because each path assigns it exactly once.
        dialog.findViewById(R.id.know_tv).setOnClickListener(v -> dialog.dismiss());
        dialog.show();
    }
}
