package app.ui.flow

import android.widget.Button
import android.widget.RatingBar

internal class RatingChangeListener(
    private val presenter: MainScreenUi
) : RatingBar.OnRatingBarChangeListener {
    /**
     * Any rating change, whether or not it came from the user, shows the rate button (0 is
     * View.VISIBLE).
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) { 
        (presenter.binding.rateUsDialog.positiveButton as Button).visibility = 0
    }
}
