/*
 * Shows the home-page search form. It inflates the form layout, reports a content-view event each
 * time the fragment resumes, and binds the from and to location fields to the shared view model's
 * positions. A search click reaches the view model only after validateInputs passes.
 */
package com.ellaro.rosie.search.editor

import android.os.Bundle
import android.text.method.ScrollingMovementMethod
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

import com.ellaro.rosie.search.util.PositionUtil
import com.ellaro.rosie.tracking.analytics.event.ContentViewEvent
import com.ellaro.rosie.tracking.analytics.event.base.Action
import com.ellaro.rosie.tracking.analytics.event.base.Page

class SearchEditorFragment : BaseSearchEditorFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        return inflater.inflate(R.layout.fragment_edit_search_return, container, false)
    }

    override fun onResume() {
        super.onResume()
        // Sent on every resume, not only on first creation, so coming back to the form counts as
        // another showing.
        bigBrother.track(ContentViewEvent(Page.HOME, Action.SHOWN, "search-form"))
    }

    override val sourcePage = Page.HOME

    override fun onSearchButtonClicked() {
        // A failed validation returns early, so the view model never receives an invalid search.
        if (!validateInputs()) {
            return
        }
        searchEditorViewModel.onSearchButtonClicked()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Let the location fields scroll their text
        requireView().findViewById<TextView>(R.id.fromLocationEditText).movementMethod = ScrollingMovementMethod()
        requireView().findViewById<TextView>(R.id.toLocationEditText).movementMethod = ScrollingMovementMethod()

        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // and a recreated view registers fresh ones. Each emitted position goes through
        // PositionUtil.makePositionSpanNew before it is set on its field.
        searchEditorViewModel.fromPosition.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.fromLocationEditText).text =
                PositionUtil.makePositionSpanNew(resources, it)
        }
        searchEditorViewModel.toPosition.observe(viewLifecycleOwner) {
            requireView().findViewById<TextView>(R.id.toLocationEditText).text =
                PositionUtil.makePositionSpanNew(resources, it)
        }
    }
}
