/*
 * Search progress states; name and valueOf use these exact lowercase spellings.
 */
package com.ellaro.rosie.wsclient.model

enum class SearchModeStatus {
    searching,
    finished,
    notavailable,
    done,
    inprogress
}
