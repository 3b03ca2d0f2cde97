package com.ellaro.rosie.ui.component.recommendations

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.annotation.StringRes
import androidx.recyclerview.widget.LinearLayoutManager
import com.ellaro.rosie.ui.databinding.ViewRecommendationsBinding

/**
 * A titled, horizontally scrolling row of recommendation cards.
 */
class RecommendationsView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val binding = ViewRecommendationsBinding.inflate(LayoutInflater.from(context), this, true)
    private var itemClickListener: (RecommendationModel, Int) -> Unit = { _, _ -> }

    init {
        binding.recommendationsRecycler.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
    }

    fun setTitle(@StringRes title: Int) {
        binding.title.setText(title)
    }

    fun setItemClickListener(listener: (model: RecommendationModel, position: Int) -> Unit) {
        itemClickListener = listener
    }

    fun setRecommendations(recommendations: List<RecommendationModel>, onLastItemShown: (() -> Unit)? = null) {
        binding.recommendationsRecycler.adapter =
            RecommendationsAdapter(recommendations, { model, position -> itemClickListener(model, position) }, onLastItemShown)
    }
}
