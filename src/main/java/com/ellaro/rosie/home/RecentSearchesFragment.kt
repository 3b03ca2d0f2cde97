/*
 * Fragment that requests injection from the application's graph in onCreate, then inflates its
 * layout and binds views with ButterKnife. Injection must happen before the view is created.
 */
package com.ellaro.rosie.home

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import butterknife.ButterKnife

import com.ellaro.rosie.EllaRoApplication
import com.ellaro.rosie.R
import com.ellaro.rosie.base.BaseFragment

class RecentSearchesFragment : BaseFragment() {

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    ((activity!!.application) as EllaRoApplication).applicationGraph.inject(this)
  }

  override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
    val view = inflater.inflate(R.layout.fragment_recent_searches, container, false)
    // Binding targets the freshly inflated view before it is handed back to the framework.
    ButterKnife.bind(this, view)
    return view
  }
}
