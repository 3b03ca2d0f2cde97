/*
 * Declares a module whose one provider method returns a new ResultsViewBottomBarAnimationBehavior
 * on every call, with no scope annotation.
 */
package com.ellaro.rosie.module;

import com.ellaro.rosie.ui.animation.ResultsViewBottomBarAnimationBehavior;

import dagger.Module;
import dagger.Provides;

@Module
public class SortAndFilterModule {

    @Provides ResultsViewBottomBarAnimationBehavior provideBehavior() {
        return new ResultsViewBottomBarAnimationBehavior();
    }
}
