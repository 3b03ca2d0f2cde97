package com.ellaro.rosie.ui.view
