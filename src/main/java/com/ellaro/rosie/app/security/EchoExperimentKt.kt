package com.ellaro.rosie.app.security
