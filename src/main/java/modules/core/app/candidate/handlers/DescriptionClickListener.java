/*
 * Opens a dialog titled with the competency's name and showing its description, both read from the
 * pair stored as the tapped view's tag; the dialog's only button closes it.
 */
package modules.core.app.candidate.handlers;

import android.content.Context;
import android.view.View;

import androidx.appcompat.app.AlertDialog;
import androidx.core.util.Pair;

/**
 * Shows a competency's description: the tapped view's tag holds its name and description.
 */
public final class DescriptionClickListener implements View.OnClickListener {
    private final Context context;

    public DescriptionClickListener(Context context) {
        this.context = context;
    }

    @Override
    @SuppressWarnings("unchecked")
    public void onClick(View view) {
        // The cast is unchecked, so the tag must have been set to a Pair of name and description
        // before the view can be clicked.
        Pair<String, String> competency = (Pair<String, String>) view.getTag();
        new AlertDialog.Builder(context)
                .setTitle(competency.first)
                .setMessage(competency.second)
                .setPositiveButton(android.R.string.ok, null)
                .show();
    }
}
