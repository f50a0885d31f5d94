/*
 * Exposes one lazily built, name-keyed map per resource kind as extension properties on Res. Each
 * getter reads a private lazy delegate whose builder creates a LinkedHashMap and hands it to
 * collector functions from the other files, which fill it in place. Since lazy uses synchronized
 * mode by default, each builder runs at most once, and later reads return the same map instance.
 * The string array and plural builders call no collector, so their maps are empty.
 */
package com.dalneren.utils.resource

import org.jetbrains.compose.resources.DrawableResource
import org.jetbrains.compose.resources.FontResource
import org.jetbrains.compose.resources.InternalResourceApi
import org.jetbrains.compose.resources.StringArrayResource
import org.jetbrains.compose.resources.StringResource

/**
 * Top-level and private, so one map is shared by every caller and is built on the first read of
 * allDrawableResources.
 */
private val allDrawableResourcesDelegate = lazy { buildAllDrawableResources() }

val Res.allDrawableResources: Map<String, DrawableResource>
    get() = allDrawableResourcesDelegate.value

private val allStringResourcesDelegate = lazy { buildAllStringResources() }

val Res.allStringResources: Map<String, StringResource>
    get() = allStringResourcesDelegate.value

private val allStringArrayResourcesDelegate = lazy { buildAllStringArrayResources() }

val Res.allStringArrayResources: Map<String, StringArrayResource>
    get() = allStringArrayResourcesDelegate.value

private val allPluralStringResourcesDelegate = lazy { buildAllPluralStringResources() }

val Res.allPluralStringResources: Map<String, Any>
    get() = allPluralStringResourcesDelegate.value

@OptIn(InternalResourceApi::class)
private fun buildAllStringArrayResources(): Map<String, StringArrayResource> {
    val map = LinkedHashMap<String, StringArrayResource>()

    return map
}

/**
 * Insertion order is kept, so keys iterate in the order the collector puts them, starting with
 * crop_cancel; a repeated key would replace its value but keep its first position.
 */
@OptIn(InternalResourceApi::class)
private fun buildAllDrawableResources(): Map<String, DrawableResource> {
    val map = LinkedHashMap<String, DrawableResource>()
    _collectCommonMainDrawable0Resources(map)
    return map
}

@OptIn(InternalResourceApi::class)
private fun buildAllStringResources(): Map<String, StringResource> {
    val map = LinkedHashMap<String, StringResource>()
    _collectCommonMainString0Resources(map)
    return map
}

@OptIn(InternalResourceApi::class)
private fun buildAllPluralStringResources(): Map<String, Any> {
    val map = LinkedHashMap<String, Any>()

    return map
}

private val allFontResourcesDelegate = lazy { buildAllFontResources() }

val Res.allFontResources: Map<String, FontResource>
    get() = allFontResourcesDelegate.value

@OptIn(InternalResourceApi::class)
private fun buildAllFontResources(): Map<String, FontResource> {
    val map = LinkedHashMap<String, FontResource>()
    _collectCommonMainFont0Resources(map)
    return map
}
