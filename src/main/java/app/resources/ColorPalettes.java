/*
 * Holds a fixed table of integer lists, built once when the class initializes and exposed through
 * one public static field; nothing in this class changes it afterwards.
 */
package app.resources;

import java.util.List;

import kotlin.collections.CollectionsKt;

public final class ColorPalettes {
    /**
     * Eight inner lists of six values each, made with Kotlin's listOf; callers that pick by
     * position must stay within 0..7 for the outer list and 0..5 for an inner one.
     */
    public static final List<List<Integer>> palettes = CollectionsKt.<List<Integer>>listOf(new List[]{CollectionsKt.listOf(new Integer[]{-6697512, -2429981, -137005, -801870, -3419454, -11751600}), CollectionsKt.listOf(new Integer[]{-1968172, -70684, -3277373, -65835, -2753299, -70433}), CollectionsKt.listOf(new Integer[]{-12947496, -3617028, -11108172, -11039533, -8544054, -4069121}), CollectionsKt.listOf(new Integer[]{-1467746, -607556, -537397, -873358, -10606, -136798}), CollectionsKt.listOf(new Integer[]{-6244006, -11884458, -10637854, -7226153, -6903627, -3416593}), CollectionsKt.listOf(new Integer[]{-422828, -3022422, -5515270, -265488, -209228, -20139}), CollectionsKt.listOf(new Integer[]{-8011287, -26049, -545702, -14538, -11488148, -2012118}), CollectionsKt.listOf(new Integer[]{-5784597, -4348442, -1061136, -601669, -333624, -3738659})});
}
