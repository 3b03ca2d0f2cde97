package com.ellaro.rosie.react

/** Whether a user is signed in, as the trip screens read it. */
data class UserLoggedInResponseDTO(val isLoggedIn: Boolean)
