package app.ui.flow

import android.view.View
import android.widget.RatingBar

internal class RatingChangeListener(
    private val presenter: MainScreenUi
) : RatingBar.OnRatingBarChangeListener {
    /**
     * Any rating change, whether or not it came from the user, shows the rate button.
     */
    override fun onRatingChanged(ratingBar: RatingBar?, rating: Float, fromUser: Boolean) { 
        presenter.binding.rateUsDialog.positiveButton.visibility = View.VISIBLE
    }
}
