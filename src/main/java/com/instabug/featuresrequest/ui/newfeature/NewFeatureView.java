package com.instabug.featuresrequest.ui.newfeature;

import com.instabug.library.core.ui.BaseContract;

public interface NewFeatureView extends BaseContract.View {

    /**
     * navigate back to the previous screen
     */
    void navigateBack();

    /**
     * Set the user email.
     *
     * @param email the email of the user to set.
     */
    void setEmail(String email);

    /**
     * Sets whether the email editText would be optional or required.
     *
     * @param required {@code true} if user is required to set it or {@code false} if it is not.
     */
    void setEmailRequired(boolean required);

    /**
     * Set the user's name.
     *
     * @param name the name of the user to set.
     */
    void setName(String name);

    /**
     * @return the title
     */
    String getTitle();

    /**
     * @return the description
     */
    String getDescription();

    /**
     * @return the name
     */
    String getName();

    /**
     * @return the email
     */
    String getEmail();
    /**
     * In the fragment, this returns the email only when it passes the pattern check, otherwise
     * null. It also marks the field as an error and focuses it.
     */
    String getValidEmail();

    /**
     * show features list
     */
    void showFeaturesList();

    /**
     * navigate to my features
     */
    void showMyFeatures();

    /**
     * The fragment implements both setTitle and setLabelResource as no-ops.
     */
    void setTitle(String title);

    void setLabelResource(int hintResId);
}
