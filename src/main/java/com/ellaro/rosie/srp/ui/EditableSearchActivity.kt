/*
 * Hosts the search results with a collapsible search editor above them. onCreate places the editor
 * fragment and the outbound results, and the app bar's ScrollSearchEditorAnimation behaviour moves
 * the editor between its two states. Selecting a journey closes the editor and locks scrolling.
 * Going back until the fragment back stack is empty unlocks it again. refreshResults drops the
 * selected legs and restarts the results from the editor's current funnel model.
 */
package com.ellaro.rosie.srp.ui

import android.os.Bundle
import androidx.cardview.widget.CardView
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.widget.NestedScrollView
import com.ellaro.rosie.lib.R
import com.ellaro.rosie.model.JourneyDetailsDto
import com.ellaro.rosie.searcheditor.CollapsibleSearchEditorFragment
import com.ellaro.rosie.searcheditor.ScrollSearchEditorAnimation
import com.ellaro.rosie.srp.SearchMetadataDto
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page
import com.ellaro.rosie.tracking.analytics.session.SnowplowContextType
import com.google.android.material.appbar.AppBarLayout

class EditableSearchActivity : SearchBaseActivity() {

    var searchEditorFragment: CollapsibleSearchEditorFragment? = null
    var layoutBehaviour: ScrollSearchEditorAnimation? = null


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        super.setContentViewWrapped(R.layout.activity_editable_search)
        supportActionBar?.hide()
        // A new editor fragment is created only when none is held yet, so an existing instance is
        // reused.
        if (searchEditorFragment == null) {
            searchEditorFragment = CollapsibleSearchEditorFragment.newInstance(searchDeepLinkObject, isFromAirportTransfer, airportTransferKey, expandEditSearchBar)
        }
        // The app bar's behaviour drives collapsing and expanding of the search editor
        layoutBehaviour = (findViewById<AppBarLayout>(R.id.appBarLayout).layoutParams as CoordinatorLayout.LayoutParams).behavior as? ScrollSearchEditorAnimation
        // Whenever the behaviour reports a close, the editor reverts its search parameters.
        layoutBehaviour?.apply {
            setOnCloseListener { searchEditorFragment?.revertSearchParam() }
        }
        // The !! relies on the fragment having been assigned just above. It is loaded without
        // animation into container_search.
        loadFragmentNoAnim(R.id.container_search, searchEditorFragment!!, false, true)
        addOutboundFragment()
        // The activity starts with the editor collapsed.
        closeToolBar()
    }

    fun expandToolbar() {
        layoutBehaviour?.also {
            // Passes 0f to recovery, the opposite end of the range from the 1f used by
            // closeToolBar.
            it.recovery(findViewById<AppBarLayout>(R.id.appBarLayout), 0f)
        }
        // Each expansion also logs a "search-form" shown event on the search results page.
        bigBrother.track(ContentViewEvent(category = Page.SEARCH_RESULTS,
                action = Action.SHOWN,
                label = "search-form",
                includedContexts = listOf(SnowplowContextType.SEARCH)))
    }

    fun closeToolBar() {
        layoutBehaviour?.recovery(findViewById<AppBarLayout>(R.id.appBarLayout), 1f)
    }

    override fun cellSelected(cell: JourneyDetailsDto, cardView: CardView?, withAnimations: Boolean, itemPosition: Int) {
        super.cellSelected(cell, cardView, withAnimations, itemPosition)
        // After the base class handles the selection, the editor is locked closed so it cannot
        // reopen over the chosen journey.
        closeAndDisableEditableSearch()
    }

    fun closeAndDisableEditableSearch() {
        closeToolBar()
        searchEditorFragment?.disableToolbar()
        layoutBehaviour?.setEnabled(false)
        // With nested scrolling off, scrolling in nestedSearchView no longer reaches the
        // coordinator layout's behaviours.
        ViewCompat.setNestedScrollingEnabled(findViewById<NestedScrollView>(R.id.nestedSearchView), false)
    }

    override fun onBackPressed() {
        // An open editor is closed and its unapplied changes reverted before the normal back
        // handling runs.
        if (layoutBehaviour?.isExpanded() == true) {
            closeToolBar()
            searchEditorFragment?.revertSearchParam()
        }
        super.onBackPressed()
        // Once no back-stack entries remain, editing is re-enabled, undoing
        // closeAndDisableEditableSearch.
        if (supportFragmentManager.backStackEntryCount <= 0) enableEditableSearch()
    }

    fun enableEditableSearch() {
        searchEditorFragment?.enableToolbar()
        layoutBehaviour?.setEnabled(true)
        ViewCompat.setNestedScrollingEnabled(findViewById<NestedScrollView>(R.id.nestedSearchView), true)
    }

    override fun refreshResults() {
        // When an inbound leg is selected, two back-stack entries are popped, the inbound one
        // first and then the outbound one.
        if (searchMetadataDto?.inboundLeg != null) {
            searchMetaDataViewModel?.removeSelectedInboundCell()
            supportFragmentManager.popBackStack()
        }
        searchMetaDataViewModel?.removeSelectedOutboundCell()
        supportFragmentManager.popBackStack()
        outboundFragment?.clear()
        // If the editor returns no funnel model, the outbound list stays cleared and is not
        // reinitialised.
        searchEditorFragment?.getSearchFunnelModel()?.also {
            searchMetaDataViewModel?.reInit(SearchMetadataDto(it))
            outboundFragment?.adjustListAndHeaderViews()
        }
    }
}
