/*
 * Looks up the newly checked button in the group and hands its label text, unchanged, to
 * MainActivity.setProductCode. The button labels are therefore the car type values themselves.
 */
package login;

import android.widget.RadioButton;
import android.widget.RadioGroup;

import com.jalrabex.arcfox.MainActivity;

/**
 * The checked radio button's text (N60, N50 or C46) becomes the car type that the pick button
 * signs in with.
 */
public final class RadioCheckListener implements RadioGroup.OnCheckedChangeListener {
    public final MainActivity activity;

    public RadioCheckListener(MainActivity mainActivity) {
        this.activity = mainActivity;
    }

    @Override // android.widget.RadioGroup.OnCheckedChangeListener
    public final void onCheckedChanged(RadioGroup radioGroup, int checkedId) {
        // The id is looked up inside the group, so only the group's own buttons can match.
        RadioButton radioButton = radioGroup.findViewById(checkedId);
        this.activity.setProductCode(radioButton.getText().toString());
    }
}
