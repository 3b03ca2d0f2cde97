/*
 * Drives a ViewPager of banners that ask the user to turn on location or notifications for live
 * journey tracking. initPermissionsPager must run first: it stores the container views, installs a
 * PermissionBannerAdapter and attaches the page listener. updateAdapter then rebuilds the
 * adapter's banner list from the config flag and the caller's flags. It also shows or hides the
 * whole container, sizes the dot indicator and forces every page to be rebuilt. Each page the
 * adapter builds reports itself through LiveJourneyTrackerCallback, and swiping between pages
 * recolors the dots.
 */
package com.ellaro.rosie.companion

import android.content.Context
import android.graphics.PorterDuff
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isInvisible
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager.widget.PagerAdapter
import androidx.viewpager.widget.ViewPager
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.service.EventsAware
import java.util.Locale

class LiveJourneyPermissionsController(
    val eventsAware: EventsAware,
    val locale: Locale,
    val configService: ConfigService,
) {

    /**
     * Set only by initPermissionsPager and null until then, so the ?. calls elsewhere do nothing
     * before it runs.
     */
    private var liveJourneyPermissionsView: ViewPager? = null
    private var bannersContainer: View? = null
    private var dotsContainer: ViewGroup? = null
    private var bookingID: String? = null

    fun initPermissionsPager(
        bannersContainer: View,
        bookingID: String?,
        tracker: LiveJourneyTrackerCallback,
    ) {
        this.bannersContainer = bannersContainer
        this.bookingID = bookingID
        this.liveJourneyPermissionsView = bannersContainer.findViewById(R.id.permissionsPager)
        this.dotsContainer = bannersContainer.findViewById(R.id.dotsContainer)
        this.liveJourneyPermissionsView?.adapter =
            PermissionBannerAdapter(
                tracker
            )
        // Page changes are routed to onPageChangeCallback, which recolors the dot indicator.
        liveJourneyPermissionsView?.addOnPageChangeListener(onPageChangeCallback)
    }

    /**
     * Must run after initPermissionsPager, because before that the adapter is null and the cast to
     * PermissionBannerAdapter throws. The click listeners are stored in the banner content and
     * attached to each page's button when that page is built.
     */
    fun updateAdapter(
        shouldShowGpsBanner: Boolean,
        shouldShowNotificationsBanner: Boolean,
        onGpsClickListener: View.OnClickListener,
        onNotificationsClickListener: View.OnClickListener,
    ) {
        with(liveJourneyPermissionsView?.adapter as PermissionBannerAdapter) {
            var hasGpsBanner = false
            var hasNotificationBanner = false
            // The list is rebuilt from scratch on every call, so banners from an earlier call
            // never remain.
            bannersData.clear()
            if (configService.isGPSTrackingEnabled && shouldShowGpsBanner) {
                bannersData.add(
                    PermissionBannerContent(
                        R.string.track_your_journey_title,
                        R.string.track_your_journey_description,
                        R.string.ticket_location_permission_title,
                        R.drawable.ic_companion_enable_geo,
                        onGpsClickListener,
                    )
                )
                hasGpsBanner = true
            }
            // The notification banner is added only when no GPS banner was, so the list ends with
            // zero or one entry. For example, GPS enabled in config with both flags true yields
            // just the GPS banner.
            if (shouldShowNotificationsBanner && !hasGpsBanner) {
                bannersData.add(
                    PermissionBannerContent(
                        R.string.my_bookings_companion_live_journey_header,
                        R.string.ticket_notification_permission_subtitle,
                        R.string.ticket_notification_permission_title,
                        R.drawable.ic_companion_enable_notifications,
                        onNotificationsClickListener,
                    )
                )
                hasNotificationBanner = true
            }
            // With no banner at all, the entire container is hidden instead of showing an empty
            // pager.
            bannersContainer?.isVisible = hasGpsBanner || hasNotificationBanner
            // isInvisible keeps the dots' layout space. Its height is then set to the 28 dimension
            // with more than one banner, the 16 dimension otherwise, or 0 when the pager or its
            // resources are missing.
            dotsContainer?.isInvisible = bannersData.count() <= 1
            dotsContainer?.layoutParams?.height =
                liveJourneyPermissionsView?.resources?.getDimensionPixelSize(
                    if (bannersData.count() > 1) {
                        R.dimen.default_space_28
                    } else {
                        R.dimen.default_space_16
                    }
                ) ?: 0
            // Because getItemPosition returns POSITION_NONE, this makes the pager destroy and
            // re-create every page, so instantiateItem reads the new list.
            notifyDataSetChanged()
        }
    }

    private val onPageChangeCallback = object : ViewPager.OnPageChangeListener {
        override fun onPageScrolled(
            position: Int,
            positionOffset: Float,
            positionOffsetPixels: Int,
        ) { }

        // Recolors only when there are at least two dot children, so a single dot keeps its
        // current background. Both branches yield Unit to satisfy the override.
        override fun onPageSelected(position: Int) = dotsContainer?.let {
            if (it.childCount > 1) {
                setDotsColors(it, position)
            }
        } ?: Unit

        override fun onPageScrollStateChanged(state: Int) { }

        // Treats the children as one dot per page, in order: dot i is tinted as selected exactly
        // when i equals the selected page index.
        private fun setDotsColors(dots: ViewGroup, position: Int) {
            for (i in 0 until dots.childCount) {
                getIndicatorDrawable(dots.context, position == i)
                    .also { dots.getChildAt(i).background = it }
            }
        }

        // Loads a drawable on every call and tints it with SRC_IN. The indicator's shape keeps its
        // alpha but takes the regular or faded deep blue.
        private fun getIndicatorDrawable(ctx: Context, isSelected: Boolean) =
            ctx.resources.getDrawable(R.drawable.live_journey_permissions_indicator, null)
                .apply {
                    setColorFilter(
                        ContextCompat.getColor(
                            ctx,
                            if (isSelected) R.color.deep_blue_palette_regular
                            else R.color.deep_blue_palette_faded
                        ),
                        PorterDuff.Mode.SRC_IN
                    )
                }
    }

    /**
     * Holds the same four child views that initPermissionBannerView looks up by id on each page.
     */
    class PermissionBannerHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
        val title: TextView = itemView.findViewById(R.id.title)
        val description: TextView = itemView.findViewById(R.id.description)
        val button: Button = itemView.findViewById(R.id.service_toggle)
        val image: ImageView = itemView.findViewById(R.id.image)
    }

    class PermissionBannerAdapter(
        private val tracker: LiveJourneyTrackerCallback,
    ) : PagerAdapter() {

        /**
         * Filled and cleared by updateAdapter; both the page count and the page contents are read
         * directly from it.
         */
        val bannersData = mutableListOf<PermissionBannerContent>()

        /**
         * Inflates without attaching, then adds the page at index 0 of the container. The view
         * itself is returned as the page key that isViewFromObject and destroyItem compare
         * against.
         */
        override fun instantiateItem(container: ViewGroup, position: Int) =
            LayoutInflater.from(container.context).inflate(
                R.layout.view_location_permissions,
                container,
                false
            ).also {
                initPermissionBannerView(
                    it,
                    position
                )
                container.addView(it, 0)
            }

        override fun getCount() = bannersData.size

        override fun getItemPosition(`object`: Any) = PagerAdapter.POSITION_NONE

        private fun initPermissionBannerView(itemView: View, position: Int) {
            val title = itemView.findViewById<TextView>(R.id.title)
            val description = itemView.findViewById<TextView>(R.id.description)
            val button = itemView.findViewById<Button>(R.id.service_toggle)
            val image = itemView.findViewById<ImageView>(R.id.image)

            // position indexes bannersData directly, so it has to stay below getCount.
            val itemData = bannersData[position]
            title.setText(itemData.titleString)
            description.setText(itemData.descriptionString)
            button.setText(itemData.buttonString)
            image.setImageResource(itemData.imageString)
            button.setOnClickListener(itemData.clickListener)
            // The tracker call depends only on position: page 0 reports trackGpsBannerShown and
            // any later page reports trackGpsNotificationShown. It fires every time a page is
            // instantiated, including each rebuild after updateAdapter.
            if (position == 0) {
                tracker.trackGpsBannerShown()
            } else {
                tracker.trackGpsNotificationShown()
            }
        }

        override fun destroyItem(container: ViewGroup, position: Int, item: Any) {
            container.removeView(item as View)
        }

        override fun isViewFromObject(view: View, `object`: Any) = view === `object`
    }

    /**
     * Every field except clickListener is an Android resource ID: three string resources passed to
     * setText and one drawable passed to setImageResource.
     */
    data class PermissionBannerContent(
        val titleString: Int,
        val descriptionString: Int,
        val buttonString: Int,
        val imageString: Int,
        val clickListener: View.OnClickListener,
    )

    interface LiveJourneyTrackerCallback {
        fun trackGpsBannerShown()
        fun trackGpsNotificationShown()
    }
}
