package com.ellaro.rosie.tracking.context
