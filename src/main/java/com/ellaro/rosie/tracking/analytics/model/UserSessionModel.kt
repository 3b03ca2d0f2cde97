/*
 * Holds a user's profile details, in which only city and title can change after creation.
 */
package com.ellaro.rosie.tracking.analytics.model

data class UserSessionModel(
    val userId: String?,
    val email: String?,
    val firstName: String?,
    val lastName: String?,
    val gender: String?,
    val dateOfBirth: String?,
    val countryOfResidence: String?,
    var city: String? = null,
    @Title var title: String? = null,
    val locale: String?,
    val verified: String?,
    val isNewsletter: Boolean = false
) {
    /**
     * Runtime retention keeps this marker readable through reflection while the app runs.
     */
    @Retention(AnnotationRetention.RUNTIME)
    annotation class Title

    companion object {
        const val NOT_SPECIFIED = "Unspecified"
        const val MR = "Mr"
        const val MS = "Ms"

        /**
         * Arguments are positional: the ninth, title, gets NOT_SPECIFIED, the other text fields
         * get empty strings, and isNewsletter keeps false.
         */
        fun emptyModel(): UserSessionModel =
            UserSessionModel("", "", "", "", "", "", "", "", NOT_SPECIFIED, "", "")
    }
}
