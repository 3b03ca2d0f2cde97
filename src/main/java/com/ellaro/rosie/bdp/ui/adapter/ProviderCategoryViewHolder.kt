/*
 * Shows one category as a title plus a bulleted detail list. create inflates the row layout. bind
 * sets the title and passes the items to convertListToBulletList, which joins them with newlines
 * and puts one bullet span over each line.
 */
package com.ellaro.rosie.bdp.ui.adapter

import android.text.SpannableString
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ellaro.rosie.base.BaseViewHolder
import com.ellaro.rosie.bdp.ui.custom.ImprovedBulletSpan
import com.ellaro.rosie.bdp.ui.model.CategoryUiModel
import com.ellaro.rosie.lib.R

class ProviderCategoryViewHolder(
        view: View
) : BaseViewHolder<CategoryUiModel>(view) {

    companion object {
        fun create(parent: ViewGroup): ProviderCategoryViewHolder {
            val view = LayoutInflater.from(parent.context)
                    .inflate(R.layout.cmpn_item_provider_category_info, parent, false)

            return ProviderCategoryViewHolder(view)
        }
    }

    override fun bind(category: CategoryUiModel) {
        val categoryTitleTextView = containerView.findViewById<TextView>(R.id.categoryTitleTextView)
        categoryTitleTextView.text = category.text

        val categoryDetailsTextView = containerView.findViewById<TextView>(R.id.categoryDetailsTextView)
        categoryDetailsTextView.text = convertListToBulletList(category.items)
    }

    /**
     * Example: ["ab","cde"] gives "ab\ncde", with spans over 0..3 (including the newline) and
     * 3..6. An empty list gives empty text and no spans.
     */
    fun convertListToBulletList(items: List<String>): CharSequence {
        val result = SpannableString(items.joinToString("\n"))
        var startIndex = 0

        items.forEachIndexed { index, item ->
            val textLength = item.length.plus(1) // with new line character
            var endIndex = startIndex + textLength

            // The last item has no trailing newline, so its span ends one character earlier to
            // stay within the text length.
            if (index == items.size.minus(1)) {
                endIndex = startIndex + textLength.minus(1) // without new line character
            }

            result.setSpan(ImprovedBulletSpan(
                    gapWidth = 6,
                    bulletRadius = 16
            ), startIndex, endIndex, 0)

            startIndex = endIndex
        }

        return result
    }
}
