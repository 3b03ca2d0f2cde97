package com.ellaro.rosie.srp.adapter
