/*
 * Holds the sheet's three body texts and three boolean signals that tell the fragment which steps
 * to show as done. updateUspIcons sets at most one of the signals, based on the ticket count and
 * stored settings.
 */
package com.ellaro.rosie.home.usp

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.ellaro.rosie.data.util.SettingsService

class USPViewModel(private val settingsService: SettingsService) : ViewModel() {

    private val onBoardText1 = MutableLiveData<String>()
    private val onBoardText2 = MutableLiveData<String>()
    private val onBoardText3 = MutableLiveData<String>()
    private val markAllUSPIconsAsDone = MutableLiveData<Boolean>()
    private val markSearchAndBookIconsAsDone = MutableLiveData<Boolean>()
    private val markSearchIconAsDone = MutableLiveData<Boolean>()

    fun markAllUSPIconsAsDone(): LiveData<Boolean> = markAllUSPIconsAsDone

    fun markSearchAndBookIconsAsDone(): LiveData<Boolean> = markSearchAndBookIconsAsDone

    fun markSearchIconAsDone(): LiveData<Boolean> = markSearchIconAsDone

    fun onBoardText1(): MutableLiveData<String> = onBoardText1

    fun onBoardText2(): MutableLiveData<String> = onBoardText2

    fun onBoardText3(): MutableLiveData<String> = onBoardText3

    fun updateUspIcons(ticketNumbers: Int) {
        // Branches are checked in order and the first match wins. For example, 3 tickets always
        // sets markAllUSPIconsAsDone. With 0 tickets and no setting true, nothing is emitted and
        // the default icons stay.
        when {
            ticketNumbers > 0 -> {
                markAllUSPIconsAsDone.value = true
            }

            settingsService.didUserOpenBCP() -> {
                markSearchAndBookIconsAsDone.value = true
            }

            settingsService.didUserTriggerSearch() -> {
                markSearchIconAsDone.value = true
            }
        }
    }
}
