/*
 * Supplies the pages of a horizontal pager, one per CustomPagerEnum constant. Each page is
 * inflated from a sheet layout and filled with that constant's title, details text and image.
 * instantiateItem builds a page and attaches it to the container, and destroyItem removes it
 * again. The returned page view also serves as its own key for isViewFromObject. Once a page has
 * been laid out, its icon is rescaled through a matrix to fit the page width minus a margin.
 */
package com.ellaro.rosie.home

import android.content.Context
import android.content.res.Resources
import android.graphics.Matrix
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.viewpager.widget.PagerAdapter

import com.ellaro.rosie.R

class NewRebrandPagerAdapter(private val context: Context,
                             private val resources: Resources)
  : PagerAdapter() {

  /**
   * instantiateItem returns the page view itself as the key, so comparing the view with the key is
   * enough.
   */
  override fun isViewFromObject(view: View, objectAny: Any): Boolean = view == objectAny

  /**
   * The page count and order follow the enum declaration, so there are two pages at present.
   */
  override fun getCount(): Int = CustomPagerEnum.values().size

  override fun getPageTitle(position: Int): CharSequence {
    val customPagerEnum = CustomPagerEnum.values()[position]
    return context.getString(customPagerEnum.titleResId)
  }

  override fun getPageWidth(position: Int): Float {
    // Each page takes 94% of the pager width, so part of the neighbouring page stays visible.
    return 0.94f
  }

  override fun instantiateItem(container: ViewGroup, position: Int): Any {
    val customPagerEnum = CustomPagerEnum.values()[position]
    val inflater = LayoutInflater.from(context)
    val layout = inflater.inflate(R.layout.sheet_rebrand_page, container, false) as ViewGroup

    val title = layout.findViewById<TextView>(R.id.rebrand_page_header)
    val details = layout.findViewById<TextView>(R.id.rebrand_page_text)
    val icon = layout.findViewById<ImageView>(R.id.rebrand_page_icon)

    icon.apply { setImageResource(customPagerEnum.imageResId) }
    title.apply { setText(customPagerEnum.titleResId) }
    details.apply { setText(customPagerEnum.detailsResId) }

    // The first page gets start and end padding, and later pages get none. On every page the top
    // padding comes from the layout and the bottom padding is set to zero.
    if (position == 0) {
      layout.setPaddingRelative(
          resources.getDimensionPixelSize(R.dimen.default_space_16),
          layout.paddingTop,
          resources.getDimensionPixelSize(R.dimen.default_space_32),
          0)
    } else {
      layout.setPaddingRelative(
          0,
          layout.paddingTop,
          0,
          0)
    }


    val iconDrawable = icon.drawable

    // Scale the icon to the available width once the layout has been measured
    if (iconDrawable != null)
      // post defers the work until after layout, because layout.width is still 0 before
      // measurement.
      layout.post {
        val intrinsicWidth = iconDrawable!!.intrinsicWidth
        val desiredWidth = layout.width.toFloat() - resources.getDimensionPixelSize(R.dimen.default_space_32).toFloat()
        // For example, a 400px layout with a 32px margin gives desiredWidth 368, and a 184px
        // intrinsic width then gives a scale of 2.
        val scale = desiredWidth / intrinsicWidth
        val matrix = Matrix().apply {
          setScale(scale, scale)
        }
        val leftMargin = (desiredWidth - intrinsicWidth * scale) / 2
        matrix.postTranslate(leftMargin, 0F)
        layout.findViewById<ImageView>(R.id.rebrand_page_icon).scaleType = ImageView.ScaleType.MATRIX
        layout.findViewById<ImageView>(R.id.rebrand_page_icon).imageMatrix = matrix

      }

    container.addView(layout)
    return layout
  }

  override fun destroyItem(container: ViewGroup, position: Int, view: Any) {
    // The cast matches the view that instantiateItem returned for this page.
    container.removeView(view as? View)
  }

  /**
   * The constant order sets the page order, and each constant holds the string resources for title
   * and details plus a drawable resource.
   */
  enum class CustomPagerEnum(val titleResId: Int, val detailsResId: Int, val imageResId: Int) {
    FIRST(R.string.in_app_title_happening, R.string.in_app_title_happening_details, R.drawable.ic_rebrand_appicon),
    SECOND(R.string.in_app_title_same_ticket, R.string.in_app_title_same_ticket_details, R.drawable.ic_rebrand_mobileticket)
  }
}
