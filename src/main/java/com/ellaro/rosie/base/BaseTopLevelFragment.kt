package com.ellaro.rosie.base

/**
 * Base of the fragments shown as a tab of the top-level screen.
 */
abstract class BaseTopLevelFragment : BaseFragment()
