package com.dalneren.utils.view

import unnamed.ComposeNodeUpdater

/** The string joiner (ComposeNodeUpdater.concat) under the name that FileContentUtils imports. */
typealias StringConcatenator = ComposeNodeUpdater
