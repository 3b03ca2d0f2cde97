/*
 * Shows a horizontal, scrollable strip of photo tiles under an optional header made of a title and
 * a dismiss icon. Items go in through setItems, which builds a new DestinationPhotoStripAdapter
 * seeded with the stored preview type. updateStripMode changes margins through ConstraintSet and
 * pushes the new preview type both into this view and into any current adapter. Order matters:
 * setEnabled and updateStripMode only reach the adapter that exists when they are called, so a
 * later setItems starts from the stored preview type and a fresh adapter.
 */
package com.ellaro.rosie.ui.component.photostrip

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.constraintlayout.widget.ConstraintSet.BOTTOM
import androidx.constraintlayout.widget.ConstraintSet.TOP
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.ellaro.rosie.ui.R
import com.ellaro.rosie.ui.adapter.HorizontalMarginEdgeItemDecoration
import com.ellaro.rosie.ui.adapter.ToggleableItemClickEnabledAdapter
import com.ellaro.rosie.ui.component.MarginItemDecoration
import com.ellaro.rosie.ui.databinding.UiComponentPhotoStripBinding
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener

class DestinationPhotoStrip @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    enum class PreviewType {
        SQUARE, RECTANGLE, WIDE_RECTANGLE
    }

    /**
     * Kept here so that an adapter created later in setItems starts with the last mode chosen in
     * updateStripMode.
     */
    private var previewType = PreviewType.SQUARE
    private lateinit var binding: UiComponentPhotoStripBinding

    init {
        init(context)
    }

    private fun init(context: Context) {
        // Passing true attaches the inflated views as children of this ConstraintLayout, so
        // binding.photostrip and the other views live inside it.
        binding = UiComponentPhotoStripBinding.inflate(
            LayoutInflater.from(context),
            this,
            true
        )

        binding.rvPhotoStrip.run {
            layoutManager = LinearLayoutManager(
                context,
                LinearLayoutManager.HORIZONTAL,
                false
            )
            // The decorations belong to the RecyclerView, not to the adapter, so they are added
            // once and stay when setItems swaps adapters.
            addItemDecoration(MarginItemDecoration(resources.getDimensionPixelSize(R.dimen.default_small_space_4)))
            addItemDecoration(
                HorizontalMarginEdgeItemDecoration(
                    resources.getDimensionPixelSize(
                        R.dimen.default_space_12
                    )
                )
            )
        }
    }

    fun setItems(
        photoStripItems: List<PhotoStripModel>,
        onPhotoStripItemClicked: (position: Int, item: PhotoStripModel, isAnimationAllowed: Boolean) -> Unit,
    ) {
        // Every call replaces the adapter, so a click-enabled state set by an earlier setEnabled
        // does not carry over; call setEnabled again afterwards if needed.
        binding.rvPhotoStrip.adapter = DestinationPhotoStripAdapter(
            previewType,
            photoStripItems,
            onPhotoStripItemClicked
        )
    }

    fun showHeader(show: Boolean) {
        binding.tvTitle.isVisible = show
        binding.dismissIcon.isVisible = show
    }

    fun setDismissIcon(@DrawableRes icon: Int) {
        binding.dismissIcon.setImageResource(icon)
    }

    /**
     * Null removes any background instead of leaving the previous one in place.
     */
    fun setDismissBackground(@DrawableRes background: Int?) {
        if (background != null) {
            binding.dismissIcon.setBackgroundResource(background)
        } else {
            binding.dismissIcon.background = null
        }
    }

    fun setOnDismissClickListener(onClick: (() -> Unit)?) {
        // A listener is always installed; passing null makes taps do nothing rather than clearing
        // the listener.
        binding.dismissIcon.setSafeOnClickListener { onClick?.invoke() }
    }

    fun setDismissIconVisible(isVisible: Boolean) {
        binding.dismissIcon.isVisible = isVisible
    }

    fun getItemCount(): Int {
        // Returns 0 before setItems has attached an adapter.
        return binding.rvPhotoStrip.adapter?.itemCount ?: 0
    }

    override fun setEnabled(enabled: Boolean) {
        // If no adapter is attached, or it is not a ToggleableItemClickEnabledAdapter, only the
        // view's own enabled flag changes.
        super.setEnabled(enabled)
        (binding.rvPhotoStrip.adapter as? ToggleableItemClickEnabledAdapter)?.itemClickEnabled = enabled
    }

    fun setTitle(title: String) {
        binding.tvTitle.text = title
    }

    fun setTitle(title: Int) {
        binding.tvTitle.setText(title)
    }

    /**
     * This always makes the title and strip visible. Margins are only ever added, so a later call
     * with addExtraMargins false keeps margins set by an earlier call with true.
     */
    fun updateStripMode(addExtraMargins: Boolean = false, previewType: PreviewType) {
        binding.tvTitle.visibility = VISIBLE
        binding.rvPhotoStrip.visibility = VISIBLE
        if (addExtraMargins) {
            binding.viewSeparator.visibility = VISIBLE
            // Cloning copies the current constraints so that only the listed margins change when
            // the set is applied back.
            ConstraintSet().apply {
                clone(binding.photostrip)
                setMargin(R.id.tvTitle, TOP, resources.getDimension(R.dimen.default_space_24).toInt())
                setMargin(R.id.rvPhotoStrip, TOP, resources.getDimension(R.dimen.default_space_48).toInt())
                setMargin(R.id.rvPhotoStrip, BOTTOM, resources.getDimension(R.dimen.default_space_24).toInt())
                applyTo(binding.photostrip)
            }
        }
        // This runs after the extra-margin block, so in RECTANGLE mode the strip's bottom margin
        // ends as default_space_16 even when it was just set to default_space_24.
        if (previewType == PreviewType.RECTANGLE) {
            ConstraintSet().apply {
                clone(binding.photostrip)
                setMargin(R.id.rvPhotoStrip, BOTTOM, resources.getDimension(R.dimen.default_space_16).toInt())
                applyTo(binding.photostrip)
            }
        }

        // The adapter only uses previewType when it creates view holders, so rows that already
        // exist keep their old size.
        this.previewType = previewType
        (binding.rvPhotoStrip.adapter as? DestinationPhotoStripAdapter)?.previewType =
            previewType
    }

    fun setTitleColor(@ColorRes color: Int) {
        binding.tvTitle.setTextColor(ContextCompat.getColor(context, color))
    }

    fun addOnScrollListener(onScrollListener: RecyclerView.OnScrollListener) {
        binding.rvPhotoStrip.addOnScrollListener(onScrollListener)
    }

    fun updateStripItem(position: Int, favIcon: Boolean) {
        // favIcon travels as the change payload, and the adapter's data observer copies it into
        // the model's isFavIconChecked.
        binding.rvPhotoStrip.adapter?.notifyItemChanged(position, favIcon)
    }
}
