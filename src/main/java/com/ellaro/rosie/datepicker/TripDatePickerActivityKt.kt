package com.ellaro.rosie.datepicker
