package com.ellaro.rosie.tickets
