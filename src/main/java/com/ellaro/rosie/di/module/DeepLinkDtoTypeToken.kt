/*
 * Gives Gson the DeepLinkDto type for parsing the sample deep link JSON.
 */
package com.ellaro.rosie.di.module

import com.ellaro.rosie.wsclient.model.dto.DeepLinkDto
import com.google.gson.reflect.TypeToken

class DeepLinkDtoTypeToken : TypeToken<DeepLinkDto>()
