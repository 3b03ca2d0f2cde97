package com.ellaro.rosie.ui.component.recommendations
