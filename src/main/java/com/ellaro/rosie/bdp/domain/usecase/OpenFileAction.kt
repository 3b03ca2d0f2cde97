/*
 * Closed set of actions for opening a PDF file, a Mot file or the ticket view.
 */
package com.ellaro.rosie.bdp.domain.usecase

import java.io.File

sealed class OpenFileAction {
    data class OpenPDF(val file: File) : OpenFileAction()
    data class OpenMot(val file: File) : OpenFileAction()
    object OpenYourTicketView : OpenFileAction()
}
