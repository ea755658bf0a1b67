package app.achievement.ui

import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import androidx.appcompat.app.AppCompatActivity
import app.achievements.AchievementViewHolder
import co.dorvivio.hangman.R
import com.google.android.gms.common.images.ImageManager
import com.google.android.gms.games.achievement.Achievement

/**
 * Adapter to show achievements.
 *
 * @see ArrayAdapter
 */
internal class AchievementAdapter(private val context: AppCompatActivity, private val achievements: List<Achievement>) :
    ArrayAdapter<Achievement>(context, R.layout.item_achievement, achievements) {

    override fun getView(position: Int, convertView: View?, parent: ViewGroup): View {

        // A freshly inflated item gets its holder as tag; a recycled item must already carry one
        @Suppress("NAME_SHADOWING")
        val convertView = convertView ?: context.layoutInflater.inflate(R.layout.item_achievement, parent, false).also {
            it.tag = AchievementViewHolder(it)
        }

        // Items are inflated only in this adapter, so every view reaching here carries an
        // AchievementViewHolder tag and the cast holds.
        val holder = convertView.tag as AchievementViewHolder

        // Recycled views may keep a listener from their previous position; clearing it leaves
        // every item non-clickable.
        convertView.setOnClickListener(null)

        val achievement = achievements[position]

        // Update item's attributes
        holder.nameView.text = achievement.name
        holder.descriptionView.text = achievement.description
        holder.statusView.text = when (achievement.type) {

            // Incremental achievements
            Achievement.TYPE_INCREMENTAL ->
                if (achievement.currentSteps != achievement.totalSteps)
                    // Shows progress such as "3/10" until current steps reach the total, at which
                    // point the unlocked label is used instead.
                    String.format("%d/%d", achievement.currentSteps, achievement.totalSteps)
                else
                    holder.itemView.context.getString(R.string.achievement_state_unlocked)

            // "Standard" achievements
            else ->
                holder.itemView.context.getString(
                    if (achievement.state != Achievement.STATE_UNLOCKED)
                        R.string.achievement_state_locked
                    else
                        R.string.achievement_state_unlocked
                )
        }

        // Make locked achievements semi-transparent
        if (achievement.state != Achievement.STATE_UNLOCKED) {
            // Every alpha is set in both branches because recycled views would otherwise keep the
            // transparency of an earlier achievement.
            holder.nameView.alpha = 0.5f
            holder.descriptionView.alpha = 0.5f
            holder.statusView.alpha = 0.5f
        } else {
            holder.nameView.alpha = 1f
            holder.descriptionView.alpha = 1f
            // Unlocked items keep the state label slightly dimmed so it reads as secondary to the
            // name.
            holder.statusView.alpha = 0.75f
        }

        // Hidden achievements get no image, so the icon is cleared of a recycled item's picture.
        val imageUri = when (achievement.state) {
            Achievement.STATE_UNLOCKED -> achievement.unlockedImageUri
            Achievement.STATE_REVEALED -> achievement.revealedImageUri
            else -> null
        }

        imageUri?.let {
            ImageManager.create(holder.itemView.context).loadImage(holder.iconView, it)
        } ?: holder.iconView.setImageDrawable(null)

        return convertView
    }

}
