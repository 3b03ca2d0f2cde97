package com.ellaro.rosie;

/**
 * Ids of the data-binding variables, as the data-binding compiler numbers them: 0 stands for all
 * of a binding's properties, then one id for each variable the layouts declare (the profile form's
 * viewModel).
 */
public class BR {
    public static final int _all = 0;

    public static final int viewModel = 1;
}
