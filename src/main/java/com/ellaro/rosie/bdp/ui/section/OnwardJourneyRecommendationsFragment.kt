package com.ellaro.rosie.bdp.ui.section
