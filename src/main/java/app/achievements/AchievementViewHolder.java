/*
 * Holds the four child views of one achievement row (icon, name, description and status), looked
 * up once by id when the holder is built so that binding a row can reuse them.
 */
package app.achievements;

import android.view.View;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.appcompat.widget.AppCompatTextView;
import androidx.recyclerview.widget.RecyclerView;

import co.dorvivio.hangman.R;

public final class AchievementViewHolder extends RecyclerView.ViewHolder {
    public final AppCompatImageView iconView;
    public final AppCompatTextView descriptionView;
    public final AppCompatTextView nameView;
    public final AppCompatTextView statusView;

    /**
     * Each lookup is cast to an AppCompat widget type, so the row layout must use those types for
     * these ids or the constructor throws ClassCastException.
     */
    public AchievementViewHolder(View view) {
        super(view);
        this.iconView = (AppCompatImageView) view.findViewById(R.id.achievementIcon);
        this.nameView = (AppCompatTextView) view.findViewById(R.id.achievementName);
        this.descriptionView = (AppCompatTextView) view.findViewById(R.id.achievementDescription);
        this.statusView = (AppCompatTextView) view.findViewById(R.id.achievementStatus);
    }
}
