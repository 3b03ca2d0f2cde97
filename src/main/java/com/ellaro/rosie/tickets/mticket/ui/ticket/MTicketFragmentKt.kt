package com.ellaro.rosie.tickets.mticket.ui.ticket
