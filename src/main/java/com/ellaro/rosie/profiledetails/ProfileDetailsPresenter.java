/*
 * Presenter contract taking the edited profile DTO; the fragment calls saveData, then updateUser.
 */
package com.ellaro.rosie.profiledetails;

import com.ellaro.rosie.wsclient.model.dto.UserProfileDto;

public interface ProfileDetailsPresenter {

    void saveData(UserProfileDto userProfileDto);

    void updateUser(UserProfileDto userProfileDto);

}
