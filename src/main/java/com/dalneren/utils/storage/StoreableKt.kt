package com.dalneren.utils.storage
