/*
 * Handles a pick in the language dialog by storing a language code on the menu activity and
 * showing it on the language button.
 */
package app.listeners;

import android.content.DialogInterface;
import android.widget.Button;

import app.resources.ResourceIds;

import co.dorvivio.hangman.activity.MenuActivity;

import com.google.android.material.button.MaterialButton;

public final class LanguageChoiceListener implements DialogInterface.OnClickListener {
    public final MenuActivity activity;

    public LanguageChoiceListener(MenuActivity activity) {
        this.activity = activity;
    }

    @Override
    public final void onClick(DialogInterface dialogInterface, int i) {
        // Index 1 selects "de" and every other index, including 0, selects "en".
        this.activity.language = i != 1 ? "en" : "de";
        Button button = (MaterialButton) this.activity._$_findCachedViewById(ResourceIds.languageButton);
        // The button text is updated only when the view lookup finds the button; the dialog is
        // dismissed either way.
        if (button != null) {
            button.setText(this.activity.language);
        }
        dialogInterface.dismiss();
    }
}
