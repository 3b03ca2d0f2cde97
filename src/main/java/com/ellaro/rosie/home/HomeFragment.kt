/*
 * Runs the home screen, which shows either a compact lean search bar or the full search editor,
 * plus an in-station recommendations panel, recent searches, a voucher banner and a return-journey
 * prompt. onViewCreated binds the views, wires the scroll listeners, then calls initViews and
 * addObservers. The observers react to HomeViewModel and to the activity-scoped
 * SearchEditorViewModel. The disable-lean-search flag in SearchEditorViewModel is the shared state
 * that decides which search UI is attached; several paths set it and one collector in addObservers
 * applies it. onResume starts a timer that the lastMinuteStation observer reads to decide whether
 * to enter in-station mode.
 */
package com.ellaro.rosie.home

import android.content.Context
import android.content.Intent
import android.os.Bundle
import com.ellaro.rosie.model.internal.SearchDeepLinkObject
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.accessibility.AccessibilityManager
import android.widget.FrameLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import com.ellaro.rosie.base.BaseTopLevelFragment
import com.ellaro.rosie.data.config.ConfigService
import com.ellaro.rosie.home.databinding.FragmentHomeBinding
import com.ellaro.rosie.home.feedback.HomeCityPreferencesSheet
import com.ellaro.rosie.home.recentsearches.RecentSearchesFragment
import com.ellaro.rosie.home.return_prompt_bottomsheet.ReturnPromptBottomSheet
import com.ellaro.rosie.home.viewmodel.HomeViewModel
import com.ellaro.rosie.home.viewmodel.ShowHomeCitySheet
import com.ellaro.rosie.home.viewmodel.ShowRecentSearches
import com.ellaro.rosie.home.voucher.voucher_modal.VoucherModalSheet
import com.ellaro.rosie.model.PositionDto
import com.ellaro.rosie.home.usecase.ReturnJourneyType
import com.ellaro.rosie.ui.component.voucher.models.VoucherDto
import com.ellaro.rosie.search.editor.SearchEditorFragment
import com.ellaro.rosie.search.editor.SearchEditorViewModel
import com.ellaro.rosie.search.editor.suggester.SuggesterActivity
import com.ellaro.rosie.search.editor.suggester.location.GeoLocationFetcher
import com.ellaro.rosie.search.recommendations.RecommendedDestinationsFragment
import com.ellaro.rosie.tracking.analytics.BigBrother
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.ellaro.rosie.tracking.analytics.session.snowplow.AccessibilityContext
import com.ellaro.rosie.ui.animation.ScrollZoomAnimation
import com.ellaro.rosie.ui.extensions.expandWithAnimation
import com.ellaro.rosie.ui.extensions.setSafeOnClickListener
import com.google.android.material.appbar.AppBarLayout
import com.google.firebase.perf.FirebasePerformance
import com.google.firebase.perf.metrics.Trace
import kotlinx.coroutines.flow.collectLatest
import timber.log.Timber
import java.util.Date
import java.util.Locale
import java.util.concurrent.TimeUnit
import javax.inject.Inject

open class HomeFragment : BaseTopLevelFragment(), RecommendedDestinationsFragment.LeanSearchBarListener {

  /**
   * Last vertical offset reported by the app bar; 0 means fully expanded. The nested scroll
   * listener reads it to pin the content at the top.
   */
  private var appbarOffset: Int = 0
  /**
   * System.nanoTime() taken in onResume, used to measure how long lastMinuteStation takes to emit
   * after the screen resumes.
   */
  private var lmbTraceTime: Long = 0
  @Inject lateinit var locale: Locale

  @Inject lateinit var geoLocationFetcher: GeoLocationFetcher
  @Inject lateinit var bigBrother: BigBrother
  @Inject lateinit var configService: ConfigService

  @Inject lateinit var viewModelFactory: ViewModelProvider.Factory

  private lateinit var binding: FragmentHomeBinding
  /**
   * Kept across lastMinuteStation emissions, so a later station updates the existing panel instead
   * of building a new one.
   */
  private var inStationFragment: RecommendedDestinationsFragment? = null

  val homeViewModel: HomeViewModel by viewModels { viewModelFactory }
  /**
   * Scoped to the activity, so the flag and positions are shared with the search editor and
   * anything else in the same activity.
   */
  private val searchEditorViewModel: SearchEditorViewModel by activityViewModels {
    viewModelFactory
  }

  private fun addObservers() {

    lifecycleScope.launchWhenStarted {
      // Each emission is a pair of booking transaction and voucher; tapping the banner opens the
      // voucher modal with both.
      homeViewModel.voucher().observe(viewLifecycleOwner, Observer { (bookingTransaction, voucherDto) ->
        binding.voucherBanner.setupVoucherBanner(voucherDto) {
          VoucherModalSheet.newInstance(voucherDto, bookingTransaction)
            .show(childFragmentManager, VoucherModalSheet::class.java.simpleName)
          bigBrother.track(
            ContentViewEvent(
              category = Page.HOME,
              action = Action.CLICK,
              label = "voucher-campaign-component_info-cta"
            )
          )
        }
        binding.voucherBanner.expandWithAnimation(0L)
        bigBrother.track(
          ContentViewEvent(
            category = Page.HOME,
            action = Action.SHOWN,
            label = "voucher-campaign-component"
          )
        )
      })
    }

    lifecycleScope.launchWhenStarted {
      // The lean bar is shown only when the flag is not set and both config checks pass; any other
      // combination attaches the full editor. collectLatest drops an unfinished handling when a
      // newer flag value arrives.
      searchEditorViewModel.disableLeanSearchBarFlow.collectLatest { isDisabled ->
        if (isDisabled.not() &&
          configService.isLeanSearchBarEnabled && configService.getLeanSearchBarExperiment()
        ) {
          binding.leanSearchText.visibility = View.VISIBLE
          bigBrother.track(
            ContentViewEvent(
              category = Page.HOME,
              action = Action.SHOWN,
              label = "lean_search_bar",
            )
          )

          //Remove the search editor
          val currentFragment = findSearchEditorFragment()
          // Removing is skipped when the editor was never attached, such as on first display with
          // the lean bar enabled.
          if (currentFragment != null && currentFragment.isAdded) {
            removeFragment(currentFragment)
          }

          //update background illustration margin after removing the search editor.
          val homeLayoutParams =
            binding.homeBackground.layoutParams as FrameLayout.LayoutParams
          // With no editor under the illustration, its bottom margin is reset to zero.
          homeLayoutParams.bottomMargin = 0
        } else {
          //Lean search bar is disabled or not available
          //update background illustration margin when adding the search editor.
          val homeLayoutParams =
            binding.homeBackground.layoutParams as FrameLayout.LayoutParams
          // Lowers the illustration's current bottom margin by the default_space_24 dimension to
          // make room for the editor.
          homeLayoutParams.bottomMargin -=
            resources.getDimensionPixelSize(R.dimen.default_space_24)

          //Hide Lean search
          binding.leanSearchText.visibility = View.GONE

          //Lean search is not shown so add the search editor.
          val existingFragment = findSearchEditorFragment()
          // An editor found by tag is reused and gets home's current arguments, such as a deep
          // link, so a second instance is not added.
          if (existingFragment != null) {
            existingFragment.arguments = arguments
          } else {
            val searchEditorFragment = SearchEditorFragment()
            searchEditorFragment.arguments = arguments
            replaceFragment(R.id.container_search, searchEditorFragment, false)
          }
        }
      }
    }

    homeViewModel.underSearchSectionLiveData().observe(viewLifecycleOwner, Observer { action ->
      when (action) {
        // Only ShowRecentSearches changes the UI; every other action is ignored.
        ShowRecentSearches -> {
          replaceFragment(
            R.id.container_under_search,
            RecentSearchesFragment.newInstance(),
            addToBackStack = false,
            animEnter = R.anim.fade_in,
            animExit = R.anim.fade_out
          )
        }
        else -> {}
      }
    })

    homeViewModel.lastMinuteStation.observe(viewLifecycleOwner, Observer { position ->
      lmbTrace.stop()
      // Elapsed milliseconds since onResume. For example, a station emitted 1200 ms after resume
      // passes the 1500 ms limit and enters in-station mode. One emitted after 2000 ms is ignored,
      // and the normal home stays.
      val lmbTime =
        TimeUnit.MILLISECONDS.convert(System.nanoTime() - lmbTraceTime, TimeUnit.NANOSECONDS)
      Timber.d("lmbTime took $lmbTime millis")

      if (lmbTime <= TimeUnit.SECONDS.toMillis(1) + 500 &&
        configService.isInStationHomeEnabled
      ) {
        homeViewModel.addCurrentLocationTracking(position, true)
        updateIllustration(R.drawable.ic_illustration_station)
        // Setting the flag makes the lean-bar collector switch back to the full search editor.
        searchEditorViewModel.updateDisableLeanSearchFlag(true)
        updateHomePreviewForInStationMode(position)
        // The panel fragment is created only when inStationFragment is null; otherwise the new
        // position is passed to the existing one.
        inStationFragment?.updateDeparturePosition(position)
          ?: run {
            inStationFragment = RecommendedDestinationsFragment.newInstance(position, this)
          }
        // Replaced into the container on every qualifying emission, whether the panel is new or
        // reused.
        replaceFragment(R.id.container_popular_destinations, inStationFragment!!, false)
      }
    })
    // Forward departure position changes to the home view model.
    searchEditorViewModel.fromPosition.observe(viewLifecycleOwner, Observer { departurePosition ->
      departurePosition?.let {
        // Null departure positions are dropped, so the view model only sees real positions.
        homeViewModel.onDeparturePositionChanged(it)
      }
    })

    homeViewModel.actionsLiveData().observe(viewLifecycleOwner, Observer {
      when (it) {
        is ShowHomeCitySheet -> {
          HomeCityPreferencesSheet
            .newInstance(it.positionDto)
            .show(requireFragmentManager(), ShowHomeCitySheet::class.simpleName)
        }
        else -> {}
      }
    })

    val returnJourneyModal = homeViewModel.returnJourneyModal
    returnJourneyModal.observe(viewLifecycleOwner, Observer {
      it?.apply {
        // The triple must hold an array with PositionDto at indices 0 and 1, then a
        // ReturnJourneyType, then a nullable VoucherDto. Any other shape throws at these casts.
        ReturnPromptBottomSheet.newInstance((it.first as Array<*>)[0] as PositionDto, (it.first as Array<*>)[1] as PositionDto,
          it.second as ReturnJourneyType, it.third as VoucherDto?)
          .show(childFragmentManager, ReturnPromptBottomSheet::class.java.simpleName)

      }
    })

  }

  private fun initViews() {
    binding.leanSearchText.setSafeOnClickListener {
      activity?.let { activity ->
        val intent = SuggesterActivity.createIntent(
          activity,
          isDestination = false,
          departurePosition = homeViewModel.lastMinuteStation.value,
          isRoundTrip = null,
          departureDate = Date(),
          returnDate = null,
          sourcePage = Page.HOME
        )
        // Set before the activity starts, so the suggester reads it on launch.
        SuggesterActivity.autoCycleHomeViews = false
        // The result returns to onActivityResult under LEAN_SEARCH_BAR_REQUEST.
        startActivityForResult(intent, LEAN_SEARCH_BAR_REQUEST)
      }
      bigBrother.track(
        ContentViewEvent(
          category = Page.HOME,
          action = Action.CLICK,
          label = "lean_search_bar|click"
        )
      )
    }

  }

  /**
   * Created with the fragment. It is started in every onResume and stopped when lastMinuteStation
   * emits.
   */
  private val lmbTrace: Trace = FirebasePerformance.getInstance().newTrace("lmbTrace")

  private fun updateIllustration(illustrationRes: Int) {
    binding.homeBackground.setImageResource(illustrationRes)
  }

  override fun dismissLeanSearchBar(isDisabled: Boolean) {
    searchEditorViewModel.updateDisableLeanSearchFlag(isDisabled)
  }

  /**
   * Finds the editor by a tag equal to its class's simple name, so the editor must be attached
   * under that tag to be found.
   */
  private fun findSearchEditorFragment(): Fragment? {
    return childFragmentManager.findFragmentByTag(SearchEditorFragment::class.java.simpleName)
  }

  override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
    super.onActivityResult(requestCode, resultCode, data)
    // Only result code 200 counts, not Activity.RESULT_OK. In that case the search is saved and
    // the flag is set, which brings back the full editor.
    if (requestCode == LEAN_SEARCH_BAR_REQUEST && resultCode == 200) {
      homeViewModel.saveSearchInSettingsForLeanSearchBar()
      dismissLeanSearchBar()
      searchEditorViewModel.updateDisableLeanSearchFlag(true)
    }
  }


  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): View? {
    val view = inflater.inflate(R.layout.fragment_home, container, false)
    // applyMinimumHeight comes from the base fragment and is applied before the view is returned.
    applyMinimumHeight(view)
    return view
  }

  override fun onPause() {
    super.onPause()
    // Records whether the lean bar was active, meaning the flag was not set, when the screen was
    // left.
    searchEditorViewModel.appStartedNewSessionForLeanSearch =
      !searchEditorViewModel.disableLeanSearchBarFlow.value
  }

  override fun onRequestPermissionsResult(
    requestCode: Int,
    permissions: Array<String>,
    grantResults: IntArray
  ) {
    super.onRequestPermissionsResult(requestCode, permissions, grantResults)
    // Every permission result, whatever the request code or grant outcome, triggers a location
    // update request.
    geoLocationFetcher.requestLocationUpdate()
  }

  fun resetLayoutBehavior() {
    context?.let {
      val params = binding.appBarLayout.layoutParams as CoordinatorLayout.LayoutParams
      // A fresh ScrollZoomAnimation replaces the app bar behavior on each call; nothing happens
      // when the fragment has no context.
      params.behavior = ScrollZoomAnimation(it, null)
    }
  }

  override fun onResume() {
    super.onResume()
    // The timestamp and the trace start before the view model is told about the resume, so the
    // measured delay covers that work.
    lmbTraceTime = System.nanoTime()
    lmbTrace.start()
    resetLayoutBehavior()
    homeViewModel.onHomeScreenResumed()
    val currentLocationContext = listOf(SnowplowContextType.CURRENT_LOCATION_CONTEXT)
    val accessibilityContext = listOf(
      AccessibilityContext(
        resources.configuration,
        context?.getSystemService(Context.ACCESSIBILITY_SERVICE) as? AccessibilityManager,
        context?.contentResolver
      )
    )

    bigBrother.track(
      ContentViewEvent(
        category = Page.HOME,
        action = Action.SHOWN,
        label = "page",
        includedContexts = currentLocationContext,
        eventSpecificContexts = accessibilityContext
      )
    )

    //Change status bar color when fragment resumes
    val view = activity?.window?.decorView
    // removeLightStatusBar comes from the base fragment; the decor view may be null when there is
    // no activity.
    removeLightStatusBar(view)

    // The return-journey prompt is checked only when home has no arguments, that is, no deep link,
    // and both config checks pass.
    if (arguments == null && configService.getReturnJourneyBottomSheetExperiment() &&
      configService.isReturnJourneyHomeScreenBottomSheetEnabled
    ) {
      homeViewModel.checkReturnJourneyModal()
    }
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    binding = FragmentHomeBinding.bind(view)
    // Stores the offset on every app bar move for the scroll listener below.
    binding.appBarLayout.addOnOffsetChangedListener(AppBarLayout.OnOffsetChangedListener { _, verticalOffset ->
      appbarOffset = verticalOffset
    })
    binding.nestedHomeView.setOnScrollChangeListener(NestedScrollView.OnScrollChangeListener { _, _, _, _, _ ->
      if (appbarOffset == 0) {
        binding.nestedHomeView.scrollTo(0, 0)
      }
    })
    // The view model answers through the callback, which feeds the shared flag.
    homeViewModel.shouldShowLeanSearchBar { dismissLeanSearchBar(it) }

    // The first illustration depends on whether a station is already cached in the view model.
    updateIllustration(
      if (homeViewModel.lastMinuteStation.value != null) {
        R.drawable.ic_illustration_station
      } else {
        R.drawable.splash_svg
      }
    )

    initViews()
    // Observers are added after initViews.
    addObservers()
    // The voucher is fetched only when both voucher config checks pass; otherwise the banner
    // observer never fires.
    if (configService.getVoucherBannerHomeScreenExperiment() &&
        configService.isVoucherBannerHomeScreen) {
      homeViewModel.checkForVoucher()
    }
  }

  /**
   * When home is already added, a deep link is forwarded to the existing editor as well.
   * Fragment.setArguments throws once a fragment's state is saved, so forwarding is limited to an
   * editor that is not added or whose state is not saved.
   */
  override fun setArguments(args: Bundle?) {
    if (isAdded) {
      Timber.d("fwd deeplink args at home")
      val searchEditorFragment = findSearchEditorFragment()

      if (searchEditorFragment != null && (!searchEditorFragment.isAdded || !searchEditorFragment.isStateSaved)) {
        searchEditorFragment.arguments = args
      }

    }
    // Home always keeps the arguments, so an editor created later by the lean-bar collector
    // receives them.
    super.setArguments(args)
  }

  /**
   * Hook for subclasses to update the home preview in in-station mode.
   */
  open fun updateHomePreviewForInStationMode(station: PositionDto) = Unit

  companion object {
    /**
     * Request code that ties the suggester result back to onActivityResult.
     */
    const val LEAN_SEARCH_BAR_REQUEST = 3436
    const val MAX_NAG_COUNTER = 10
    const val UPDATE_NAG_COUNTER = "com.ellaro.rosie.UPDATE_NAG_COUNTER"

    /**
     * Home showing the search a deep link asks for: the search editor reads it from these
     * arguments.
     */
    fun newInstance(searchDeepLinkObject: SearchDeepLinkObject?) = HomeFragment().apply {
      // A null deep link leaves arguments null, which lets onResume check for the return-journey
      // prompt.
      searchDeepLinkObject?.let { arguments = Bundle().apply { putParcelable("mSearchDeepLinkObject", it) } }
    }
  }
}
