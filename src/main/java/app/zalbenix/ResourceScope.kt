package app.zalbenix

import app.resources.Res

/** The scope of the app's string accessors: the receiver of ScopeRegistryA's string getters. */
typealias ResourceScope = Res.string
