/*
 * Subclasses Gson's TypeToken so the UserProfileDto type is available as a runtime Type.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.wsclient.model.dto.UserProfileDto
import com.google.gson.reflect.TypeToken

class MockUserProfileDtoType : TypeToken<UserProfileDto>()
