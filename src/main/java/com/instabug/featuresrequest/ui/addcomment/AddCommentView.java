/*
 * Screen contract for adding a feature request comment. It lets a caller read the typed body and
 * email, and drive loading, error display, submit enablement, clearing and closing of the screen.
 */
package com.instabug.featuresrequest.ui.addcomment;

import com.instabug.library.core.ui.BaseContract;

public interface AddCommentView extends BaseContract.View {
    void showLoading();
    void hideLoading();
    void finishScreen();
    void showEmptyBodyError();
    void showCommentSent();
    void showEmailError(String error);
    void setSubmitEnabled(boolean enabled);
    void showBodyError(String error);
    String getCommentBody();
    void clearInputs();
    String getEmail();
}
