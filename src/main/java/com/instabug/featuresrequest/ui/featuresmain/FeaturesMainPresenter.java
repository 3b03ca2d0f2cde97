/*
 * Forwards toolbar actions from the fragment to its view. Each call does nothing if no view was
 * available when the presenter was created.
 */
package com.instabug.featuresrequest.ui.featuresmain;

import com.instabug.library.core.ui.BasePresenter;

public class FeaturesMainPresenter extends BasePresenter {
    public final FeaturesMainView view ;

    public FeaturesMainPresenter(FeaturesMainView view) {
        super(view);
        this.view = (FeaturesMainView) super.view.get();

    }

    public void openSearch(){
        if(view!=null)
            view.openSearch();
    }

    public void closeScreen(){
        if(view!=null)
            view.closeScreen();
    }

}
