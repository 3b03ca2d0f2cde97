package com.ellaro.rosie.suggestor
