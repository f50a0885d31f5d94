package com.dalneren.utils.view

/** The settings views' empty default action, in the form the resource catalogs call it. */
fun defaultSettingsAction(): Any = Unit
